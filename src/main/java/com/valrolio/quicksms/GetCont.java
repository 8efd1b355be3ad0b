/*
 * Activity that shows stored contacts in a list and can import the phone's contacts into a
 * ContactStore. onCreate binds the views, starts ad setup, asks for READ_CONTACTS if it is
 * missing, and loads list type 0 or 1 depending on SmsNew.defaultEnabled. When the permission
 * result arrives under request code 10, onRequestPermissionsResult copies each phone contact's
 * first number into the store and reloads list type 0. The pause, resume and destroy callbacks are
 * forwarded to bannerAd once it has been set.
 */
package com.valrolio.quicksms;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import d.DeferredAction;

import h2.AdsInitializer;

import app.listeners.ContactStore;
import app.listeners.ItemClickListener;
import app.listeners.NoOpCallback;
import app.listeners.TouchListener;

import n1.AdView;

import records.ContactRecord;

import t.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class GetCont extends Activity {

    public GetCont activity;

    public FrameLayout adContainer;

    public RelativeLayout favoriteSetupLayout, favoriteAdLayout, backLayout;

    public TextView   emptyText;
    public ListView   contactList;

    public String currentName, currentNumber, currentImage;

    public ContactRecord currentContact;

    /**
     * The permissions onCreate checks, and requests only those not yet granted.
     */
    public final String[] requiredPermissions = {Manifest.permission.READ_CONTACTS};

    public ArrayList contactRows = new ArrayList<>();

    public static String lastSelectedNumber;

    public static String lastSelectedName;

    public AdView bannerAd;
    public HashMap contactsByLetter;


    /**
     * Shared by the import and by loadContacts; its rows list backs the adapter.
     */
    public final ContactStore contactStore = new ContactStore(this);

    /**
     * Called when the activity is first created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getcon);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Kept so the permission callback and loadContacts can use the activity as a Context.
        activity = this;

        favoriteSetupLayout = findViewById(R.id.laysetconfav);
        favoriteAdLayout    = findViewById(R.id.layfavad);
        backLayout          = findViewById(R.id.laybk);
        emptyText           = findViewById(R.id.txtvoutcon);
        contactList         = findViewById(R.id.lstvcon);

        AdsInitializer.initialize(this, new NoOpCallback(0));
        adContainer = findViewById(R.id.ad_view_container);
        // The action runs later on the UI thread, after the current message has finished and
        // onCreate has returned.
        adContainer.post(new DeferredAction(16, this));


        // Only permissions that are not granted go into this list, so a user who already allowed
        // everything sees no dialog.
        ArrayList<String> requiredPermissionsArray = new ArrayList<String>();
        for (String permission : requiredPermissions) {
            if (permission == null) {
                throw new NullPointerException("permission must be non-null");
            }
            final boolean granted = checkPermission(permission, android.os.Process.myPid(),
                    android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;

            if (!granted) {
                requiredPermissionsArray.add(permission);
            }
        }
        // Nothing is requested when the list is empty, and onRequestPermissionsResult then never
        // runs from here.
        if (!requiredPermissionsArray.isEmpty()) {
            final String[] permissionsArray = new String[requiredPermissionsArray.size()];
            PermissionUtils.request(this, requiredPermissionsArray.toArray(permissionsArray));
        }

        // The favourite button begins disabled, with its dark background.
        favoriteAdLayout.setEnabled(false);
        favoriteAdLayout.setBackgroundResource(R.drawable.favaddk);
        // If defaultEnabled is true, type 0 is loaded and the button is shown; otherwise type 1 is
        // loaded and the button is hidden but still takes up space.
        if (SmsNew.defaultEnabled) {
            favoriteSetupLayout.setBackgroundResource(R.drawable.setcon);
            favoriteAdLayout.setVisibility(View.VISIBLE);
            loadContacts(0);
        } else {
            favoriteSetupLayout.setBackgroundResource(R.drawable.setfav);
            loadContacts(1);
            favoriteAdLayout.setVisibility(View.INVISIBLE);
        }

        contactList.setOnItemClickListener(new ItemClickListener(this, 0));

        favoriteAdLayout.setOnTouchListener(new TouchListener(this, 0));

        backLayout.setOnTouchListener(new TouchListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        if (bannerAd != null) bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) bannerAd.resume();
    }


    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            case 10:

                if (grantResults.length > 0) {

                    String permissionsNotGrantedString = "";
                    for (String permission : permissions) {
                        // Every requested permission is added to the string, each after a newline,
                        // whenever grantResults[0] is denied; since READ_CONTACTS is the only
                        // request, that entry is its own result.
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                            permissionsNotGrantedString = permissionsNotGrantedString.concat("\n").concat(permission);
                        }
                    }
                    // Without READ_CONTACTS the contacts query throws, so there is nothing to import.
                    if (permissionsNotGrantedString.contains(Manifest.permission.READ_CONTACTS)) {
                        break;
                    }

                    ContentResolver cr = activity.getContentResolver();
                    Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
                    // The store is opened for writing before any findContact or saveContact call
                    // in the loop.
                    contactStore.openForWriting();

                    if (cur.moveToFirst()) {
                        do {

                            String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                            // HAS_PHONE_NUMBER is read as a string and parsed; only contacts with
                            // a value above 0 get a phone query.
                            if (Integer.parseInt(cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                                Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                                // Only the first phone row of each contact is imported.
                                if (pCur.moveToNext()) {
                                    currentName = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                                    String real = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    // Keeps digits only, so "+44 20 7946-0018" is stored as
                                    // "442079460018".
                                    currentNumber = real.replaceAll("[^\\d]", "");

                                    // The image field holds the drawable resource id as text,
                                    // which the adapter's Img column later shows.
                                    currentImage = String.valueOf(R.drawable.cony);
                                    currentContact = new ContactRecord(11);
                                    currentContact.name = currentName;
                                    currentContact.number = currentNumber;
                                    currentContact.image = currentImage;

                                    // Duplicates are checked by display name, so of two contacts
                                    // with the same name only the first is saved.
                                    if (contactStore.findContact(currentName) == null)
                                        contactStore.saveContact(currentContact, 0);

                                }
                                pCur.close();
                            }
                        } while (cur.moveToNext());
                    }
                    cur.close();

                    // Type 0 is reloaded so the imported contacts show at once.
                    loadContacts(0);
                }
                break;

        }
    }

    /**
     * Clears the old adapter before rebuilding. Types other than 0 or 1 leave contactsByLetter as
     * it was but still rebuild from rows. The keys must match those in the ContactStore
     * rows.
     */
    public final void loadContacts(int type) {
        contactStore.openForWriting();
        contactList.setAdapter(null);
        switch (type) {
            case 0 -> contactsByLetter = contactStore.loadContacts(0);
            case 1 -> contactsByLetter = contactStore.loadContacts(1);
        }
        // This is the store's own rows list rather than a copy, so the adapter sees what the store
        // built for this load.
        contactRows = contactStore.rows;

        // Keys and view ids pair up by position: Img to imgltrs, Ltr to txtvstrl, Name to
        // txtvname, Number to txtvphone.
        SimpleAdapter listAdapter = new SimpleAdapter(activity, contactRows,
                R.layout.mlsv,
                new String[]{"Img", "Ltr",
                        "Name", "Number"},
                new int[]{R.id.imgltrs, R.id.txtvstrl,
                        R.id.txtvname, R.id.txtvphone});

        contactList.setAdapter(listAdapter);
    }

    @Override
    public final void onBackPressed() {
        // Back finishes this screen and opens QuickSms.
        Intent intent = new Intent(GetCont.this, QuickSms.class);
        finish();
        startActivity(intent);
    }

}
