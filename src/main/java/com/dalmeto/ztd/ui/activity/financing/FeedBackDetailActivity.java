/*
 * Shows a web page for one feedback entry, lets the user star it, and lets the page ask the app to
 * send an entrust request. initialize reads the id, title and type extras, installs the page
 * client through loadWebPage before loading the URL, registers the zyd_app bridge and queries the
 * star state. When the page finishes loading, the client pushes the type flag, a header value, the
 * entry id and the company id into page functions. The page's commissiondock call checks the
 * account and park state before showing the confirmation pop that posts to ztd/addEntrust. onStart
 * records a time that onStop hands to KeepLifeService.
 */
package com.dalmeto.ztd.ui.activity.financing;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import app.text.ToastUtils;

import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseErrorActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetConfig;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.pop.NewDeletePop;
import com.yang.library.netutils.BaseResponse;

import app.ui.DateUtils;
import app.ui.MessageHelper;

import webview.JsWebViewClient;
import webview.WebViewHelper;

import aspect.LoginCheck;
import aspect.SingleClick;

public class FeedBackDetailActivity extends BaseErrorActivity {
    @BindView(R.id.web)
    public WebView web;
    @BindView(R.id.img_left)
    public ImageView imgLeft;
    @BindView(R.id.img_right)
    public ImageView imgRight;
    @BindView(R.id.fl_root)
    public FrameLayout flRoot;
    @BindView(R.id.myView)
    public View myView;

    /**
     * Entry id from the "id" extra; it is sent as pkid to the page and to ztd/addEntrust, and is
     * the key for the collection calls.
     */
    public String feedbackId;
    public String type;
    public String title;
    public String updateTime;
    /**
     * Last star state reported by checkCollected, where 1 means starred; it is passed back
     * unchanged to addCollection.
     */
    public int status;
    /**
     * Counts onPageFinished calls starting at 1; the loading dialog and overlay go away only on
     * the call that reads 2.
     */
    public int loadCount = 1;

    @Override
    public int contentViewID() {
        return R.layout.activity_feed_back_detail;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // getExtras() is assumed non-null; "type" defaults to "", so a missing type takes the
        // not-"1" branch in onPageFinished.
        feedbackId = getIntent().getExtras().getString("id");
        title = getIntent().getExtras().getString("title");
        type = getIntent().getExtras().getString("type", "");

        String htmlUrl = NetConfig.ZTD_BASE_URL + "feedback/index.html#/peimoney/peimoneyresultsdetails";
        // The custom client must be installed before loadUrl so that it receives the first
        // onPageFinished event.
        loadWebPage();
        web.loadUrl(htmlUrl);
        web.addJavascriptInterface(new ZYD_FINISH(), "zyd_app");
        imgLeft.setOnClickListener(this::onBackClick);
        imgRight.setOnClickListener(this::onCollectClick);

        loadStarStatus();
    }

    /**
     * Callback from checkCollected: a value of 1 shows the selected star, and any other value
     * shows the unselected one.
     */
    private void updateStar(int status) {
        this.status = status;
        imgRight.setImageResource(this.status == 1 ? R.drawable.ic_start_select : R.drawable.ic_start_unselect);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCollectClick(View view) {
        setCollect();
    }

    public final void loadStarStatus() {
        MessageHelper.checkCollected(mActivity, 1, feedbackId, PreContants.getUserId(mActivity), this::updateStar);
    }

    /**
     * The star is not flipped locally; after each collection request returns, the state is queried
     * again so the icon matches what checkCollected reports.
     */
    private void onCollectResult(BaseResponse data) {
        loadStarStatus();
    }

    // Requires a logged-in user and ignores rapid repeated clicks
    @LoginCheck
    @SingleClick
    public final void setCollect() {
        // The current status goes with the request, and the icon only changes once onCollectResult
        // re-reads the state.
        MessageHelper.addCollection(mActivity, 1, status, feedbackId, this::onCollectResult);
    }

    public final void loadWebPage() {
        // The loading dialog and the myView overlay stay up until the second page-finished event
        // handled below.
        toggleShowDialogLoading("");
        myView.setVisibility(View.VISIBLE);
        WebViewHelper.setup(web, this);
        InfoBean.DataBean userInfo = PreContants.getUserInfo(mActivity);
        web.setWebViewClient(new JsWebViewClient(web, true, false) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A type of "1" passes an empty string to getPeiEntrustBtn; every other type,
                // including "", passes '1'.
                view.evaluateJavascript(!"1".equals(type) ? "javascript:getPeiEntrustBtn('1')" : "javascript:getPeiEntrustBtn('')", null);
                view.evaluateJavascript("javascript:getPeiHeader('80')", null);
                // The entry id is spliced into the script as a quoted string; the company id is
                // sent only when stored user info exists.
                view.evaluateJavascript("javascript:getpkid('" + getPkid(FeedBackDetailActivity.this) + "')", null);
                if (userInfo!=null) {
                    view.evaluateJavascript("javascript:getcompanyId('" + userInfo.getEnterpriseId() + "')", null);
                }
                super.onPageFinished(view, url);
                // Trace: first finish reads loadCount 1, skips, then steps to 2; second finish
                // reads 2, dismisses the dialog, hides the overlay, steps to 3; later finishes
                // skip, so the overlay is removed exactly once.
                if (getLoadCount(FeedBackDetailActivity.this) == 2) {
                    dismissLoading(FeedBackDetailActivity.this);
                    myView.setVisibility(View.GONE);
                }
                nextLoadCount(FeedBackDetailActivity.this);
            }
        });

    }

    // JavaScript bridge registered on the page as "zyd_app"
    public class ZYD_FINISH {

        /**
         * Account type 1 must pass checkNoEnterprise and have park status "1" to see the dialog,
         * otherwise a toast is shown instead; every other account type gets the dialog directly.
         */
        @LoginCheck
        @JavascriptInterface
        public void commissiondock() {
            // The page calls this on the WebView's bridge thread; the toasts and the dialog need
            // the UI thread.
            runOnUiThread(() -> {
                InfoBean.DataBean userInfo = PreContants.getUserInfo(mActivity);
                if (PreContants.getAccountType(mActivity) == 1) {
                    if (MessageHelper.checkNoEnterprise(mActivity)) {
                        return;
                    }
                    if ("1".equals(userInfo.getParkStatus())) {
                        showEntrustDialog(FeedBackDetailActivity.this);
                    } else {
                        ToastUtils.showCenterToast(mActivity, mActivity.getString(R.string.not_in_the_park));
                    }
                } else {
                    showEntrustDialog(FeedBackDetailActivity.this);
                }
            });
        }

    }

    /**
     * Only onConfirm acts: it posts the entry id as pkid and the title as investName, with the
     * user's park, enterprise and member ids, to ztd/addEntrust, and showResult toasts whatever
     * status message comes back.
     */
    public final void showEntrustPop() {
        NewDeletePop deletePop = new NewDeletePop("\u60a8\u662f\u5426\u60f3\u8981\u59d4\u6258\u6211\u4eec\u5e2e\u60a8\u5bf9\u63a5\u6295\u8d44\u673a\u6784\uff1f", "\u53d6\u6d88", "\u786e\u5b9a");
        deletePop.setType(3);
        deletePop.setGravity(Gravity.CENTER);
        deletePop.setListener(new NewDeletePop.DeleteListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void onConfirm() {
                InfoBean.DataBean userInfo = PreContants.getUserInfo(mActivity);
                NetUtils.Load().setUrl("ztd/addEntrust")
                        .setNetData("pkid", getPkid(FeedBackDetailActivity.this))
                        .setNetData("investName", getInvestName(FeedBackDetailActivity.this))
                        .setNetData("parkId", userInfo.getParkId())
                        .setNetData("companyId", userInfo.getEnterpriseId())
                        .setNetData("memberId", PreContants.getUserId(mActivity))
                        .setNetData("companytitle", userInfo.getEnterpriseName())
                        .setCallBack((json) -> showResult(json))
                        .postJson(mActivity);
            }
        });
        deletePop.show(getSupportFragmentManager(), "tag");
    }

    private void showResult(BaseResponse json) {
        ToastUtils.showCenterToast(mActivity, json.getStatusMsg());
    }

    /**
     * These static accessors let the anonymous client, the pop listener and the bridge reach
     * fields through an explicit activity reference.
     */
    public static String getInvestName(FeedBackDetailActivity ac) {
        return ac.title;
    }

    public static String getPkid(FeedBackDetailActivity ac) {
        return ac.feedbackId;
    }

    public static String getType(FeedBackDetailActivity ac) {
        return ac.type;
    }

    public static int getLoadCount(FeedBackDetailActivity ac) {
        return ac.loadCount;
    }

    /**
     * Post-increment returns the value from before the step, e.g. 2 is returned and loadCount
     * becomes 3; the caller here ignores the result.
     */
    public static int nextLoadCount(FeedBackDetailActivity ac) {
        return ac.loadCount++;
    }

    public static void dismissLoading(FeedBackDetailActivity ac) {
        ac.toggleDismissDialogLoading();
    }

    public static void showEntrustDialog(FeedBackDetailActivity ac) {
        ac.showEntrustPop();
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
    public int getColor() {
        return R.color.bg_trans;
    }

    @Override
    public void onDestroy() {
        WebViewHelper.release(web, this);
        super.onDestroy();

    }


    @Override
    public void onStart() {
        super.onStart();
        // Reset on every start, so the time reported in onStop is the latest start of this screen.
        updateTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        // Each stop starts KeepLifeService with a fixed module id, the class's simple name as
        // PageUrl, Operation "1", the start time and a page name.
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        Bundle params = new Bundle();
        params.putString("moduleId", "16b924c1336d4a2cb4b6eb425ae91118");
        params.putString("PageUrl", getClass().getSimpleName());
        params.putString("Operation", "1");
        params.putString("OperaTime", updateTime);
        params.putString("PageName", "\u6295\u8d44\u673a\u6784\u8be6\u60c5");
        intent.putExtras(params);
        mActivity.startService(intent);
        super.onStop();
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onError(ErrorBean errorBean) {

    }

}
