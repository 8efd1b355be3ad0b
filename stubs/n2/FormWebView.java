// Stand-in for the consent SDK's form web view: a loaded page is reported to its client.
package n2;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class FormWebView extends WebView {
    public final FormHolder holder;
    public FormWebViewClient client;

    public FormWebView(Context context, FormHolder holder) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
        this.client = client instanceof FormWebViewClient ? (FormWebViewClient) client : null;
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
            String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        if (client != null) {
            // Reports the page finished at once, whereas a plain WebView calls onPageFinished only
            // when loading ends.
            HandlerHolder.handler.post(() -> client.onPageFinished(this, baseUrl));
        }
    }

    public void sendEvent(String name, String argument) {
        evaluateJavascript("window.dispatchEvent(new CustomEvent('" + name + "'))", null);
    }
}
