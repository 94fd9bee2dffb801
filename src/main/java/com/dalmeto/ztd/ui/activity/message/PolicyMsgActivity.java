/*
 * Paged list of type 3 policy notices from ztd/notice/typeList; tapping one marks it read and
 * opens PolicyTitleDetailActivity. pageIndex is shared: onResume and onRefresh set it to 1,
 * onLoadMore advances it, and onFailure steps it back. Loading starts in onResume rather than in
 * initialize.
 */
package com.dalmeto.ztd.ui.activity.message;

import android.os.Bundle;

import butterknife.BindView;

import app.text.DensityUtils;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.msg.PolicyMsgBean;
import com.dalmeto.ztd.date.model.MsgModel;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.fundingChannel.PolicyTitleDetailActivity;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.message.adapter.PolicyMsgAdapter;

import app.widget.ColorDividerDecoration;

import listener.OnItemClickListener;

@Deprecated
public class PolicyMsgActivity extends ToolbarActivity implements OnItemClickListener<PolicyMsgBean.DataBean.ListBean>, LoadMoreRecyclerView.LoadMoreListener {
    @BindView(R.id.recycler)
    public LoadMoreRecyclerView recycler;

    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;

    public PolicyMsgAdapter adapter;
    public int pageIndex = 1;

    /**
     * Applies only past the first page: a failed page 3 puts pageIndex back to 2 and turns
     * load-more on again, so the next scroll asks for page 3 once more.
     */
    @Override
    public void onFailure(String msg) {
        if (pageIndex > 1) {
            pageIndex--;
            recycler.setHasMore(true);
        }
    }

    /**
     * The spinner stops right after the request is sent, not when it returns.
     */
    private void onRefresh() {
        pageIndex = 1;
        loadList();
        swipe.setRefreshing(false);
    }

    /**
     * The response code is not checked here; a body without data is ignored. With a page total of
     * 3, load-more stops once page 3 is loaded.
     */
    private void onListLoaded(BaseResponse response) {
        PolicyMsgBean bean = JsonUtils.gson(response.getJson(), PolicyMsgBean.class);
        if (bean == null || bean.getData() == null) {
            return;
        }
        adapter.setData(bean.getData().getList(), pageIndex == 1);
        recycler.setHasMore(bean.getData().getPageTotal() > pageIndex);
    }

    /**
     * Sends userId, userType, type 3 and the page. The cast picks the ErrorBack overload of
     * setCallBack, so failures reach onFailure while success goes to onListLoaded.
     */
    public final void loadList() {
        NetUtils.Load().setUrl("ztd/notice/typeList")
                .isPostType(false)
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("userType", PreContants.getAccountType(mActivity))
                .setNetData("type", 3)
                .setNetData("page", pageIndex)
                .setCallBack(this::onListLoaded)
                .setCallBack((NetUtils.ErrorBack) error -> onFailure(error.getMessage()))
                .postJson(mActivity);
    }

    @Override
    public void onItemClick(PolicyMsgBean.DataBean.ListBean data, int adapterPosition) {
        // The read mark is sent and the detail opens without waiting for it; the list is fetched
        // again from page 1 on return through onResume.
        MsgModel.getInstance().setRead(mActivity, 5, -1, data.getPolicyId());
        Bundle bundle = new Bundle();
        bundle.putString("id", data.getPolicyId() + "");
        startIntent(PolicyTitleDetailActivity.class, bundle);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadList();
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("申报政策通知");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        adapter = new PolicyMsgAdapter(this);
        adapter.setOnItemClickListener(this);
        recycler.setLayoutManager(1, 1, false, 0);
        recycler.addItemDecoration(new ColorDividerDecoration(this,
                DensityUtils.dp2px(this, 20f), R.color.white));
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);
        recycler.setLoadMoreListener(this);
        recycler.setAdapter(adapter);
        recycler.setEmptyView(emptyView);
        // Only registers pull-to-refresh; the first load comes from onResume.
        swipe.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_policy_msg;
    }

    @Override
    public boolean isBindEventBus() {
        // False, as this screen handles no events.
        return false;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    /**
     * Loads on every resume starting again from page 1, including when returning from a detail
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        loadList();
    }
}
