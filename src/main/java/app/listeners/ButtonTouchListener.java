/*
 * Handles touches on the main screen's buttons and on the buttons inside the dialogs this listener
 * opens. Kinds 0 to 19 each have a branch, and any other value falls to the default branch, which
 * clears the contact filter. Every branch shows a pressed drawable on ACTION_DOWN, and on
 * ACTION_UP restores the normal drawable and does the button's work. The copy, import/export and
 * delete-confirmation dialogs are built here, and their inner views are stored on the activity so
 * that the branches bound to those views can reach and dismiss the dialog. Data moves through
 * activity fields and QuickSms statics such as prefillId, prefillBody, dotsText and editMode,
 * which the list selection fills in.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.valrolio.quicksms.QuickSms;
import com.valrolio.quicksms.R;
import com.valrolio.quicksms.SmsAbb;
import com.valrolio.quicksms.SmsNew;
import com.valrolio.quicksms.SmsdbExp;
import com.valrolio.quicksms.SmsdbImp;

import consent.PassRecord;
import a1.ClickBinder;

// Press/release handling for the buttons of the main screen; kind selects the button.
public final class ButtonTouchListener implements View.OnTouchListener {
    /**
     * Set once in the constructor and switched on at every touch: values 0 to 19 have their own
     * branch, and any other value takes the default branch.
     */
    public final int kind;
    /**
     * Every branch reads and writes this activity's view fields and dialogs without a null check,
     * so the layouts a branch touches must be assigned before its button can be touched.
     */
    public final QuickSms activity;

    public ButtonTouchListener(QuickSms activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Returns true for every event, so this listener consumes the whole gesture. getAction() 0 is
     * ACTION_DOWN and 1 is ACTION_UP. Any other action, such as ACTION_MOVE or ACTION_CANCEL,
     * changes nothing but is still consumed.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                if (motionEvent.getAction() == 0) {
                    this.activity.copyLayout.setBackgroundResource(R.drawable.cpyk);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.copyLayout.setBackgroundResource(R.drawable.cpy);
                    // A new Dialog is built on each release and replaces whatever copyDialog held
                    // before. Kinds 15 to 17 dismiss whichever dialog copyDialog refers to when
                    // they run.
                    this.activity.copyDialog = new Dialog(this.activity.activity);
                    // The screen is locked to portrait while the dialog is up.
                    this.activity.copyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    this.activity.copyDialog.setContentView(R.layout.lcopy);
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // Opaque gray, made translucent by alpha 130 of 255.
                    ColorDrawable colorDrawable = new ColorDrawable(Color.GRAY);
                    colorDrawable.setAlpha(130);
                    this.activity.copyDialog.getWindow().setBackgroundDrawable(colorDrawable);
                    // The handlers for kinds 15 to 17 read copyContactLayout, copySmsLayout and
                    // shareSmsLayout at touch time. These fields must point at this dialog's views
                    // before it is shown.
                    this.activity.copyContactLayout = this.activity.copyDialog.findViewById(R.id.laycpycon);
                    this.activity.copySmsLayout = this.activity.copyDialog.findViewById(R.id.laycpysms);
                    this.activity.shareSmsLayout = this.activity.copyDialog.findViewById(R.id.layshresms);
                    ClickBinder.bind(this.activity, 15, this.activity.copyContactLayout);
                    ClickBinder.bind(this.activity, 16, this.activity.copySmsLayout);
                    ClickBinder.bind(this.activity, 17, this.activity.shareSmsLayout);
                    // Replaces the gray drawable set above. Only this last setBackgroundDrawable
                    // call takes effect, so the dialog window is shown with a transparent
                    // background.
                    this.activity.copyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    this.activity.copyDialog.show();
                }
                return true;
            case 1:
                if (motionEvent.getAction() == 0) {
                    this.activity.importExportLayout.setBackgroundResource(R.drawable.impexpk);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.importExportLayout.setBackgroundResource(R.drawable.impexp);
                    // The dialog opens only when checkPermissions returns true. On false, the
                    // button just returns to its normal drawable.
                    if (this.activity.checkPermissions()) {
                        // Built the same way as the copy dialog: no title, portrait request, then
                        // a gray background that is replaced by a transparent one.
                        this.activity.importExportDialog = new Dialog(this.activity.activity);
                        this.activity.importExportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        this.activity.importExportDialog.setContentView(R.layout.dlgimpexp);
                        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        ColorDrawable colorDrawable2 = new ColorDrawable(Color.GRAY);
                        colorDrawable2.setAlpha(130);
                        this.activity.importExportDialog.getWindow().setBackgroundDrawable(colorDrawable2);
                        // Kinds 13 and 14 read saveLayout and openLayout, and they dismiss
                        // importExportDialog, so both fields must refer to this dialog.
                        this.activity.saveLayout = this.activity.importExportDialog.findViewById(R.id.laysave);
                        this.activity.openLayout = this.activity.importExportDialog.findViewById(R.id.layopen);
                        ClickBinder.bind(this.activity, 13, this.activity.saveLayout);
                        ClickBinder.bind(this.activity, 14, this.activity.openLayout);
                        this.activity.importExportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        this.activity.importExportDialog.show();
                    }
                }
                return true;
            case 2:
                // Declared outside the if chain and assigned only on ACTION_UP.
                PassRecord pass;
                if (motionEvent.getAction() == 0) {
                    this.activity.loginPassValidLayout.setBackgroundResource(R.drawable.vldyk);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.loginPassValidLayout.setBackgroundResource(R.drawable.vldy);
                    // The query below goes through contactsHelper.database, so openForWriting runs
                    // first.
                    this.activity.contactsHelper.openForWriting();
                    // Selects TabPass rows whose Name matches keyToken, which is placed inside
                    // double quotes in the selection string with no arguments array. Columns come
                    // back in the order ID, Name, Pass, and the getString indices 0 to 2 follow
                    // that order.
                    Cursor rawQuery = this.activity.contactsHelper.database.query("TabPass", new String[]{"ID", "Name", "Pass"}, "Name LIKE \"" + this.activity.keyToken + "\"", null, null, null, null);
                    if (rawQuery.getCount() == 0) {
                        pass = null;
                    } else {
                        // Only the first matching row is used; any later rows are ignored.
                        rawQuery.moveToFirst();
                        pass = new PassRecord();
                        pass.id = rawQuery.getString(0);
                        pass.name = rawQuery.getString(1);
                        pass.value = rawQuery.getString(2);
                    }
                    rawQuery.close();
                    // With no stored row there is no password to match, so the overlay stays.
                    this.activity.pendingText = pass == null ? null : pass.value;
                    // On a match with the stored password, the password overlay becomes invisible
                    // and the keyboard is closed.
                    if (this.activity.loginPasswordEdit.getText().toString().equals(this.activity.pendingText)) {
                        QuickSms.passwordLayout.setVisibility(View.INVISIBLE);
                        ((InputMethodManager) this.activity.activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                return true;
            case 3:
                if (motionEvent.getAction() == 0) {
                    this.activity.smsLayout.setBackgroundResource(R.drawable.nnsmsk);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.smsLayout.setBackgroundResource(R.drawable.nnsms);
                    // dotsText gives the recipient and prefillBody the message text. Both are
                    // static and hold whatever the last list selection stored. For example,
                    // dotsText "555" gives the URI smsto:555.
                    String str = QuickSms.dotsText;
                    String str2 = QuickSms.prefillBody;
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("smsto:" + str));
                    intent.putExtra("sms_body", str2);
                    // resolveActivity returns null when no installed app handles SENDTO for this
                    // URI. In that case nothing is launched, and the press only changes the
                    // drawable.
                    if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                        this.activity.startActivity(intent);
                    }
                }
                return true;
            case 4:
                if (motionEvent.getAction() == 0) {
                    this.activity.closeLayout.setBackgroundResource(R.drawable.clsk);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.closeLayout.setBackgroundResource(R.drawable.cls);
                    // Closing the search bar returns to the unfiltered list: loadSmsList reloads
                    // it, the keyboard is hidden, and the filter text is emptied.
                    this.activity.searchLayout.setVisibility(View.INVISIBLE);
                    this.activity.loadSmsList();
                    if (view != null) {
                        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    // If filterEdit carries the kind 0 SearchTextWatcher, this setText fires
                    // onTextChanged with an empty query, which calls loadSmsList again.
                    this.activity.filterEdit.setText("");
                }
                return true;
            case 5:
                if (motionEvent.getAction() == 0) {
                    this.activity.aboutLayout.setBackgroundResource(R.drawable.smsabbk);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.aboutLayout.setBackgroundResource(R.drawable.smsabb);
                    Intent intent2 = new Intent(this.activity.activity, SmsAbb.class);
                    // Every startActivityForResult call in this listener uses request code 0, so a
                    // result handler cannot tell these launches apart by request code alone.
                    this.activity.startActivityForResult(intent2, 0);
                }
                return true;
            case 6:
                if (motionEvent.getAction() == 0) {
                    this.activity.filterSmsLayout.setBackgroundResource(R.drawable.fltrk);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.filterSmsLayout.setBackgroundResource(R.drawable.fltr);
                    // Only makes the search bar visible. Filtering happens as filterEdit changes,
                    // through SearchTextWatcher kind 0, and kind 4 hides the bar again.
                    this.activity.searchLayout.setVisibility(View.VISIBLE);
                }
                return true;
            case 7:
                if (motionEvent.getAction() == 0) {
                    this.activity.deleteLayout.setBackgroundResource(R.drawable.smsdelk);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.deleteLayout.setBackgroundResource(R.drawable.smsdel);
                    // The confirmation dialog's yes and no buttons are bound to kinds 11 and 12.
                    // Those handlers use confirmYesLayout, confirmNoLayout and confirmDialog, so all
                    // three are assigned here first.
                    this.activity.confirmDialog = new Dialog(this.activity.activity);
                    this.activity.confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    this.activity.confirmDialog.setContentView(R.layout.dlgvld);
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    ColorDrawable colorDrawable3 = new ColorDrawable(Color.GRAY);
                    colorDrawable3.setAlpha(130);
                    this.activity.confirmDialog.getWindow().setBackgroundDrawable(colorDrawable3);
                    this.activity.confirmYesLayout = this.activity.confirmDialog.findViewById(R.id.layvldy);
                    this.activity.confirmNoLayout = this.activity.confirmDialog.findViewById(R.id.layvldno);
                    ClickBinder.bind(this.activity, 11, this.activity.confirmYesLayout);
                    ClickBinder.bind(this.activity, 12, this.activity.confirmNoLayout);
                    this.activity.confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    this.activity.confirmDialog.show();
                }
                return true;
            case 8:
                if (motionEvent.getAction() == 0) {
                    this.activity.editLayout.setBackgroundResource(R.drawable.smseditk);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.editLayout.setBackgroundResource(R.drawable.smsedit);
                    // Kinds 8 and 10 both launch SmsNew. They differ only in the static editMode,
                    // which is true here and false in kind 10 and is set before the launch.
                    QuickSms.editMode = true;
                    Intent intent3 = new Intent(this.activity.activity, SmsNew.class);
                    this.activity.startActivityForResult(intent3, 0);
                }
                return true;
            case 9:
                if (motionEvent.getAction() == 0) {
                    this.activity.dotsLayout.setBackgroundResource(R.drawable.dotsk);
                } else if (motionEvent.getAction() == 1) {
                    // The fade layout is made visible only long enough to start the animation,
                    // then set invisible again.
                    this.activity.fadeLayout.setVisibility(View.VISIBLE);
                    this.activity.fadeLayout.startAnimation(AnimationUtils.loadAnimation(this.activity.activity, R.anim.fade));
                    this.activity.fadeLayout.setVisibility(View.INVISIBLE);
                    // The dots drawable is restored only after the fade animation has been
                    // started.
                    this.activity.dotsLayout.setBackgroundResource(R.drawable.dots);
                }
                return true;
            case 10:
                if (motionEvent.getAction() == 0) {
                    this.activity.smsAddLayout.setBackgroundResource(R.drawable.snewk);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.smsAddLayout.setBackgroundResource(R.drawable.snew);
                    QuickSms.editMode = false;
                    Intent intent4 = new Intent(this.activity.activity, SmsNew.class);
                    this.activity.startActivityForResult(intent4, 0);
                }
                return true;
            case 11:
                if (motionEvent.getAction() == 0) {
                    this.activity.confirmYesLayout.setBackgroundResource(R.drawable.vldyk);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.confirmYesLayout.setBackgroundResource(R.drawable.vldy);
                    this.activity.contactsHelper.openForWriting();
                    // prefillId holds the ID column of the SMS last picked in the list, so
                    // this deletes that one TabNSms row.
                    this.activity.contactsHelper.database.delete("TabNSms", "ID = " + QuickSms.prefillId, null);
                    // The list is reloaded before the dialog closes so the view is rebuilt without
                    // the deleted row.
                    this.activity.loadSmsList();
                    this.activity.confirmDialog.dismiss();
                }
                return true;
            case 12:
                if (motionEvent.getAction() == 0) {
                    this.activity.confirmNoLayout.setBackgroundResource(R.drawable.vldnok);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.confirmNoLayout.setBackgroundResource(R.drawable.vldno);
                    // No leaves the database untouched and only dismisses confirmDialog.
                    this.activity.confirmDialog.dismiss();
                }
                return true;
            case 13:
                if (motionEvent.getAction() == 0) {
                    this.activity.saveLayout.setBackgroundResource(R.drawable.savek);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.saveLayout.setBackgroundResource(R.drawable.save);
                    // Both import/export choices dismiss importExportDialog before starting their
                    // screen: SmsdbExp here, SmsdbImp in kind 14.
                    this.activity.importExportDialog.dismiss();
                    Intent intent5 = new Intent(this.activity.activity, SmsdbExp.class);
                    this.activity.startActivityForResult(intent5, 0);
                }
                return true;
            case 14:
                if (motionEvent.getAction() == 0) {
                    this.activity.openLayout.setBackgroundResource(R.drawable.openk);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.openLayout.setBackgroundResource(R.drawable.open);
                    this.activity.importExportDialog.dismiss();
                    Intent intent6 = new Intent(this.activity.activity, SmsdbImp.class);
                    this.activity.startActivityForResult(intent6, 0);
                }
                return true;
            case 15:
                if (motionEvent.getAction() == 0) {
                    this.activity.copyContactLayout.setBackgroundResource(R.drawable.cpyconk);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.copyContactLayout.setBackgroundResource(R.drawable.cpycon);
                    ((ClipboardManager) this.activity.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", QuickSms.dotsText));
                    this.activity.copyDialog.dismiss();
                }
                return true;
            case 16:
                if (motionEvent.getAction() == 0) {
                    this.activity.copySmsLayout.setBackgroundResource(R.drawable.cpysmsk);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.copySmsLayout.setBackgroundResource(R.drawable.cpysms);
                    ((ClipboardManager) this.activity.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", QuickSms.prefillBody));
                    this.activity.copyDialog.dismiss();
                }
                return true;
            case 17:
                if (motionEvent.getAction() == 0) {
                    this.activity.shareSmsLayout.setBackgroundResource(R.drawable.smsshrek);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.shareSmsLayout.setBackgroundResource(R.drawable.smsshre);
                    Intent intent7 = new Intent("android.intent.action.SEND");
                    String str3 = QuickSms.prefillBody;
                    intent7.setType("text/plain");
                    // The same string resource ssmsbdy serves as the share subject and as the
                    // chooser title.
                    intent7.putExtra("android.intent.extra.SUBJECT", this.activity.getString(R.string.ssmsbdy));
                    intent7.putExtra("android.intent.extra.TEXT", str3);
                    // createChooser asks the user to pick the receiving app each time. The copy
                    // dialog is dismissed after the chooser is started.
                    this.activity.startActivity(Intent.createChooser(intent7, this.activity.getString(R.string.ssmsbdy)));
                    this.activity.copyDialog.dismiss();
                }
                return true;
            case 18:
                if (motionEvent.getAction() == 0) {
                    this.activity.smsContactLayout.setBackgroundResource(R.drawable.smconk);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.smsContactLayout.setBackgroundResource(R.drawable.smcon);
                    // Contacts are loaded with the same call SearchTextWatcher makes when the
                    // contact filter is empty, before the overlay becomes visible.
                    QuickSms.loadContacts(this.activity);
                    this.activity.showContactLayout.setVisibility(View.VISIBLE);
                }
                return true;
            case 19:
                if (motionEvent.getAction() == 0) {
                    this.activity.contactBackLayout.setBackgroundResource(R.drawable.nbkk);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.contactBackLayout.setBackgroundResource(R.drawable.nbk);
                    this.activity.showContactLayout.setVisibility(View.INVISIBLE);
                    ((InputMethodManager) this.activity.activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return true;
            // Every kind not matched above lands here, not only 20.
            default:
                if (motionEvent.getAction() == 0) {
                    this.activity.contactFilterDeleteLayout.setBackgroundResource(R.drawable.vldnok);
                } else if (motionEvent.getAction() == 1) {
                    this.activity.contactFilterDeleteLayout.setBackgroundResource(R.drawable.vldno);
                    // If contactFilterEdit carries a non-zero-kind SearchTextWatcher, clearing it
                    // reaches QuickSms.loadContacts through that watcher's empty-query path.
                    this.activity.contactFilterEdit.setText("");
                }
                return true;
        }
    }
}
