/*
 * Shows either the user agreement or the privacy policy in a WebView, chosen by the "type" extra:
 * "1" selects the user agreement and any other value the privacy policy. initialize reads the type
 * that getExtraEvent stored, sets the title, posts the agreement request and sets up the WebView.
 * The response callback either renders HTML returned by the server or falls back to a fixed page.
 * onStart records a start time, and onStop sends it with a page identifier to KeepLifeService as a
 * visit record.
 */
package com.dalmeto.ztd.ui.activity.registerAndLogin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarBindingActivity;
import com.dalmeto.ztd.bean.AgreementBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.widget.TitleBar;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.DateUtils;

import app.binding.ActivityProtocolBinding;

public class ProtocolActivity extends ToolbarBindingActivity {
    /**
     * Set from the "type" extra. It is compared with "1" for the title and the fallback page, and
     * with "1" or "2" for the visit report.
     */
    public String agreementType;
    public String startTime;
    public WebView webView;

    /**
     * On code 2000 the content of the first data item is treated as an HTML string and rendered
     * with loadDataWithBaseURL, so url holds markup there, not an address. Any other code loads
     * one of two fixed pages, picked by agreementType.
     */
    private void showAgreement(BaseResponse response) {
        String url = "";
        if (response.getCode() == 2000) {
            AgreementBean bean = JsonUtils.gson(response.getJson(), AgreementBean.class);
            url = bean.getData().get(0).getContent();
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            if ("1".equals(agreementType)) {
                url = "http://www.wdsk.net/onepage63.html";
            } else {
                url = "http://www.wdsk.net/onepage54.html";
            }
            webView.loadUrl(url);
        }
    }

    @Override
    public View createContentView() {
        ActivityProtocolBinding binding = ActivityProtocolBinding.inflate(getLayoutInflater());
        webView = binding.webView;
        return binding.getRoot();
    }

    @Override
    public void closeActivity() {
        super.closeActivity();
    }

    /**
     * Posts the agreement type as JSON, and the callback hands the response to showAgreement.
     */
    public final void requestAgreement() {
        NetUtils.Load().setUrl("ztd/agreement/select")
                .setNetData("type", agreementType)
                .setCallBack(response -> showAgreement(response))
                .postJson(currentActivity);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setOnLongClickListener(view -> true);

        // Setting a WebViewClient keeps link navigation inside this WebView instead of passing it
        // to another app. The override only calls super.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
    }

    @Override
    public void getExtraEvent(@Nullable Bundle extras) {
        super.getExtraEvent(extras);
        agreementType = extras.getString("type");
    }

    @Override
    public void initialize(@Nullable Bundle savedInstanceState) {
        TitleBar bar = titleBar;
        if ("1".equals(agreementType)) {
            bar.setTitle("用户协议");
        } else {
            bar.setTitle("隐私政策");
        }
        bar.setLeftIcon(R.drawable.svg_back);
        bar.setTitleColor(R.color.white);

        requestAgreement();
        configureWebView();
    }
    @Override
    public int getColor() {
        return R.color.bg_blue;
    }
    @Override
    public boolean isSetSystemBar() {
        return true;
    }
    @Override
    public boolean isBindEventBus() {
        return false;
    }
    @Override
    public void onFailure(@NonNull String error) {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history. Only when there is no earlier page does the
        // default handling close the activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onStart() {
        super.onStart();
        startTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        // 上报页面访问记录
        Intent intent = new Intent(currentActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        // For a type other than "1" or "2", neither moduleId nor PageName is put, and only
        // PageUrl, Operation and OperaTime are sent.
        if ("1".equals(agreementType)) {
            bundle.putString("moduleId", "5a5ff76f84ab49bb905de83c3b329075");
            bundle.putString("PageName", "用户协议详情");
        }else if ("2".equals(agreementType)){
            bundle.putString("moduleId", "7e84969d17154e3fbb9ae31bf58cb3e4");
            bundle.putString("PageName", "隐私政策详情");
        }
        bundle.putString("PageUrl", this.getClass().getSimpleName());
        bundle.putString("Operation", "2");
        bundle.putString("OperaTime", startTime);
        intent.putExtras(bundle);
        currentActivity.startService(intent);
        super.onStop();
    }
}
