/*
 * Clears a placeholder from a SmsNew form field when it is clicked: index 0 clears the name field,
 * and any other index the body field. Text that differs from the hint is kept.
 */
package app.listeners;

import android.view.View;

import com.valrolio.quicksms.SmsNew;

public final class SmsNewClickListener implements View.OnClickListener
{
	public final int index;
	public final SmsNew activity;

	public SmsNewClickListener(SmsNew activity, int index)
	{
		this.activity=activity;
		this.index=index;
	}

	@Override
	public final void onClick(View view)
	{
		switch (index){
		default:
			if (activity.bodyEdit.getText().toString().equals(activity.bodyHint))
				activity.bodyEdit.setText("");
			break;
		case 0:
			if (activity.nameEdit.getText().toString().equals(activity.nameHint))
				activity.nameEdit.setText("");
			break;
		}
	}
}
