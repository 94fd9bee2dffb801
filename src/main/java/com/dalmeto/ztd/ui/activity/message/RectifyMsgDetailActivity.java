/*
 * Shows one notice's detail. The id handed over by the list screen is sent to the detail endpoint,
 * and the reply fills a title, name, time and HTML body. getExtraEvent must store pkid before
 * initialize calls loadDetail, because the request sends whatever pkid holds at that moment.
 */
package com.dalmeto.ztd.ui.activity.message;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import app.text.ValidationUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.msg.NoticeDetailMsgBean;
import com.dalmeto.ztd.net.NetUtils;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

public class RectifyMsgDetailActivity extends ToolbarActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    /**
     * Notice id read from the "id" extra; it is null if that extra is absent.
     */
    public String pkid;

    @Override
    public int contentViewID() {
        return R.layout.activity_rectify_msg_detail;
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
        return R.color.bg_blue;
    }

    /**
     * Left empty. loadDetail also registers no error callback, so a failed request leaves the text
     * views unset.
     */
    @Override
    public void onFailure(String message) {

    }

    @Override
    public void getExtraEvent(Bundle bundle) {
        super.getExtraEvent(bundle);
        pkid=bundle.getString("id");
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("详情");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        loadDetail();
    }

    /**
     * 加载详情
     */
    public final void loadDetail() {
        NetUtils.Load().setUrl("ztd/noticeService/rectificationNoticeDetail").setNetData("pkid", pkid)
                .setCallBack((NetUtils.NetCallBack) response -> onDetailResponse(response))
                .postJson(baseActivity);
    }

    private void onDetailResponse(BaseResponse response) {
        NoticeDetailMsgBean msgBean = JsonUtils.gson(response.getJson(), NoticeDetailMsgBean.class);
        // A reply that does not parse, or that has no data, leaves every view untouched.
        if (msgBean != null && msgBean.getData() != null) {
            NoticeDetailMsgBean.DataBean bean = msgBean.getData();
            tvTitle.setText(bean.getTitle());
            tvName.setText(bean.getName());
            tvTime.setText(bean.getTime());
            // The body is HTML, and it is rendered together with its images into tvContent, which
            // the helper also receives.
            tvContent.setText(ValidationUtils.fromHtmlWithImages(bean.getContent(), tvContent, mActivity));
        }
    }
}
