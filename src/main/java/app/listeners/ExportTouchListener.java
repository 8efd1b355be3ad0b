/*
 * Handles touches on the save and share buttons of the SmsdbExp screen: index 0 is save, and any
 * other value is share. Both swap to a pressed drawable on ACTION_DOWN and act on ACTION_UP.
 * Saving copies the exporter's database file into a .qsms file in the current folder, then reloads
 * the list from the external storage root. Sharing sends the database file through a SEND chooser.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.valrolio.quicksms.QuickSms;
import com.valrolio.quicksms.R;
import com.valrolio.quicksms.SmsdbExp;

import java.io.File;
import java.io.IOException;

public final class ExportTouchListener implements View.OnTouchListener
{
	public final int index;
	public final SmsdbExp exporter;

	public ExportTouchListener(SmsdbExp exporter, int index)
	{
		this.index=index;
		this.exporter=exporter;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent){
		switch(index){
		case 0:
			if (motionEvent.getAction()==0){
				exporter.saveLayout.setBackgroundResource(R.drawable.savek);
			} else
			{
				if (motionEvent.getAction()==1) {
					exporter.saveLayout.setBackgroundResource(R.drawable.save);
					SmsdbExp.exportDirectory=new File(exporter.currentFolder, "");
					// An empty name field gives quicksms.qsms, typing backup gives backup.qsms,
					// and typing backup.qsms gives backup.qsms.qsms.
					exporter.exportFileName=exporter.fileNameEdit.getText().length()==0 ? "quicksms.qsms" : exporter.fileNameEdit.getText().toString() + ".qsms";
					File localFile = new File(SmsdbExp.exportDirectory, exporter.exportFileName);
					try {
						// Whether the file already existed does not matter here: copyFile is
						// called either way.
						localFile.createNewFile();
						exporter.copyFile(exporter.databaseFile, localFile);
						Toast.makeText(SmsdbExp.appContext, QuickSms.dbSaveMessage + "\n" + exporter.currentFolder, 1).show();
					}
					catch (IOException localIOException) {
						Toast.makeText(SmsdbExp.appContext, localIOException.getMessage().toString(), 1).show();
					}
					Bundle localBundle = exporter.getIntent().getExtras();
					boolean isExt = (localBundle!=null) && (localBundle.getStringArrayList("EXTENSIONS")!=null);
					if (isExt) {
						exporter.extensions = localBundle.getStringArrayList("EXTENSIONS");
						exporter.fileFilter=new FileExtensionFilter(1, this);
					}
					exporter.currentFolder=new File(Environment.getExternalStorageDirectory().getAbsolutePath());
					exporter.loadFolder(exporter.currentFolder);
				}
			}
			return true;
		default:
			if (motionEvent.getAction()==0) {
				exporter.shareLayout.setBackgroundResource(R.drawable.dbsharek);
			} else
			if (motionEvent.getAction()==1) {
				exporter.shareLayout.setBackgroundResource(R.drawable.dbshare);
				boolean dbExists;
				Intent localIntent1 = new Intent("android.intent.action.SEND");
				// When the database file is missing, the share button only restores its drawable.
				dbExists=exporter.databaseFile.exists();
				if (dbExists) {
					localIntent1.setType("application/db");
					localIntent1.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + exporter.databaseFile));
					localIntent1.putExtra("android.intent.extra.SUBJECT", QuickSms.shareText);
					localIntent1.putExtra("android.intent.extra.TEXT", QuickSms.shareText);
					exporter.startActivity(Intent.createChooser(localIntent1, QuickSms.shareText));
				}
			}
			return true;
		}
	}
}
