/*
 * Helpers that play the user and the phone in Robolectric tests: touches, row clicks, activity
 * start-up, the started-intent queue, permissions, and rows written straight to the app's SMS
 * table. tap, clickRow and start idle the main looper, so posted work has run before a test
 * asserts, and Phone answers contact queries from plain arrays.
 */
package com.valrolio.quicksms;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import app.listeners.SmsDatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** What the tests do as a user: touches, row clicks, and the phone's contacts. */
final class Ui {
    /**
     * Down and up go out at the same instant and point, so the view sees a short tap; View posts
     * its click on the up event, and the idle below then runs it.
     */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only ACTION_DOWN is sent, so the view stays in its touched state for art to read and no
     * click follows.
     */
    static void press(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    static void clickRow(ListView list, int position) {
        // A fresh row view (no convertView) is passed and the id equals the position, so listeners
        // see an id equal to the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** The drawable id a view's background was made from. */
    static int art(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static <T extends android.app.Activity> T start(Class<T> type) {
        return start(type, null).get();
    }

    static <T extends android.app.Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Stores an SMS row as the editor does: name, body, recipient, icon. */
    static void sms(String name, String body, String recipient) {
        ContentValues row = new ContentValues();
        row.put("SName", name);
        row.put("Sbdy", body);
        row.put("SCon", recipient);
        // "..." marks a message with no recipient: sms("Home", "On my way", "5550123") gets the
        // smscon icon, while a "..." recipient gets the plain sms one.
        row.put("SImg", String.valueOf(recipient.equals("...") ? R.drawable.sms : R.drawable.smscon));
        SmsDatabaseHelper helper = new SmsDatabaseHelper(RuntimeEnvironment.getApplication());
        helper.getWritableDatabase().insert("TabNSms", null, row);
        helper.close();
    }

    static Intent next() {
        // Removes and returns the oldest started intent not yet taken, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** An app on the phone that handles this intent. */
    static void handler(Intent intent) {
        android.content.pm.ResolveInfo app = new android.content.pm.ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "other.app";
        app.activityInfo.name = "Handler";
        // Once Robolectric checks activities, intents matching this entry can start while intents
        // with no entry fail.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * The phone's contacts: each row is {name, number, number...}; a row with no number has none.
     */
    static void phoneContacts(String[]... contacts) {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.android.contacts";
        // Puts Phone under the contacts authority so the app's contact queries reach it.
        Robolectric.buildContentProvider(Phone.class).create(info).get().contacts = contacts;
    }

    public static final class Phone extends ContentProvider {
        String[][] contacts = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Paths holding "phones" ask for the numbers of one contact; any other path lists
            // contacts along with whether they have a number.
            boolean phones = uri.getPath().contains("phones");
            MatrixCursor cursor = new MatrixCursor(phones
                    ? new String[]{"contact_id", "display_name", "data1"}
                    : new String[]{"_id", "has_phone_number"});
            // Ids are array indexes, rows come in array order and sort is ignored, so any name
            // ordering a test sees comes from the app.
            for (int id = 0; id < contacts.length; id++) {
                String[] contact = contacts[id];
                if (!phones) {
                    cursor.addRow(new Object[]{String.valueOf(id), contact.length > 1 ? "1" : "0"});
                } else if (args[0].equals(String.valueOf(id))) {
                    for (int n = 1; n < contact.length; n++) {
                        cursor.addRow(new Object[]{String.valueOf(id), contact[0], contact[n]});
                    }
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
