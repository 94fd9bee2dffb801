/*
 * Shows a paged list of notices of type 5 for the signed-in user, fetched from
 * "ztd/notice/typeList". initialize wires the adapter, divider, empty view, load-more listener and
 * pull-to-refresh. onResume, refresh and load-more all set the page field and then call
 * requestFeedbackList, whose success path runs through handleResponse and whose error path runs
 * through onFailure. The shared page field decides whether the adapter gets a first page or a
 * later one, and is compared with the server's page total to decide whether more pages exist.
 * Tapping a row reports it read, flags it read locally and opens a detail fragment.
 */
package com.dalmeto.ztd.ui.activity.message;

import android.os.Bundle;

import butterknife.BindView;

import app.text.DensityUtils;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.msg.FeedBackMsgBean;
import com.dalmeto.ztd.date.model.MsgModel;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import ui.finance.FinancingDetailFragment;

import app.message.adapter.FeedbackMsgAdapter;

import listener.OnItemClickListener;

import app.widget.ColorDividerDecoration;

public class FeedbackMsgActivity extends ToolbarActivity implements OnItemClickListener<FeedBackMsgBean.DataBean.ListBean>, LoadMoreRecyclerView.LoadMoreListener {


    @BindView(R.id.recycler)
    public LoadMoreRecyclerView recycler;

    public FeedbackMsgAdapter adapter;
    /**
     * 1-based number of the page last requested; reset to 1 by refresh and resume, raised by
     * onLoadMore, lowered again by onFailure.
     */
    public int page = 1;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("找融资反馈");
        titleBar.setBackgroundColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);

        adapter = new FeedbackMsgAdapter(this);
        adapter.setOnItemClickListener(this);

        recycler.setLayoutManager(1, 1, false,0);
        recycler.addItemDecoration(new ColorDividerDecoration(this, DensityUtils.dp2px(this, 20.0F), R.color.white));
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);

        recycler.setLoadMoreListener(this);
        recycler.setAdapter(adapter);
        recycler.setEmptyView(emptyView);

        swipe.setOnRefreshListener(()->{
            onRefresh();
        });


    }
    private void onRefresh(){
        page = 1;
        requestFeedbackList();
        // The spinner is cleared here, right after the request is issued, not in handleResponse.
        swipe.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to 1 makes every return to the screen reload the first page, so the adapter
        // receives true and starts over.
        page = 1;
        requestFeedbackList();
    }

    public final void requestFeedbackList() {
        NetUtils.Load()
                .setUrl("ztd/notice/typeList")
                .isPostType(false)
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("noticeType", 5)
                .setNetData("page", page)
                .setCallBack(response -> {
                    handleResponse(response);
                })
                .setCallBack((NetUtils.ErrorBack) error -> onFailure(error.getMessage()))
                .postJson(mActivity);
    }

    private void handleResponse(BaseResponse response) {
        FeedBackMsgBean feedBackMsgBean = JsonUtils.gson(response.getJson(), FeedBackMsgBean.class);
        // With no parsed body or no data block the method returns early, leaving the rows and the
        // more-pages flag as they were.
        if (feedBackMsgBean == null || feedBackMsgBean.getData() == null) {
            return;
        }
        // The second argument is true only for page 1, the flag the adapter uses to tell a fresh
        // load from a following page.
        adapter.setData(feedBackMsgBean.getData().getList(), page == 1);
        // With pageTotal 3, page 2 gives true and load-more stays on; page 3 gives false and it
        // stops.
        recycler.setHasMore(feedBackMsgBean.getData().getPageTotal() > page);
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
    public void onFailure(String error) {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again:
        // a failed page 2 drops back to 1 and load-more is re-enabled. A failed page 1 changes
        // nothing.
        if (page > 1) {
            page--;
            recycler.setHasMore(true);
        }
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_feedback_msg;
    }

    @Override
    public void onItemClick(FeedBackMsgBean.DataBean.ListBean item, int position) {
        // Reports the read state through MsgModel with this item's pkid before opening its detail.
        MsgModel.getInstance().setRead(mActivity,1,-1,item.getPkid());
        FinancingDetailFragment.newInstance(item.getPkid()).show(getSupportFragmentManager(), "tag");
        // The local flag plus a full adapter refresh redraws the row as read without fetching the
        // list again.
        item.setRead(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so handleResponse and the request see the new page; onFailure
        // lowers it if the call fails.
        page++;
        requestFeedbackList();
    }


}
