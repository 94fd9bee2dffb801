/*
 * Shows a policy notice chosen by a string "id" extra and lets the user dial a contact number.
 * initialize sets up the toolbar, a JavaScript-enabled WebView whose link taps open WebActivity,
 * and a CallListener on the call area, then requests the detail with the current user id. A reply
 * with code 2000 fills the title, HTML body and summary; any other parsed code shows an empty view
 * saying the content was deleted. A tap on the call area goes through CallListener's permission
 * check to onContactClick, which loads a phone number and opens the dialer. onStart records the
 * open time and onStop reports it to KeepLifeService.
 */
package com.dalmeto.ztd.ui.activity.fundingChannel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmeto.lib.framework.http.HttpConstants;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarBindingActivity;
import com.dalmeto.ztd.bean.fundingChannel.PolicyDetailBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.registerAndLogin.WebActivity;
import com.dalmeto.ztd.widget.EmptyView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.DateUtils;
import app.ui.MessageHelper;

import app.binding.ActivityPolicyTitleDetailBinding;

import log.Logger;

public class PolicyTitleDetailActivity extends ToolbarBindingActivity {

    /**
     * Read from the "id" string extra in getExtraEvent and sent as "pkId" by requestDetail.
     */
    public String policyId;
    public TextView titleView;
    public TextView contentView;
    public EmptyView emptyView2;
    public FrameLayout clickArea;
    /**
     * Reset on every dial, from the response data or from the R.string.phone fallback.
     */
    public String phoneNumber;
    public WebView webView;
    /**
     * Written in onStart and read in onStop, so each stop reports the time of the latest start.
     */
    public String openTime;

    @Override
    public View createContentView() {
        ActivityPolicyTitleDetailBinding binding = ActivityPolicyTitleDetailBinding.inflate(getLayoutInflater());
        titleView = binding.titleText;
        contentView = binding.messageText;
        emptyView2 = binding.emptyView;
        clickArea = binding.callMeLayout;
        webView = binding.webContent;
        return binding.getRoot();
    }

    @Override
    public void getExtraEvent(Bundle bundle) {
        super.getExtraEvent(bundle);
        policyId = bundle.getString("id");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initialize(Bundle bundle) {
        titleBar.setTitle("详情");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        webView.setScrollBarSize(0);

        //支持javascript
        WebSettings settings = webView.getSettings();
        // Scripts in the loaded content can run and use DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Logger.d("shouldOverrideUrlLoading:" + url);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                startIntent(WebActivity.class, bundle);
                return true;
            }
        });

        // CallListener holds this activity so its click path can reach onContactClick.
        clickArea.setOnClickListener(new CallListener(this));
        requestDetail();
    }


    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public void onFailure(String message) {

    }


    public final void requestDetail() {
        // Sends the policy id and user id; showDetail checks the reply code itself.
        NetUtils.Load()
                .setUrl("ztd/policyNoticeDetail")
                .isShowToast(false)
                .isPostAbnormalData(true)
                .setNetData("pkId", policyId)
                .setNetData("userId", PreContants.getUserId(currentActivity))
                .setCallBack(response -> showDetail(response))
                .postJson(currentActivity);
    }

    private void showDetail(BaseResponse response) {
        PolicyDetailBean bean = JsonUtils.gson(response.getJson(), PolicyDetailBean.class);
        if (bean != null) {
            // Code 2000 fills the page; any other code in a parsed reply is treated as deleted
            // content, and a null parse shows nothing.
            if (bean.getCode() == 2000) {
                PolicyDetailBean.DataBean data = bean.getData();
                titleView.setText(data.getTitle());
                webView.loadDataWithBaseURL(null, wrapHtml(data.getContent()), "text/html", "utf-8", null);
                // Same summary as the notice page: document number, deadline, amount, department,
                // then level, each non-empty field on its own line and the last without a newline.
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(data.getDocumentNumber())) {
                    stringBuilder.append(data.getDocumentNumber()).append("\n");
                }
                if (!TextUtils.isEmpty(data.getClosingDate())) {
                    stringBuilder.append("申报截止时间：").append(data.getClosingDate()).append("\n");
                }
                if (!TextUtils.isEmpty(data.getAmountInvolved())) {
                    stringBuilder.append("涉及金额：").append(data.getAmountInvolved()).append("\n");
                }
                if (!TextUtils.isEmpty(data.getDepartment())) {
                    stringBuilder.append("出台部门：").append(data.getDepartment()).append("\n");
                }
                if (!TextUtils.isEmpty(data.getLevelId())) {
                    stringBuilder.append("级别：").append(data.getLevelId());
                }
                contentView.setText(stringBuilder.toString());
            } else {
                // Only the empty view changes here: text, deleted image, image size 60, then made
                // visible; the title and web view keep whatever they held.
                emptyView2.setEmptyText("该内容已被删除");
                emptyView2.setEmptyImage(R.drawable.has_delete);
                emptyView2.setImageSize(60);
                emptyView2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 将html内容进行包装重写
     *
     * @param htmlContent 富文本内容
     * @return 重写后的富文本内容
     */
    public final String wrapHtml(String htmlContent) {
        // Relative href="/upload links are made absolute on the files host (the img_url setting) so
        // they work in WebActivity. In the replacement, \" becomes a plain quote, so
        // href="/upload/a.pdf" becomes href="<img_url>a.pdf". src attributes are not rewritten.
        // htmlContent must not be null here.
        htmlContent = htmlContent.replaceAll("href=\"/upload/", "href=\\\"" + HttpConstants.IMG_URL);
        // Images stay within the view width; unlike the notice page, paragraph margins are not
        // reset here.
        return "<html>" +
                "<header>" +
                "<style> img{max-width:100%;width:auto !important;height:auto !important;min-height:10px;} " +
                "</style>" +
                "</header>" +
                "<body style='margin:0;padding:0'>" + htmlContent + "</body>" +
                "</html>";
    }

    // Invoked from CallListener's click body
    public static void onContactClick(PolicyTitleDetailActivity activity) {
        // Static so CallListener's static click body can call it with the listener's activity.
        activity.requestPhone();
    }

    public final void requestPhone() {
        // The contact number is fetched asynchronously; dialPhone runs when the reply arrives.
        MessageHelper.loadAboutUs(currentActivity, response -> dialPhone(response));
    }

    private void dialPhone(BaseResponse response) {
        // On code 2000 the response data becomes the number through string concatenation, so null
        // data gives "null"; any other code falls back to the R.string.phone resource.
        if (response.getCode() == 2000) {
            phoneNumber = response.getData() + "";
        } else {
            phoneNumber = getResources().getString(R.string.phone);
        }
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Formatted by DateUtils from the current time and kept for the report in onStop.
        openTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each stop starts KeepLifeService with a fixed module id, this class's simple name as the
        // page, operation "1", the open time from onStart and the page name.
        Intent intent1 = new Intent(currentActivity, KeepLifeService.class);
        Bundle bundle1 = new Bundle();
        bundle1.putString("moduleId", "a6713601afe344c5b2f88825f8fa47a2");
        bundle1.putString("PageUrl", getClass().getSimpleName());
        bundle1.putString("Operation", "1");
        bundle1.putString("OperaTime", openTime);
        bundle1.putString("PageName", "消息-政策惠企详情");
        intent1.putExtras(bundle1);
        currentActivity.startService(intent1);
    }
}
