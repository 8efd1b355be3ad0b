/*
 * Shared base for the file-picking screens. A subclass calls openRoot after setting its layout;
 * openRoot binds the list view, sets up the optional extension filter and lists the storage root
 * through loadFolder. Each later loadFolder call builds a new FileListAdapter and reuses the
 * filter chosen in openRoot, and copyFile does the byte copy.
 */
package com.valrolio.quicksms;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ListView;

import app.listeners.FileEntry;
import app.listeners.FileExtensionFilter;
import app.listeners.FileListAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;

/**
 * What the export and import screens share: the folder listing and the copy of a file.
 */
public abstract class SmsdbBrowser extends Activity {

	// The screen in front, used by the listeners for dialogs and toasts.
	public static Context appContext;

	public ListView fileList;
	public FileListAdapter listing;
	public File currentFolder;
	public File selectedFile;

	public ArrayList<String> extensions;
	public FileExtensionFilter fileFilter;

	/**
	 * Filters by the EXTENSIONS extra only when it is given, then lists external storage's root.
	 */
	public final void openRoot(int filterIndex) {
		appContext = this;
		// Needs the layout to be set already, or fileList is null and loadFolder fails at
		// setAdapter.
		fileList = findViewById(R.id.lstvfiles);
		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.getStringArrayList("EXTENSIONS") != null) {
			extensions = extras.getStringArrayList("EXTENSIONS");
			fileFilter = new FileExtensionFilter(filterIndex, this);
		}
		currentFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
		loadFolder(currentFolder);
	}

	/**
	 * Lists ".." where the folder has a parent, then its folders, then its files, each sorted by
	 * name ignoring case.
	 */
	public final void loadFolder(File folder) {
		// listFiles returns null for an unreadable folder or a non-folder; that case lists no
		// entries, only the ".." row.
		File[] files = fileFilter == null ? folder.listFiles() : folder.listFiles(fileFilter);
		ArrayList<FileEntry> entries = new ArrayList<>();
		ArrayList<FileEntry> plainFiles = new ArrayList<>();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					entries.add(new FileEntry(file.getName(), "Folder", file.getAbsolutePath(), true, false));
				} else {
					plainFiles.add(new FileEntry(file.getName(), "File", file.getAbsolutePath(), false, false));
				}
			}
		}
		Collections.sort(entries);
		Collections.sort(plainFiles);
		entries.addAll(plainFiles);
		// ".." is inserted at index 0 after sorting, so sorting can't move it. The filesystem root
		// has no parent and gets no ".." row.
		if (folder.getParentFile() != null) {
			entries.add(0, new FileEntry("..", "ParentDirectory", folder.getParent(), false, true));
		}
		listing = new FileListAdapter(this, entries);
		fileList.setAdapter(listing);
	}

	public final void copyFile(File source, File target) throws IOException {
		// REPLACE_EXISTING overwrites an existing target, and a missing source makes Files.copy
		// throw.
		Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
