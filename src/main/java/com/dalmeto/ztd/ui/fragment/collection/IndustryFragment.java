/*
 * Shows the user's saved entries of type 3, fetched page by page from ztd/myCollection/select, and
 * opens IndustryDetailActivity when a row is tapped. onFirstLoad sets up the empty view, adapter,
 * recycler and click listener, then setupRefresh registers pull-to-refresh and requests the first
 * page. Refresh, resume and load-more all end in requestList, and each response reaches
 * handleResponse together with the page it was requested for. The page field is the shared cursor:
 * load-more advances it, while refresh and resume set it back to 1.
 */
package com.dalmeto.ztd.ui.fragment.collection;

import listener.OnItemClickListener;

import adapter.BusinessAdapter;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.text.DensityUtils;
import app.widget.ColorDividerDecoration;

import butterknife.BindView;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.home.IndustryListBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.home.IndustryDetailActivity;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import fragment.LazyLoadFragment;

public class IndustryFragment extends LazyLoadFragment implements LoadMoreRecyclerView.LoadMoreListener, OnItemClickListener<IndustryListBean.DataBean.ListBean> {

    @BindView(R.id.recycler)
    @SuppressLint("NonConstantResourceId")
    public LoadMoreRecyclerView recycler;
    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    public BusinessAdapter adapter;
    public String searchKey;
    /**
     * Next page to request; starts at 1 and is the cursor that refresh, resume and load-more move.
     */
    public int page = 1;

    @Override
    public int getContentViewID() {
        return R.layout.fragment_business;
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
        return true;
    }

    @Override
    public void onFirstLoad() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            int id = bundle.getInt("id");
        }
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);
        adapter = new BusinessAdapter(mActivity, searchKey);

        recycler.setLayoutManager(1, 1, false, 1);
        recycler.setLoadMoreListener(this);
        recycler.addItemDecoration(new ColorDividerDecoration(mActivity, DensityUtils.dp2px(mActivity, 5), R.color.bg_gray1));
        recycler.setAdapter(adapter);
        recycler.setEmptyView(emptyView);
        adapter.setOnItemClickListener(this);
        // Runs last, after the adapter and empty view are attached, because the response callback
        // writes into the adapter.
        setupRefresh();
    }

    /**
     * Registers pull-to-refresh and also requests the current page at once, so calling it triggers
     * a load.
     */
    public void setupRefresh() {
        swipe.setOnRefreshListener(() -> refresh());
        requestList(page);
    }

    /**
     * Hides the spinner straight away instead of waiting for the response, then reloads from page
     * 1.
     */
    private void refresh() {
        swipe.setRefreshing(false);
        page = 1;
        requestList(page);
    }

    /**
     * Advances the cursor before requesting, e.g. after page 2 it asks for page 3.
     */
    @Override
    public void onLoadMore() {
        page++;
        requestList(page);
    }

    /**
     * The page is passed in and captured by the callback, so the response is handled with the page
     * it asked for even if the field moves meanwhile; isShow is true only for page 1.
     */
    public final void requestList(int page1) {

        boolean show = page1 == 1;
        NetUtils.Load()
                .setUrl("ztd/myCollection/select")
                .isPostType(false)
                .isPostToken(false)
                .isShow(show)
                .setNetData("type", 3)
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("page", page1)
                .setCallBack(response -> handleResponse(page1, response))
                .postJson(mActivity);
    }

    /**
     * Load-more stays on while page < pageTotal, e.g. page 2 of 3 keeps it on and page 3 of 3
     * turns it off; the adapter's second argument is true only for page 1.
     */
    private void handleResponse(int page, BaseResponse response) {

        adapter.setData(null, page == 1);
        IndustryListBean result = JsonUtils.gson(response.getJson(), IndustryListBean.class);
        adapter.setData(result.getData().getList(), page == 1);
        recycler.setHasMore(page < result.getData().getPageTotal());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from page 1, replacing the rows shown before.
        page = 1;
        requestList(page);
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onFailure(String msg) {

    }

    /**
     * Only the row's pkid is forwarded, as the int extra "id".
     */
    @Override
    public void onItemClick(IndustryListBean.DataBean.ListBean bean, int position) {

        Bundle bundle = new Bundle();
        bundle.putInt("id", bean.getPkid());
        startIntent(IndustryDetailActivity.class, bundle);
    }
}
