/*
 * Handles list item taps for three screens, chosen by mode: 0 for the contact picker, 1 for the
 * export file browser and any other value for the import file browser. Each branch casts the
 * stored activity to that screen's class, so mode must match the activity passed in. In the
 * contact branch the tapped row becomes the current selection; in the file branches a folder opens
 * in place, while a file is returned in the result intent and judged by its .qsms suffix.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valrolio.quicksms.GetCont;
import com.valrolio.quicksms.R;
import com.valrolio.quicksms.SmsdbExp;
import com.valrolio.quicksms.SmsdbImp;

import java.io.File;
import java.util.HashMap;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final Activity activity;

    public ItemClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {

        TextView textView;

        switch (mode) {
            case 0:
                GetCont getcont = (GetCont) this.activity;
                getcont.contactStore.openForWriting();
                // The item must be a map holding Id, Name, Number and Img entries; a missing key
                // throws on toString.
                getcont.contactsByLetter = (HashMap) getcont.contactList.getItemAtPosition(i);
                HashMap hashMap = getcont.contactsByLetter;
                String id = hashMap.get("Id").toString();
                // The static lastSelectedNumber receives the Name and lastSelectedName the Number;
                // TouchListener reads them with the same crossing, so a record saved there still
                // gets its name and number in the right fields.
                GetCont.lastSelectedNumber = getcont.contactsByLetter.get("Name").toString();
                GetCont.lastSelectedName = getcont.contactsByLetter.get("Number").toString();
                HashMap hashMap2 = getcont.contactsByLetter;
                String image = hashMap2.get("Img").toString();
                getcont.emptyText.setText(GetCont.lastSelectedNumber);
                // A selection enables the favourite-add control that TouchListener mode 0 drives.
                getcont.favoriteAdLayout.setEnabled(true);
                getcont.favoriteAdLayout.setBackgroundResource(R.drawable.favadd);
                return;
            case 1:
                SmsdbExp smsdbExp = (SmsdbExp) this.activity;
                FileEntry fileEntry2 = (FileEntry) smsdbExp.listing.items.get(i);
                boolean isDirectory = fileEntry2.isDirectory;
                String path = fileEntry2.path;
                // Folders, and entries flagged selectable, are opened as the new current folder
                // instead of being picked.
                if (isDirectory || fileEntry2.isSelectable) {
                    smsdbExp.currentFolder = new File(path);
                    smsdbExp.loadFolder(smsdbExp.currentFolder);
                    return;
                }
                smsdbExp.selectedFile = new File(path);
                String key = "FILE_SELECTED";
                String absolutePath = smsdbExp.selectedFile.getAbsolutePath();
                Intent intent = new Intent();
                intent.putExtra(key, absolutePath);
                // The absolute path travels back under the FILE_SELECTED key with RESULT_OK.
                smsdbExp.setResult(Activity.RESULT_OK, intent);
                Log.i("quicksms", "result ok");
                String.valueOf(smsdbExp.currentFolder);
                // The suffix test is case-sensitive, so "backup.qsms" enables delete and share
                // while "backup.QSMS" clears chosenFile and turns the name red.
                if (smsdbExp.selectedFile.getName().endsWith(".qsms")) {
                    smsdbExp.deleteButton.setEnabled(true);
                    smsdbExp.shareLayout.setEnabled(true);
                    smsdbExp.chosenFile = smsdbExp.selectedFile;
                    smsdbExp.fileNameEdit.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    smsdbExp.deleteButton.setEnabled(false);
                    smsdbExp.shareLayout.setEnabled(false);
                    smsdbExp.chosenFile = null;
                    smsdbExp.fileNameEdit.setTextColor(Color.RED);
                }
                // Shows the file name without its extension (the text from its last dot on)
                smsdbExp.fileNameEdit.setText(smsdbExp.selectedFile.getName().replaceFirst("\\.[^.]*$", ""));
                return;
            default:
                SmsdbImp smsdbImp = (SmsdbImp) this.activity;
                FileEntry fileEntry3 = (FileEntry) smsdbImp.listing.items.get(i);
                boolean isDirectory2 = fileEntry3.isDirectory;
                String path2 = fileEntry3.path;
                // Opening a folder clears any earlier file pick from the screen: import is
                // disabled and the path shows "..." in black.
                if (isDirectory2 || fileEntry3.isSelectable) {
                    smsdbImp.currentFolder = new File(path2);
                    smsdbImp.loadFolder(smsdbImp.currentFolder);
                    smsdbImp.importButton.setEnabled(false);
                    smsdbImp.pathView.setText("...");
                    textView = smsdbImp.pathView;
                    textView.setTextColor(Color.BLACK);
                    return;
                }
                smsdbImp.selectedFile = new File(path2);
                Intent intent2 = new Intent();
                intent2.putExtra("FILE_SELECTED", smsdbImp.selectedFile.getAbsolutePath());
                smsdbImp.setResult(Activity.RESULT_OK, intent2);
                Log.i("quicksms", "result ok");
                smsdbImp.folderLabel = String.valueOf(smsdbImp.currentFolder);
                smsdbImp.fileLabel = String.valueOf(smsdbImp.selectedFile.getName());
                // Shows folder and name joined, such as "/sdcard/Backup" and "data.qsms" giving
                // "/sdcard/Backup/data.qsms".
                smsdbImp.pathView.setText(smsdbImp.folderLabel + "/" + smsdbImp.fileLabel);
                // Only a .qsms file gets the database icon and enables the import button that
                // TouchListener's default mode acts on.
                if (smsdbImp.selectedFile.getName().endsWith(".qsms")) {
                    smsdbImp.iconView.setImageResource(R.drawable.db);
                    smsdbImp.importButton.setEnabled(true);
                    smsdbImp.pathView.setTextColor(Color.parseColor("#FFFFFF"));
                    return;
                }
                smsdbImp.iconView.setImageResource(R.drawable.other);
                smsdbImp.importButton.setEnabled(false);
                textView = smsdbImp.pathView;
                textView.setTextColor(Color.RED);
        }
    }
}
