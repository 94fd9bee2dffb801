/*
 * Shows the current user's paged system notices and sends each tapped item to an action chosen by
 * its title. Every onResume resets to page 1 and reloads, so returning from a detail screen shows
 * fresh data. Load-more steps page up, and onFailure steps it back. onListResponse fills the
 * adapter and sets whether more pages exist from the reply's page count.
 */
package com.dalmeto.ztd.ui.activity.message;

import android.os.Bundle;

import butterknife.BindView;

import app.text.DensityUtils;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.msg.SystemMsg;
import com.dalmeto.ztd.date.model.MsgModel;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.msginput.MsgDetailActivity;
import com.dalmeto.ztd.ui.activity.msginput.ProjectDetailActivity;
import com.dalmeto.ztd.ui.activity.user.activity.ConstactActivity;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import ui.finance.TextDialogFragment;

import app.message.adapter.SystemMsgAdapter;

import app.widget.ColorDividerDecoration;

import listener.OnItemClickListener;

public class SystemMsgActivity extends ToolbarActivity implements OnItemClickListener<SystemMsg.DataBean>, LoadMoreRecyclerView.LoadMoreListener {

    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;
    @BindView(R.id.recycler)
    public LoadMoreRecyclerView recycler;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    public SystemMsgAdapter adapter;
    /**
     * 1-based page sent with each request and compared with the reply's page count.
     */
    public int page = 1;

    @Override
    public int contentViewID() {
        return R.layout.activity_system_msg;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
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
    public void onFailure(String message) {
        // Only a failed load-more is undone, so the same page can be retried; a failed first page
        // changes nothing.
        if (page > 1) {
            page--;
            recycler.setHasMore(true);
        }
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("系统消息");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        adapter = new SystemMsgAdapter(this);
        adapter.setOnItemClickListener(this);
        recycler.setLayoutManager(1, 1,false,0);
        recycler.addItemDecoration(new ColorDividerDecoration(this, DensityUtils.dp2px(this,20), R.color.white));
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setImageSize(60);
        recycler.setLoadMoreListener(this);
        recycler.setAdapter(adapter);
        recycler.setEmptyView(emptyView);

        // No request is made here; onResume makes the first one.
        swipe.setOnRefreshListener(() -> onRefresh());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting page here means any load-more position is dropped on each return to this
        // screen.
        page = 1;
        loadList();
    }

    /**
     * 加载消息列表
     */
    public final void loadList() {

        NetUtils.Load().setUrl("ztd/notice/typeList").isPostType(false)
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("noticeType", 1)
                .setNetData("page", page)
                .setCallBack((NetUtils.NetCallBack) response -> onListResponse(response))
                .setCallBack((NetUtils.ErrorBack) error -> onFailure(error.getMessage()))
                .postJson(mActivity);
    }

    private void onListResponse(BaseResponse response) {
        SystemMsg msgBean = JsonUtils.gson(response.getJson(), SystemMsg.class);
        adapter.setData(msgBean.getData(),page == 1);
        // The reply's page count drives load-more: with a count of 3, page 2 keeps loading open
        // and page 3 closes it.
        recycler.setHasMore(msgBean.getPage() > page);
    }

    @Override
    public void onItemClick(SystemMsg.DataBean bean, int position) {
        // The exact title string picks the action. Each branch first marks the item read through
        // MsgModel with its own type number. A title matching none of the four is only marked read
        // locally below.
        if ("信息填报".equals(bean.getTitle())) {
            //填报
            MsgModel.getInstance().setRead(mActivity,1,-1,bean.getPkid());
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getPkid());
            bundle.putInt("code", 0);
            startIntent(MsgDetailActivity.class, bundle);
        } else if ("审核通过".equals(bean.getTitle())) {
            MsgModel.getInstance().setRead(mActivity,2,-1,bean.getPkid());
            Bundle bundle = new Bundle();
            // The contact list comes from the stored user info, not from the tapped item.
            bundle.putSerializable("contact", PreContants.getUserInfo(mActivity).getContactList());
            startIntent(ConstactActivity.class, bundle);
        } else if ("审核被拒绝".equals(bean.getTitle())) {
            //拒绝理由
            MsgModel.getInstance().setRead(mActivity,2,-1,bean.getPkid());
            // A refused review shows the item's reason in a dialog instead of opening a screen.
            TextDialogFragment dialog = TextDialogFragment.newInstance(bean.getReason());
            dialog.show(getSupportFragmentManager(), "reason");
        } else if ("项目填报".equals(bean.getTitle())) {
            // Project entries are marked read and opened by sysId; the other three branches use
            // pkid.
            MsgModel.getInstance().setRead(mActivity,8,-1,bean.getSysId());
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getSysId());
            startIntent(ProjectDetailActivity.class, bundle);
        }
        // Every tap, matched or not, marks the local bean read and redraws the whole list, so the
        // row shows as read at once.
        bean.setReadStatus(1);
        adapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        page = 1;
        loadList();
        // The spinner stops when the request is sent, before its reply arrives.
        swipe.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request and is lowered again in onFailure if it fails.
        page++;
        loadList();
    }
}
