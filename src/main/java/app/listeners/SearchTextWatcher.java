/*
 * Re-filters a list on every text change. Kind 0 rebuilds the saved SMS list from TabNSms, and any
 * other kind rebuilds the contact list from TabSmsCon. Both keep only rows whose name column
 * starts with the typed text, and an empty field falls back to the activity's full loaders.
 * Results go into ContactStore's lists, which are then handed to the activity fields and shown
 * through a new adapter each time. Only onTextChanged does any work.
 */
package app.listeners;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.SimpleAdapter;

import com.valrolio.quicksms.QuickSms;
import com.valrolio.quicksms.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

// Kind 0 filters the saved SMS list by name, any other kind filters the contact list.
public final class SearchTextWatcher implements TextWatcher {
   public final int kind;
   public final QuickSms activity;

   public SearchTextWatcher(QuickSms activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
      String query;
      switch(this.kind) {
      case 0:
         // The query is read from the field, not from sequence. The match is a case-sensitive
         // prefix test: "Ho" keeps "Home" but not "home" or "My Home".
         query = this.activity.filterEdit.getText().toString();
         if(query.length() == 0) {
            this.activity.loadSmsList();
         } else {
            QuickSms quickSms = this.activity;
            ContactStore store = this.activity.contactsHelper;
            store.openForWriting();
            // The adapter is detached before entries is cleared and refilled. store.entries and
            // smsList end up as the same list object.
            quickSms.smsListView.setAdapter(null);
            // After openForWriting, database is replaced by a readable handle, which is closed
            // once the scan is done.
            store.database = store.helper.getReadableDatabase();
            ArrayList entries = store.entries;
            entries.clear();
            Cursor cursor = store.database.rawQuery("SELECT  * FROM TabNSms", null);
            if(cursor.moveToFirst()) {
               do {
                  // A fresh map is made for every scanned row, matched or not. After the loop,
                  // store.selected is the last row's map, which is empty when that row failed the
                  // prefix test, and that map becomes currentSms.
                  store.selected = new HashMap();
                  // Columns are read by position under SELECT *: 0 ID, 1 name, 2 body (null shown
                  // as "*****"), 3 contact, 4 image.
                  if(cursor.getString(1).startsWith(query)) {
                     store.selected.put("ID", cursor.getString(0));
                     store.selected.put("SName", cursor.getString(1));
                     if(cursor.getString(2) == null) {
                        store.selected.put("Sbdy", "*****");
                     } else {
                        store.selected.put("Sbdy", cursor.getString(2));
                     }

                     store.selected.put("SCon", cursor.getString(3));
                     store.selected.put("SImg", cursor.getString(4));
                     entries.add(store.selected);
                  }
               } while(cursor.moveToNext());
            }

            cursor.close();
            store.database.close();
            quickSms.currentSms = store.selected;
            quickSms.smsList = entries;
            SmsListAdapter adapter = new SmsListAdapter(quickSms.activity, quickSms.smsList, new String[0], new int[]{R.id.txtvsmsname, R.id.txtvsmsbdy});
            quickSms.smsListView.setAdapter(adapter);
         }
         break;
      default:
         query = this.activity.contactFilterEdit.getText().toString();
         if(query.length() == 0) {
            QuickSms.loadContacts(this.activity);
         } else {
            QuickSms quickSms = this.activity;
            ContactStore store = this.activity.contactsHelper;
            store.openForWriting();
            quickSms.contactListView.setAdapter(null);
            store.database = store.helper.getReadableDatabase();
            ArrayList rows = store.rows;
            rows.clear();
            Cursor cursor = store.database.rawQuery("SELECT  * FROM TabSmsCon", null);
            if(cursor.moveToFirst()) {
               do {
                  store.currentRow = new HashMap();
                  // query is non-empty here, so any name passing startsWith has at least one
                  // character and charAt(0) below stays in range.
                  if(cursor.getString(1).startsWith(query)) {
                     store.currentRow.put("Id", cursor.getString(0));
                     store.currentRow.put("Name", cursor.getString(1));
                     store.currentRow.put("Number", cursor.getString(2));
                     String letter = Character.toString(cursor.getString(1).charAt(0));
                     store.currentRow.put("Ltr", letter);
                     store.currentRow.put("Img", cursor.getString(3));
                     rows.add(store.currentRow);
                  }
               } while(cursor.moveToNext());
            }

            cursor.close();
            store.database.close();
            // Matches are sorted with ContactNameComparator(1), whereas the SMS branch keeps table
            // order.
            Collections.sort(rows, new ContactNameComparator(1));
            quickSms.contactsList = rows;
            // SimpleAdapter binds Img, Ltr, Name and Number, in that order, to the four view ids
            // in layout mlsv.
            SimpleAdapter adapter = new SimpleAdapter(quickSms.activity, quickSms.contactsList, R.layout.mlsv, new String[]{"Img", "Ltr", "Name", "Number"}, new int[]{R.id.imgltrs, R.id.txtvstrl, R.id.txtvname, R.id.txtvphone});
            quickSms.contactListView.setAdapter(adapter);
         }
      }

   }
}
