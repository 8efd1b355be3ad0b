/*
 * Handles taps in the two list views of QuickSms. Kind 0 takes the tapped saved-SMS row map and
 * copies its fields into QuickSms statics that the ButtonTouchListener actions later read. It then
 * enables or disables the send, edit, copy and contact buttons based on that row. Any other kind
 * stores the tapped contact's number as the recipient, closes the contact overlay and hides the
 * keyboard.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.valrolio.quicksms.QuickSms;
import com.valrolio.quicksms.R;

import java.util.HashMap;

// Kind 0 selects a saved SMS, any other kind picks a contact number.
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
   public final int kind;
   public final QuickSms activity;

   public ListItemClickListener(QuickSms activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      switch(this.kind) {
      case 0:
         this.activity.contactsHelper.openForWriting();
         // toString is called on each value below, so the row map must hold ID, SName, Sbdy, SCon
         // and SImg with non-null values.
         this.activity.currentSms = (HashMap)this.activity.smsListView.getItemAtPosition(position);
         // These static fields feed the button actions: prefillId is the row to delete,
         // prefillBody the body to send, copy or share, and dotsText the recipient.
         QuickSms.prefillId = this.activity.currentSms.get("ID").toString();
         QuickSms.prefillName = this.activity.currentSms.get("SName").toString();
         QuickSms.prefillBody = this.activity.currentSms.get("Sbdy").toString();
         QuickSms.dotsText = this.activity.currentSms.get("SCon").toString();
         this.activity.currentSms.get("SImg").toString();
         String message = QuickSms.dbImportMessage;
         // Edit, delete and copy are enabled first. The check below then disables edit and copy
         // again for a masked body, while delete stays enabled either way.
         this.activity.editLayout.setEnabled(true);
         this.activity.editLayout.setBackgroundResource(R.drawable.smsedit);
         this.activity.deleteLayout.setEnabled(true);
         this.activity.deleteLayout.setBackgroundResource(R.drawable.smsdel);
         this.activity.copyLayout.setEnabled(true);
         this.activity.copyLayout.setBackgroundResource(R.drawable.cpy);
         // A body equal to maskText disables send, edit and copy and gives them their pressed
         // drawables, so of these buttons only delete stays usable.
         if(QuickSms.prefillBody.equals(this.activity.maskText)) {
            this.activity.smsLayout.setEnabled(false);
            this.activity.smsLayout.setBackgroundResource(R.drawable.nnsmsk);
            this.activity.editLayout.setEnabled(false);
            this.activity.editLayout.setBackgroundResource(R.drawable.smseditk);
            this.activity.copyLayout.setEnabled(false);
            this.activity.copyLayout.setBackgroundResource(R.drawable.cpyk);
         } else {
            this.activity.smsLayout.setEnabled(true);
            this.activity.smsLayout.setBackgroundResource(R.drawable.nnsms);
            this.activity.editLayout.setEnabled(true);
            this.activity.editLayout.setBackgroundResource(R.drawable.smsedit);
         }

         // The contact picker button appears only when the recipient is exactly "..." and the body
         // is not masked. For example, SCon "..." with a normal body shows it, while SCon "555"
         // hides it.
         if(QuickSms.dotsText.equals("...") && !QuickSms.prefillBody.equals(this.activity.maskText)) {
            this.activity.smsContactLayout.setVisibility(View.VISIBLE);
         } else {
            this.activity.smsContactLayout.setVisibility(View.INVISIBLE);
         }
         break;
      default:
         this.activity.contactsHelper.openForWriting();
         // Overwrites dotsText, the recipient used by the send and copy-contact buttons, with the
         // tapped row's Number value.
         QuickSms.dotsText = ((HashMap)this.activity.contactListView.getItemAtPosition(position)).get("Number").toString();
         this.activity.showContactLayout.setVisibility(View.INVISIBLE);
         ((InputMethodManager)this.activity.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
      }

   }
}
