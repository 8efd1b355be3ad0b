/*
 * About screen that reads several link strings from resources and shows the installed version name
 * as "V " followed by the name. It attaches a touch listener of one class to each of seven rows,
 * telling them apart by index 0 to 6, and gives the version text a click listener. Back finishes
 * this screen and starts QuickSms again.
 */
package com.valrolio.quicksms;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.datepicker.IndexedClickListener;

import app.listeners.AbbTouchListener;

public class SmsAbb extends Activity {

	public String youtubeUrl;
	public String paintUrl;

	public String versionName;

	public RelativeLayout facebookLayout;
	public RelativeLayout twitterLayout;
	public RelativeLayout mailLayout;
	public RelativeLayout paintLayout;
	public RelativeLayout youtubeLayout;
	public RelativeLayout adsLayout;
	public RelativeLayout shareLayout;

	public TextView versionText;

	public SmsAbb self;

	public String kidsUrl;
	public String twitterUrl;
	public final String proPackage = "com.valrolio.quicksmspro";

	@Override
	public final void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);
		setContentView(R.layout.smsabb);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		self = this;

		youtubeUrl = getString(R.string.strtub);
		paintUrl = getString(R.string.strpaint);
		twitterUrl = getString(R.string.strtwit);

		kidsUrl = getString(R.string.kidsurl);


		mailLayout = findViewById(R.id.laymail);
		facebookLayout = findViewById(R.id.layface);
		twitterLayout = findViewById(R.id.laytwit);
		youtubeLayout = findViewById(R.id.laytubei);
		paintLayout = findViewById(R.id.laypaint);
		adsLayout = findViewById(R.id.layads);
		shareLayout = findViewById(R.id.layshare);
		versionText = findViewById(R.id.txtvers);

		// Looks up this app's own package. If that throws, the error is only logged and the
		// version view keeps the text from its layout.
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionName = pInfo.versionName;

			versionText.setText("V " + versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// The version text gets its own click listener with index 4, separate from the touch
		// listeners below.
		versionText.setOnClickListener(new IndexedClickListener(4, this));


		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionName = pInfo.versionName;

			versionText.setText("V " + versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Same listener class for every row, with a distinct index per row: share 0, ads 1, mail
		// 2, then the four link rows 3 to 6.
		shareLayout.setOnTouchListener(new AbbTouchListener(this, 0));

		adsLayout.setOnTouchListener(new AbbTouchListener(this, 1));

		mailLayout.setOnTouchListener(new AbbTouchListener(this, 2));

		facebookLayout.setOnTouchListener(new AbbTouchListener(this, 3));

		twitterLayout.setOnTouchListener(new AbbTouchListener(this, 4));

		youtubeLayout.setOnTouchListener(new AbbTouchListener(this, 5));

		paintLayout.setOnTouchListener(new AbbTouchListener(this, 6));

		return;
	}

	/**
	 * Finishes this screen, then starts QuickSms with a plain Intent.
	 */
	@Override
	public final void onBackPressed() {
		finish();
		startActivity(new Intent(this, QuickSms.class));
	}

}
