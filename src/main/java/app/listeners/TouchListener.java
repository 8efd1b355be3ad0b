/*
 * Drives three press-style buttons, chosen by mode: 0 adds the current contact to favourites, 1
 * hands the selection back to the message screen and closes the picker, and any other value
 * imports the chosen file. Each branch swaps in a pressed drawable on touch-down and acts on
 * touch-up, and every touch is consumed by returning true.
 */
package app.listeners;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.valrolio.quicksms.GetCont;
import com.valrolio.quicksms.QuickSms;
import com.valrolio.quicksms.R;
import com.valrolio.quicksms.SmsNew;
import com.valrolio.quicksms.SmsdbImp;

import java.io.File;
import java.io.IOException;

public final class TouchListener implements View.OnTouchListener {
    public final int mode;
    public final Activity activity;

    public TouchListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; other actions change
                // nothing.
                if (motionEvent.getAction() == 0) {
                    ((GetCont) this.activity).favoriteAdLayout.setBackgroundResource(R.drawable.favaddk);
                } else if (motionEvent.getAction() == 1) {
                    GetCont getcont = (GetCont) this.activity;
                    getcont.favoriteAdLayout.setBackgroundResource(R.drawable.favadd);
                    ContactStore store = getcont.contactStore;
                    // saveContact writes through the store's database field, which must hold a
                    // writable handle first.
                    store.openForWriting();
                    records.ContactRecord record = getcont.currentContact = new records.ContactRecord(11);
                    record.name = GetCont.lastSelectedNumber;
                    record.number = GetCont.lastSelectedName;
                    // The image column stores the drawable's resource id as decimal text.
                    record.image = String.valueOf(R.drawable.fav);
                    // 1 inserts into the favourites table TabSmsConFav.
                    store.saveContact(getcont.currentContact, 1);
                    getcont.loadContacts(1);
                }

                return true;
            case 1:
                if (motionEvent.getAction() == 0) {
                    ((GetCont) this.activity).backLayout.setBackgroundResource(R.drawable.nbkk);
                } else if (motionEvent.getAction() == 1) {
                    GetCont getcont = (GetCont) this.activity;
                    getcont.backLayout.setBackgroundResource(R.drawable.nbk);
                    // lastSelectedNumber holds the contact's name and lastSelectedName its number,
                    // as ItemClickListener set them.
                    SmsNew.contactView.setText(GetCont.lastSelectedNumber);
                    SmsNew.numberView.setText(GetCont.lastSelectedName);
                    ((GetCont) this.activity).finish();
                }

                return true;
            default:
                if (motionEvent.getAction() == 0) {
                    ((SmsdbImp) this.activity).importButton.setBackgroundResource(R.drawable.openk);
                } else if (motionEvent.getAction() == 1) {
                    SmsdbImp smsdbImp = (SmsdbImp) this.activity;
                    smsdbImp.importButton.setBackgroundResource(R.drawable.open);
                    File file = smsdbImp.targetFile;
                    try {
                        // createNewFile only creates the target if absent and returns false
                        // otherwise; any IOException from it or the copy is shown as a toast.
                        file.createNewFile();
                        smsdbImp.copyFile(smsdbImp.selectedFile, file);
                        // Duration 1 is Toast.LENGTH_LONG; the activity finishes after either
                        // outcome.
                        Toast.makeText(SmsdbImp.appContext, QuickSms.dbImportMessage, 1).show();
                    } catch (IOException exception) {
                        Toast.makeText(SmsdbImp.appContext, exception.getMessage().toString(), 1).show();
                    }
                    ((SmsdbImp) this.activity).finish();
                }

                return true;
        }
    }
}
