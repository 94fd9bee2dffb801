/*
 * Shows the user's saved entries of type 4 from ztd/myCollection/select with paging,
 * pull-to-refresh and an empty view, and starts SupplyDetailActivity with the row's pkid on tap.
 * Every load goes through loadPage, which writes the page field and then calls requestList,
 * because requestList sends pageIndex but decides isShow from the field, and handleResponse reads
 * the field too. handleResponse clears the adapter on page 1, parses SupplyBean, fills rows only
 * when its code is 2000, and scrolls back to the top on page 1.
 */
package com.dalmeto.ztd.ui.fragment.collection;

import listener.OnItemClickListener;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.SupplyBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.supply.SupplyDetailActivity;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import fragment.LazyLoadFragment;

import app.supplylist.SupplyAdapter;

public class SupplyFragment extends LazyLoadFragment implements View.OnClickListener, LoadMoreRecyclerView.LoadMoreListener, OnItemClickListener<SupplyBean.Data.List> {

    @BindView(R.id.recycler)
    public LoadMoreRecyclerView recycler;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;

    public SupplyAdapter adapter;
    /**
     * Last parsed response; set to null at the start of each handleResponse and replaced once
     * parsing returns.
     */
    public SupplyBean result;
    public int page = 1;

    @Override
    public int getContentViewID() {
        return R.layout.fm_collectionsupply;
    }

    @Override
    public boolean onlyList() {
        return false;
    }

    @Override
    public boolean isNetView() {
        return false;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onFirstLoad() {

        adapter = new SupplyAdapter(mActivity);

        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);
        adapter.setOnItemClickListener(this);
        recycler.setLayoutManager(2, LinearLayoutManager.VERTICAL, false, 2);
        recycler.setLoadMoreListener(this);
        recycler.setAdapter(adapter);
        recycler.setEmptyView(emptyView);
        setupRefresh();
    }

    /**
     * Registers pull-to-refresh and loads the current page, which is 1 on the first call.
     */
    public void setupRefresh() {
        swipe.setOnRefreshListener(() -> refresh());
        loadPage(page);
    }

    private void refresh() {
        page = 1;
        swipe.setRefreshing(false);
        loadPage(page);
    }


    @Override
    public void onLoad() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * e.g. page 2 becomes loadPage(3), which stores 3 before the request goes out.
     */
    @Override
    public void onLoadMore() {
        page++;
        loadPage(page);
    }

    /**
     * Reach this through loadPage: isShow comes from the page field, not from pageIndex, so both
     * must agree when the request is built.
     */
    public final void requestList(int pageIndex) {
        boolean show = page == 1;
        NetUtils.Load()
                .setUrl("ztd/myCollection/select")
                .isPostType(false)
                .isPostToken(false)
                .isShow(show)
                .setNetData("type", 4)
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("page", pageIndex)
                .setCallBack(response -> handleResponse(response))
                .postJson(mActivity);

    }

    /**
     * The page-1 clear happens before parsing, so a reply whose code is not 2000 still leaves page
     * 1 empty; on later pages such a reply leaves rows and the has-more flag as they were.
     */
    private void handleResponse(BaseResponse response) {
        result = null;
        if (page == 1) {
            adapter.setData(null, true);
        }
        result = JsonUtils.gson(response.getJson(), SupplyBean.class);
        if (result.getCode() == 2000) {
            recycler.setHasMore(page < result.getData().getPageTotal());
            adapter.setData(result.getData().getList(), page == 1);
        }
        if (page == 1) {
            // Runs for every page-1 response, including refresh and resume, so the list starts at
            // its top.
            recycler.scrollToPosition(0);
        }
    }

    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from page 1, replacing the rows shown before.
        loadPage(1);

    }

    /**
     * The parameter shadows the field, hence this.page; storing it first keeps requestList and
     * handleResponse reading the page being loaded.
     */
    public final void loadPage(int page) {
        this.page = page;
        requestList(page);
    }

    @Override
    public void onItemClick(SupplyBean.Data.List list, int position) {
        Intent intent = new Intent(mActivity, SupplyDetailActivity.class);
        // pkid is turned into a String before being put as the extra "id".
        intent.putExtra("id", "" + list.getPkid());
        startActivity(intent);
    }
}
