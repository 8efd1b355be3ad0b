/*
 * Robolectric tests of the export and import screens over a fixed set of files at external
 * storage's root. Each test reaches a screen in one of two ways: through open, which goes the
 * user's way from the main screen and checks which activity is launched, or by starting the screen
 * directly with its own intent. names and row read what the current FileListAdapter lists, so they
 * reflect each reload after navigation, save or delete.
 */
package com.valrolio.quicksms;

import static com.valrolio.quicksms.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;

import app.listeners.ExportDialogClickListener;
import app.listeners.FileEntry;
import app.listeners.SmsDatabaseHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExportImportTest {
    File root;
    ActivityController<QuickSms> main;

    @Before
    public void files() throws Exception {
        root = Environment.getExternalStorageDirectory();
        // Creates two folders and four files, two of them .qsms; each file holds its own name as
        // bytes.
        new File(root, "Backups").mkdirs();
        new File(root, "a").mkdirs();
        for (String name : new String[]{"old.qsms", "notes.txt", "B.qsms", "README"}) {
            Files.write(new File(root, name).toPath(), name.getBytes());
        }
        grant(new QuickSms().requiredPermissions);
    }

    /** Main screen, import/export, then save (true) or open (false). */
    <T extends SmsdbBrowser> T open(Class<T> type, boolean save) {
        main = start(QuickSms.class, null);
        tap(main.get().importExportLayout);
        tap(save ? main.get().saveLayout : main.get().openLayout);
        // Main is stopped as it would be behind the new screen, and the main field keeps the
        // controller so a test can restart it later.
        main.pause().stop();
        Intent intent = next();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent).get();
    }

    static List<String> names(SmsdbBrowser screen) {
        List<String> names = new ArrayList<>();
        for (Object entry : screen.listing.items) {
            names.add(((FileEntry) entry).name);
        }
        return names;
    }

    static int row(SmsdbBrowser screen, String name) {
        return names(screen).indexOf(name);
    }

    @Test
    public void exportSavesPicksSharesAndDeletes() throws Exception {
        sms("Home", "On my way", "...");
        SmsdbExp export = open(SmsdbExp.class, true);
        // The root listing: ".." first, then the folders a and Backups, then the files, each group
        // ordered ignoring case.
        assertEquals(Arrays.asList("..", "a", "Backups", "B.qsms", "notes.txt", "old.qsms", "README"), names(export));
        assertFalse(export.deleteButton.isEnabled());
        int[] icons = {R.drawable._back, R.drawable.folder, R.drawable.db, R.drawable.other};
        for (int i = 0; i < 4; i++) {
            // Rows 0, 1, 3 and 4 are "..", a folder, B.qsms and notes.txt, checked against the
            // back, folder, database and other icons.
            android.view.View view = export.listing.getView(new int[]{0, 1, 3, 4}[i], null, export.fileList);
            assertEquals(icons[i], shadowOf(((android.widget.ImageView) view.findViewById(android.R.id.icon))
                    .getDrawable()).getCreatedFromResId());
        }
        clickRow(export.fileList, row(export, "Backups"));
        assertEquals(Arrays.asList(".."), names(export));
        export.fileNameEdit.setText("mine");
        tap(export.saveLayout);
        File saved = new File(root, "Backups/mine.qsms");
        // Saving writes folder/name.qsms byte for byte equal to the database, and the toast adds
        // the folder path on a new line.
        assertArrayEquals(Files.readAllBytes(export.databaseFile.toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals(QuickSms.dbSaveMessage + "\n" + saved.getParent(), ShadowToast.getTextOfLatestToast());
        // Seven rows is the root listing again after the save.
        assertEquals(7, names(export).size());

        clickRow(export.fileList, row(export, "notes.txt"));
        // A non-.qsms pick turns the name red and keeps share off. A .qsms pick puts its name,
        // without the extension, in the field.
        assertEquals(Color.RED, export.fileNameEdit.getCurrentTextColor());
        assertFalse(export.shareLayout.isEnabled());
        clickRow(export.fileList, row(export, "old.qsms"));
        assertEquals("old", export.fileNameEdit.getText().toString());
        assertTrue(export.shareLayout.isEnabled());
        tap(export.shareLayout);
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream is the database file itself, wrapped in a chooser intent, not the
        // picked file.
        assertEquals("file://" + export.databaseFile, share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        tap(export.deleteButton);
        assertEquals(QuickSms.deleteConfirmMessage,
                ((android.widget.TextView) export.dialog.findViewById(R.id.textView1)).getText().toString());
        // Cancel closes the dialog, disables delete again and leaves the file, so the file must be
        // picked again before deleting.
        tap(export.cancelLayout);
        assertFalse(export.dialog.isShowing());
        assertFalse(export.deleteButton.isEnabled());
        assertTrue(new File(root, "old.qsms").exists());
        clickRow(export.fileList, row(export, "old.qsms"));
        tap(export.deleteButton);
        tap(export.confirmLayout);
        // Confirm deletes the file, clears the name, shows a toast and relists the folder without
        // it.
        assertFalse(new File(root, "old.qsms").exists());
        assertEquals("", export.fileNameEdit.getText().toString());
        assertEquals(QuickSms.fileDeleteMessage, ShadowToast.getTextOfLatestToast());
        assertEquals(-1, row(export, "old.qsms"));
    }

    @Test
    public void emptyNameSavesAsQuicksmsQsms() {
        SmsdbExp export = open(SmsdbExp.class, true);
        // With no name typed and no folder opened, the file is saved as quicksms.qsms in the root.
        tap(export.saveLayout);
        assertTrue(new File(root, "quicksms.qsms").exists());
    }

    @Test
    public void importCopiesPickedFileOverDatabaseAndMainListsIt() throws Exception {
        sms("Home", "On my way", "...");
        sms("Work", "Busy", "5550100");
        File db = RuntimeEnvironment.getApplication().getDatabasePath("quicksms.db");
        // The backup copy holds both rows. Emptying TabNSms afterwards means a successful import
        // shows up as two rows on main again.
        Files.copy(db.toPath(), new File(root, "a/backup.qsms").toPath());
        SmsDatabaseHelper helper = new SmsDatabaseHelper(RuntimeEnvironment.getApplication());
        helper.getWritableDatabase().delete("TabNSms", null, null);
        helper.close();

        SmsdbImp imp = open(SmsdbImp.class, false);
        assertEquals(0, main.get().smsListView.getAdapter().getCount());
        assertFalse(imp.importButton.isEnabled());
        clickRow(imp.fileList, row(imp, "notes.txt"));
        assertEquals(Color.RED, imp.pathView.getCurrentTextColor());
        assertFalse(imp.importButton.isEnabled());
        clickRow(imp.fileList, row(imp, "a"));
        assertEquals("...", imp.pathView.getText().toString());
        clickRow(imp.fileList, row(imp, "backup.qsms"));
        assertEquals(root + "/a/backup.qsms", imp.pathView.getText().toString());
        assertEquals(Color.WHITE, imp.pathView.getCurrentTextColor());
        assertTrue(imp.importButton.isEnabled());
        tap(imp.importButton);
        assertEquals(QuickSms.dbImportMessage, ShadowToast.getTextOfLatestToast());
        // Import finishes the screen; restarting main reloads its list from the replaced database.
        assertTrue(imp.isFinishing());
        main.restart().resume();
        assertEquals(2, main.get().smsListView.getAdapter().getCount());
    }

    @Test
    public void extensionsExtraFiltersEveryListing() {
        start(QuickSms.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsdbExp.class);
        // Only .qsms files pass the filter, but folders and ".." still show.
        intent.putStringArrayListExtra("EXTENSIONS", new ArrayList<>(Arrays.asList(".qsms")));
        List<String> filtered = Arrays.asList("..", "a", "Backups", "B.qsms", "old.qsms");
        SmsdbExp export = start(SmsdbExp.class, intent).get();
        assertEquals(filtered, names(export));
        tap(export.saveLayout);
        // The reload after saving keeps the filter, so the new file shows and notes.txt stays out.
        assertEquals(Arrays.asList("..", "a", "Backups", "B.qsms", "old.qsms", "quicksms.qsms"), names(export));
        clickRow(export.fileList, row(export, "quicksms.qsms"));
        tap(export.deleteButton);
        tap(export.confirmLayout);
        assertEquals(filtered, names(export));
        intent.setClass(RuntimeEnvironment.getApplication(), SmsdbImp.class);
        assertEquals(filtered, names(start(SmsdbImp.class, intent).get()));
    }

    @Test
    public void deleteConfirmRemovesOnlyQsmsFiles() {
        SmsdbExp export = start(SmsdbExp.class);
        // Forces a non-.qsms selection with delete enabled, a state this test sets by hand.
        export.selectedFile = new File(root, "notes.txt");
        export.deleteButton.setEnabled(true);
        tap(export.deleteButton);
        export.confirmLayout.performClick();
        // Confirm leaves the file in place but still turns delete off.
        assertTrue(export.selectedFile.exists());
        assertFalse(export.deleteButton.isEnabled());
    }
}
