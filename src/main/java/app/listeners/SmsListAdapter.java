/*
 * Binds maps of message entries to rows of the smslst layout, reading the SName, Sbdy and SCon
 * keys for the name, body and icon. A row is inflated only when none is passed in, and its views
 * are kept in an SmsRowHolder tag.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.valrolio.quicksms.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SmsListAdapter extends SimpleAdapter {
	public final Context context;
	public final List items;

	public SmsListAdapter(Context paramContext, ArrayList paramList, String[] paramArrayOfString, int[] paramArrayOfInt) {
		super(paramContext, paramList, R.layout.smslst, paramArrayOfString, paramArrayOfInt);
		items = paramList;
		context = paramContext;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		View row = paramView;
		SmsRowHolder holder;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (row == null) {
			row = inflater.inflate(R.layout.smslst, null);
			holder = new SmsRowHolder();
			holder.name=(TextView)row.findViewById(R.id.txtvsmsname);
			holder.body=(TextView)row.findViewById(R.id.txtvsmsbdy);
			holder.image=(ImageView)row.findViewById(R.id.imgvsms);
			row.setTag(holder);
		} else {
			holder = (SmsRowHolder) row.getTag();
		}

		holder.name.setText((CharSequence)((Map)items.get(paramInt)).get("SName"));
		holder.body.setText((CharSequence)((Map)items.get(paramInt)).get("Sbdy"));
		CharSequence localCharSequence = (CharSequence)((Map)items.get(paramInt)).get("SCon");
		// The SCon value is copied into a String so that equals compares its characters; it must
		// not be null.
		StringBuilder localStringBuilder=new StringBuilder(localCharSequence.length());
		// An SCon of exactly ... shows the plain sms icon, and any other text, such as a number,
		// shows the smscon icon.
		if (localStringBuilder.append(localCharSequence).toString().equals("...")) {
			holder.image.setBackgroundResource(R.drawable.sms);
		} else {
			holder.image.setBackgroundResource(R.drawable.smscon);
		}
		return row;
	}
}
