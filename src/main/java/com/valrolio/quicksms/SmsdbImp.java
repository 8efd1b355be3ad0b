/*
 * Sets up the import screen: the same listing as export but with filter index 3, plus a path
 * label, an icon and an import button that stays off until a pick enables it.
 */
package com.valrolio.quicksms;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.ItemClickListener;
import app.listeners.TouchListener;

import java.io.File;

/**
 * The import screen: copies a picked .qsms file over the database.
 */
public class SmsdbImp extends SmsdbBrowser {

	public File targetFile;

	public String folderLabel;
	public String fileLabel;

	public TextView pathView;
	public ImageView iconView;
	public RelativeLayout importButton;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smsdbimp);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// The copy target; importing overwrites this database file.
		targetFile = getDatabasePath("quicksms.db");

		pathView = findViewById(R.id.txtvpath);
		iconView = findViewById(R.id.imgvdb);
		importButton = findViewById(R.id.laydbopen);

		// Import waits for a .qsms file to be picked.
		importButton.setEnabled(false);

		// Runs before the item listener is set, because it assigns fileList.
		openRoot(3);

		fileList.setOnItemClickListener(new ItemClickListener(this, 2));
		importButton.setOnTouchListener(new TouchListener(this, 2));
	}
}
