/*
 * Shows the financing consult items of one category as a paged list with pull-to-refresh. On first
 * load it creates the adapter, sets up the empty view and listeners, and requests page 1. Each
 * request posts pkid and a page number. onListResponse passes the returned list to the adapter,
 * with a flag that says whether it is page 1, and tells the recycler whether more pages remain.
 * Pull-to-refresh resets page to 1 and load-more increments it. Tapping an item opens
 * FinancingDetailActivity with that item's pkid under "id".
 */
package com.dalmeto.ztd.ui.activity.financing;

import listener.OnItemClickListener;

import adapter.BusinessAdapter;

import android.os.Bundle;

import butterknife.BindView;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.home.IndustryListBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import fragment.LazyLoadFragment;

//融资咨询列表
public class FinancingFragment extends LazyLoadFragment implements LoadMoreRecyclerView.LoadMoreListener,
        OnItemClickListener<IndustryListBean.DataBean.ListBean> {

    /**
     * Category id sent as "pkid" with every page request. A fragment that the system recreates
     * with the no-argument constructor takes it from the "id" argument.
     */
    public int pkid;

    @BindView(R.id.recycler)
    public LoadMoreRecyclerView recycler;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;

    /**
     * The page number most recently requested, starting at 1. onRefresh resets it, and onLoadMore
     * increments it before requesting that page.
     */
    public int page = 1;

    public BusinessAdapter adapter;

    public FinancingFragment(int i) {
        pkid = i;
    }

    public FinancingFragment() {}

    /**
     * The int constructor alone adds no arguments, so a recreated instance would send pkid 0.
     * Storing the id under "id" here lets onFirstLoad recover it.
     */
    public static FinancingFragment newInstance(int id) {
        FinancingFragment fragment = new FinancingFragment(id);
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public boolean isNetView() {
        return false;
    }

    @Override public int getContentViewID() {
        return R.layout.fragment_financing;
    }

    @Override public boolean isBindEventBus() {
        return false;
    }

    @Override public void onLoad() {

    }

    @Override public void onFirstLoad() {
        if (getArguments() != null) {
            // The current pkid is used as the default, so arguments without "id" keep the value
            // set by the constructor.
            pkid = getArguments().getInt("id", pkid);
        }
        adapter = new BusinessAdapter(mActivity, "");
        recycler.setLayoutManager(1, 1, false, 1);
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        recycler.setLoadMoreListener(this);
        recycler.setEmptyView(emptyView);
        loadPage(page);
        swipe.setOnRefreshListener(() -> onRefresh());
    }

    @Override
    public void onItemClick(IndustryListBean.DataBean.ListBean dataBean, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", dataBean.getPkid());
        startIntent(FinancingDetailActivity.class, bundle);
    }

    private void onRefresh() {
        // A refresh always requests page 1 again, and the spinner stops right away instead of
        // waiting for the response.
        page = 1;
        loadPage(page);
        swipe.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadPage(page);
    }

    public final void loadPage(int pageIndex) {
        NetUtils.Load()
            .setUrl("ztd/financialConsult")
            .setNetData("pkid", pkid)
            .setNetData("page", pageIndex)
            .setCallBack((NetUtils.NetCallBack) response -> onListResponse(pageIndex, response))
            .postJson(mActivity);
    }

    private void onListResponse(int pageIndex, BaseResponse response) {
        IndustryListBean bean = JsonUtils.gson(response.getJson(), IndustryListBean.class);
        if (null!=bean){
            // The flag comes from the pageIndex captured when the request was sent, not from the
            // current page field. For example, a page-1 response that arrives after onLoadMore
            // moved page to 2 is still flagged as page 1.
            adapter.setData(bean.getData().getList(), pageIndex == 1);
            // More pages remain while the loaded index is below pageTotal. For example, page 2 of
            // 3 keeps load-more on, and page 3 of 3 turns it off.
            recycler.setHasMore(pageIndex < bean.getData().getPageTotal());
        }
    }

    @Override public void onFailure(String msg) {

    }

    @Override public boolean onlyList() {
        return false;
    }

}
