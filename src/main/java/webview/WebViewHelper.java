/*
 * Turns on JavaScript, DOM storage and wide-viewport layout for a WebView, and takes one down in a
 * set order when a page closes.
 */
package webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 网页详情页的 WebView 设置与释放
 */
public class WebViewHelper {

    @SuppressLint("SetJavaScriptEnabled")
    public static void setup(WebView web, Activity activity) {
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with overview mode, the page uses its viewport width and starts zoomed out to
        // fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * 清空页面和历史，移出父布局后销毁
     */
    public static void release(WebView web, Activity activity) {
        if (web == null) {
            return;
        }
        // Loading empty content replaces the current page before the history is cleared.
        web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        web.clearHistory();
        // A WebView that is still attached is removed from its parent before destroy().
        if (web.getParent() instanceof ViewGroup) {
            ((ViewGroup) web.getParent()).removeView(web);
        }
        web.destroy();
    }
}
