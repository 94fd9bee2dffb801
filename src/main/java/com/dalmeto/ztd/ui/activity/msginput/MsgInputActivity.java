/*
 * Shows a paged, refreshable list of MsgInputList entries, with a placeholder for when the list is
 * empty. Setup builds the adapter and divider, then calls loadData for page one. Pull-to-refresh
 * and bus event 123 reset paging to page one, and scrolling to the end advances it. Every path
 * then goes through loadData with the shared page counter.
 */
package com.dalmeto.ztd.ui.activity.msginput;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import listener.OnItemClickListener;

import app.message.MsgInputAdapter;
import app.text.DensityUtils;
import app.widget.ColorDividerDecoration;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.input.MsgInputList;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;

public class MsgInputActivity extends ToolbarActivity implements OnItemClickListener<MsgInputList.DataBean>,
        LoadMoreRecyclerView.LoadMoreListener {
    @BindView(R.id.recycler)
    public LoadMoreRecyclerView recycler;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;

    public MsgInputAdapter adapter;
    /**
     * One-based page counter. Refresh and the bus event set it back to 1, and load-more adds one
     * before each loadData call.
     */
    public int page=1;
    @Override
    public int contentViewID() {
        return R.layout.activity_msg_input;
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("信息填报");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        recycler.setLayoutManager(new LinearLayoutManager(baseActivity));
        // Spaces rows with a 10 dp gray divider, converted to pixels for the current screen
        // density.
        recycler.addItemDecoration(new ColorDividerDecoration(baseActivity, DensityUtils.dp2px(baseActivity, 10.0F), R.color.bg_gray));
        emptyView.setEmptyText("暂无数据");
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);
        adapter = new MsgInputAdapter(baseActivity);
        adapter.setOnItemClickListener(this);
        recycler.setLoadMoreListener(this);
        recycler.setAdapter(adapter);
        recycler.setEmptyView(emptyView);
        loadData();
        swipe.setOnRefreshListener(() -> refreshList());
    }

    private void refreshList() {
        // The swipe spinner is hidden before the reload. Paging then restarts at page 1 so the
        // list is fetched again from the top.
        swipe.setRefreshing(false);
        page=1;
        loadData();
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public void onFailure(String err) {

    }


    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public void onLoadMore() {
        // Advances before loading, so starting from page 1 the first load-more asks for page 2.
        page++;
        loadData();
    }

    public final void loadData(){

    }

    @Override
    public void onMessageEvent(BaseMsgEvent event) {
        super.onMessageEvent(event);
        // event 123 restarts the list from the first page
        if(event.getEventCode()==123){
            page=1;
            loadData();
        }
    }

    @Override
    public void onItemClick(MsgInputList.DataBean bean, int position) {

    }
}
