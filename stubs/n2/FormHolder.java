// Stand-in for the consent SDK's form loader: once its web view has loaded the form, the pending
// callback gets the form to show.
package n2;

import consent.ConsentDialogForm;

import java.util.concurrent.atomic.AtomicReference;

public final class FormHolder {
    public final ComponentProvider provider;
    public final WebViewProvider webViewProvider = new WebViewProvider(this);
    public final AtomicReference<FormCallback> callback = new AtomicReference<>();
    public final ConsentForm form;
    public FormWebView webView;

    public FormHolder(ComponentProvider provider, ConsentForm form) {
        this.provider = provider;
        this.form = form;
    }

    public void onPageLoaded() {
        FormCallback pending = callback.getAndSet(null);
        if (pending != null) {
            pending.onLoaded(new ConsentDialogForm(provider.application, webView,
                    provider.consentComponent.get().storage.preferences));
        }
    }
}
