/*
 * Lists project reminders in a LoadMoreRecyclerView inside a swipe-to-refresh layout, with the
 * same setup, refresh, load-more and event-123 reload flow as the questionnaire list. requestData
 * sends userId, token and page to ztd/reminderNotice/select with isPostType(false), and passes
 * isShow true only for page 1. handleResponse accepts code 2000 and passes the items to the
 * adapter with a flag that is true on page 1. It keeps load-more on while the response's page
 * value exceeds the current page. A tapped item opens ProjectDetailActivity with its sysId.
 */
package com.dalmeto.ztd.ui.fragment.notice;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.notice.ProjectInputAdapter;

import app.text.DensityUtils;
import app.text.ToastUtils;

import app.widget.ColorDividerDecoration;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.ProjectInputBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.msginput.ProjectDetailActivity;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import fragment.LazyLoadFragment;

import listener.OnItemClickListener;

/**
 * 项目提醒
 */
public class ProjectFragment extends LazyLoadFragment implements OnItemClickListener<ProjectInputBean.DataBean>, LoadMoreRecyclerView.LoadMoreListener {
    public ProjectInputAdapter adapter;
    /**
     * The last page requested; refresh and event 123 set it back to 1, and onLoadMore raises it
     * before each request.
     */
    public int page = 1;

    @BindView(R.id.recycler)
    public LoadMoreRecyclerView recycler;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;

    @Override
    public boolean isBindEventBus() {
        return true;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_msg_input;
    }

    @Override
    public boolean isNetView() {
        return false;
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onFailure(String message) {

    }


    @Override
    public void onFirstLoad() {
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler.addItemDecoration(new ColorDividerDecoration(mActivity, DensityUtils.dp2px(mActivity, 10.0F), R.color.bg_gray));
        emptyView.setEmptyText("暂无数据");
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);
        adapter = new ProjectInputAdapter(mActivity);
        adapter.setOnItemClickListener(this);
        recycler.setLoadMoreListener(this);
        recycler.setAdapter(adapter);
        recycler.setEmptyView(emptyView);
        requestData();
        swipe.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh() {
        // Hides the swipe spinner at once, not when the response arrives.
        swipe.setRefreshing(false);
        page = 1;
        requestData();
    }

    private void requestData() {
        NetUtils.Load().setUrl("ztd/reminderNotice/select")
                .isShow(page == 1)
                .isPostType(false)
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("token", PreContants.getToken(mActivity))
                .setNetData("page", page)
                .setCallBack((NetUtils.NetCallBack) this::handleResponse)
                .postJson(mActivity);

    }

    private void handleResponse(BaseResponse response) {
        // Success is judged by getCode() here, where the questionnaire list reads getStatusCode().
        if (response.getCode() == 2000) {
            ProjectInputBean bean = JsonUtils.gson(response.getJson(), ProjectInputBean.class);
            // A null bean leaves the adapter and the has-more flag unchanged.
            if (bean != null) {
                adapter.setData(bean.getData(), page == 1);
                // With getPage() returning 4, page 2 keeps load-more on and page 4 turns it off.
                recycler.setHasMore(bean.getPage() > page);
            }
        } else {
            // Any other code empties the list, even after a load-more, and page keeps the value
            // onLoadMore gave it.
            adapter.setData(null, true);
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    @Override
    public void onMessageEvent(BaseMsgEvent baseMsgEvent) {
        super.onMessageEvent(baseMsgEvent);
        // A page not shown yet has no list to reload (its first showing loads it).
        if (baseMsgEvent.getEventCode() == 123 && !needsLoad) {
            page = 1;
            requestData();
        }
    }

    @Override
    public boolean onlyList() {
        return false;
    }

    @Override
    public void onLoadMore() {
        // page advances before the request and is not stepped back if the request fails.
        page++;
        requestData();
    }

    @Override
    public void onItemClick(ProjectInputBean.DataBean bean, int position) {
        Bundle bundle = new Bundle();
        // sysId is passed as is, without the integer round-trip the other lists use.
        bundle.putString("id", bean.getSysId());
        startIntent(ProjectDetailActivity.class, bundle);
    }
}
