/*
 * Reads and writes contact rows in the main and favourite contact tables through
 * SmsDatabaseHelper. The database field is shared between methods: loadContacts opens a readable
 * handle and closes it when done, while findContact and saveContact use whatever handle the field
 * holds, so openForWriting must be called before them after any load. loadContacts refills the
 * rows list with one map per record, keyed Id, Name, Number, Ltr and Img, sorted by name.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class ContactStore {
    public final SmsDatabaseHelper helper;
    public HashMap currentRow;
    public HashMap selected;
    public final ArrayList rows = new ArrayList();
    public SQLiteDatabase database;
    public final ArrayList entries = new ArrayList();

    public ContactStore(Context context) {
        this.helper = new SmsDatabaseHelper(context);
    }

    public final void openForWriting() {
        this.database = this.helper.getWritableDatabase();
    }

    public final HashMap loadContacts(int mode) {
        this.database = this.helper.getReadableDatabase();
        ArrayList arrayList = this.rows;
        arrayList.clear();
        String query = null;
        switch (mode) {
            case 0:
                query = "SELECT  * FROM TabSmsCon";
                break;
            case 1:
                query = "SELECT  * FROM TabSmsConFav";
        }
        Cursor rawQuery = this.database.rawQuery(query, null);
        if (rawQuery.moveToFirst()) {
            do {
                this.currentRow = new HashMap();
                HashMap hashMap = this.currentRow;
                // Columns are read by position, matching the table layout ID, Name, Number, Img.
                String id = rawQuery.getString(0);
                hashMap.put("Id", id);
                HashMap hashMap2 = this.currentRow;
                String name = rawQuery.getString(1);
                hashMap2.put("Name", name);
                HashMap hashMap3 = this.currentRow;
                String number = rawQuery.getString(2);
                hashMap3.put("Number", number);
                // Ltr is the name's first character, so "Maria" gives "M"; a stored name must be
                // non-empty for charAt(0).
                String ltr = Character.toString(rawQuery.getString(1).charAt(0));
                HashMap hashMap4 = this.currentRow;
                hashMap4.put("Ltr", ltr);
                HashMap hashMap5 = this.currentRow;
                String img = rawQuery.getString(3);
                hashMap5.put("Img", img);
                arrayList.add(this.currentRow);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        this.database.close();
        Collections.sort(arrayList, new ContactNameComparator(0));
        // The return is the last row in cursor order, not the sorted list's last entry; with an
        // empty table it keeps whatever value it held before.
        return this.currentRow;
    }

    /**
     * Returns the first row whose Name matches the argument as a LIKE pattern, so % and _ act as
     * wildcards and ASCII case is ignored, or null when nothing matches.
     */
    public final records.ContactRecord findContact(String name) {
        String[] columns = {"ID", "Name", "Number", "Img"};
        String where = "Name LIKE ?";
        Cursor cursor = this.database.query("TabSmsCon", columns, where, new String[]{String.valueOf(name)}, null, null, null);
        records.ContactRecord contactRecord = null;
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            contactRecord = new records.ContactRecord(11);
            contactRecord.id = cursor.getString(0);
            contactRecord.name = cursor.getString(1);
            contactRecord.number = cursor.getString(2);
            contactRecord.image = cursor.getString(3);
        }
        cursor.close();
        return contactRecord;
    }

    /**
     * ID is left out so the table's AUTOINCREMENT key assigns it; i selects the main table (0) or
     * favourites (1).
     */
    public final void saveContact(records.ContactRecord contactRecord, int i) {
        ContentValues contentValues = new ContentValues();
        String name = contactRecord.name;
        contentValues.put("Name", name);
        String number = contactRecord.number;
        contentValues.put("Number", number);
        String image = contactRecord.image;
        contentValues.put("Img", image);
        switch (i) {
            case 0:
                this.database.insert("TabSmsCon", null, contentValues);
                return;
            case 1:
                this.database.insert("TabSmsConFav", null, contentValues);
                return;
        }
    }
}
