/*
 * Shows a paged list of one notice type for the current user, opens a detail screen for a tapped
 * item, and can clear the list on the server. loadList requests the current page, and
 * onListResponse fills the adapter and sets whether more pages exist. onLoadMore and onRefresh
 * move page and reload, while onFailure undoes a load-more step. Clearing goes from
 * showClearDialog to updateStatus to onStatusResponse, which reloads from page 1 on success. The
 * page and msgBean fields are state shared by all these callbacks.
 */
package com.dalmeto.ztd.ui.activity.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.text.DensityUtils;
import app.text.ToastUtils;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.RDCommissionMsgBean;
import com.dalmeto.ztd.date.model.MsgModel;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.entrust.HistoryDetailsActivity;
import com.dalmeto.ztd.ui.pop.CustomizePop;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.message.adapter.CommissionMsgAdapter;

import app.widget.ColorDividerDecoration;

import listener.OnItemClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RDCommissionMsgActivity extends ToolbarActivity implements OnItemClickListener<RDCommissionMsgBean.DataBean>, LoadMoreRecyclerView.LoadMoreListener {

    public BaseSwipeLayout swipe;
    public LoadMoreRecyclerView recycler;
    public EmptyView emptyView;
    public CommissionMsgAdapter adapter;
    /**
     * 1-based page sent with each list request and compared with the reply's page count to decide
     * whether more can load.
     */
    public int page = 1;

    /**
     * Holds the last list reply that had status 2000, and stays null until one arrives;
     * showClearDialog treats null as nothing to clear.
     */
    public RDCommissionMsgBean msgBean;

    @Override
    public int contentViewID() {
        return R.layout.activity_rdcommission_msg;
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

    @Override
    public void onFailure(String message) {
        // Only a failed load-more is undone: page steps back by one and loading is re-enabled so
        // the same page can be asked for again. A failure on page 1 changes nothing.
        if (page > 1) {
            page--;
            recycler.setHasMore(true);
        }
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("研发委托");
        titleBar.setTitleColor(R.color.white);
        titleBar.setRightText("清空");
        titleBar.setRightTextColor(R.color.white);
        titleBar.setRightClickListener(v-> onClearClicked(v));
        titleBar.setLeftIcon(R.drawable.svg_back);
        // The views must be looked up before the adapter, decoration and empty view are attached
        // to them below.
        bindViews();


        adapter = new CommissionMsgAdapter(this);
        adapter.setOnItemClickListener(this);
        recycler.setLayoutManager(1, 1,false,0);
        recycler.addItemDecoration(new ColorDividerDecoration(this, DensityUtils.dp2px(this,20), R.color.white));
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setImageSize(60);
        recycler.setLoadMoreListener(this);
        adapter.setData(null,page == 1);
        recycler.setAdapter(adapter);
        recycler.setEmptyView(emptyView);

        swipe.setOnRefreshListener(()-> onRefresh());

        // The first page is requested once, on creation. Later loads come only from refresh,
        // load-more or a successful clear.
        loadList();
    }

    public final void bindViews() {
        swipe = findViewById(R.id.swipe);
        recycler = findViewById(R.id.recycler);
        emptyView = findViewById(R.id.empty_view);
    }

    private void onClearClicked(View v) {
        showClearDialog();
    }

    /**
     * 加载消息列表
     */
    public final void loadList() {

        NetUtils.Load().setUrl("ztd/notice/typeList").isPostType(false)
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("noticeType", 6)
                .setNetData("page", page)
                .setCallBack((NetUtils.NetCallBack) response -> onListResponse(response))
                .setCallBack((NetUtils.ErrorBack) error -> onFailure(error.getMessage()))
                .postJson(mActivity);
    }

    private void onListResponse(BaseResponse response) {
        if (response.getStatusCode()==2000){
            msgBean = JsonUtils.gson(response.getJson(), RDCommissionMsgBean.class);
            adapter.setData(msgBean.getData(),page == 1);
            // page is the page count. With 3 pages, loading stays open on page 2 and closes on
            // page 3.
            recycler.setHasMore(msgBean.getPage() > page);
        }

    }

    private void onStatusResponse(BaseResponse response) {
        try {
            JSONObject jsonObject = new JSONObject(response.getJson());
            // The clear reply is read as raw JSON. Only a code equal to "2000" in text form resets
            // to page 1 and reloads. Any other code, or a body that is not JSON, leaves the list
            // as it was.
            if (jsonObject.has("code") && TextUtils.equals(jsonObject.optString("code"),"2000")){
                page = 1;
                loadList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(RDCommissionMsgBean.DataBean bean, int position) {
        // The item is marked read through MsgModel before the detail screen opens. The local bean
        // is marked read afterwards, so the row redraws as read without a reload.
        MsgModel.getInstance().setRead(mActivity,7,-1,bean.getSysId());
        Bundle bundle=new Bundle();
        bundle.putString("sysId",bean.getPkId());
        // Only msgType "1" becomes 2 for the detail screen; null, empty or any other value becomes
        // 1.
        if (!TextUtils.isEmpty(bean.getMsgType())&&TextUtils.equals(bean.getMsgType(),"1")){
            bundle.putInt("msgType",2);
        }else {
            bundle.putInt("msgType",1);
        }
        startIntent(HistoryDetailsActivity.class,bundle);
        bean.setReadStatus(1);
        adapter.notifyDataSetChanged();
    }
    /**
     * Sends the chosen clear mode, and onStatusResponse handles the reply. No error callback is
     * set, so a failed request changes nothing on screen.
     */
    public final void updateStatus(final int status) {
        NetUtils.Load().setUrl("ztd/noticeMsg/updateByStatus").isPostType(false)
                .setNetData("companyId", PreContants.getUserInfo(mActivity).getEnterpriseId())
                .setNetData("userId", PreContants.getUserId(mActivity), PreContants.getAccountType(mActivity)==1)
                .setNetData("status", status)
                .setCallBack((NetUtils.NetCallBack) response -> onStatusResponse(response))
                .postJson(mActivity);
    }
    private void onRefresh() {
        page = 1;
        loadList();
        // The spinner stops as soon as the request is sent, not when its reply arrives.
        swipe.setRefreshing(false);
    }

    public final void showClearDialog() {
        // No dialog is offered until a successful reply has been stored, or while the last stored
        // reply held no items.
        if (msgBean == null || msgBean.getData().size() == 0) {
            ToastUtils.showCenterToast(mActivity, "暂无可清除的数据！");
        }else {
            CustomizePop pop = new CustomizePop("请选择通知类型", "删除已读", "全部删除", "提示",
                    R.drawable.bg_corner_blue_big,R.color.white,R.drawable.bg_corner_orange_big,R.color.white);
            pop.setListener(new CustomizePop.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // The confirm button sends status 1 and the cancel button sends status 2.
                    // Either way the dialog closes before the server answers.
                    updateStatus(1);
                    pop.dismiss();
                }

                @Override
                public void cancel() {
                    updateStatus(2);
                    pop.dismiss();
                }


            });
            pop.setType(3);
            pop.setGravity(Gravity.CENTER);
            pop.show(getSupportFragmentManager(), "pop_clean");
        }
    }
    @Override
    public void onLoadMore() {
        // page is raised before the request. A failed request lowers it again in onFailure; a
        // non-2000 answer does not.
        page++;
        loadList();
    }
}
