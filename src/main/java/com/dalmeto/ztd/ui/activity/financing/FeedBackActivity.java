/*
 * Shows feedback items grouped by category in tabs, one tab per non-empty group returned by
 * "ztd/noticeService/mechanismList" for the stored user's enterprise name and park id. The
 * response is split into two parallel lists, tabGroups and tabTitles, whose indexes match the tabs
 * in tabTags. currentTab remembers which group the adapter shows across reloads. Selecting a tab
 * swaps the adapter's data, pull-to-refresh reloads everything, and tapping an item opens
 * FeedBackDetailActivity with the item's pkid.
 */
package com.dalmeto.ztd.ui.activity.financing;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import app.text.DensityUtils;
import app.widget.ColorDividerDecoration;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.FeedBackBean;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.financing.adapter.FeedBackAdapter;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import listener.OnItemClickListener;

import java.util.ArrayList;

public class FeedBackActivity extends ToolbarActivity implements LoadMoreRecyclerView.LoadMoreListener, OnItemClickListener<FeedBackBean.DataBean.MechanismlistBean> {
    @BindView(R.id.tab_tags)
    public TabLayout tabTags;
    @BindView(R.id.recycler)
    public LoadMoreRecyclerView recycler;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;


    /**
     * Index into tabGroups and the tabs; it is kept across refreshes and reset to 0 when a new
     * response has fewer non-empty groups.
     */
    public int currentTab = 0;

    //二维数组
    public ArrayList<ArrayList<FeedBackBean.DataBean.MechanismlistBean>> tabGroups = new ArrayList<>();
    /**
     * Parallel to tabGroups: tabGroups.get(i) holds the items shown under the tab titled
     * tabTitles.get(i). Both lists are cleared and refilled together on each response.
     */
    public ArrayList<String> tabTitles = new ArrayList<>();

    public FeedBackAdapter adapter;

    /**
     * Both lists are cleared first, so a null or empty response leaves nothing to select. A null
     * response also hides the tab strip, while an empty data list removes the tabs and empties the
     * adapter.
     */
    private void onListResponse(BaseResponse baseResponse) {
        tabGroups.clear();
        tabTitles.clear();
        if (baseResponse != null) {
            FeedBackBean infoBean = JsonUtils.gson(baseResponse.getJson(), FeedBackBean.class);
            if (infoBean.getData().size() > 0) {
                // A single category with no items is treated as no data: the tab strip is hidden
                // and the adapter emptied, without removing the existing tabs.
                if (infoBean.getData().size() == 1 && (infoBean.getData().get(0).getMechanismlist() == null || infoBean.getData().get(0).getMechanismlist().size() == 0)) {
                    tabTags.setVisibility(View.GONE);
                    adapter.setData(null, true);
                    return;
                }
                tabTags.removeAllTabs();
                tabTags.setVisibility(View.VISIBLE);
                for (FeedBackBean.DataBean dataBean : infoBean.getData()) {
                    // Categories without items get no tab. With three categories whose second is
                    // empty, each list holds two entries and the third category becomes tab 1.
                    if (dataBean.getMechanismlist() != null && dataBean.getMechanismlist().size() > 0) {
                        tabGroups.add(dataBean.getMechanismlist());
                        tabTitles.add(dataBean.getTitle());
                    }
                }
                // For example, if tab 2 was selected and the refreshed response yields only two
                // groups, index 2 would be out of range, so the selection falls back to the first
                // tab.
                if (currentTab >= tabGroups.size()) {
                    currentTab = 0;
                }
                for (int i = 0; i < tabGroups.size(); i++) {
                    TabLayout.Tab tab = tabTags.newTab();
                    View itemTag = View.inflate(baseActivity, R.layout.tab_item, null);
                    TextView tvItemTitle = itemTag.findViewById(R.id.tv_title);
                    tvItemTitle.setText(tabTitles.get(i));
                    tab.setCustomView(itemTag);
                    // The third argument selects the remembered tab while the tabs are built.
                    // TabLayout reports that selection to the listener added in initialize, which
                    // also loads that group into the adapter.
                    tabTags.addTab(tab, i, i == currentTab);
                }
                // When every category was empty, tabGroups is empty, no tabs are added and the
                // adapter is cleared.
                if (tabGroups.size() > 0) {
                    adapter.setData(tabGroups.get(currentTab), true);
                } else {
                    adapter.setData(null, true);
                }
            } else {
                tabTags.removeAllTabs();
                adapter.setData(null, true);
            }
        } else {
            tabTags.setVisibility(View.GONE);
            adapter.setData(null, true);
        }
    }

    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Stops the refresh spinner immediately rather than when the reply arrives, then reloads.
     */
    private void onRefresh() {
        swipe.setRefreshing(false);
        loadMechanisms();
    }

    /**
     * Reads the enterprise name and park id from the stored user info; the reply goes to
     * onListResponse.
     */
    public final void loadMechanisms() {
        InfoBean.DataBean dataBean = PreContants.getUserInfo(mActivity);
        NetUtils.Load().setUrl("ztd/noticeService/mechanismList")
                .setNetData("title", dataBean.getEnterpriseName())
                .setNetData("parkId", dataBean.getParkId())
                .setCallBack(baseResponse -> onListResponse(baseResponse))
                .postJson(mActivity);
    }

    @Override
    public void onItemClick(FeedBackBean.DataBean.MechanismlistBean data, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", data.getPkid());
        this.startIntent(FeedBackDetailActivity.class, bundle);
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("反馈详情");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);

        adapter = new FeedBackAdapter(this);
        adapter.setOnItemClickListener(this);
        recycler.setLayoutManager(1, LinearLayoutManager.VERTICAL, false, 0);
        recycler.addItemDecoration(new ColorDividerDecoration(this, DensityUtils.dpToPx(this, 10.0F), R.color.bg_gray));
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);

        recycler.setLoadMoreListener(this);
        recycler.setAdapter(adapter);
        recycler.setEmptyView(emptyView);

        tabTags.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                // Uses the tab's position directly as an index into tabGroups, which holds because
                // tabs are added in the same order as the groups.
                adapter.setData(tabGroups.get(tab.getPosition()), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        loadMechanisms();
        swipe.setOnRefreshListener(() -> onRefresh());

    }
}
