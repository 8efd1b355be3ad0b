/*
 * Keeps the add button of a SmsNew form in step with its two fields. Index 0 watches the name
 * field, and any other index the body field. After each change both texts are copied into
 * prefillName and prefillBody. The add layout is enabled with the snew drawable only when both are
 * non-empty and neither equals its hint; otherwise it is disabled with snewk.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.valrolio.quicksms.R;
import com.valrolio.quicksms.SmsNew;

public final class SmsNewTextWatcher implements TextWatcher
{
	public final int index;
	public final SmsNew activity;

	public SmsNewTextWatcher(SmsNew activity, int index)
	{
		this.activity=activity;
		this.index=index;
	}

	@Override
	public final void afterTextChanged(Editable edit)
	{
		String str="";
		int res;
		switch (index){
		default:
			activity.prefillBody=edit.toString().toString();
			str=activity.nameEdit.getText().toString();
			activity.prefillName=str;
			// For example, the name Greeting with a body still equal to bodyHint keeps the button
			// disabled; once the body holds other non-empty text, the button is enabled.
			if (edit.length()==0 || activity.prefillName.length()==0 || activity.prefillBody.equals(activity.bodyHint) || activity.prefillName.equals(activity.nameHint)) {
				activity.addLayout.setEnabled(false);
				res=R.drawable.snewk;
				activity.addLayout.setBackgroundResource(res);
			} else {
				activity.addLayout.setEnabled(true);
				res=R.drawable.snew;
				activity.addLayout.setBackgroundResource(res);
			}
			break;
		case 0:
			activity.prefillName=edit.toString().toString();
			str=activity.bodyEdit.getText().toString();
			activity.prefillBody=str;
			if (edit.length()==0 || activity.prefillBody.length()==0 || activity.prefillBody.equals(activity.bodyHint) || activity.prefillName.equals(activity.nameHint)) {
				activity.addLayout.setEnabled(false);
				res=R.drawable.snewk;
				activity.addLayout.setBackgroundResource(res);
			} else {
				activity.addLayout.setEnabled(true);
				res=R.drawable.snew;
				activity.addLayout.setBackgroundResource(res);
			}
			break;
		}

	}

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence,int paramInt1,int paramInt2,int paramInt3) {}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
}
