/*
 * Shows the user's saved entries of type 1 from ztd/myCollection/select page by page, with an
 * empty view, pull-to-refresh and load-more, and opens ZtdFeedBackDetailActivity with the row's id
 * and title on tap. requestList takes no argument and reads the page field, so each caller sets
 * page before calling it. handleResponse branches on the response code: on 2000 it parses
 * AgencyBean and fills the adapter, and on any other code it undoes the failed page and shows a
 * toast.
 */
package com.dalmeto.ztd.ui.fragment.collection;

import listener.OnItemClickListener;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.text.DensityUtils;
import app.text.ToastUtils;
import app.widget.ColorDividerDecoration;

import butterknife.BindView;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.AgencyBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.financing.ZtdFeedBackDetailActivity;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import fragment.LazyLoadFragment;

import adapter.AgencyAdapter;

public class InstitutionsFragment extends LazyLoadFragment implements OnItemClickListener<AgencyBean.DataBean>, LoadMoreRecyclerView.LoadMoreListener {

    @BindView(R.id.agency_list)
    public LoadMoreRecyclerView agenctList;
    @BindView(R.id.empty_view)
    public EmptyView mEmptyView;
    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;


    public AgencyAdapter adapter;

    @Override
    public int getContentViewID() {
        return R.layout.fm_institutions;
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
        return false;
    }

    /**
     * Read both when the request is built and when its response is handled, so it must not change
     * in between or rows land on the wrong page.
     */
    public int page = 1;

    @Override
    public void onFirstLoad() {
        adapter = new AgencyAdapter(mActivity);
        adapter.setOnItemClickListener(this);
        agenctList.setLayoutManager(1, LinearLayoutManager.VERTICAL, false, 0);
        agenctList.addItemDecoration(new ColorDividerDecoration(mActivity, DensityUtils.dp2px(mActivity, 5), R.color.bg_gray));
        mEmptyView.setEmptyText(R.string.no_data);
        mEmptyView.setEmptyImage(R.drawable.svg_null);
        mEmptyView.setTopMargin(60);
        agenctList.setLoadMoreListener(this);
        agenctList.setAdapter(adapter);
        agenctList.setEmptyView(mEmptyView);
        // setupRefresh below also calls requestList, so the first load sends two requests for page
        // 1.
        requestList();
        setupRefresh();
    }

    public void setupRefresh() {
        swipe.setOnRefreshListener(() -> refresh());
        requestList();
    }

    /**
     * Hides the spinner at once, then reloads from page 1.
     */
    private void refresh() {
        swipe.setRefreshing(false);
        page = 1;
        requestList();
    }

    @Override
    public void onLoadMore() {
        page++;
        requestList();
    }


    /**
     * isShow is true only when the field is on page 1.
     */
    public final void requestList() {

        boolean show = page == 1;
        NetUtils.Load()
                .setUrl("ztd/myCollection/select")
                .isPostType(false)
                .isPostToken(false)
                .isShow(show)
                .setNetData("type", 1)
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("page", page)
                .setCallBack(response ->handleResponse(response))
                .postJson(mActivity);
    }

    /**
     * On 2000, load-more stays on while page < getPage(), e.g. page 1 with getPage() 4 keeps it
     * on; the rows replace the list only on page 1.
     */
    private void handleResponse(BaseResponse response) {

        int resultCode = response.getCode();

        if (resultCode == 2000) {
            AgencyBean agencyList = JsonUtils.gson(response.getJson(), AgencyBean.class);
            agenctList.setHasMore(page < agencyList.getPage());
            adapter.setData(agencyList.getData(), page == 1);
        } else {
            // Any other code resets the list on page 1 (or steps the page back on load-more) and
            // shows the server's status message in a centred toast.
            if (page == 1) {
                adapter.setData(null, true);
            } else {
                // Stepping back, e.g. from 3 to 2, means the next load-more asks for page 3 again.
                page--;
                agenctList.setHasMore(true);
            }
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        requestList();
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onFailure(String msg) {

    }

    /**
     * Id travels as a String extra here, next to the row's title.
     */
    @Override
    public void onItemClick(AgencyBean.DataBean bean, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getPkid());
        bundle.putString("title", bean.getTitle());
        startIntent(ZtdFeedBackDetailActivity.class, bundle);
    }
}
