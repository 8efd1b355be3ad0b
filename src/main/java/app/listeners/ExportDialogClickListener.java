/*
 * Drives the delete-confirmation flow of the SmsdbExp file screen. Index 0 builds and shows the
 * dialog and wires its confirm and cancel layouts to new listeners of this class with indexes 1
 * and 2. Index 1 deletes the selected file when its name ends in .qsms, reloads the file list from
 * the external storage root and dismisses the dialog. Any other index just dismisses it. Both of
 * those paths rely on index 0 having created exporter.dialog, and both disable the delete button.
 */
package app.listeners;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrolio.quicksms.QuickSms;
import com.valrolio.quicksms.R;
import com.valrolio.quicksms.SmsdbExp;

import java.io.File;

public final class ExportDialogClickListener implements View.OnClickListener
{
	public final int index;
	public final SmsdbExp exporter;

	public ExportDialogClickListener(SmsdbExp exporter, int index)
	{
		this.index=index;
		this.exporter=exporter;
	}

	@Override
	public final void onClick(View view)
	{
		SmsdbExp ex;
		switch (index){
		case 0:
			Object extDirs = SmsdbExp.exportDirectory;
			// The dialog is stored on the exporter so the confirm and cancel listeners can dismiss
			// it later.
			exporter.dialog=new Dialog(SmsdbExp.appContext);
			exporter.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			exporter.dialog.setContentView(R.layout.delimpexp);
			exporter.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			ColorDrawable localColorDrawable = new ColorDrawable(Color.BLACK);
			localColorDrawable.setAlpha(130);
			exporter.dialog.getWindow().setBackgroundDrawable(localColorDrawable);
			exporter.confirmLayout=(RelativeLayout)exporter.dialog.findViewById(R.id.button1);
			exporter.cancelLayout=(RelativeLayout)exporter.dialog.findViewById(R.id.button2);
			((TextView)exporter.dialog.findViewById(R.id.textView1)).setText(QuickSms.deleteConfirmMessage);
			exporter.confirmLayout.setOnClickListener(new ExportDialogClickListener(exporter, 1));
			exporter.cancelLayout.setOnClickListener(new ExportDialogClickListener(exporter, 2));
			// This transparent background replaces the translucent black one set above, so it is
			// the one the window keeps.
			exporter.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			exporter.dialog.show();
			break;
		case 1:
			// A selection that does not end in .qsms is neither deleted nor dismissed; only the
			// delete button is disabled below.
			if (exporter.selectedFile.getName().endsWith(".qsms")) {
				boolean deleted = exporter.selectedFile.delete();
				ex=exporter;
				ex.fileNameEdit.setText("");
				Bundle localBundle = ex.getIntent().getExtras();
				boolean isExt = (localBundle!=null) && (localBundle.getStringArrayList("EXTENSIONS")!=null);
				if (isExt) {
					ex.extensions = localBundle.getStringArrayList("EXTENSIONS");
					// The filter is created after extensions is assigned, since mode 2 reads the
					// exporter's list through this listener.
					ex.fileFilter=new FileExtensionFilter(2, this);
				}
				ex.currentFolder=new File(Environment.getExternalStorageDirectory().getAbsolutePath());
				ex.loadFolder(ex.currentFolder);
				ex.dialog.dismiss();
				// Toast duration 1 is LENGTH_LONG. Only a file that is gone is reported deleted.
				if (deleted) {
					Toast.makeText(SmsdbExp.appContext, QuickSms.fileDeleteMessage, 1).show();
				}
			}
			exporter.deleteButton.setEnabled(false);
			break;
		default:
			exporter.dialog.dismiss();
			exporter.deleteButton.setEnabled(false);
			break;
		}
	}
}
