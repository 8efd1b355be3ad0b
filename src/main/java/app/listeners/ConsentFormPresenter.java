/*
 * Receives a loaded consent form and, when the stored consent_status preference equals 2, presents
 * it in a full-screen, non-cancelable translucent dialog. On the success path it marks the form as
 * shown, registers lifecycle callbacks, points the form's host at the activity, stores a
 * ConsentRetry as the form's dismissListener, and records the dialog before sending the presented
 * event. If the form was already shown or the dialog has no window, an InternalFormError is built
 * and ConsentRetry.checkConsent asks the activity to show the consent form again.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.valrolio.quicksms.QuickSms;

import consent.ConsentDialogForm;
import consent.FormLifecycleCallbacks;
import consent.InternalFormError;
import consent.MainThread;
import formload.FormLoadListener;

public final class ConsentFormPresenter implements FormLoadListener {
   public final QuickSms activity;

   public ConsentFormPresenter(QuickSms activity) {
      this.activity = activity;
   }

   // Shows the loaded form in a full-screen dialog when the stored consent status is 2.
   @Override
   public final void onFormLoaded(ConsentDialogForm form) {
      if (activity.dataComponent.storage.preferences.getInt("consent_status", 0) == 2) {
         ConsentRetry retry = new ConsentRetry(this);
         Handler handler = MainThread.handler;
         // Throws when called off the main thread, before any form state is changed.
         if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
         }
         InternalFormError error;
         // compareAndSet flips shown from false to true only once. A second call sees true and
         // takes the error path with code 3.
         if (!form.shown.compareAndSet(false, true)) {
            error = new InternalFormError("ConsentForm#show can only be invoked once.", 3);
         } else {
            FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(form, activity);
            form.application.registerActivityLifecycleCallbacks(callbacks);
            form.lifecycleCallbacks.set(callbacks);
            form.host.activity = activity;
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(form.messageView);
            // Not cancelable, so the back key does not close the form.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
               window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
               window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               form.dismissListener.set(retry);
               dialog.show();
               form.dialog = dialog;
               form.messageView.sendEvent("UMP_messagePresented", "");
               return;
            }
            error = new InternalFormError("Activity with null windows is passed in.", 3);
         }
         error.toFormError();
         retry.checkConsent();
      }
   }
}
