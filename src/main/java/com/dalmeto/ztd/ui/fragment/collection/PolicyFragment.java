/*
 * Shows the user's saved entries of type 2 from ztd/myCollection/select with paging,
 * pull-to-refresh and an empty view, and opens PolicyDetailActivity with the row's sysId on tap.
 * It reloads from page 1 on refresh, on resume and on bus event code 2. requestList reads the page
 * field, so every caller sets page first. handleResponse checks getStatusCode, not getCode as the
 * other collection lists do; on failure it keeps loaded rows for later pages and empties the list
 * on page 1.
 */
package com.dalmeto.ztd.ui.fragment.collection;

import listener.OnItemClickListener;

import android.os.Bundle;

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
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.corporateofferspolicy.PolicyDetailActivity;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import fragment.LazyLoadFragment;

import policy.PolicyListAdapter;

public class PolicyFragment extends LazyLoadFragment implements LoadMoreRecyclerView.LoadMoreListener {

    @BindView(R.id.recycler)
    public LoadMoreRecyclerView recycler;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;

    public PolicyListAdapter adapter;
    /**
     * Cursor read by requestList and handleResponse; starts at 1.
     */
    public int page = 1;


    @Override
    public int getContentViewID() {
        return R.layout.frag_prolicy;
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

        adapter = new PolicyListAdapter(mActivity);
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler.addItemDecoration(new ColorDividerDecoration(mActivity, DensityUtils.dp2px(mActivity, 5), R.color.bg_gray1));
        recycler.setAdapter(adapter);

        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);
        recycler.setEmptyView(emptyView);
        recycler.setLoadMoreListener(this);
        requestList();
        // The cast fixes the lambda's target type as OnItemClickListener of
        // PolicyDetailListBean.DataBean.
        adapter.setOnItemClickListener((OnItemClickListener<PolicyDetailListBean.DataBean>) (bean, position) -> openDetail(bean, position));
        swipe.setOnRefreshListener(() -> refresh());
    }

    /**
     * Hides the spinner at once, then reloads from page 1.
     */
    private void refresh() {
        swipe.setRefreshing(false);
        page = 1;
        requestList();
    }

    /**
     * Advances the cursor before requesting, e.g. from page 1 it asks for page 2.
     */
    @Override
    public void onLoadMore() {
        page++;
        requestList();
    }

    /**
     * isShow is true only on page 1, so later pages load without it.
     */
    public final void requestList() {

        boolean show = page == 1;

        NetUtils.Load()
                .setUrl("ztd/myCollection/select")
                .isPostType(false)
                .isPostToken(false)
                .isShow(show)
                .setNetData("type", 2)
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("page", page)
                .setCallBack(response -> handleResponse(response))
                .postJson(mActivity);
    }

    /**
     * On 2000, load-more stays on while getPageTotal() > page, e.g. total 5 at page 4 keeps it on
     * and at page 5 turns it off.
     */
    private void handleResponse(BaseResponse response) {
        int statusCode = response.getStatusCode();

        if (statusCode == 2000) {
            PolicyDetailListBean result = JsonUtils.gson(response.getJson(), PolicyDetailListBean.class);
            adapter.setData(result.getData(), page == 1);
            recycler.setHasMore(result.getPageTotal() > page);
        } else if (page > 1) {
            // A failed load-more keeps the loaded rows, steps back to the last loaded page and lets
            // load-more run again.
            page--;
            recycler.setHasMore(true);
        } else {
            adapter.setData(null, true);
        }
    }

    /**
     * Only sysId is forwarded, as the String extra "id".
     */
    private void openDetail(PolicyDetailListBean.DataBean bean, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getSysId());
        startIntent(PolicyDetailActivity.class, bundle);
    }

    @Override
    public void onMessageEvent(BaseMsgEvent event) {
        super.onMessageEvent(event);
        // Event code 2 reloads the list from page 1. The cast assumes such events carry a TermBean,
        // and any other bean throws ClassCastException.
        if (event.getEventCode() == 2) {
            TermBean term = (TermBean) event.getBean();
            term.getHyId();
            term.getDqId();
            term.getType();
            // Reset before requestList because the request reads the field.
            page = 1;
            requestList();
        }
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again from page 1 when the screen comes back.
        page = 1;
        requestList();
    }
}
