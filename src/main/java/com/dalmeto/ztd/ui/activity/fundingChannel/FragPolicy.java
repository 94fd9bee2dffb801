/*
 * Shows a paged list of policy entries for one industry policy id, fetched by a JSON POST to
 * "ztd/enterPrisePolicy/select" together with four filter fields. onFirstLoad wires the list,
 * empty view, item clicks and pull-to-refresh, then asks for page 1. Refresh resets page to 1 and
 * load-more increments it; each response goes through requestPolicy, which updates the adapter and
 * the has-more flag. The filters start unset and are replaced by event-bus messages with code 2.
 * Tapping an item opens PolicyDetailActivity with that item's sys id.
 */
package com.dalmeto.ztd.ui.activity.fundingChannel;

import listener.OnItemClickListener;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import app.text.DensityUtils;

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

import app.widget.ColorDividerDecoration;

import fragment.LazyLoadFragment;

import policy.PolicyListAdapter;

public class FragPolicy extends LazyLoadFragment implements LoadMoreRecyclerView.LoadMoreListener {
    /**
     * Sent as "industryPolicyId" in every request; the constructor sets it, and onFirstLoad may
     * replace it with the "id" argument.
     */
    public String industryPolicyId;
    @BindView(R.id.recycler)
    public LoadMoreRecyclerView recycler;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;
    public PolicyListAdapter adapter;
    /**
     * One-based page number. Only page 1 shows the loading indicator, passes true to setData and
     * scrolls back to the top.
     */
    public int page = 1;
    /**
     * Search filters, null until a code-2 event arrives; a levelId of "0" is sent as an empty
     * value.
     */
    public String keyWord, industryId, levelId;
    public int level = 2;

    /**
     * A fragment that the system recreates with the no-argument constructor takes its id from the
     * "id" argument.
     */
    public FragPolicy() {
    }

    public FragPolicy(String id) {
        industryPolicyId = id;
    }

    /**
     * Status 2000 counts as success. The body is parsed into PolicyDetailListBean, and setData
     * gets a flag that is true only for page 1. Any other status passes null with the flag set,
     * whatever page was asked for.
     */
    private void requestPolicy(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            PolicyDetailListBean bean = JsonUtils.gson(response.getJson(), PolicyDetailListBean.class);
            adapter.setData(bean.getData(), page == 1);
            // More pages remain while pageTotal is above the current page: pageTotal 3 at page 2
            // allows another load, and at page 3 it does not.
            recycler.setHasMore(bean.getPageTotal() > page);
            if (page == 1)
                recycler.scrollToPosition(0);
        } else adapter.setData(null, true);
    }

    @Override
    public int getContentViewID() {
        return R.layout.frag_prolicy;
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
    public boolean onlyList() {
        return false;
    }

    private void refresh() {
        // The spinner is hidden at once, before the new page 1 request has answered.
        swipe.setRefreshing(false);
        page = 1;
        requestPolicies(industryPolicyId);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the response handler sees the new number and
        // passes false to setData.
        page++;
        requestPolicies(industryPolicyId);
    }

    @Override
    public void onFailure(String msg) {
    }

    /**
     * The id is kept both in the field and in the arguments Bundle, so a recreated fragment can
     * read it back in onFirstLoad.
     */
    public static FragPolicy newInstance(String id) {
        FragPolicy fragment = new FragPolicy(id);
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFirstLoad() {
        if (getArguments() != null) {
            // The field's current value is the default when the arguments hold no "id".
            industryPolicyId = getArguments().getString("id", industryPolicyId);
        }
        adapter = new PolicyListAdapter(mActivity);
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // Item spacing is 5dp converted to pixels for the current display density.
        recycler.addItemDecoration(new ColorDividerDecoration(mActivity, DensityUtils.dp2px(mActivity, 5.0F), R.color.bg_gray1));
        recycler.setAdapter(adapter);
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);
        recycler.setEmptyView(emptyView);
        recycler.setLoadMoreListener(this);
        // The first request goes out before the click and refresh listeners are attached.
        requestPolicies(industryPolicyId);
        adapter.setOnItemClickListener((OnItemClickListener<PolicyDetailListBean.DataBean>) (data, position) -> openDetail(data, position));
        swipe.setOnRefreshListener(() -> refresh());
    }

    private void openDetail(PolicyDetailListBean.DataBean data, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", data.getSysId());
        startIntent(PolicyDetailActivity.class, bundle);
    }

    /**
     * Builds the request from the current filters and page. For example, levelId "0" and level 2
     * both go out as empty strings, while level 1 goes out as 1. The response is handled by
     * requestPolicy.
     */
    public final void requestPolicies(String id) {
        NetUtils.Load().setUrl("ztd/enterPrisePolicy/select")
                .isShow(page == 1)
                .setNetData("industryId", industryId)
                .setNetData("industryPolicyId", id)
                .setNetData("levelId", TextUtils.equals(levelId, "0") ? "" : levelId)
                // a level of 2 is sent as an empty value
                .setNetData("level", level == 2 ? "" : level)
                .setNetData("policyTitle", keyWord)
                .setNetData("page", page)
                .setCallBack((NetUtils.NetCallBack) response -> requestPolicy(response))
                .postJson(mActivity);
    }

    @Override
    public void onMessageEvent(BaseMsgEvent msg) {
        super.onMessageEvent(msg);
        // Code 2 carries a TermBean with all four filters. Each one is replaced, even when the new
        // value is null, and loading restarts from page 1 (a page not shown yet loads on its first
        // show, with these filters).
        if (msg.getEventCode() == 2) {
            // Code-2 events must carry a TermBean, or this cast throws ClassCastException.
            TermBean b = (TermBean) msg.getBean();
            keyWord = b.getKeyWord();
            industryId = b.getHyId();
            levelId = b.getDqId();
            level = b.getType();
            page = 1;
            // needsLoad is inherited; while it is set, no request is sent from here.
            if (!needsLoad) requestPolicies(industryPolicyId);
        }
    }

    @Override
    public void onLoad() {

    }
}
