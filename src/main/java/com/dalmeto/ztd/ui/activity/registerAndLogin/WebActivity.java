/*
 * Shows a web page named by the launching intent and turns any download the page starts into a
 * local document view. getExtraEvent stores the "url" extra, and initialize then creates the
 * presenter, configures the WebView and loads that url, which nothing else sets. When the page
 * starts a download, startDownload builds a DownBean aimed at a file in the downloads directory
 * and hands it to the presenter. The presenter's downLoad callback opens the saved file in the
 * QbSdk file reader, and closing that reader finishes the activity. A loading dialog covers each
 * page load from start to finish.
 */
package com.dalmeto.ztd.ui.activity.registerAndLogin;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dalmeto.lib.framework.utils.file.FileExtraUtil;
import com.dalmeto.lib.framework.utils.file.SDCardUtil;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.DownBean;
import com.dalmeto.ztd.date.contract.LoadContract;
import com.dalmeto.ztd.date.presenter.UploadPresenterImpl;

import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.util.HashMap;

import log.Logger;

public class WebActivity extends ToolbarActivity implements LoadContract.LoadView {


    @BindView(R.id.web)
    public WebView web;
    /**
     * Taken from the "url" extra in getExtraEvent, and null if the extra is absent.
     */
    public String url;
    /**
     * Created in initialize, so a download can only start after initialize has run.
     */
    public LoadContract.LoadPresenter presenter;

    /**
     * Result callback of the file reader: only the exact string "TbsReaderDialogClosed" ends the
     * activity, and any other result is only logged.
     */
    private void onReaderDialogClosed(String result) {
        Logger.print("~~~~~" + result);
        // 阅读器关闭时结束页面
        if (TextUtils.equals("TbsReaderDialogClosed", result)) {
            finish();
        }
    }

    /**
     * Only url is used, and the other four download parameters are ignored. The url is
     * percent-decoded before the file name is taken from it, so "a%20b.pdf" yields a name
     * containing a space.
     */
    private void startDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Logger.d("setDownloadListener:" + url);
        String realUrl = Uri.decode(url);
        String fileName = SDCardUtil.getFileName(realUrl);
        File file = FileExtraUtil.getInstance().getFile(baseActivity, Environment.DIRECTORY_DOWNLOADS, fileName);
        DownBean downBean = new DownBean();
        downBean.setUrl(realUrl);
        // The path is stored in the bean because the downLoad callback reads it back to open the
        // file.
        downBean.setSavePath(file.getAbsolutePath());
        presenter.downLoad(downBean, file.getAbsoluteFile());
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void upLoad(String url, int progress, int total, File parentFile, int id) {

    }

    @Override
    public void downLoad(DownBean downBean) {
        // Opens the bean's save path, which startDownload set to the file in the downloads
        // directory.
        openDocument(downBean.getSavePath());
    }

    @Override
    public void upLoadError(File targetFile, int localeResId, int httpStatusCode) {

    }

    /**
     * Passes the reader two fixed string parameters and routes its result callback to
     * onReaderDialogClosed.
     */
    public final void openDocument(String savePath) {
        HashMap<String, String> param = new HashMap<>();
        param.put("style", "0");
        param.put("local", "true");
        QbSdk.openFileReader(this, savePath, param, result -> onReaderDialogClosed(result));
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport with overview mode makes pages wider than the screen start zoomed out to
        // fit its width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        web.getSettings().setSupportZoom(true);
        // A fixed 100 percent text zoom keeps page text from following the system font-size
        // setting.
        web.getSettings().setTextZoom(100);
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        web.setOnLongClickListener(v -> true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 加载完成，关闭加载框
                dismissDialog();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // 读取中显示加载框
                showDialog("");
            }

            // Returning true after loading the url in this view keeps link navigation inside this
            // WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 在当前页面中加载新的地址
                view.loadUrl(request.getUrl().toString());
                return true;
            }

        });
        web.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> startDownload(url, userAgent, contentDisposition, mimetype, contentLength));
    }


    @Override
    public void getExtraEvent(Bundle bundle) {
        super.getExtraEvent(bundle);
        url = bundle.getString("url");
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("");
        titleBar.setTitleColor(R.color.font_333);
        titleBar.setLeftIcon(R.drawable.svg_back);
        presenter = new UploadPresenterImpl(this, this);
        initWebView();
        Logger.d("receiveUrl:" + url);
        web.loadUrl(url);
    }

    /**
     * The WebView is torn down before super.onDestroy: blank content stops the page, history is
     * cleared, and the view is detached from its parent before destroy. Setting the field to null
     * makes the null check skip this block on a later call.
     */
    @Override
    public void onDestroy() {
        if (web != null) {
            web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            // 清空History
            web.clearHistory();
            ((ViewGroup) web.getParent()).removeView(web);
            web.destroy();
            web = null;
        }
        super.onDestroy();
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_web;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }
}
