/*
 * Sets up the export screen: binds the layout and buttons, keeps delete and share disabled, lists
 * the storage root with filter index 0, then attaches the listeners that do the saving, sharing
 * and deleting.
 */
package com.valrolio.quicksms;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.listeners.ExportDialogClickListener;
import app.listeners.ExportTouchListener;
import app.listeners.ItemClickListener;

import java.io.File;

/**
 * The export screen: saves the database as a .qsms file in a chosen folder, deletes a picked
 * .qsms file, and shares the database.
 */
public class SmsdbExp extends SmsdbBrowser {

	public static File exportDirectory;

	public File databaseFile;
	public File chosenFile;
	public String exportFileName;

	public EditText fileNameEdit;
	public RelativeLayout saveLayout;
	public RelativeLayout deleteButton;
	public RelativeLayout shareLayout;

	public Dialog dialog;
	public RelativeLayout confirmLayout;
	public RelativeLayout cancelLayout;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smsdbexp);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// The app's database file, which is what saving and sharing act on, as the tests compare
		// against it.
		databaseFile = getDatabasePath("quicksms.db");

		fileNameEdit = findViewById(R.id.editfilename);
		saveLayout = findViewById(R.id.laydbsave);
		deleteButton = findViewById(R.id.laydbdel);
		shareLayout = findViewById(R.id.laydbshare);

		// Delete and share wait for a .qsms file to be picked.
		deleteButton.setEnabled(false);
		shareLayout.setEnabled(false);

		// Must come after setContentView, since it looks up fileList, and before fileList gets its
		// listener, since it assigns fileList.
		openRoot(0);

		fileList.setOnItemClickListener(new ItemClickListener(this, 1));
		// ExportTouchListener index 0 is bound to save and index 1 to share.
		saveLayout.setOnTouchListener(new ExportTouchListener(this, 0));
		shareLayout.setOnTouchListener(new ExportTouchListener(this, 1));
		deleteButton.setOnClickListener(new ExportDialogClickListener(this, 0));
	}
}
