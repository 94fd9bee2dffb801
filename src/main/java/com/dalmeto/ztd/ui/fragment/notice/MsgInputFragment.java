/*
 * Lists the user's questionnaires in a LoadMoreRecyclerView inside a swipe-to-refresh layout.
 * onFirstLoad sets up the list and empty view, requests page 1, and then wires the swipe gesture
 * to onRefresh. requestData posts userId and pageNumber to ztd/questionList. handleResponse hands
 * each page to the adapter and tells the list whether more pages remain. Load-more advances page
 * first and the error path steps it back; event code 123 restarts from page 1 once the page has
 * been shown.
 */
package com.dalmeto.ztd.ui.fragment.notice;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.message.MsgInputAdapter;

import app.text.DensityUtils;
import app.text.ToastUtils;

import app.widget.ColorDividerDecoration;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.input.MsgInputList;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.msginput.MsgDetailActivity;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import fragment.LazyLoadFragment;

import java.util.ArrayList;

import listener.OnItemClickListener;

/**
 * 消息中心 问卷提交
 */
public class MsgInputFragment extends LazyLoadFragment implements OnItemClickListener<MsgInputList.DataBean>, LoadMoreRecyclerView.LoadMoreListener {
    public MsgInputAdapter adapter;
    @BindView(R.id.recycler)
    public LoadMoreRecyclerView recycler;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;
    /**
     * The last page requested; first load, refresh and event reloads all use 1.
     */
    public int page = 1;

    @Override
    public boolean onlyList() {
        return false;
    }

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
        adapter = new MsgInputAdapter(mActivity);
        adapter.setOnItemClickListener(this);
        recycler.setLoadMoreListener(this);
        recycler.setAdapter(adapter);
        recycler.setEmptyView(emptyView);
        requestData();
        swipe.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh() {
        // The swipe spinner is hidden right away instead of when the response arrives.
        swipe.setRefreshing(false);
        page = 1;
        requestData();
    }

    private void requestData() {
        // isShow is passed true only when page is 1.
        NetUtils.Load().setUrl("ztd/questionList")
                .isShow(page == 1)
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("pageNumber", page)
                .setCallBack((NetUtils.NetCallBack) this::handleResponse)
                .postJson(mActivity);
    }

    private void handleResponse(BaseResponse response) {
        // Success is status code 2000. Any other code empties the adapter on page 1, or steps the
        // page back on later pages, and shows the server's message.
        if (response.getStatusCode() == 2000) {
            MsgInputList msgInputList = JsonUtils.gson(response.getJson(), MsgInputList.class);
            ArrayList<MsgInputList.DataBean> list = msgInputList.getData();
            // A null data list leaves both the adapter and the has-more flag as they were.
            if (list != null) {
                // The second argument is true only for page 1, the same flag the error path passes
                // along with null.
                adapter.setData(list, page == 1);
                // With pageTotal 3, page 2 keeps load-more on and page 3 turns it off.
                recycler.setHasMore(msgInputList.getPageTotal() > page);
            }
        } else {
            if (page > 1) {
                // Example: load-more raised page from 2 to 3 and failed, so page returns to 2, and
                // has-more is set so the next load-more asks for page 3 again.
                page--;
                recycler.setHasMore(true);
            } else {
                adapter.setData(null, true);
            }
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
    public void onLoadMore() {
        // There is no bound check here; after a failure handleResponse undoes this step.
        page++;
        requestData();
    }

    @Override
    public void onItemClick(MsgInputList.DataBean bean, int position) {
        Bundle bundle = new Bundle();
        // Parsing and re-printing the questionnaire id turns "007" into "7", and a non-numeric id
        // throws NumberFormatException.
        bundle.putString("id", "" + Integer.parseInt(bean.getQuestionnaireId()));
        startIntent(MsgDetailActivity.class, bundle);
    }
}
