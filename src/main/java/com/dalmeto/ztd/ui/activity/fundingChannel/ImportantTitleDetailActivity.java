/*
 * Shows one notice chosen by an integer "id" extra. getExtraEvent reads the id, createContentView
 * binds the title, summary and web views, and initialize sets up the toolbar and WebView and then
 * requests the detail. The JSON reply fills the title, renders the HTML body in the WebView and
 * builds a line-per-field summary, then posts a read report for the same notice with the current
 * user's type and id. Links tapped in the body open in WebActivity instead of in the embedded
 * view.
 */
package com.dalmeto.ztd.ui.activity.fundingChannel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarBindingActivity;
import com.dalmeto.ztd.bean.fundingChannel.PolicyDetailBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.registerAndLogin.WebActivity;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.binding.ActivityPolicyTitleDetailBinding;

public class ImportantTitleDetailActivity extends ToolbarBindingActivity {

    /**
     * Sent as "pkid" in the detail request and as "govNoticeId" in the read report; Bundle.getInt
     * yields 0 when the "id" extra is absent.
     */
    public int noticeId;
    public TextView titleView;
    public TextView contentView;
    public WebView webView;

    @Override
    public View createContentView() {
        ActivityPolicyTitleDetailBinding binding = ActivityPolicyTitleDetailBinding.inflate(getLayoutInflater());
        titleView = binding.titleText;
        contentView = binding.messageText;
        webView = binding.webContent;

        return binding.getRoot();
    }

    @Override
    public void getExtraEvent(Bundle bundle) {
        super.getExtraEvent(bundle);
        // requestDetail reads noticeId, so this value has to be in place before initialize runs.
        noticeId = bundle.getInt("id");
    }

    @Override
    public void initialize(Bundle bundle) {
        titleBar.setTitle("详情");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        webView.setScrollBarSize(0);
        // Returning true keeps the WebView from loading the tapped URL itself; the URL goes to
        // WebActivity under the "url" key.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                startIntent(WebActivity.class, bundle);
                return true;
            }
        });
        requestDetail();
    }

    public final void requestDetail() {
        // Toasts are turned off for this request; the reply is handled in showDetail.
        NetUtils.Load()
                .setUrl("ztd/reportPolicy/feedbackDetail")
                .isShowToast(false)
                .setNetData("pkid", noticeId)
                .setCallBack(response -> showDetail(response))
                .postJson(currentActivity);
    }

    private void showDetail(BaseResponse response) {
        PolicyDetailBean bean = JsonUtils.gson(response.getJson(), PolicyDetailBean.class);
        // When parsing yields null, nothing is shown and no read report is sent.
        if (bean != null) {
            PolicyDetailBean.DataBean data = bean.getData();
            titleView.setText(data.getTitle());
            // The base URL is null, so relative links in the content do not resolve against any
            // host.
            webView.loadDataWithBaseURL(null, wrapHtml(data.getContent()), "text/html", "utf-8", null);

            // Each non-empty field adds one line in a fixed order; TextUtils.isEmpty skips both
            // null and "". The level line has no trailing newline, so a document number "A-1" plus
            // level "3" gives "A-1\n级别：3".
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

            // Report the notice as read
            NetUtils.Load()
                    .setUrl("ztd/announcement/feedbackGovNoticeRead")
                    .isShowToast(false)
                    .setNetData("userType", PreContants.getAccountType(currentActivity) + "")
                    .setNetData("userId", PreContants.getUserId(currentActivity) + "")
                    .setNetData("govNoticeId", noticeId)
                    .setCallBack(response1 -> response1.getJson())
                    .postJson(currentActivity);
        }
    }

    /**
     * The style keeps images within the view width with their aspect ratio (height auto) and
     * removes top and bottom paragraph margins, and the body has no margin or padding. Links are
     * left as they are, so relative hrefs stay relative.
     */
    public final String wrapHtml(String htmlContent) {
        return "<html>" +
                "<header>" +
                "<style> img{max-width:100%;width:auto !important;height:auto !important;min-height:10px;} p{margin-top:0 !important;margin-bottom:0 !important;}" +
                "</style>" +
                "</header>" +
                "<body style='margin:0;padding:0'>" + htmlContent + "</body>" +
                "</html>";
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
}
