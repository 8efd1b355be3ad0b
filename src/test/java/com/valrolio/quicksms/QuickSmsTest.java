/*
 * Robolectric tests of the main screen. They cover list rows and their icons, which buttons each
 * selection enables, and sending, deleting, filtering, copying and sharing. They also cover the
 * contact panel, the first-launch permission flow, the password overlay and the buttons that open
 * other screens. Rows are seeded with sms and contacts with phoneContacts, actions are driven
 * through tap and clickRow, and next takes the latest started intent. Several checks read static
 * QuickSms state such as dotsText, editMode and passwordLayout.
 */
package com.valrolio.quicksms;

import static com.valrolio.quicksms.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickSmsTest {

    static String name(ListView list, int row) {
        // Each adapter row is a Map, with the message name under the SName key.
        return (String) ((Map) list.getAdapter().getItem(row)).get("SName");
    }

    @Test
    public void launchShowsRowsWithIconsAndMask() {
        sms("Home", "On my way", "...");
        sms("Work", null, "5550100");
        QuickSms main = start(QuickSms.class);
        // Row 1, Work, has a null body and shows "*****" with the smscon icon; row 0, whose number
        // is "...", shows the sms icon.
        View row = main.smsListView.getAdapter().getView(1, null, main.smsListView);
        assertEquals("Work", ((TextView) row.findViewById(R.id.txtvsmsname)).getText().toString());
        assertEquals("*****", ((TextView) row.findViewById(R.id.txtvsmsbdy)).getText().toString());
        assertEquals(R.drawable.smscon, art(row.findViewById(R.id.imgvsms)));
        row = main.smsListView.getAdapter().getView(0, null, main.smsListView);
        assertEquals(R.drawable.sms, art(row.findViewById(R.id.imgvsms)));
        // With nothing selected, only filter is on.
        assertTrue(main.filterSmsLayout.isEnabled());
        assertFalse(main.smsLayout.isEnabled());
        assertFalse(main.copyLayout.isEnabled());
        assertFalse(main.editLayout.isEnabled());
    }

    @Test
    public void emptyListTurnsFilterEditDeleteOff() {
        QuickSms main = start(QuickSms.class);
        assertEquals(0, main.smsListView.getAdapter().getCount());
        for (View button : new View[]{main.filterSmsLayout, main.editLayout, main.deleteLayout}) {
            assertFalse(button.isEnabled());
        }
        // The disabled buttons show the drawables named here, compared as drawable resource ids.
        assertEquals(R.drawable.fltrk, art(main.filterSmsLayout));
        assertEquals(R.drawable.smsdelk, art(main.deleteLayout));
        assertEquals(R.drawable.nnsmsk, art(main.smsLayout));
    }

    @Test
    public void selectingRowsSetsButtonsAndContactButton() {
        sms("Home", "On my way", "...");
        sms("Work", null, "...");
        sms("Mum", "Hi", "5550100");
        QuickSms main = start(QuickSms.class);
        // Home has a body and the number "...": every action is on and the contact button shows.
        clickRow(main.smsListView, 0);
        for (View button : new View[]{main.smsLayout, main.editLayout, main.deleteLayout, main.copyLayout}) {
            assertTrue(button.isEnabled());
        }
        assertEquals(View.VISIBLE, main.smsContactLayout.getVisibility());
        // Work has no body, so send, edit and copy go off, delete stays on, and the contact button
        // hides.
        clickRow(main.smsListView, 1);
        assertFalse(main.smsLayout.isEnabled());
        assertFalse(main.editLayout.isEnabled());
        assertFalse(main.copyLayout.isEnabled());
        assertTrue(main.deleteLayout.isEnabled());
        assertEquals(View.INVISIBLE, main.smsContactLayout.getVisibility());
        // Mum's real number also hides the contact button.
        clickRow(main.smsListView, 2);
        assertEquals(View.INVISIBLE, main.smsContactLayout.getVisibility());
    }

    @Test
    public void sendOpensSmsAppWithBody() {
        sms("Mum", "Hi", "5550100");
        QuickSms main = start(QuickSms.class);
        // Registers an app for smsto:5550100 so the send intent resolves.
        handler(new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:5550100")));
        clickRow(main.smsListView, 0);
        // Takes off an intent already started, so the next() after the tap returns the send.
        next();
        tap(main.smsLayout);
        Intent sent = next();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("smsto:5550100", sent.getDataString());
        // The body travels in the sms_body extra and the number in the smsto: data.
        assertEquals("Hi", sent.getStringExtra("sms_body"));
    }

    @Test
    public void deleteAsksThenDeletesOnYesOnly() {
        sms("Home", "a", "...");
        sms("Work", "b", "...");
        QuickSms main = start(QuickSms.class);
        clickRow(main.smsListView, 0);
        tap(main.deleteLayout);
        assertTrue(main.confirmDialog.isShowing());
        // No closes the dialog and keeps both rows. Yes deletes the selected first row, leaving
        // Work.
        tap(main.confirmNoLayout);
        assertFalse(main.confirmDialog.isShowing());
        assertEquals(2, main.smsListView.getAdapter().getCount());
        tap(main.deleteLayout);
        tap(main.confirmYesLayout);
        assertFalse(main.confirmDialog.isShowing());
        assertEquals(1, main.smsListView.getAdapter().getCount());
        assertEquals("Work", name(main.smsListView, 0));
    }

    @Test
    public void filterKeepsNamesStartingWithTextCaseSensitive() {
        sms("Home", "a", "...");
        sms("home", "b", "...");
        sms("At home", "c", "...");
        QuickSms main = start(QuickSms.class);
        tap(main.filterSmsLayout);
        assertEquals(View.VISIBLE, main.searchLayout.getVisibility());
        main.filterEdit.setText("Ho");
        // Prefix match, case sensitive: "Ho" keeps Home but neither home nor At home.
        assertEquals(1, main.smsListView.getAdapter().getCount());
        assertEquals("Home", name(main.smsListView, 0));
        main.filterEdit.setText("");
        assertEquals(3, main.smsListView.getAdapter().getCount());
        main.filterEdit.setText("At");
        // Closing the search hides it, clears the text and brings back all three rows even though
        // "At" was typed.
        tap(main.closeLayout);
        assertEquals(View.INVISIBLE, main.searchLayout.getVisibility());
        assertEquals("", main.filterEdit.getText().toString());
        assertEquals(3, main.smsListView.getAdapter().getCount());
    }

    @Test
    public void copyDialogCopiesAndShares() {
        sms("Mum", "Hi", "5550100");
        QuickSms main = start(QuickSms.class);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService("clipboard");
        clickRow(main.smsListView, 0);
        tap(main.copyLayout);
        tap(main.copyContactLayout);
        // Copy contact closes the dialog and puts the number on the clipboard; copy SMS puts the
        // body there.
        assertFalse(main.copyDialog.isShowing());
        assertEquals("5550100", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(main.copyLayout);
        tap(main.copySmsLayout);
        assertEquals("Hi", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(main.copyLayout);
        // Clears an intent started along the way, so the next read is the share chooser.
        next();
        tap(main.shareSmsLayout);
        // The chooser wraps a text/plain ACTION_SEND carrying the body.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Hi", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void contactPanelListsFiltersAndPicksNumber() {
        sms("Home", "On my way", "...");
        QuickSms main = start(QuickSms.class);
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        phoneContacts(new String[]{"Zoe", "555 0199"}, new String[]{"Anna", "+1 (555) 010-0100"},
                new String[]{"Al", "5550111"});
        // Request code 10 with both results granted makes main load the seeded contacts.
        main.onRequestPermissionsResult(10, main.requiredPermissions, new int[]{0, 0});
        clickRow(main.smsListView, 0);
        tap(main.smsContactLayout);
        assertEquals(View.VISIBLE, main.showContactLayout.getVisibility());
        ListView contacts = main.contactListView;
        assertEquals(3, contacts.getAdapter().getCount());
        Map first = (Map) contacts.getAdapter().getItem(0);
        // Contacts come sorted by name with their first letter under Ltr, so Al leads.
        assertEquals("Al", first.get("Name"));
        assertEquals("A", first.get("Ltr"));
        main.contactFilterEdit.setText("An");
        assertEquals(1, contacts.getAdapter().getCount());
        // The clear button empties the filter text and restores all three contacts.
        tap(main.contactFilterDeleteLayout);
        assertEquals("", main.contactFilterEdit.getText().toString());
        assertEquals(3, contacts.getAdapter().getCount());
        clickRow(contacts, 1);
        // Picking Anna keeps only the digits of "+1 (555) 010-0100" and closes the panel.
        assertEquals("15550100100", QuickSms.dotsText);
        assertEquals(View.INVISIBLE, main.showContactLayout.getVisibility());
        tap(main.smsContactLayout);
        tap(main.contactBackLayout);
        // Back closes the panel without a pick.
        assertEquals(View.INVISIBLE, main.showContactLayout.getVisibility());
    }

    @Test
    public void firstLaunchAsksPermissionsAndGrantImportsContactsOnce() {
        QuickSms main = start(QuickSms.class);
        // Launch asks for permissions with code 10 on its own.
        assertEquals(10, shadowOf(main).getLastRequestedPermission().requestCode);
        phoneContacts(new String[]{"Bo", "+44 20-7946", "999"}, new String[]{"Bo", "111"},
                new String[]{"NoNumber"});
        main.onRequestPermissionsResult(10, main.requiredPermissions, new int[]{0, -1});
        QuickSms.loadContacts(main);
        // Without READ_CONTACTS actually granted, nothing loads.
        assertEquals(0, main.contactsList.size());
        grant(Manifest.permission.READ_CONTACTS);
        main.onRequestPermissionsResult(10, main.requiredPermissions, new int[]{-1, 0});
        QuickSms.loadContacts(main);
        // Once the permission is granted, the three seeded contacts give one entry.
        assertEquals(1, main.contactsList.size());
        main.onRequestPermissionsResult(10, main.requiredPermissions, new int[]{0, 0});
        main.onRequestPermissionsResult(10, main.requiredPermissions, new int[0]);
        QuickSms.loadContacts(main);
        // Further results, an empty array included, add nothing, and the entry holds the digits of
        // "+44 20-7946".
        assertEquals(1, main.contactsList.size());
        assertEquals("44207946", ((Map) main.contactsList.get(0)).get("Number"));
    }

    @Test
    public void passwordOverlayClosesOnlyOnStoredPassword() {
        QuickSms main = start(QuickSms.class);
        QuickSms.passwordLayout.setVisibility(View.VISIBLE);
        main.loginPasswordEdit.setText("1234");
        tap(main.loginPassValidLayout);
        // A wrong password leaves the overlay up.
        assertEquals(View.VISIBLE, QuickSms.passwordLayout.getVisibility());
        main.contactsHelper.openForWriting();
        // Stores 1234 as the password row keyed by keyToken, after which the same entry closes the
        // overlay.
        main.contactsHelper.database.execSQL("INSERT INTO TabPass(Name, Pass) VALUES (?, ?)",
                new Object[]{main.keyToken, "1234"});
        tap(main.loginPassValidLayout);
        assertEquals(View.INVISIBLE, QuickSms.passwordLayout.getVisibility());
    }

    @Test
    public void importExportOpensDialogOnlyWithPermissions() {
        QuickSms main = start(QuickSms.class);
        shadowOf(main).getLastRequestedPermission();
        tap(main.importExportLayout);
        // Without the permissions no dialog is built, and they are asked for again with code 10.
        assertNull(main.importExportDialog);
        assertEquals(10, shadowOf(main).getLastRequestedPermission().requestCode);
        grant(main.requiredPermissions);
        tap(main.importExportLayout);
        // With the permissions granted the dialog shows and its save and open buttons are bound.
        assertTrue(main.importExportDialog.isShowing());
        assertNotNull(main.saveLayout);
        assertNotNull(main.openLayout);
    }

    @Test
    public void otherButtonsOpenScreensAndAnimate() {
        sms("Mum", "Hi", "5550100");
        QuickSms main = start(QuickSms.class);
        tap(main.dotsLayout);
        // Tapping dots starts one animation on the fade layout.
        assertEquals(1, shadowOf(main.fadeLayout).getAnimations().size());
        assertEquals(R.drawable.dots, art(main.dotsLayout));
        tap(main.aboutLayout);
        assertEquals(SmsAbb.class.getName(), next().getComponent().getClassName());
        tap(main.smsAddLayout);
        assertEquals(SmsNew.class.getName(), next().getComponent().getClassName());
        // Adding opens SmsNew outside edit mode; editing a picked row opens it in edit mode.
        assertFalse(QuickSms.editMode);
        clickRow(main.smsListView, 0);
        tap(main.editLayout);
        assertEquals(SmsNew.class.getName(), next().getComponent().getClassName());
        assertTrue(QuickSms.editMode);
        main.onBackPressed();
        // Back sends the task to the background instead of finishing the activity.
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }
}
