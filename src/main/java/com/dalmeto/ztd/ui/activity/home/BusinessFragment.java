/*
 * Lists industry items for one industry id and keyword, fetched page by page from
 * "ztd/industryById". The lazy first load restores id and keyword from the arguments, wires the
 * recycler, adapter, divider and empty view, then requests pageIndex. Pull-to-refresh resets
 * pageIndex to 1 and load-more raises it; both go through requestList, whose callback hands the
 * parsed list to the adapter and sets whether more pages exist. Tapping an item opens
 * IndustryDetailActivity with the item's pkid.
 */
package com.dalmeto.ztd.ui.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import app.text.DensityUtils;

import app.widget.ColorDividerDecoration;

import listener.OnItemClickListener;

import adapter.BusinessAdapter;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.home.IndustryListBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import fragment.LazyLoadFragment;

public class BusinessFragment extends LazyLoadFragment implements LoadMoreRecyclerView.LoadMoreListener, OnItemClickListener<IndustryListBean.DataBean.ListBean> {

    /**
     * Page to request next, shared by refresh and load-more; starts at 1, is reset to 1 by
     * onRefresh and is raised by one on each onLoadMore.
     */
    private int pageIndex = 1;
    private int industryId;
    private String keyword;

    @BindView(R.id.recycler)
    @SuppressLint("NonConstantResourceId")
    LoadMoreRecyclerView recycler;
    @BindView(R.id.swipe)
    BaseSwipeLayout swipe;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private BusinessAdapter adapter;

    public BusinessFragment(int industryId, String keyword) {
        this.industryId = industryId;
        this.keyword = keyword;
    }

    public BusinessFragment() {}

    /**
     * Puts the values into the arguments bundle as well as the fields, so an instance rebuilt
     * through the no-argument constructor still gets them in onFirstLoad.
     */
    public static BusinessFragment newInstance(int industryId, String keyword) {
        BusinessFragment fragment = new BusinessFragment(industryId, keyword);
        Bundle args = new Bundle();
        args.putInt("id", industryId);
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests whatever page pageIndex holds, not always page 1, which is why onLoadMore can reuse
     * it; the refresh listener is set again on each call.
     */
    public void loadFirstPage() {
        swipe.setOnRefreshListener(this::onRefresh);
        requestList(pageIndex);
    }

    @Override
    public void onLoadMore() {
        // After page 1 has loaded, pageIndex becomes 2 and page 2 is requested.
        pageIndex++;
        loadFirstPage();
    }

    @Override
    public void onFirstLoad() {
        // The "id" argument wins over the constructor value; keyword comes from the "keyword"
        // argument when present, else from the constructor.
        if (getArguments() != null) {
            industryId = getArguments().getInt("id");
            if (getArguments().containsKey("keyword")) {
                keyword = getArguments().getString("keyword");
            }
        }
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);
        adapter = new BusinessAdapter(mActivity, keyword);
        recycler.setLayoutManager(1, 1, false, 1);
        recycler.addItemDecoration(new ColorDividerDecoration(mActivity, DensityUtils.dp2px(mActivity, 5.0F), R.color.bg_gray1));
        recycler.setAdapter(adapter);
        recycler.setLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        recycler.setEmptyView(emptyView);
        loadFirstPage();
    }

    private void onRefresh() {
        // The spinner is stopped before the request runs, not when the response arrives.
        swipe.setRefreshing(false);
        pageIndex = 1;
        requestList(pageIndex);
    }


    private void requestList(int page) {
        // The page is captured in the callback, so each response is matched to the page it asked
        // for even if pageIndex changes meanwhile; a null keyword is sent as an empty string.
        NetUtils.Load()
                .setUrl("ztd/industryById")
                .isShow(page == 1)
                .setNetData("industryId", industryId)
                .setNetData("keyword", keyword == null ? "" : keyword)
                .setNetData("page", page)
                .setCallBack(data -> onListLoaded(page, data))
                .postJson(mActivity);
    }

    private void onListLoaded(int page, BaseResponse data) {
        IndustryListBean bean = JsonUtils.gson(data.getJson(), IndustryListBean.class);
        // The second argument is true only for page 1, so the adapter can tell a fresh list from a
        // later page.
        adapter.setData(bean.getData().getList(), page == 1);
        // With a pageTotal of 3, page 2 leaves load-more on and page 3 turns it off.
        recycler.setHasMore(page < bean.getData().getPageTotal());
    }

    @Override
    public void onItemClick(IndustryListBean.DataBean.ListBean item, int position) {
        Bundle bundle = new Bundle();
        // The key "id" is the one IndustryDetailActivity reads in getExtraEvent.
        bundle.putInt("id", item.getPkid());
        startIntent(IndustryDetailActivity.class, bundle);
    }

    @Override
    public int getContentViewID() {
        return R.layout.fragment_business;
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }

    @Override
    public boolean isNetView() {
        return false;
    }

    @Override
    public void onLoad() {}

    @Override
    public void onFailure(String message) {}

    @Override
    public boolean onlyList() {
        return false;
    }
}
