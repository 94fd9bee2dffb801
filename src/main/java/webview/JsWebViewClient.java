package webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient of the JS pages: http(s) links open in the same WebView when loadInside is set,
 * other schemes (tel:, mailto: ...) go to the system when openExternal is set.
 */
public class JsWebViewClient extends WebViewClient {
    private final WebView webView;
    private final boolean loadInside;
    private final boolean openExternal;

    public JsWebViewClient(WebView webView, boolean loadInside, boolean openExternal) {
        this.webView = webView;
        this.loadInside = loadInside;
        this.openExternal = openExternal;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (url.startsWith("http")) {
            if (loadInside) {
                webView.loadUrl(url);
                return true;
            }
            return false;
        }
        if (openExternal) {
            try {
                webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
            } catch (ActivityNotFoundException e) {
                // no installed app handles this scheme
            }
        }
        return true;
    }
}
