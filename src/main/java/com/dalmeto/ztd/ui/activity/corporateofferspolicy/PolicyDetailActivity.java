/*
 * Shows one corporate policy, identified by the "id" extra, together with its attachment list, a
 * collect toggle and, for some policies, a call button. initialize sets up the title bar, the file
 * list and the presenter, then starts two requests: the policy detail load and the collect-state
 * query. The detail response fills the title, time, HTML body, source and attachments, and may
 * reveal the call button. Toggling collection sends the current state and then queries the state
 * again, so the icon follows the server's answer. A tapped attachment is downloaded through the
 * presenter and opened in QbSdk's file reader. onStart records a start time that onStop sends to
 * KeepLifeService as a page-visit record.
 */
package com.dalmeto.ztd.ui.activity.corporateofferspolicy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import app.text.DensityUtils;
import app.text.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmeto.lib.framework.utils.file.FileExtraUtil;
import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.DownBean;
import com.dalmeto.ztd.bean.PolicyDetail;
import com.dalmeto.ztd.bean.PolicyListDetail;
import com.dalmeto.ztd.bean.file.FileBean;
import com.dalmeto.ztd.date.contract.LoadContract;
import com.dalmeto.ztd.date.presenter.UploadPresenterImpl;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.DateUtils;
import app.ui.MessageHelper;

import app.widget.ColorDividerDecoration;

import com.tencent.smtt.sdk.QbSdk;

import aspect.LoginCheck;
import aspect.SingleClick;

import java.io.File;
import java.util.HashMap;

/**
 * 政策惠企-详情
 */
public class PolicyDetailActivity extends ToolbarActivity implements LoadContract.LoadView {

    /**
     * Views filled in by PolicyDetailActivity_ViewBinding, which assigns these fields directly, so
     * they must stay non-private.
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.web_content)
    public WebView webContent;
    @BindView(R.id.tv_pubName)
    public TextView tvPubName;
    @BindView(R.id.call_me)
    public FrameLayout callMe;
    @BindView(R.id.file_list)
    public BaseRecyclerView fileList;
    /**
     * 文件
     */
    public AapdrFileAdapter fileAdapter;
    /**
     * 政策的id
     */
    public String sysId;
    /**
     * 0表示未收藏 1表示收藏
     */
    public int collectState;

    /**
     * 人工客服的电话
     */
    public String phoneNumber;
    /**
     * Created in initialize, before any attachment can be tapped; downloadFile depends on it being
     * set.
     */
    public LoadContract.LoadPresenter presenter;

    @Override
    public void getExtraEvent(Bundle bundle) {
        super.getExtraEvent(bundle);
        // sysId keys the detail request, the collect query and the collect toggle, and it gates
        // the call button.
        sysId = bundle.getString("id");
    }
    @Override
    public void initialize(Bundle bundle) {
        titleBar.setTitle("详情");
        titleBar.setTitleColor(R.color.white);
        titleBar.setRightIcon(R.drawable.ic_start_unselect);
        titleBar.setRightClickListener(new CollectClickListener(this));
        titleBar.setLeftIcon(R.drawable.svg_back);
        // Vertical scrolling is turned off in the layout manager, so the attachment list never
        // scrolls by itself.
        fileList.setLayoutManager(
                new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false; //禁止滚动
                    }
                });
        fileAdapter = new AapdrFileAdapter(this);
        // A white divider of 10dp, converted to pixels for this screen's density, separates the
        // attachments.
        fileList.addItemDecoration(new ColorDividerDecoration(baseActivity, DensityUtils.dp2px(baseActivity, 10.0F), R.color.white));
        fileList.setAdapter(fileAdapter);
        // Each tapped attachment is passed with its position to downloadFile.
        fileAdapter.setOnItemClickListener(((data, position) -> {
            downloadFile(data, position);
        }));
        webContent.setScrollBarSize(0);
        // The presenter gets this activity as its LoadView, so it reports download results through
        // the LoadView methods below.
        presenter = new UploadPresenterImpl(this, this);
        // Both requests start here and report back through their own callbacks,
        // handlePolicyResponse and updateCollectIcon.
        loadPolicyDetail();
        requestCollectState();
    }

    @Override
    public boolean isBindEventBus() {
        return true;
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
     * 更新收藏的状态
     */
    private void updateCollectIcon(int state) {
        // The stored state is what setCollect sends next, so it must match the icon shown.
        collectState = state;
        titleBar.setRightIcon(state == 1 ? R.drawable.ic_start_select : R.drawable.ic_start_unselect);
    }
    /**
     * 请求收藏的状态
     */
    public final void requestCollectState() {
        // Queries collection for type 2 and this policy for the current user; the callback's state
        // of 1 selects the filled star, and any other value shows the empty one.
        MessageHelper.checkCollected(mActivity, 2, sysId, PreContants.getUserId(mActivity), state -> updateCollectIcon(state));
    }

    /**
     * 加载详情
     */
    public final void loadPolicyDetail() {
        // Posts a JSON body carrying sysId with the request toast turned off; failures are
        // reported instead by the toast in handlePolicyResponse.
        NetUtils.Load().setUrl("ztd/enterPrisePolicy/select").isShowToast(false).setNetData("sysId", sysId).setCallBack(response -> handlePolicyResponse(response)).postJson(baseActivity);

    }


    @Override
    public int contentViewID() {
        return R.layout.activity_policy_detail;
    }

    /**
     * 设置收藏
     *
     */
    @LoginCheck
    @SingleClick
    public final void setCollect() {
        // Sends the current collectState rather than a new one. The result is not used to flip the
        // icon; onCollectResult queries the state again.
        MessageHelper.addCollection(mActivity, 2, collectState, sysId, response -> onCollectResult(response));
    }
    /**
     * 请求拨打电话
     */
    public final void requestCallPhone() {
        // Fetches the contact number; onPhoneResult then opens the dialer, falling back to a
        // bundled number.
        MessageHelper.loadAboutUs(mActivity, response -> onPhoneResult(response));
    }

    /**
     * 收藏按钮点击时调用
     */
    public static void onCollectClick(PolicyDetailActivity activity) {
        // Static bridge called by CollectClickListener, so the annotated setCollect runs on the
        // activity.
        activity.setCollect();
    }

    /**
     * 拨打电话按钮点击时调用
     */
    public static void onCallClick(PolicyDetailActivity activity) {
        // Static bridge called by CallClickListener.
        activity.requestCallPhone();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every onStart, so each visit record covers the span since the screen last
        // became visible.
        startTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        // Sends the page-visit record: a fixed module id, this class's simple name, operation "1",
        // the start time from onStart and the page title. It runs before super.onStop.
        Intent mIntent = new Intent(mActivity, KeepLifeService.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("moduleId",  "ab5acb179ae24468a0a06c4a23994bb2");
        mBundle.putString("PageUrl", this.getClass().getSimpleName());
        mBundle.putString("Operation", "1");
        mBundle.putString("OperaTime", startTime);
        mBundle.putString("PageName", "政策惠企详情");
        mIntent.putExtras(mBundle);
        mActivity.startService(mIntent);
        super.onStop();
    }

    /**
     * Written in onStart and read in onStop.
     */
    public String startTime;

    /**
     * 文件下载
     *
     * @param data
     */
    private void downloadFile(FileBean.DataBean data, int position) {
        String name = data.getFileName();
        // The target file sits in the app's Downloads directory and is named after the
        // attachment's file name.
        File file = FileExtraUtil.getInstance().getFile(baseActivity, Environment.DIRECTORY_DOWNLOADS, name);
        DownBean bean = new DownBean();
        bean.setUrl(data.getFileUrl());
        bean.setSavePath(file.getAbsolutePath());
        // The URL and save path travel in the DownBean, and the presenter returns the finished
        // bean through downLoad.
        presenter.downLoad(bean, file.getAbsoluteFile());
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void downLoad(DownBean file) {
        HashMap<String, String> param = new HashMap<>();
        // Open parameters for QbSdk's file reader: style "0", local "true" and type "1". The
        // reader's callback result is ignored.
        param.put("style", "0");//文件打开的方式
        param.put("local", "true");
        param.put("type", "1");//文件类型要正确
        QbSdk.openFileReader(this, file.getSavePath(), param, object -> {
        });
    }

    @Override
    public void upLoad(String path, int success, int toltal, File file, int tag) {

    }

    @Override
    public void upLoadError(File filePath, int count, int tag) {

    }


    /**
     * 调用电话的回调
     */
    private void onPhoneResult(BaseResponse response) {
        // Code 2000 counts as success, and the data is turned into text by string concatenation;
        // any other code uses the number from the R.string.phone resource.
        if(response.getCode() == 2000){
            phoneNumber = "" + response.getData();
        }else {
            phoneNumber = getResources().getString(R.string.phone);
        }
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * 调用收藏数据的回调
     *
     * @param response
     */
    private void onCollectResult(BaseResponse response) {
        // The response content is ignored. The state is fetched again, so the icon changes only
        // after the server confirms it.
        requestCollectState();
    }
    /**
     * 请求详情的回调
     *
     * @param response
     */
    private void handlePolicyResponse(BaseResponse response) {
        if (response.getCode()==2000){
            PolicyDetail.DataBean data;
            // The shape of "data" picks the parser. {"data":[{…}]} uses the list bean and copies
            // its first element into a PolicyDetail.DataBean. {"data":{…}} is read directly.
            // Anything else, such as a missing field, yields null.
            Object obj = JSON.parseObject(response.getJson()).get("data");
            if(obj instanceof JSONArray){
                PolicyListDetail poliyBean = JsonUtils.gson( response.getJson(), PolicyListDetail.class);
                // An empty array gives null data, so no view is updated and the call button stays
                // untouched.
                if (poliyBean.getData().isEmpty()) {
                    data = null;
                } else {
                    PolicyListDetail.DataBean bean = poliyBean.getData().get(0);
                    data = new PolicyDetail.DataBean(bean.getCreateTime(),bean.getDeadline(),bean.getIndustryId(),bean.getIndustryPolicyId(),bean.getIsOnline(),bean.getPolicyAppendix(),bean.getPolicyContent()
                            ,bean.getPolicySource(),bean.getPolicyTitle(),bean.getPublicTime(),bean.getSysId());
                }
            }else if(obj instanceof JSONObject){
                PolicyDetail poliyBean = JsonUtils.gson( response.getJson(), PolicyDetail.class);
                data = poliyBean.getData();
            }else{
                data = null;
            }

            if (null != data) {
                tvTitle.setText(data.getPolicyTitle());
                tvTime.setText(data.getPublicTime());
                //处理图片加载的宽度。
                String htmlData = data.getPolicyContent().replaceAll("<img", "<img style=\"max-width:100%;height:auto\"");
                webContent.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
                // The publisher label is hidden when the source equals one fixed marker string,
                // and shown otherwise.
                tvPubName.setVisibility(TextUtils.equals("填充数据", data.getPolicySource())? View.GONE:View.VISIBLE);
                tvPubName.setText(data.getPolicySource());
                // Attachments are rebuilt from the appendix field, replacing the adapter's list.
                fileAdapter.setData(FileBean.fromAppendix(data.getPolicyAppendix()), true);

            }
            // The call button is made visible and wired up only when data loaded, sysId is
            // non-empty and the industry policy id contains one of two fixed ids. Otherwise its
            // visibility is not changed here.
            if (data != null && !TextUtils.isEmpty(sysId) && (data.getIndustryPolicyId().contains("01d0df61cacc4d47b26d4634eb61e4f1")
                    || data.getIndustryPolicyId().contains("8f4ff143e6934c1b9062dedb0372d23e"))) {
                callMe.setVisibility(View.VISIBLE);
                callMe.setOnClickListener(new CallClickListener(this));
            }
        }
        else {
            // A non-2000 code shows the server's message as a centered toast.
            ToastUtils.showCenterToast(mActivity, response.getMsg());
        }
    }
}
