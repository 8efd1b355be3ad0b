// Stand-in for the consent SDK's web-view client: a finished page tells the form's holder.
package n2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class FormWebViewClient extends WebViewClient {
    public final FormWebView view;

    public FormWebViewClient(FormWebView view) {
        this.view = view;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        view.holder.onPageLoaded();
    }
}
