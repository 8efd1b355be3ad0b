/*
 * Robolectric tests of the SMS editor and contact picker, driven by taps on QuickSms and the
 * screens it opens, each screen built from the intent the previous tap started. Saved messages are
 * checked by restarting QuickSms and reading its list rows, maps keyed SName, Sbdy, SCon and SImg;
 * picked contacts come back through SmsNew's static contactView and numberView.
 */
package com.valrolio.quicksms;

import static com.valrolio.quicksms.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import app.listeners.ContactStore;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmsNewGetContTest {

    /**
     * This serves both adding and, once a row is selected, editing, since the editor is built from
     * whatever intent the tap started.
     */
    static SmsNew editor(QuickSms main, View button) {
        tap(button);
        return start(SmsNew.class, next()).get();
    }

    static Map row(QuickSms main, int position) {
        return (Map) main.smsListView.getAdapter().getItem(position);
    }

    @Test
    public void newSmsIsStoredAndListed() {
        QuickSms main = start(QuickSms.class);
        SmsNew editor = editor(main, main.smsAddLayout);
        // Add stays disabled until both fields hold text other than their initial hints.
        assertFalse(editor.addLayout.isEnabled());
        // Clicking the name field clears its initial text, so it reads empty before the user
        // types.
        editor.nameEdit.performClick();
        assertEquals("", editor.nameEdit.getText().toString());
        editor.nameEdit.setText("Late");
        assertFalse(editor.addLayout.isEnabled());
        editor.bodyEdit.performClick();
        editor.bodyEdit.setText("Running late");
        assertTrue(editor.addLayout.isEnabled());
        tap(editor.addLayout);
        assertTrue(editor.isFinishing());
        assertEquals(QuickSms.class.getName(), next().getComponent().getClassName());
        main = start(QuickSms.class);
        Map row = row(main, 0);
        assertEquals("Late", row.get("SName"));
        assertEquals("Running late", row.get("Sbdy"));
        // With no recipient, the row is stored with "..." and the plain sms icon, whose drawable
        // id is kept as text.
        assertEquals("...", row.get("SCon"));
        assertEquals(String.valueOf(R.drawable.sms), row.get("SImg"));
    }

    @Test
    public void addRuleOnInitialTextsAndEmptyFields() {
        SmsNew editor = start(SmsNew.class);
        editor.bodyEdit.setText("Body");
        assertFalse(editor.addLayout.isEnabled());
        editor.nameEdit.setText("Name!");
        assertTrue(editor.addLayout.isEnabled());
        editor.bodyEdit.setText("");
        assertFalse(editor.addLayout.isEnabled());
        // Text equal to the field's hint counts as empty for the add rule.
        editor.bodyEdit.setText(editor.bodyHint);
        assertFalse(editor.addLayout.isEnabled());
        editor.bodyEdit.setText("Body");
        editor.nameEdit.setText(editor.nameHint);
        assertFalse(editor.addLayout.isEnabled());
        // A click keeps text the user typed; only the initial text is cleared.
        editor.bodyEdit.performClick();
        assertEquals("Body", editor.bodyEdit.getText().toString());
    }

    @Test
    public void editUpdatesTheRowById() {
        sms("Home", "On my way", "5550123");
        sms("Work", "In a meeting", "...");
        QuickSms main = start(QuickSms.class);
        clickRow(main.smsListView, 0);
        SmsNew home = editor(main, main.editLayout);
        home.bodyEdit.setText("Home soon");
        tap(home.addLayout);
        main = start(QuickSms.class);
        assertEquals("Home soon", row(main, 0).get("Sbdy"));
        // The row is updated in place: the recipient is kept and, because it is not "...", the
        // icon stays smscon.
        assertEquals("5550123", row(main, 0).get("SCon"));
        assertEquals(String.valueOf(R.drawable.smscon), row(main, 0).get("SImg"));
        clickRow(main.smsListView, 1);
        SmsNew editor = editor(main, main.editLayout);
        assertEquals("Work", editor.nameEdit.getText().toString());
        assertEquals("In a meeting", editor.bodyEdit.getText().toString());
        assertTrue(editor.addLayout.isEnabled());
        editor.bodyEdit.setText("Busy");
        // numberView is static, so setting it gives the message a recipient, as a contact pick
        // would.
        SmsNew.numberView.setText("5550100");
        tap(editor.addLayout);
        main = start(QuickSms.class);
        // There are still two rows: saving an edited message updates its row rather than inserting
        // a new one.
        assertEquals(2, main.smsListView.getAdapter().getCount());
        assertEquals("Busy", row(main, 1).get("Sbdy"));
        assertEquals("5550100", row(main, 1).get("SCon"));
        // Replacing the "..." recipient switches the icon from sms to smscon.
        assertEquals(String.valueOf(R.drawable.smscon), row(main, 1).get("SImg"));
        assertEquals("Home soon", row(main, 0).get("Sbdy"));
    }

    @Test
    public void pickRecipientFromContactsAndAddFavourite() {
        ContactStore store = new ContactStore(RuntimeEnvironment.getApplication());
        store.openForWriting();
        // Zoe is saved first, yet Anna is row 0 below, so the picker does not list contacts in
        // save order.
        for (String name : new String[]{"Zoe", "Anna"}) {
            records.ContactRecord contact = new records.ContactRecord(11);
            contact.name = name;
            contact.number = name.equals("Anna") ? "5550100" : "5550199";
            contact.image = String.valueOf(R.drawable.cony);
            store.saveContact(contact, 0);
        }
        grant(Manifest.permission.READ_CONTACTS);
        SmsNew editor = start(SmsNew.class);
        tap(editor.dialogLayout);
        assertTrue(editor.dialog.isShowing());
        tap(editor.contactLayout);
        assertFalse(editor.dialog.isShowing());
        GetCont picker = start(GetCont.class, next()).get();
        assertEquals(View.VISIBLE, picker.favoriteAdLayout.getVisibility());
        // The button is visible on the contacts list but disabled until a contact is selected.
        assertFalse(picker.favoriteAdLayout.isEnabled());
        clickRow(picker.contactList, 0);
        assertEquals("Anna", picker.emptyText.getText().toString());
        assertTrue(picker.favoriteAdLayout.isEnabled());
        tap(picker.favoriteAdLayout);
        assertEquals(1, picker.contactList.getAdapter().getCount());
        assertEquals("Anna", ((Map) picker.contactList.getAdapter().getItem(0)).get("Name"));
        tap(picker.backLayout);
        assertTrue(picker.isFinishing());
        // Closing the picker writes the selected contact's name and number into SmsNew's static
        // views.
        assertEquals("Anna", SmsNew.contactView.getText().toString());
        assertEquals("5550100", SmsNew.numberView.getText().toString());

        tap(editor.dialogLayout);
        tap(editor.favoriteLayout);
        picker = start(GetCont.class, next()).get();
        // Opened from the favourites entry, the picker hides the add-favourite button and lists
        // only the favourite saved above.
        assertEquals(View.INVISIBLE, picker.favoriteAdLayout.getVisibility());
        assertEquals(1, picker.contactList.getAdapter().getCount());
    }

    @Test
    public void getContAsksForContactsAndImportsOnGrant() {
        SmsNew.defaultEnabled = true;
        GetCont picker = start(GetCont.class);
        // Without READ_CONTACTS, starting the picker requests it with code 10, which the results
        // below must carry.
        assertEquals(10, shadowOf(picker).getLastRequestedPermission().requestCode);
        phoneContacts(new String[]{"Bo", "555-0100"}, new String[]{"Al", "555 0111"});
        // -1 is PERMISSION_DENIED, so nothing is imported from the phone's contacts.
        picker.onRequestPermissionsResult(10, picker.requiredPermissions, new int[]{-1});
        assertEquals(0, picker.contactList.getAdapter().getCount());
        grant(Manifest.permission.READ_CONTACTS);
        // 0 is PERMISSION_GRANTED; with the permission also granted, both phone contacts are
        // imported.
        picker.onRequestPermissionsResult(10, picker.requiredPermissions, new int[]{0});
        assertEquals(2, picker.contactList.getAdapter().getCount());
        Map first = (Map) picker.contactList.getAdapter().getItem(0);
        // Al comes first though it was given second, and "555 0111" is stored as 5550111, so the
        // import drops the space.
        assertEquals("Al", first.get("Name"));
        assertEquals("5550111", first.get("Number"));
    }

    @Test
    public void backFinishesAndOpensMainScreen() {
        grant(Manifest.permission.READ_CONTACTS);
        // next() pops one intent per screen, so the back press must start the main screen before
        // any other activity.
        for (Class<? extends android.app.Activity> type : new Class[]{SmsNew.class, GetCont.class, SmsAbb.class}) {
            android.app.Activity screen = start(type);
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
            Intent opened = next();
            assertEquals(QuickSms.class.getName(), opened.getComponent().getClassName());
        }
    }
}
