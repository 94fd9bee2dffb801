/*
 * Shows the signed-in user's "interested" supply items in a paged list that supports
 * pull-to-refresh and load-more. Requests go through SupplyPresenterImpl.getInterestedList with
 * account fields read from PreContants. The reply comes back through the getInterestedList view
 * callback, which replaces or appends rows depending on the current page. Tapping an item opens
 * SupplyDetailActivity with the item's pkid. The other SupplyView callbacks do nothing here.
 */
package com.dalmeto.ztd.ui.activity.supply;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import listener.OnItemClickListener;

import app.supplylist.SupplyAdapter;

import butterknife.BindView;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.bean.ListBeen;
import com.dalmeto.ztd.bean.SupplyBean;
import com.dalmeto.ztd.bean.SupplyDetailBean;
import com.dalmeto.ztd.date.contract.SupplyContract;
import com.dalmeto.ztd.date.presenter.SupplyPresenterImpl;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;

import java.util.HashMap;

public class InterestedInActivity extends ToolbarActivity implements SupplyContract.SupplyView, LoadMoreRecyclerView.LoadMoreListener, OnItemClickListener<SupplyBean.Data.List> {

    /**
     * Shared by the request and reply paths: loadInterestedList sends it, and getInterestedList
     * uses it to decide between replace and append.
     */
    public int page = 1;
    public SupplyAdapter adapter;
    public SupplyPresenterImpl presenter;

    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    @BindView(R.id.list_interested)
    public LoadMoreRecyclerView listInterested;

    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("感兴趣");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);

        adapter = new SupplyAdapter(this);
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setImageSize(60);
        adapter.setOnItemClickListener(this);
        listInterested.setLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, false, 2);
        listInterested.setLoadMoreListener(this);
        listInterested.setAdapter(adapter);
        listInterested.setEmptyView(emptyView);

        // The presenter is created before the first request below, which needs it.
        presenter = new SupplyPresenterImpl(this, this);
        swipe.setOnRefreshListener(() -> onRefresh());
        loadInterestedList(page);
    }

    private void onRefresh() {
        // The spinner is stopped right away; the reply for page 1 then replaces the list.
        swipe.setRefreshing(false);
        page = 1;
        loadInterestedList(1);
    }

    public final void loadInterestedList(int page) {
        // The park and enterprise ids come from the stored user info; the other fields are read
        // from PreContants one by one.
        InfoBean.DataBean userInfo = PreContants.getUserInfo(mActivity);
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("type", PreContants.getAccountType(mActivity));
        params.put("token", PreContants.getToken(mActivity));
        params.put("parkId", userInfo.getParkId());
        params.put("companyId", userInfo.getEnterpriseId());
        params.put("memberId", PreContants.getUserId(mActivity));
        presenter.getInterestedList(params);
    }


    @Override
    public void onItemClick(SupplyBean.Data.List data, int position) {
        Intent intent = new Intent(this, SupplyDetailActivity.class);
        // The pkid is turned into a String, so the detail screen reads "id" as a string extra.
        intent.putExtra("id", "" + data.getPkid());
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // The pre-increment sends the next page and stores it, so the reply sees the same page
        // number. For example, page 1 becomes page 2 before the request is sent.
        loadInterestedList(++page);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_interested_in;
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
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onFailure(String e) {

    }

    @Override
    public void getSupplyList(ListBeen<SupplyBean> supplyBeen) {

    }

    @Override
    public void getInterestedList(ListBeen<SupplyBean> supplyBeen) {
        // More pages remain while the current page is below pageTotal. For example, page 2 of 3
        // allows another load, and page 3 of 3 stops it.
        listInterested.setHasMore(page < supplyBeen.getPageTotal());
        // The raw List cast hands the items to the adapter. true on page 1 replaces the rows, and
        // later pages append.
        adapter.setData((java.util.List) supplyBeen.getList(), page == 1);
        // Only a first-page reply scrolls back to the top, so a refresh shows the newest data from
        // the start.
        if (page == 1) {
            listInterested.scrollToPosition(0);
        }
    }

    //收藏
    @Override
    public void setCollect(String msg) {

    }

    //添加感兴趣
    @Override
    public void addCon(String msg) {

    }

    //取消感兴趣
    @Override
    public void delCon(String msg) {

    }

    @Override
    public void getSupply(SupplyDetailBean supplyBean) {

    }
}
