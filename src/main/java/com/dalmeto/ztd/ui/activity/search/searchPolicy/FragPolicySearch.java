/*
 * Shows a paged policy list for one category, loaded from the "ztd/enterPrisePolicy/select"
 * endpoint when the fragment first becomes visible. onFirstLoad builds the list and sends the
 * first request, pull-to-refresh goes back to page 1, and load-more moves to the next page. Each
 * request goes out through loadData, and handleResponse fills the adapter. The keyword, industry,
 * region and level filters are fields that every request reads. They change only through EventBus
 * event 1808, which also resets paging.
 */
package com.dalmeto.ztd.ui.activity.search.searchPolicy;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.text.DensityUtils;
import app.widget.ColorDividerDecoration;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.PolicyDetailListBean;
import com.dalmeto.ztd.bean.TermBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.ui.activity.corporateofferspolicy.PolicyDetailActivity;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import fragment.LazyLoadFragment;

import policy.PolicyListAdapter;

/**
 * 搜索时需要联系的fragment
 */

public class FragPolicySearch extends LazyLoadFragment implements LoadMoreRecyclerView.LoadMoreListener {

    public PolicyListAdapter adapter;
    public String industryPolicyId;
    /**
     * page counts from 1. level 2 is sent as an empty value, so it adds no level filter to the
     * request.
     */
    public int page = 1, level = 2;
    public String keyWord, industryId, levelId;

    @BindView(R.id.recycler)
    public LoadMoreRecyclerView recycler;

    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;


    public FragPolicySearch() {
    }

    /**
     * The category id is fixed for this instance and sent as industryPolicyId on every request. A
     * fragment that the system recreates with the no-argument constructor takes it from the "id"
     * argument.
     */
    public FragPolicySearch(String industryPolicyId) {
        this.industryPolicyId = industryPolicyId;
    }

    /**
     * The id goes both to the constructor and into the "id" argument, so the value survives
     * whichever constructor the system uses to create the fragment.
     */
    public static FragPolicySearch newInstance(String johPolicyCategoryId) {
        FragPolicySearch fragment = new FragPolicySearch(johPolicyCategoryId);
        Bundle args = new Bundle();
        args.putString("id", johPolicyCategoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFirstLoad() {
        if (getArguments() != null) {
            // The stored value is the default, so a missing "id" argument keeps what the
            // constructor set.
            industryPolicyId = getArguments().getString("id", industryPolicyId);
        }
        adapter = new PolicyListAdapter(mActivity);
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler.addItemDecoration(new ColorDividerDecoration(mActivity, DensityUtils.dp2px(mActivity, 5.0F), R.color.bg_gray1));
        recycler.setAdapter(adapter);
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setImageSize(60);
        recycler.setEmptyView(emptyView);
        recycler.setLoadMoreListener(this);

        // The first request is sent before the click and refresh listeners are attached. The
        // network reply is asynchronous, so its data still reaches the adapter set up above.
        loadData(industryPolicyId);

        // A tapped item opens the detail screen with that item's sysId under the "id" key.
        adapter.setOnItemClickListener((bean, position) -> openDetail(bean, position));
        swipe.setOnRefreshListener(() -> onRefresh());
    }

    private void openDetail(PolicyDetailListBean.DataBean bean, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getSysId());
        startIntent(PolicyDetailActivity.class, bundle);
    }

    private void onRefresh() {
        // The refresh spinner is stopped at once instead of when the reply comes back. The page 1
        // request below then shows its own loading state through isShow.
        swipe.setRefreshing(false);
        page = 1;
        loadData(industryPolicyId);
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request, and handleResponse reads this same field
        // to decide whether to append.
        page++;
        loadData(industryPolicyId);
    }

    /**
     * load policy list
     *
     * @param johPolicyCategoryId 政策一级分类id
     */
    public final void loadData(String johPolicyCategoryId) {
        // The request reads the page and filter fields at call time, so loadData must run after
        // any change to them. Only page 1 requests pass true to isShow.
        NetUtils.Load().setUrl("ztd/enterPrisePolicy/select")
            .isShow(page == 1)
            .setNetData("industryId", industryId)
            .setNetData("industryPolicyId", johPolicyCategoryId)
            .setNetData("levelId", TextUtils.equals(levelId, "0") ? "" : levelId)
            .setNetData("level", level == 2 ? "" : Integer.valueOf(level))
            .setNetData("policyTitle", keyWord)
            .setNetData("page", page)
            .setCallBack((NetUtils.NetCallBack) response -> handleResponse(response))
            .postJson(mActivity);
    }

    @Override
    public void onFailure(String e) {

    }

    private void handleResponse(BaseResponse response) {
        // Only status code 2000 is treated as success. Any other code empties the list.
        if (response.getStatusCode() == 2000) {
            PolicyDetailListBean listBean = JsonUtils.gson(response.getJson(), PolicyDetailListBean.class);
            // On page 1 the data replaces the list; on later pages it is appended. For example, a
            // load-more reply for page 2 adds to the rows from page 1.
            adapter.setData(listBean.getData(), page == 1);
            // More pages are offered while pageTotal is greater than the current page. With
            // pageTotal 3, page 2 allows another load and page 3 stops it.
            recycler.setHasMore(listBean.getPageTotal() > page);
            if (page == 1) {
                recycler.scrollToPosition(0);
            }
        } else {
            // Passing null with true clears the list, so the empty view appears after a failed
            // status.
            adapter.setData(null, true);
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.frag_prolicy;
    }

    @Override
    public void onLoad() {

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
        // Needed so that onMessageEvent receives the 1808 filter event.
        return true;
    }

    @Override
    public void onMessageEvent(BaseMsgEvent event) {
        super.onMessageEvent(event);
        // Event 1808 carries a TermBean with new filters. They replace the old ones, and the list
        // restarts from page 1 (a page not shown yet loads on its first show, with these filters).
        if (event.getEventCode() == 1808) {
            TermBean bean = (TermBean) event.getBean();
            keyWord = bean.getKeyWord();
            industryId = bean.getHyId();
            levelId = bean.getDqId();
            level = bean.getType();
            page = 1;
            if (!needsLoad) loadData(industryPolicyId);
        }
    }
}
