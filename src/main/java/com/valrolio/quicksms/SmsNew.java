/*
 * Screen for adding a new SMS entry or editing an existing one, chosen by QuickSms.editMode when
 * the screen is created. In edit mode the name and body fields and the number view are filled from
 * QuickSms's static fields, and the add button starts enabled. In new mode the add button starts
 * disabled with its greyed drawable. Click, text and touch listeners are attached by index, the
 * banner step is posted to run after onCreate, and Back returns to QuickSms.
 */
package com.valrolio.quicksms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import d.DeferredAction;

import app.listeners.ContactStore;
import app.listeners.NoOpCallback;
import app.listeners.SmsNewClickListener;
import app.listeners.SmsNewTextWatcher;
import app.listeners.SmsNewTouchListener;
import app.listeners.SmsRecord;

import h2.AdsInitializer;

import n1.AdView;

public class SmsNew extends Activity {

	/**
	 * Static, so each new SmsNew overwrites them with its own views.
	 */
	public static TextView contactView;
	public static TextView numberView;
	public static TextView editTitleView;

	public FrameLayout adContainer;
	public AdView bannerAd;

	public String newLabel;
	public String editLabel;
	public String placeholderText;
	public String dotsLabel;

	public static boolean defaultEnabled = true;

	public String nameHint;
	public String bodyHint;

	public EditText nameEdit;
	public EditText bodyEdit;

	public Dialog dialog;

	/**
	 * Final and assigned in the constructor, so it is ready before onCreate runs.
	 */
	public final ContactStore contactsHelper;

	public SmsRecord formHelper;

	public SmsNew self;

	public RelativeLayout dialogLayout;
	public RelativeLayout contactLayout;
	public RelativeLayout favoriteLayout;
	public RelativeLayout addLayout;

	/**
	 * Copied from QuickSms.editMode in onCreate; later changes to that static do not reach this
	 * instance.
	 */
	public boolean editMode;

	public String prefillId, prefillName, prefillBody;

	@Override
	public final void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);
		setContentView(R.layout.smsnew);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


		self = this;
		nameHint = getString(R.string.sname);
		bodyHint = getString(R.string.ssmsbdy);
		newLabel = getString(R.string.snew);
		editLabel = getString(R.string.sedit);
		dotsLabel = getString(R.string.strdots);

		editMode = QuickSms.editMode;

		// ★ UMP: consent is already setuped on main activity and initialize ads load
		AdsInitializer.initialize(this, new NoOpCallback(3));

		// ★ BANNER ad load
		adContainer = findViewById(R.id.ad_view_container);

		// Posted so the banner step runs later on the UI thread, after onCreate returns.
		adContainer.post(new DeferredAction(18, this));

		addLayout = findViewById(R.id.laysmsadd);
		dialogLayout = findViewById(R.id.laydgcon);
		contactView = findViewById(R.id.txtvcon);
		numberView = findViewById(R.id.txtvnumb);
		editTitleView = findViewById(R.id.txtvadedit);

		nameEdit = findViewById(R.id.editname);
		bodyEdit = findViewById(R.id.editbdy);


		// Relies on QuickSms having set prefillId, prefillName and prefillBody before this screen
		// starts; a null value shows as empty text.
		if (editMode) {
			prefillId = QuickSms.prefillId;
			prefillName = QuickSms.prefillName;
			prefillBody = QuickSms.prefillBody;
			placeholderText = QuickSms.dotsText;

			editTitleView.setText(editLabel);
			nameEdit.setText(prefillName);
			bodyEdit.setText(prefillBody);
			// Shows the row's stored recipient (QuickSms.dotsText), which Save reads back.
			numberView.setText(placeholderText);

			// In edit mode the add button starts enabled; in new mode it starts disabled, and the
			// listeners attached below are what can change it afterwards.
			addLayout.setEnabled(true);
			addLayout.setBackgroundResource(R.drawable.snew);
		} else {
			editTitleView.setText(newLabel);

			addLayout.setEnabled(false);
			addLayout.setBackgroundResource(R.drawable.snewk);
		}


		nameEdit.setOnClickListener(
				new SmsNewClickListener(this, 0));

		bodyEdit.setOnClickListener(
				new SmsNewClickListener(this, 1));


		// Watchers use index 0 for the name and 1 for the body, the same split as the click
		// listeners above.
		nameEdit.addTextChangedListener(new SmsNewTextWatcher(this, 0));


		bodyEdit.addTextChangedListener(new SmsNewTextWatcher(this, 1));

		dialogLayout.setOnTouchListener(new SmsNewTouchListener(this, 1));

		addLayout.setOnTouchListener(new SmsNewTouchListener(this, 2));

		return;
	}

	@Override
	public final void onDestroy() {
		// bannerAd may be null because nothing in this class assigns it.
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		// Pauses the banner before super.onPause, while onResume resumes it after super.onResume.
		if (bannerAd != null) {
			bannerAd.pause();
		}
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (bannerAd != null) {
			bannerAd.resume();
		}
	}

	/**
	 * Finishes and starts QuickSms, whose onStart reloads the list so a saved entry appears.
	 */
	@Override
	public final void onBackPressed() {
		finish();
		startActivity(new Intent(this, QuickSms.class));
	}

	/**
	 * Creates the ContactStore here because the field is final and needs this instance as its
	 * argument.
	 */
	public SmsNew() {
		this.contactsHelper = new ContactStore(this);
	}

}
