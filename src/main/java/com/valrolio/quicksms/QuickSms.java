/*
 * Main screen of the app: it lists the rows stored in the TabNSms table and can import device
 * contacts. onCreate inflates the layout and looks up every view. It then starts consent setup on
 * a task runner's executor, initialises ads and posts a deferred banner step. It loads the list,
 * sets the initial button states, checks permissions on first run and binds listeners by index.
 * contactsHelper is shared state: loadSmsList, loadContacts and the permission-result import all
 * reuse its database handle and its row fields. Several static fields pass values to SmsNew, which
 * reads them in its own onCreate.
 */
package com.valrolio.quicksms;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import androidx.activity.result.FormBuilder;

import app.listeners.ContactStore;
import app.listeners.ListItemClickListener;
import app.listeners.ConsentFormPresenter;
import app.listeners.NoOpCallback;
import app.listeners.SearchTextWatcher;
import app.listeners.SmsListAdapter;

import d.DeferredAction;

import h.ShareIntentBuilder;

import records.ContactRecord;

import h3.ConsentConfig;

import h2.AdsInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import n1.AdView;

import n2.ComponentProvider;
import n2.ConsentComponent;
import n2.ConsentForm;
import n2.ConsentFormFactory;
import n2.FormCallback;
import n2.FormError;
import n2.FormHolder;
import n2.FormWebView;
import n2.FormWebViewClient;
import n2.HandlerHolder;

import a1.ClickBinder;
import a1.ConsentResult;

import b1.TaskRunner;

import k1.ConsentInitTask;

import t.PermissionUtils;

public class QuickSms extends Activity {

	/**
	 * Replaced by contactsHelper.entries in loadSmsList, so after the first load it is the same
	 * list object the store fills, not a copy.
	 */
	public ArrayList smsList = new ArrayList();
	/**
	 * Replaced by contactsHelper.rows in loadContacts, with the same aliasing.
	 */
	public ArrayList contactsList = new ArrayList();

	public static String fileDeleteMessage;
	public static String shareText;
	public static String dotsText = "...";

	public static String dbSaveMessage;
	public static String dbImportMessage;
	public static String deleteConfirmMessage;
	public String maskText;

	public Dialog confirmDialog;
	public Dialog importExportDialog;
	public Dialog copyDialog;

	/**
	 * Built during field initialisation with this activity, so it exists before onCreate runs and
	 * any lifecycle hook can use it.
	 */
	public final ContactStore contactsHelper = new ContactStore(this);

	public String contactNumber;
	public String contactName;
	public String contactPhoto;
	public ContactRecord contactItem;

	public ConsentComponent dataComponent;

	// Ads
	public FrameLayout adContainer;
	public AdView bannerAd;

	// Layouts
	public RelativeLayout dotsLayout;

	public RelativeLayout smsAddLayout;
	public RelativeLayout smsSetLayout;

	public RelativeLayout smsLayout;
	public static RelativeLayout passwordLayout;

	public RelativeLayout smsContactLayout;
	public RelativeLayout contactBackLayout;
	public RelativeLayout contactFilterDeleteLayout;
	public RelativeLayout showContactLayout;

	public RelativeLayout filterSmsLayout;
	public RelativeLayout searchLayout;
	public RelativeLayout deleteLayout;
	public RelativeLayout closeLayout;
	public RelativeLayout fadeLayout;
	public RelativeLayout loginPassValidLayout;
	public RelativeLayout aboutLayout;
	public RelativeLayout editLayout;
	public RelativeLayout importExportLayout;
	public RelativeLayout copyLayout;
	public RelativeLayout confirmNoLayout;
	public RelativeLayout confirmYesLayout;
	public RelativeLayout copyContactLayout, copySmsLayout, shareSmsLayout, saveLayout, openLayout;


	// Elements
	public EditText filterEdit;
	public EditText loginPasswordEdit;

	public EditText contactFilterEdit;


	public ListView smsListView;
	public ListView contactListView;

	/**
	 * Set by loadSmsList to the map of the last row read; when the table is empty it keeps
	 * whatever contactsHelper.selected held before.
	 */
	public HashMap currentSms;

	public final String keyToken = "PLACEHOLDER_KEY";
	public String pendingText = "";
	public QuickSms activity;
	/**
	 * Static so SmsNew can read it in its onCreate; SmsNew copies it once at creation.
	 */
	public static boolean editMode = false;

	/**
	 * Read by SmsNew only when editMode is true, to fill its name and body fields.
	 */
	public static String prefillId;
	public static String prefillName;
	public static String prefillBody;

	// Initialize a string array of required permissions to be added
	public final String[] requiredPermissions = {
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_CONTACTS
	};


	/**
	 * Handles only request code 10. When READ_CONTACTS was not denied, it imports each device
	 * contact that has a phone number into contactsHelper, taking one number per contact and
	 * skipping names already stored.
	 */
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 10:
				// If request is cancelled, the result arrays are empty
				if (grantResults.length > 0) {
					// Collects each denied permission prefixed by a newline. With READ_CONTACTS
					// denied it becomes "\nandroid.permission.READ_CONTACTS", so the contains
					// check below matches and the import is skipped.
					String deniedNames = "";

					// The platform keeps permissions and grantResults index-aligned, so index i
					// pairs a name with its result.
					for (int i = 0; i < permissions.length; i++) {
						String permission = permissions[i];
						if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
							deniedNames += "\n" + permission;
						}
					}
					// Without READ_CONTACTS the contacts query throws, so there is nothing to import.
					if (deniedNames.contains(Manifest.permission.READ_CONTACTS)) {
						break;
					}

					// The unfiltered query returns every contact; the nested phone query runs once
					// for each contact whose HAS_PHONE_NUMBER is positive.
					ContentResolver cr = activity.getContentResolver();
					Cursor cur = cr.query(
							ContactsContract.Contacts.CONTENT_URI,
							null,
							null,
							null,
							null);

					// Called before any findContact or saveContact, the same order loadSmsList and
					// loadContacts use.
					contactsHelper.openForWriting();

					if (cur.moveToFirst()) {
						do {
							String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
							// HAS_PHONE_NUMBER comes back as a numeric string such as "1" or "0";
							// a non-numeric value would make parseInt throw.
							if (Integer.parseInt(
									cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
								Cursor pCur = cr.query(
										ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
										null,
										ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
										new String[]{id},
										null);
								while (pCur.moveToNext()) {
									contactName = pCur.getString(
											pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

									// Strips every non-digit character, so "+1 (555) 010-2000"
									// becomes "15550102000".
									contactNumber = pCur.getString(pCur.getColumnIndex(
											ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll("[^\\d]", "");

									// Every imported contact gets the same drawable resource id,
									// stored as its decimal string.
									contactPhoto = String.valueOf(R.drawable.cony);
									contactItem = new ContactRecord(11);
									contactItem.name = contactName;
									contactItem.number = contactNumber;
									contactItem.image = contactPhoto;

									// Duplicates are judged by display name alone: a second
									// contact whose name is already stored is skipped even if its
									// number differs.
									ContactRecord contempty = contactsHelper.findContact(contactName);

									if (contempty == null) {
										contactsHelper.saveContact(contactItem, 0);
									}

									// Leaves the phone loop after its first row, so only the first
									// number of each contact is imported; pCur is still closed on
									// the next line.
									break;
								}
								pCur.close();
							}
						} while (cur.moveToNext());
					}
					cur.close();
				}

				break;
			default:
				break;
		}
	}

	@Override
	public final void onBackPressed() {
		// Sends the whole task to the background instead of finishing, so Back does not destroy
		// this activity or its loaded lists.
		moveTaskToBack(true);
	}

	@Override
	public final void onStart() {
		super.onStart();

		// Rebuilds the list from the database each time the activity becomes visible, so rows
		// saved elsewhere appear; on a fresh launch this runs right after the load in onCreate.
		loadSmsList();

	}

	/**
	 * Returns true when both required permissions are already granted. Otherwise it asks for only
	 * the missing ones and returns false, and the outcome arrives later in
	 * onRequestPermissionsResult.
	 */
	public final boolean checkPermissions() {
		List<String> permissionsNotGranted = new ArrayList<String>();
		for (String permission : requiredPermissions) {
			if (permission == null) {
				throw new NullPointerException("permission must be non-null");
			}
			// Uses this process's own pid and uid, so the check reports what this app itself
			// holds.
			if (checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
					!= PackageManager.PERMISSION_GRANTED) {
				permissionsNotGranted.add(permission);
			}

		}

		if (permissionsNotGranted.isEmpty()) {
			return true;
		} else {
			PermissionUtils.request(this, permissionsNotGranted.toArray(new String[permissionsNotGranted.size()]));
			return false;
		}

	}

	@Override
	public final void onDestroy() {
		// bannerAd may still be null, since nothing in this class assigns it; every lifecycle
		// hook guards against that.
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public final void onPause() {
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
	 * Static helper that takes the activity. It clears the adapter, has contactsHelper reload its
	 * rows, then binds each row's Img, Ltr, Name and Number values to the four views of the mlsv
	 * row layout in that order.
	 */
	public static void loadContacts(QuickSms self) {
		self.contactsHelper.openForWriting();
		self.contactListView.setAdapter(null);
		self.contactsHelper.loadContacts(0);
		self.contactsList = self.contactsHelper.rows;

		final SimpleAdapter listAdapter = new SimpleAdapter(self.activity, self.contactsList, R.layout.mlsv,
				new String[]{"Img", "Ltr", "Name", "Number"},
				new int[]{R.id.imgltrs, R.id.txtvstrl, R.id.txtvname, R.id.txtvphone});


		self.contactListView.setAdapter(listAdapter);
	}

	/**
	 * Reads every TabNSms row into a list of maps and binds it through SmsListAdapter. It needs
	 * smsListView and the filter, edit and delete layouts already assigned, so onCreate calls it
	 * only after its findViewById calls.
	 */
	public final void loadSmsList() {
		contactsHelper.openForWriting();
		smsListView.setAdapter(null);

		// The handle is replaced with a readable database for this query and closed again at the
		// end of the method.
		contactsHelper.database = contactsHelper.helper.getReadableDatabase();

		// Cleared first so repeated calls, such as onCreate followed by onStart, do not append
		// duplicate rows.
		contactsHelper.entries.clear();

		// Columns are read by position 0 to 4 as ID, SName, Sbdy, SCon and SImg, so this depends
		// on the table's column order.
		Cursor c = contactsHelper.database.rawQuery("SELECT  * FROM TabNSms", null);
		if (c.moveToFirst()) {
			do {
				// A fresh map per row; reusing one map would make every list item show the last
				// row.
				contactsHelper.selected = new HashMap();


				contactsHelper.selected.put("ID", c.getString(0));

				contactsHelper.selected.put("SName", c.getString(1));

				// A null body is displayed as five asterisks.
				if (c.getString(2) == null) {
					contactsHelper.selected.put("Sbdy", "*****");
				} else {
					contactsHelper.selected.put("Sbdy", c.getString(2));
				}

				contactsHelper.selected.put("SCon", c.getString(3));

				contactsHelper.selected.put("SImg", c.getString(4));

				contactsHelper.entries.add(contactsHelper.selected);

			} while (c.moveToNext());
		}
		c.close();

		contactsHelper.database.close();

		currentSms = contactsHelper.selected;

		smsList = contactsHelper.entries;

		final SimpleAdapter listAdapter = new SmsListAdapter(this.activity, smsList, new String[]{},
				new int[]{R.id.txtvsmsname, R.id.txtvsmsbdy});

		smsListView.setAdapter(listAdapter);

		// An empty list disables filter, edit and delete with their greyed drawables. A non-empty
		// list only re-enables the filter, and edit and delete keep whatever state they had.
		if (listAdapter.getCount() == 0) {
			filterSmsLayout.setEnabled(false);
			filterSmsLayout.setBackgroundResource(R.drawable.fltrk);

			editLayout.setEnabled(false);
			editLayout.setBackgroundResource(R.drawable.smseditk);

			deleteLayout.setEnabled(false);
			deleteLayout.setBackgroundResource(R.drawable.smsdelk);
		} else {
			filterSmsLayout.setEnabled(true);
			filterSmsLayout.setBackgroundResource(R.drawable.fltr);
		}
	}

	/**
	 * Builds the consent form's WebView, loads the form HTML with its base URL, and posts a
	 * follow-up action on the shared handler 10000 ms, or ten seconds, later. It must run on the
	 * main thread; if no form is ready it shows a FormError and returns without loading anything.
	 */
	public final void showConsentForm() {
		ConsentFormPresenter presenter = new ConsentFormPresenter(this);
		ConsentResult result = new ConsentResult();
		ComponentProvider componentProvider = ComponentProvider.get(this);
		ConsentFormFactory formFactory = componentProvider.formFactory.get();

		Handler handler = HandlerHolder.handler;
		// Checked before any form state is built; the handler has only been read so far.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("Method must be call on main thread.");
		}

		ConsentForm form = formFactory.readyForm.get();
		if (form == null) {
			FormError noForm = new FormError("No available form can be built.", 3);
			noForm.show();
			return;
		}

		FormBuilder builder = formFactory.formBuilderSupplier.get();
		builder.form = form;
		FormHolder formHolder = (FormHolder) new ShareIntentBuilder(
				builder.componentProvider, form).formProvider.get();
		FormWebView formWebView = formHolder.webViewProvider.get();
		formHolder.webView = formWebView;
		formWebView.setBackgroundColor(Color.TRANSPARENT);
		formWebView.getSettings().setJavaScriptEnabled(true);
		formWebView.setWebViewClient(new FormWebViewClient(formWebView));
		// The callback receives the presenter and result created at the top of this method.
		formHolder.callback.set(new FormCallback(presenter, result));
		WebView webView = formHolder.webView;
		ConsentForm loadedForm = formHolder.form;
		webView.loadDataWithBaseURL(loadedForm.baseUrl, loadedForm.html,
				"text/html", "UTF-8", null);

		handler.postDelayed(new DeferredAction(11, formHolder), 10000);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must come before every findViewById below, because those lookups search this inflated
		// layout.
		setContentView(R.layout.formsms);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// The list loaders and the contact import use this reference as their Context.
		activity = this;

		smsAddLayout = findViewById(R.id.laysmsadd);
		smsSetLayout = findViewById(R.id.laysmset);
		dotsLayout = findViewById(R.id.laydots);
		aboutLayout = findViewById(R.id.layabb);
		deleteLayout = findViewById(R.id.laydell);
		editLayout = findViewById(R.id.layedit);
		fadeLayout = findViewById(R.id.layfade);
		filterSmsLayout = findViewById(R.id.layfltrsms);
		searchLayout = findViewById(R.id.laysrch);
		closeLayout = findViewById(R.id.laycls);
		smsLayout = findViewById(R.id.laysms);
		passwordLayout = findViewById(R.id.laypass);
		copyLayout = findViewById(R.id.laycpy);
		importExportLayout = findViewById(R.id.layimpexp);
		loginPassValidLayout = findViewById(R.id.laylogpassvld);

		//Edits
		filterEdit = findViewById(R.id.editfltr);
		loginPasswordEdit = findViewById(R.id.editlogpass);

		smsListView = findViewById(R.id.lstvnsms);
		contactListView = findViewById(R.id.lstvcon);
		contactFilterEdit = findViewById(R.id.editfltrcont);
		contactFilterDeleteLayout = findViewById(R.id.layconfltrdel);
		smsContactLayout = findViewById(R.id.laysmcon);
		showContactLayout = findViewById(R.id.layshcon);
		contactBackLayout = findViewById(R.id.layconbk);

		// ★ UMP: setup consent before ads loader and then initialize ads loader
		ConsentConfig paramsBuilder = new ConsentConfig();
		paramsBuilder.tagForUnderAgeOfConsent = false;
		// Copied from a builder whose only setting is tagForUnderAgeOfConsent = false.
		ConsentConfig params = new ConsentConfig(paramsBuilder);

		dataComponent = ComponentProvider.get(activity).consentComponent.get();
		ConsentFormPresenter consentFormPresenter = new ConsentFormPresenter(activity);
		ConsentResult consentResult = new ConsentResult();
		TaskRunner taskRunner = dataComponent.taskRunner;
		// Consent setup is submitted to the task runner's executor rather than run inline in
		// onCreate.
		taskRunner.executor.execute(
				new ConsentInitTask(taskRunner, activity, params, consentFormPresenter, consentResult));


		// ★ AD LOADER initialization UMP for ads
		AdsInitializer.initialize(this, new NoOpCallback(2));

		// ★ BANNER ad load into ads slot
		adContainer = findViewById(R.id.ad_view_container);

		// Posted to the container, so this step runs later on the UI thread, after onCreate
		// returns.
		adContainer.post(new DeferredAction(17, this));

		contactFilterEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

		smsSetLayout.setVisibility(View.INVISIBLE);

		searchLayout.setVisibility(View.INVISIBLE);
		fadeLayout.setVisibility(View.INVISIBLE);
		smsContactLayout.setVisibility(View.INVISIBLE);
		showContactLayout.setVisibility(View.INVISIBLE);

		// First load of the list; the calls that follow then force edit, delete, sms and copy to
		// disabled, whatever the row count.
		loadSmsList();

		editLayout.setEnabled(false);
		editLayout.setBackgroundResource(R.drawable.smseditk);
		deleteLayout.setEnabled(false);
		deleteLayout.setBackgroundResource(R.drawable.smsdelk);

		smsLayout.setEnabled(false);
		smsLayout.setBackgroundResource(R.drawable.nnsmsk);
		copyLayout.setEnabled(false);
		copyLayout.setBackgroundResource(R.drawable.cpyk);

		boolean firstruner;
		SharedPreferences sharedPreferences = activity.getSharedPreferences("com.valrolio.quicksms", android.content.Context.MODE_PRIVATE);

		// Defaults to true when the key is absent; nothing in this class writes it.
		firstruner = sharedPreferences.getBoolean("frstrun", true);

		if (firstruner == true) {
			checkPermissions();
		}


		// Resource strings are cached here; the static ones can be read by other classes without a
		// QuickSms reference.
		maskText = getString(R.string.strastrx);
		dbSaveMessage = getString(R.string.strdbsavet);
		dbImportMessage = getString(R.string.strdbimprt);
		fileDeleteMessage = getString(R.string.strdbupdated);
		fileDeleteMessage = getString(R.string.filedell);
		deleteConfirmMessage = getString(R.string.delconfmsj);


		shareText = getResources().getString(R.string.strshare);

		passwordLayout.setVisibility(View.INVISIBLE);

		// Each bound view gets its own index: 18 to 20 for the contact panel, 0 to 10 for the main
		// screen.
		ClickBinder.bind(this, 18, smsContactLayout);

		ClickBinder.bind(this, 19, contactBackLayout);

		ClickBinder.bind(this, 20, contactFilterDeleteLayout);

		contactFilterEdit.addTextChangedListener(new SearchTextWatcher(this, 1));

		// Index 1 is used for the contact list and index 0 for the SMS list; the two
		// SearchTextWatchers use the same split.
		contactListView.setOnItemClickListener(
				new ListItemClickListener(this, 1));

		ClickBinder.bind(this, 0, copyLayout);

		ClickBinder.bind(this, 1, importExportLayout);

		ClickBinder.bind(this, 2, loginPassValidLayout);

		smsListView.setOnItemClickListener(
				new ListItemClickListener(this, 0));

		filterEdit.addTextChangedListener(new SearchTextWatcher(this, 0));

		ClickBinder.bind(this, 3, smsLayout);

		ClickBinder.bind(this, 4, closeLayout);

		ClickBinder.bind(this, 5, aboutLayout);

		ClickBinder.bind(this, 6, filterSmsLayout);

		ClickBinder.bind(this, 7, deleteLayout);

		ClickBinder.bind(this, 8, editLayout);

		ClickBinder.bind(this, 9, dotsLayout);

		ClickBinder.bind(this, 10, smsAddLayout);

	}
}
