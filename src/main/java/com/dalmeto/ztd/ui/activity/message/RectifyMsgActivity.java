/*
 * Shows a list of one notice type for the current user and opens a detail screen when an item is
 * tapped. The list is requested on every onResume, so it reloads each time the screen comes back
 * to the front, using whatever page is current. Refresh resets to page 1, and load-more steps the
 * page up.
 */
package com.dalmeto.ztd.ui.activity.message;

import android.os.Bundle;

import butterknife.BindView;

import app.text.DensityUtils;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.msg.NoticeMsgBean;
import com.dalmeto.ztd.date.model.MsgModel;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.message.adapter.NoticeMsgAdapter;

import app.widget.ColorDividerDecoration;

import listener.OnItemClickListener;

public class RectifyMsgActivity extends ToolbarActivity implements LoadMoreRecyclerView.LoadMoreListener,OnItemClickListener<NoticeMsgBean.DataBean.ListBean> {

    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;
    @BindView(R.id.recycler)
    public LoadMoreRecyclerView recycler;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    public NoticeMsgAdapter adapter;
    /**
     * Page sent with each list request. onResume does not reset it, so returning to this screen
     * repeats the last page asked for.
     */
    public int page = 1;

    @Override
    public int contentViewID() {
        return R.layout.activity_rectify_msg;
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
        // A failed load-more steps page back and re-enables loading; a failure on page 1 changes
        // nothing.
        if (page > 1) {
            page--;
            recycler.setHasMore(true);
        }
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("整改通知");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        adapter = new NoticeMsgAdapter(this);
        adapter.setOnItemClickListener(this);
        recycler.setLayoutManager(1, 1,false,0);
        recycler.addItemDecoration(new ColorDividerDecoration(this, DensityUtils.dp2px(this,20), R.color.white));
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setImageSize(60);
        recycler.setLoadMoreListener(this);
        // No initial data is set and no request is made here; the first load comes from onResume.
        recycler.setAdapter(adapter);
        recycler.setEmptyView(emptyView);

        swipe.setOnRefreshListener(() -> onRefresh());
    }

    @Override
    public void onResume() {
        super.onResume();
        loadList();
    }

    /**
     * 加载消息列表
     */
    public final void loadList() {
        int userType=PreContants.getAccountType(mActivity);

        NetUtils.Load().setUrl("ztd/notice/typeList").isPostType(false)
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("userType", userType)
                .setNetData("type", 4)
                .setNetData("page", page)
                .setCallBack((NetUtils.NetCallBack) response -> onListResponse(response))
                .setCallBack((NetUtils.ErrorBack) error -> onFailure(error.getMessage()))
                .postJson(mActivity);
    }

    /**
     * The response status is not checked; a body without data is ignored.
     */
    private void onListResponse(BaseResponse response) {
        NoticeMsgBean msgBean = JsonUtils.gson(response.getJson(), NoticeMsgBean.class);
        if (msgBean == null || msgBean.getData() == null) {
            return;
        }
        // The first-page flag is passed as true for every page, and setHasMore is not called here,
        // so the load-more state stays as the recycler left it.
        adapter.setData(msgBean.getData().getList(),true);
    }

    @Override
    public void onItemClick(NoticeMsgBean.DataBean.ListBean bean, int position) {
        MsgModel.getInstance().setRead(mActivity,6,-1,bean.getPkid());
        Bundle  bundle=new Bundle();
        // The id goes out as a string under key "id", which is the key RectifyMsgDetailActivity
        // reads its pkid from.
        bundle.putString("id",""+bean.getPkid());
       startIntent(RectifyMsgDetailActivity.class,bundle);
    }
    private void onRefresh() {
        page = 1;
        loadList();
        // The spinner stops when the request is sent, not when it completes.
        swipe.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request and is lowered again in onFailure if it fails.
        page++;
        loadList();
    }
}
