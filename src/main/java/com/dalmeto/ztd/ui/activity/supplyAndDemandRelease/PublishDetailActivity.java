/*
 * Shows one supply-and-demand release. It reads the id, title and 'from' extras from the launching
 * intent, posts the id to the detail endpoint, and fills the title, content, a key/value info list
 * and an image list from the reply. The 'from' value picks the toolbar's right action. When it
 * equals 'frag' the action is a collect star backed by MessageHelper. Otherwise it is a more menu
 * whose delete item opens a confirm dialog; that dialog posts a delete and, on code 2000, posts an
 * event and closes. onStart and onStop bracket a visit record that is handed to KeepLifeService.
 */
package com.dalmeto.ztd.ui.activity.supplyAndDemandRelease;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.text.ToastUtils;

import app.binding.ViewDeleteBinding;

import app.log.ScreenUtils;

import app.ui.DateUtils;
import app.ui.MessageHelper;

import app.ui2.KvAdapter;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.GxDetailBean;
import com.dalmeto.ztd.bean.KVBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.supplyAndDemandRelease.adapter.MyImageAdapter;
import com.dalmeto.ztd.ui.pop.NewDeletePop;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import aspect.LoginCheck;
import aspect.SingleClick;

import java.util.ArrayList;
import java.util.Arrays;

public class PublishDetailActivity extends ToolbarActivity {

    
    @BindView(R.id.tv_detail_title)
    public TextView tvDetailTitle;
    
    @BindView(R.id.detail_list)
    public RecyclerView detailList;
    
    @BindView(R.id.tv_detail)
    public TextView tvDetail;
    
    @BindView(R.id.detail_content)
    public TextView detailContent;
    
    @BindView(R.id.img_list)
    public RecyclerView imgList;
    
    /**
     * Id of the release, read from the 'id' extra and sent as pkid by the detail, delete and
     * collection calls.
     */
    public String publishId;
    public String publishTitle;
    /**
     * Time formatted in onStart and sent as OperaTime in onStop.
     */
    public String openTime;
    /**
     * Last state reported by checkCollected, where 1 shows the filled star; setCollect passes it
     * back to addCollection.
     */
    public int selectState;
    public MyImageAdapter imageAdapter;

    @Override
    public int contentViewID() {
        return R.layout.activity_publish_detail;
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
    public void initialize(Bundle state) {
        publishId = getIntent().getStringExtra("id");
        publishTitle = getIntent().getStringExtra("title");
        String from = getIntent().getStringExtra("from");
        
        titleBar.setTitle(publishTitle);
        titleBar.setTitleColor(R.color.white);
        titleBar.setRightIcon(R.drawable.ic_start_unselect);
        titleBar.setLeftIcon(R.drawable.svg_back);
        
        if (!TextUtils.equals("frag", from)) {
            titleBar.setRightIcon(R.drawable.ic_right_more);
            titleBar.setRightClickListener(this::onMoreClick);
        } else {
            loadCollectState();
        }
        
        imgList.setLayoutManager(new LinearLayoutManager(baseActivity));
        imageAdapter = new MyImageAdapter(baseActivity);
        imgList.setAdapter(imageAdapter);
        
        loadDetail(publishId);
    }
    
    private void onMoreClick(View v) {
        showMorePopup();
    }
    
    private void onSetCollectClick(View v) {
        setCollect();
    }
    
    private void onDetailResponse(BaseResponse response) {
        // Replies with any other status code are ignored, which leaves the fields unfilled.
        if (response.getStatusCode() == 2000) {
            GxDetailBean bean = JsonUtils.gson(response.getJson(), GxDetailBean.class);
            showDetail(bean.getData());
        }
    }
    
    private void onSetCollectResponse(BaseResponse response) {
        // The reply is not read; the state is queried again so the star follows what
        // checkCollected reports.
        loadCollectState();
    }
    
    private void onDeleteClick(View v) {
        showDeletePop();
    }
    
    /**
     * Replaced on each showMorePopup call; showDeletePop dismisses the latest one.
     */
    public PopupWindow moreMenuPopup;
    
    public final void showMorePopup() {
        ViewDeleteBinding popBinding = ViewDeleteBinding.inflate(getLayoutInflater());
        moreMenuPopup = new PopupWindow(popBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measuring with unspecified specs gives the content's width before it is shown, and the x
        // offset below needs that width.
        popBinding.getRoot().measure(0, 0);
        moreMenuPopup.setOutsideTouchable(true);
        moreMenuPopup.setFocusable(true);
        popBinding.tvDelete.setOnClickListener(this::onDeleteClick);
        int width = ScreenUtils.getScreenWidth(this);
        // The x offset is screen width minus popup width minus dp_20, which puts the popup's right
        // edge dp_20 from the screen's right. For example, 1080 - 300 - 60 = 720 when dp_20
        // resolves to 60px. The negative y lifts it by dp_5.
        moreMenuPopup.showAsDropDown(titleBar, width - moreMenuPopup.getContentView().getMeasuredWidth() - 
                getResources().getDimensionPixelOffset(R.dimen.dp_20), -getResources().getDimensionPixelOffset(R.dimen.dp_5));
    }
    
    public NewDeletePop deletePop;
    
    /**
     * This needs moreMenuPopup to exist, and it does because the only caller is that popup's
     * delete item. The dialog is built once and reused, and onConfirm reads publishId at the
     * moment it is tapped.
     */
    public final void showDeletePop() {
        moreMenuPopup.dismiss();
        if (deletePop == null) {
            deletePop = new NewDeletePop("", "", "");
            deletePop.setType(3);
            deletePop.setGravity(Gravity.CENTER);
            deletePop.setListener(new NewDeletePop.DeleteListener() {
                @Override
                public void onConfirm() {
                    NetUtils.Load().setUrl("ztd/delInforelease")
                            .setNetData("pkid", publishId)
                            .setCallBack(PublishDetailActivity.this::onDeletResponse)
                            .postJson(baseActivity);
                }
                
                @Override
                public void cancel() {
                
                }
            });
        }
        deletePop.show(getSupportFragmentManager(), "");
    }
    
    private void onDeletResponse(BaseResponse response) {
        // On code 2000 it posts a BaseMsgEvent with code 1122 on the default EventBus and
        // finishes; the reply's message is toasted in every case.
        if (response.getStatusCode() == 2000) {
            BaseMsgEvent<Object> baseMsgEvent = new BaseMsgEvent<>(null, 1122);
            org.greenrobot.eventbus.EventBus.getDefault().post(baseMsgEvent);
            finish();
        }
        ToastUtils.showCenterToast(baseActivity, response.getMsg());
    }
    
    public final void loadCollectState() {
        // Rebinding the right click here makes the star call setCollect. The release id is passed
        // with type 5 and the user id, and the result arrives in updateSelectState.
        titleBar.setRightClickListener(this::onSetCollectClick);
        MessageHelper.checkCollected(mActivity, 5, String.valueOf(publishId), PreContants.getUserId(mActivity), this::updateSelectState);
    }
    
    private void updateSelectState(int state) {
        selectState = state;
        titleBar.setRightIcon(state == 1 ? R.drawable.ic_start_select : R.drawable.ic_start_unselect);
    }
    
    public void loadDetail(String id) {
        NetUtils.Load().setUrl("ztd/inforeleaseDetail")
                .setNetData("pkid", id)
                .setCallBack(this::onDetailResponse)
                .postJson(baseActivity);
    }
    
    public final ArrayList<KVBean> buildInfoList(GxDetailBean.DataBean bean) {
        // Six rows in fixed order, filled from the time, price, business, address, contacts and
        // tel getters.
        ArrayList<KVBean> data = new ArrayList<>();
        data.add(new KVBean("发布日期", bean.getTime()));
        data.add(new KVBean("价格   ", bean.getPrice()));
        data.add(new KVBean("主营业务", bean.getBusiness()));
        data.add(new KVBean("详细地址", bean.getAddress()));
        data.add(new KVBean("联系人 ", bean.getContacts()));
        data.add(new KVBean("联系方式", bean.getTel()));
        return data;
    }
    
    /**
     * Comma-separated picture URLs from the last showDetail, with any surrounding brackets
     * removed.
     */
    public String picUrls;
    
    public final void showDetail(GxDetailBean.DataBean data) {
        detailList.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<KVBean> dataList = buildInfoList(data);
        
        detailList.setAdapter(new KvAdapter(this, dataList));
    
        tvDetailTitle.setText(data.getTitle());
        detailContent.setText(data.getContent());
    
        // A null or empty pic leaves the image list as it was.
        if (!TextUtils.isEmpty(data.getPic())) {
            // the picture field may come wrapped in brackets, e.g. "[a,b]"
            if (data.getPic().contains("[") && data.getPic().contains("]")) {
                // Keeps the text between the first '[' and the first ']'. For example, '[a,b]'
                // gives 'a,b', which the split turns into 'a' and 'b'. Text without both brackets
                // is split as it is, so 'a' gives a single entry.
                picUrls = data.getPic().substring(data.getPic().indexOf("[") + 1, data.getPic().indexOf("]"));
            } else {
                picUrls = data.getPic();
            }
            ArrayList<String> list = new ArrayList<>(Arrays.asList(picUrls.split(",")));
            imageAdapter.setData(list, true);
        }
    }
    
    @SingleClick
    @LoginCheck
    public final void setCollect() {
        // Sends the last known selectState with the release id and type 5; onSetCollectResponse
        // then queries the state again.
        MessageHelper.addCollection(mActivity, 5, selectState, String.valueOf(publishId), this::onSetCollectResponse);
    }
    
    @Override
    public void onFailure(String msg) {
    }
    
    @Override
    public void onStart() {
        super.onStart();
        openTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }
    
    @Override
    public void onStop() {
        // Reports the visit to KeepLifeService with a fixed module id, the class name as PageUrl,
        // operation '1' and the time recorded in onStart. The service is started before
        // super.onStop().
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "5df867a10d824b3aa4d72ab7be534c96");
        bundle.putString("PageUrl", this.getClass().getSimpleName());
        bundle.putString("Operation", "1");
        bundle.putString("OperaTime", openTime);
        bundle.putString("PageName", "供需详情");
        intent.putExtras(bundle);
        mActivity.startService(intent);
        super.onStop();
    }
}
