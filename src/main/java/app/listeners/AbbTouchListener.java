/*
 * Reacts to touches on one of several link buttons of a SmsAbb screen, and the index given at
 * construction chooses the button. Each branch swaps in a pressed drawable on ACTION_DOWN (0). On
 * ACTION_UP (1) it restores the normal drawable and launches an intent: a share chooser, a store
 * page for the activity's proPackage, an email chooser, or a view of one of the activity's URL
 * fields. Other actions change nothing, and every branch returns true so the view keeps receiving
 * the rest of the gesture.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.valrolio.quicksms.R;
import com.valrolio.quicksms.SmsAbb;

import compat.ShareIntentBuilder;

import java.util.ArrayList;

public final class AbbTouchListener implements View.OnTouchListener
{
	/**
	 * Screen whose layout views and URL fields the branches read.
	 */
	public final SmsAbb activity;
	/**
	 * Selects the branch: 0 share, 1 store, 2 email, 3 to 5 the kidsUrl, twitterUrl and youtubeUrl
	 * views, and any other value the paintUrl view.
	 */
	public final int index;

	public AbbTouchListener(SmsAbb activity, int index)
	{
		this.index=index;
		this.activity=activity;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		switch (index)
		{
		case 0:
			if (paramMotionEvent.getAction() == 0)
				activity.shareLayout.setBackgroundResource(R.drawable.sharek);
			else if (paramMotionEvent.getAction() == 1)
			{
				activity.shareLayout.setBackgroundResource(R.drawable.share);
				// The builder's intent is filled in directly below, and its chooserTitle and
				// context are read back when the chooser starts.
				ShareIntentBuilder localShareIntentBuilder = new ShareIntentBuilder(activity, 1);
				Intent it=localShareIntentBuilder.intent;
				// The shared text is a store details link built from this app's own package name.
				String teks="http://play.google.com/store/apps/details?id=" + activity.getPackageName();
				it.setType("text/plain");
				localShareIntentBuilder.chooserTitle="Chooser title";
				it.putExtra("android.intent.extra.TEXT", (CharSequence)teks);
				Context localContext = localShareIntentBuilder.context;
				ArrayList<String> localArrayList;
				localArrayList=localShareIntentBuilder.emails;
				// Each recipient list that is present goes to addRecipients under its extra key,
				// and the field is then cleared; absent lists add nothing.
				if (localArrayList != null)
				{
					localShareIntentBuilder.addRecipients("android.intent.extra.EMAIL", localArrayList);
					localShareIntentBuilder.emails = null;
				}
				localArrayList=localShareIntentBuilder.ccs;
				if (localArrayList != null)
				{
					localShareIntentBuilder.addRecipients("android.intent.extra.CC", localArrayList);
					localShareIntentBuilder.ccs = null;
				}
				localArrayList=localShareIntentBuilder.bccs;
				if (localArrayList != null)
				{
					localShareIntentBuilder.addRecipients("android.intent.extra.BCC", localArrayList);
					localShareIntentBuilder.bccs = null;
				}
				ArrayList<Uri> localArrayList2=localShareIntentBuilder.streams;
				// More than one stream needs SEND_MULTIPLE with the whole list, while zero or one
				// stream uses plain SEND. For example, three URIs give SEND_MULTIPLE, and one URI
				// gives SEND with that URI as the single stream extra.
				boolean con = (localArrayList2 != null) && (localArrayList2.size() > 1);
				if (con)
				{
					it.setAction("android.intent.action.SEND_MULTIPLE");
					it.putParcelableArrayListExtra("android.intent.extra.STREAM", localArrayList2);
				}
				else
				{
					it.setAction("android.intent.action.SEND");
					if (localArrayList2 == null || localArrayList2.isEmpty())
					{
						// With no streams, any leftover stream extra, clip data and read-URI grant
						// flag are taken off the intent.
						it.removeExtra("android.intent.extra.STREAM");
						it.setClipData(null);
						it.setFlags(it.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
					}
					else
					{
						it.putExtra("android.intent.extra.STREAM", localArrayList2.get(0));
					}
				}
				// Any attached streams are also exposed as clip data with read permission
				if (localArrayList2 != null && !localArrayList2.isEmpty())
				{
					CharSequence localCharSequence1 = it.getCharSequenceExtra("android.intent.extra.TEXT");
					String htmlText = it.getStringExtra("android.intent.extra.HTML_TEXT");
					// The first clip item carries the text extra, the HTML text extra and the
					// first URI; the clip's MIME type list holds the intent's type, here
					// text/plain.
					ClipData localClipData = new ClipData(null, new String[] { it.getType() }, new ClipData.Item(localCharSequence1, htmlText, null, localArrayList2.get(0)));
					int k = localArrayList2.size();
					// Starts at 1 because the first URI already sits in the first item, so three
					// URIs end as a clip of three items.
					for (int m = 1; m < k; ++m)
					{
						Uri localUri1 = localArrayList2.get(m);
						ClipData.Item localItem = new ClipData.Item(localUri1);
						localClipData.addItem(localItem);
					}
					it.setClipData(localClipData);
					it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				}
				// The chooser is started from the builder's context, not directly from the
				// activity field.
				localContext.startActivity(Intent.createChooser(it, localShareIntentBuilder.chooserTitle));
			}
			return true;

		case 1:
			if (paramMotionEvent.getAction() == 0)
				activity.adsLayout.setBackgroundResource(R.drawable.adsk);
			else if (paramMotionEvent.getAction() == 1)
			{
				activity.adsLayout.setBackgroundResource(R.drawable.ads);
				try
				{
					// The market scheme is tried first; when no installed app handles it,
					// ActivityNotFoundException sends the user to the same details page over
					// https.
					Uri localUri2 = Uri.parse("market://details?id=" + activity.proPackage);
					Intent localIntent2 = new Intent("android.intent.action.VIEW", localUri2);
					activity.startActivity(localIntent2);
				}
				catch (ActivityNotFoundException localActivityNotFoundException)
				{
					Uri localUri3 = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.proPackage);
					Intent localIntent3 = new Intent("android.intent.action.VIEW", localUri3);
					activity.startActivity(localIntent3);
				}
			}
			return true;

		case 2:
			if (paramMotionEvent.getAction() == 0)
				activity.mailLayout.setBackgroundResource(R.drawable.mailk);
			else if (paramMotionEvent.getAction() == 1)
			{
				activity.mailLayout.setBackgroundResource(R.drawable.mail);
				// SENDTO with a mailto URI limits the targets to email apps, and the chooser lets
				// the user pick one.
				Uri localUri1 = Uri.fromParts("mailto", "postmaster@mail.example", null);
				Intent localIntent1 = new Intent("android.intent.action.SENDTO", localUri1);
				localIntent1.putExtra("android.intent.extra.SUBJECT", "timedurationcalculator:");
				localIntent1.putExtra("android.intent.extra.TEXT", "");
				activity.startActivity(Intent.createChooser(localIntent1, "Send email..."));
			}
			return true;

		case 3:
			if (paramMotionEvent.getAction() == 0)
				activity.facebookLayout.setBackgroundResource(R.drawable.facek);
			else if (paramMotionEvent.getAction() == 1)
			{
				activity.facebookLayout.setBackgroundResource(R.drawable.face);
				// The activity's URL field is opened with a VIEW intent; the two following
				// branches and the default one work the same way.
				Uri localUri3 = Uri.parse(activity.kidsUrl);
				Intent localIntent3 = new Intent("android.intent.action.VIEW", localUri3);
				activity.startActivity(localIntent3);
			}
			return true;

		case 4:
			if (paramMotionEvent.getAction() == 0)
				activity.twitterLayout.setBackgroundResource(R.drawable.twitk);
			else if (paramMotionEvent.getAction() == 1)
			{
				activity.twitterLayout.setBackgroundResource(R.drawable.twit);
				Uri localUri3 = Uri.parse(activity.twitterUrl);
				Intent localIntent2 = new Intent("android.intent.action.VIEW", localUri3);
				activity.startActivity(localIntent2);
			}
			return true;

		case 5:
			if (paramMotionEvent.getAction() == 0)
				activity.youtubeLayout.setBackgroundResource(R.drawable.tubeik);
			else if (paramMotionEvent.getAction() == 1)
			{
				activity.youtubeLayout.setBackgroundResource(R.drawable.tubei);
				Uri localUri3 = Uri.parse(activity.youtubeUrl);
				Intent localIntent1 = new Intent("android.intent.action.VIEW", localUri3);
				activity.startActivity(localIntent1);
			}
			return true;

		default:
			if (paramMotionEvent.getAction() == 0)
				activity.paintLayout.setBackgroundResource(R.drawable.paintk);
			else if (paramMotionEvent.getAction() == 1)
			{
				activity.paintLayout.setBackgroundResource(R.drawable.paint);
				Uri localUri3 = Uri.parse(activity.paintUrl);
				Intent localIntent4 = new Intent("android.intent.action.VIEW", localUri3);
				activity.startActivity(localIntent4);
			}
			return true;
		}
	}
}
