/*
 * Shows one financing news item. The id from the launch extras is stored in detailId, and
 * initialize sets up the title bar and then calls loadDetail, which posts that id as "pkid" to the
 * consult-detail endpoint. The callback parses the JSON into an IndustryDetailBean. showDetail
 * then fills the bound text views, hides the synopsis and type labels when they are empty, and
 * renders the body as HTML through an HtmlImageGetter. loadDetail depends on detailId already
 * being set from the extras.
 */
package com.dalmeto.ztd.ui.activity.financing;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.text.HtmlImageGetter;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.home.IndustryDetailBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.widget.TitleBar;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

//融资详情
public class FinancingDetailActivity extends ToolbarActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_source)
    public TextView tvSource;
    @BindView(R.id.tv_sm)
    public TextView tvSm;

    /**
     * Id of the item to show. Bundle.getInt returns 0 when the extras have no "id" key, and that 0
     * is sent to the server as it is.
     */
    public int detailId;

    @Override public void getExtraEvent(Bundle bundle) {
        super.getExtraEvent(bundle);
        detailId = bundle.getInt("id");
    }

    @Override public boolean isSetSystemBar() {
        return true;
    }

    @Override public int contentViewID() {
        return R.layout.activity_financing_detail;
    }

    @Override public boolean isBindEventBus() {
        return false;
    }

    @Override public void onFailure(String msg) {

    }

    @Override public void initialize(Bundle savedInstanceState) {
        TitleBar titleBar = this.titleBar;
        titleBar.setTitle("详情");
        titleBar.setTitleColor(R.color.white);
        titleBar.setRightIcon(R.drawable.ic_album);
        // The right-hand icon gets a ClickListener that holds this activity, and its onClick uses
        // this activity's mActivity to show its toast.
        titleBar.setRightClickListener(new ClickListener(this));
        titleBar.setLeftIcon(R.drawable.svg_back);
        loadDetail();
    }

    @Override public int getColor() {
        return R.color.bg_blue;
    }

    public final void loadDetail() {
        // Posts pkid=detailId as a JSON body; the response is passed to onDetailResponse.
        NetUtils.Load()
            .setUrl("ztd/consultDetail")
            .setNetData("pkid", detailId)
            .setCallBack((NetUtils.NetCallBack) response -> onDetailResponse(response))
            .postJson(mActivity);
    }

    private void onDetailResponse(BaseResponse response) {
        IndustryDetailBean bean =
                JsonUtils.gson(response.getJson(), IndustryDetailBean.class);
        showDetail(bean.getData());
    }

    public final void showDetail(IndustryDetailBean.DataBean dataBean) {
        tvTitle.setText(dataBean.getTitle());
        tvTime.setText(dataBean.getTime());
        // A null or empty synopsis hides the view and any other value shows it: "" gives GONE,
        // "abc" gives VISIBLE. The text is set in both cases.
        tvContent.setVisibility(TextUtils.isEmpty(dataBean.getSynopsis()) ? View.GONE : View.VISIBLE);
        tvContent.setText(dataBean.getSynopsis());
        tvSm.setVisibility(!TextUtils.isEmpty(dataBean.getType()) ? View.VISIBLE : View.GONE);
        tvSm.setText(dataBean.getType());

        String content = dataBean.getContent();
        // The getter is handed to Html.fromHtml to supply drawables for image tags, and it is
        // given tvDesc as the view the text is shown in.
        HtmlImageGetter dHtml = new HtmlImageGetter(this, tvDesc);
        // The overload that takes FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older
        // devices use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvDesc.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT,
                                                                   dHtml, null));
        } else {
            tvDesc.setText(Html.fromHtml(content, dHtml, null));
        }
    }
}
