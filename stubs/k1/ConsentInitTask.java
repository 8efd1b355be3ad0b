// Stand-in for the consent SDK's consent-information update. There is no consent server: a user
// with no stored status is taken as one whose consent is required (status 2). The form becomes
// available, and a loaded form goes to the listener on the main thread.
package k1;

import android.app.Activity;
import android.content.SharedPreferences;

import a1.ConsentResult;
import b1.TaskRunner;
import consent.ConsentDialogForm;
import consent.MainThread;
import formload.FormLoadListener;
import h3.ConsentConfig;
import n2.ComponentProvider;
import n2.ConsentForm;
import n2.FormWebView;

public final class ConsentInitTask implements Runnable {
    public final Activity activity;
    public final FormLoadListener listener;

    /**
     * Runner, parameters and result are ignored, so no failure is reported and
     * tagForUnderAgeOfConsent has no effect.
     */
    public ConsentInitTask(TaskRunner runner, Activity activity, ConsentConfig params,
            FormLoadListener listener, ConsentResult result) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        ComponentProvider provider = ComponentProvider.get(activity);
        SharedPreferences preferences = provider.consentComponent.get().storage.preferences;
        if (!preferences.contains("consent_status")) {
            preferences.edit().putInt("consent_status", 2).commit();
        }
        ConsentForm form = new ConsentForm("about:blank",
                "<html><body><p>This app shows ads. Tap to agree.</p></body></html>");
        provider.formFactory.get().readyForm.set(form);
        MainThread.handler.post(() -> {
            FormWebView view = new FormWebView(activity, null);
            view.loadDataWithBaseURL(form.baseUrl, form.html, "text/html", "UTF-8", null);
            listener.onFormLoaded(new ConsentDialogForm(provider.application, view, preferences));
        });
    }
}
