/*
 * Opens the quicksms.db SQLite file at schema version 1, creating four tables on first use. On a
 * version change onUpgrade drops every table and rebuilds them, discarding all stored rows.
 */
package app.listeners;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SmsDatabaseHelper extends SQLiteOpenHelper {
    public SmsDatabaseHelper(Context context) {
        super(context, "quicksms.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE TabNSms(ID INTEGER PRIMARY KEY AUTOINCREMENT, SName TEXT, Sbdy TEXT, SCon TEXT, SImg TEXT);");
        // ContactStore reads these columns by index, so their order ID, Name, Number, Img must
        // stay as is.
        database.execSQL("CREATE TABLE TabSmsCon(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Number TEXT, Img TEXT);");
        database.execSQL("CREATE TABLE TabSmsConFav(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Number TEXT, Img TEXT);");
        database.execSQL("CREATE TABLE TabPass(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Pass TEXT);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE TabNSms;");
        database.execSQL("DROP TABLE TabSmsCon;");
        database.execSQL("DROP TABLE TabSmsConFav;");
        database.execSQL("DROP TABLE TabPass;");
        onCreate(database);
    }

}
