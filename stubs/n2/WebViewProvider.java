// Stand-in for the consent SDK's web-view provider: a new form web view for one holder.
package n2;

public final class WebViewProvider {
    public final FormHolder holder;

    public WebViewProvider(FormHolder holder) {
        this.holder = holder;
    }

    public FormWebView get() {
        return new FormWebView(holder.provider.application, holder);
    }
}
