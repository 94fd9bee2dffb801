/*
 * Shows one industry news item, whose id comes from the launch bundle under "id", and lets the
 * user collect it through the title bar's right icon. initialize sets up the title bar and then
 * starts two independent requests: the detail from "ztd/industryDetail", rendered into text views
 * with HTML content, and the collect state, which sets the icon and collectStatus. Collecting
 * requires login and re-queries the state once the server answers. Each time the screen stops, a
 * page-visit record carrying the time captured in onStart is handed to KeepLifeService.
 */
package com.dalmeto.ztd.ui.activity.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.text.HtmlImageGetter;

import app.ui.DateUtils;
import app.ui.MessageHelper;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.home.IndustryDetailBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import aspect.LoginCheck;
import aspect.SingleClick;

public class IndustryDetailActivity extends ToolbarActivity {

    private int industryId;
    /**
     * Last collect state reported by the server; 1 shows the selected icon, and the value is
     * passed back to addCollection as the current state.
     */
    private int collectStatus;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_sm)
    TextView tvSm;
    /**
     * Set in onStart and sent in onStop, so each report carries the time the screen last became
     * visible.
     */
    private String operaTime;

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
        // A retry reloads only the detail; the collect state is not requested again.
        loadDetail();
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
    public int contentViewID() {
        return R.layout.activity_industry_detail;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void getExtraEvent(Bundle bundle) {
        super.getExtraEvent(bundle);
        industryId = bundle.getInt("id");
    }

    @Override
    public void initialize(Bundle bundle) {
        titleBar.setTitle("详情");
        titleBar.setTitleColor(R.color.white);
        // The unselected icon is shown until loadCollectState answers.
        titleBar.setRightIcon(R.drawable.ic_start_unselect);
        titleBar.setRightClickListener(this::onCollectClick);
        titleBar.setLeftIcon(R.drawable.svg_back);
        loadDetail();
        loadCollectState();
    }

    private void updateCollectIcon(int status) {
        collectStatus = status;
        // Any status other than 1, such as 0, shows the unselected icon.
        titleBar.setRightIcon(status == 1 ? R.drawable.ic_start_select : R.drawable.ic_start_unselect);
    }

    private void loadCollectState() {
        MessageHelper.checkCollected(mActivity, 3, String.valueOf(industryId), PreContants.getUserId(mActivity),
                this::updateCollectIcon);
    }

    private void loadDetail() {
        NetUtils.Load()
                .setUrl("ztd/industryDetail")
                .setNetData("id", industryId)
                .setCallBack(data -> onDetailLoaded(data))
                .postJson(mActivity);
    }

    private void onDetailLoaded(BaseResponse data) {
        IndustryDetailBean bean = JsonUtils.gson(data.getJson(), IndustryDetailBean.class);
        showDetail(bean.getData());
    }

    private void onCollectClick(View view) {
        setCollect();
    }

    // Login requirement and repeated-click filtering are applied by the aspects
    @LoginCheck
    @SingleClick
    private void setCollect() {
        // The icon is not toggled here; onCollectResult asks the server again, so the icon follows
        // the stored state.
        MessageHelper.addCollection(mActivity, 3, collectStatus,
                String.valueOf(industryId),
                data -> onCollectResult(data));
    }

    @Override
    public void onStart() {
        super.onStart();
        operaTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        // The report is sent before super.onStop, once for every stop, not only when the activity
        // finishes.
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "ed6d8c994b234321a7dadca9b1b57359");
        bundle.putString("PageUrl", getClass().getSimpleName());
        bundle.putString("Operation", "1");
        bundle.putString("OperaTime", operaTime);
        bundle.putString("PageName", "产业资讯详情");
        intent.putExtras(bundle);
        mActivity.startService(intent);
        super.onStop();
    }

    private void onCollectResult(BaseResponse data) {
        loadCollectState();
    }

    private void showDetail(IndustryDetailBean.DataBean data) {
        tvTitle.setText(data.getTitle());
        tvTime.setText(data.getTime());
        tvContent.setText(data.getSynopsis());
        tvSm.setText(data.getType());

        String html = data.getContent();
        // The getter is built around tvDesc and is asked for a drawable for each img tag found
        // while the HTML is parsed.
        HtmlImageGetter imageGetter = new HtmlImageGetter(this, tvDesc);

        // The fromHtml overload with mode flags exists only from API 24; older devices use the
        // overload without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvDesc.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, imageGetter, null));
        } else {
            tvDesc.setText(Html.fromHtml(html, imageGetter, null));
        }
    }
}
