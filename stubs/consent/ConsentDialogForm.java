// Stand-in for the consent SDK's consent form. A tap on the form is the user's answer: it stores
// consent_status 3 (obtained) and dismisses the form, which calls the dismiss listener.
package consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;

import app.listeners.ConsentRetry;
import n2.FormWebView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentDialogForm {
    public final Application application;
    public final FormWebView messageView;
    public final SharedPreferences preferences;
    public final AtomicBoolean shown = new AtomicBoolean();
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final AtomicReference<ConsentRetry> dismissListener = new AtomicReference<>();
    public final Host host = new Host();
    public Dialog dialog;

    public ConsentDialogForm(Application application, FormWebView messageView, SharedPreferences preferences) {
        this.application = application;
        this.messageView = messageView;
        this.preferences = preferences;
        messageView.setOnClickListener(view -> answer());
    }

    public void answer() {
        preferences.edit().putInt("consent_status", 3).commit();
        dismiss();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        ConsentRetry listener = dismissListener.getAndSet(null);
        if (listener != null) {
            listener.checkConsent();
        }
    }

    public static final class Host {
        public Activity activity;
    }
}
