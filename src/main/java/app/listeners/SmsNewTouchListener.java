/*
 * Handles touches on the buttons of a SmsNew form, each swapping in a pressed drawable on
 * ACTION_DOWN and acting on ACTION_UP. Index 1 opens a dialog with contact and favorite buttons
 * wired to new listeners of this class. Those buttons set the static defaultEnabled flag and
 * launch GetCont for a result. Index 2 saves the form to the TabNSms table through the activity's
 * contactsHelper, then replaces the form with a new QuickSms screen. Every branch returns true,
 * consuming the gesture.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.valrolio.quicksms.GetCont;
import com.valrolio.quicksms.QuickSms;
import com.valrolio.quicksms.R;
import com.valrolio.quicksms.SmsNew;

public final class SmsNewTouchListener implements View.OnTouchListener
{
	public final int index;
	public final SmsNew activity;

	public SmsNewTouchListener(SmsNew activity, int index)
	{
		this.activity=activity;
		this.index=index;
	}

	@Override
	public final boolean onTouch(View view,MotionEvent motionEvent) {
		switch (index){
		// Reached by the contact button, which index 1 wires with index 3. This branch and the
		// favorite branch dismiss activity.dialog, so that dialog must exist.
		default:
			if (motionEvent.getAction()==0) {
				activity.contactLayout.setBackgroundResource(R.drawable.conyk);
			} else
			if (motionEvent.getAction()==1) {
				activity.contactLayout.setBackgroundResource(R.drawable.cony);
				// Both dialog buttons use request code 0; they differ in the value left in
				// defaultEnabled, true here and false for the favorite button.
				activity.startActivityForResult(new Intent(activity.self,GetCont.class),0);
				SmsNew.defaultEnabled = true;
				activity.dialog.dismiss();
			}
			return true;
		case 0:
			if (motionEvent.getAction()==0) {
				activity.favoriteLayout.setBackgroundResource(R.drawable.favk);
			} else
			if (motionEvent.getAction()==1) {
				activity.favoriteLayout.setBackgroundResource(R.drawable.fav);
				SmsNew.defaultEnabled = false;
				activity.startActivityForResult(new Intent(activity.self,GetCont.class),0);
				activity.dialog.dismiss();
			}
			return true;
		case 1:
			if (motionEvent.getAction()==0) {
				activity.dialogLayout.setBackgroundResource(R.drawable.conyk);
			} else
			if (motionEvent.getAction()==1) {
				activity.dialogLayout.setBackgroundResource(R.drawable.cony);
				// Each press builds a new Dialog and stores it on the activity, replacing the one
				// the contact and favorite branches dismiss.
				activity.dialog = new Dialog(activity.self);
				activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				activity.dialog.setContentView(R.layout.consel);
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				ColorDrawable localColorDrawable = new ColorDrawable(Color.GRAY);
				localColorDrawable.setAlpha(130);
				activity.dialog.getWindow().setBackgroundDrawable(localColorDrawable);
				activity.contactLayout = (RelativeLayout)activity.dialog.findViewById(R.id.laygetcon);
				activity.favoriteLayout = (RelativeLayout)activity.dialog.findViewById(R.id.laygetfav);
				// Index 3 is not a case of its own, so the contact button is served by the default
				// branch.
				activity.contactLayout.setOnTouchListener(new SmsNewTouchListener(activity, 3));
				activity.favoriteLayout.setOnTouchListener(new SmsNewTouchListener(activity, 0));
				activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				activity.dialog.show();
			}
			return true;
		case 2:
			if (motionEvent.getAction()==0) {
				activity.addLayout.setBackgroundResource(R.drawable.snewk);
				// The pressed drawable stays until release; other actions also return true without
				// saving.
				return true;
			} else
			if (motionEvent.getAction()==1 ){
				activity.addLayout.setBackgroundResource(R.drawable.snew);
				ContactStore localContactStore= activity.contactsHelper;
				// The store is opened for writing before its database field is used for the insert
				// or update below.
				localContactStore.openForWriting();
				activity.formHelper=new SmsRecord();
				// A new record inserts a row into TabNSms. Edit mode instead updates the row whose
				// ID equals prefillId. Columns: SName from prefillName, Sbdy from prefillBody,
				// SCon from the number view's text.
				if (!activity.editMode) {
					activity.formHelper.name=activity.prefillName;
					activity.formHelper.body=activity.prefillBody;
					activity.formHelper.number=SmsNew.numberView.getText().toString();
					String image=SmsNew.numberView.getText().toString();
					String s;
					// SImg holds a drawable resource id as text: the sms icon when the number view
					// still shows dotsLabel, and the smscon icon otherwise.
					if (image.equals(activity.dotsLabel))
						s=String.valueOf(R.drawable.sms);
					else
						s=String.valueOf(R.drawable.smscon);
					SmsRecord localSMSDBHelper2 = activity.formHelper;
					localSMSDBHelper2.image=s;
					ContentValues localContentValues = new ContentValues();
					localContentValues.put("SName", localSMSDBHelper2.name);
					localContentValues.put("Sbdy", localSMSDBHelper2.body);
					localContentValues.put("SCon", localSMSDBHelper2.number);
					localContentValues.put("SImg", localSMSDBHelper2.image);
					localContactStore.database.insert("TabNSms", null, localContentValues);
				}
				else {
					activity.formHelper.id=activity.prefillId;
					activity.formHelper.name=activity.prefillName;
					activity.formHelper.body=activity.prefillBody;
					activity.formHelper.number= SmsNew.numberView.getText().toString();
					String image=SmsNew.numberView.getText().toString();
					String s;
					if (image.equals(activity.dotsLabel))
						s=String.valueOf(R.drawable.sms);
					else
						s=String.valueOf(R.drawable.smscon);
					SmsRecord localSMSDBHelper3 = activity.formHelper;
					localSMSDBHelper3.image=s;
					ContentValues localContentValues1 = new ContentValues();
					localContentValues1.put("SName", localSMSDBHelper3.name);
					localContentValues1.put("Sbdy", localSMSDBHelper3.body);
					localContentValues1.put("SCon", localSMSDBHelper3.number);
					localContentValues1.put("SImg", localSMSDBHelper3.image);
					// The id is bound as a string argument; if no row has that ID, nothing changes
					// and the code goes on as usual.
					localContactStore.database.update("TabNSms", localContentValues1, "ID = ?", new String[] { String.valueOf(localSMSDBHelper3.id) });
				}
				// The form closes and a new QuickSms screen starts in both modes.
				activity.finish();
				activity.startActivity(new Intent(activity.self,QuickSms.class));
				return true;
			}
			else {
				return true;
			}
		}
	}
}
