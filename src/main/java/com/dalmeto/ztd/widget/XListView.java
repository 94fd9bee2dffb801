/*
 * Extends ListView with two text rows: a header shown while a refresh runs and a footer used as
 * the load-more hint. A refresh starts from onTouchEvent on a long enough downward drag at the
 * top, and a load-more starts from onScroll when the last row comes into view. The refreshing and
 * loading flags block repeat callbacks until the caller ends them with stopRefresh, stopLoadMore
 * or setFooterHint.
 */
package com.dalmeto.ztd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import app.text.DensityUtils;

/**
 * 下拉刷新、上拉加载更多的 ListView：在顶部下拉并松手时回调 onRefresh，
 * 滑到底部时（已开启上拉加载）回调 onLoadMore
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView header;
    private final TextView footer;
    private IXListViewListener listener;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loading;
    /**
     * -1 marks that no ACTION_DOWN has been seen since the last ACTION_UP.
     */
    private float downY = -1;
    private String refreshTime = "";

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = DensityUtils.dp2px(context, 10);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, pad, 0, pad);
        header.setVisibility(GONE);
        // Header and footer are added as unselectable rows and stay in the list even while GONE.
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, pad, 0, pad);
        footer.setText("上拉加载更多");
        footer.setVisibility(GONE);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    public void setFooterHint(String hint) {
        // Clearing loading here means the next onScroll that reaches the bottom calls onLoadMore
        // again.
        loading = false;
        footer.setText(hint);
    }

    public void stopRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void stopLoadMore() {
        // The hint text is reset only when a load was running, so a hint set by setFooterHint
        // survives a later stopLoadMore.
        if (loading) {
            footer.setText("上拉加载更多");
        }
        loading = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // The first visible row must be the header, and the drag from down to up must
                // exceed 60dp, e.g. more than 180px at density 3.
                if (downY >= 0 && !refreshing && listener != null && getFirstVisiblePosition() == 0
                        && ev.getRawY() - downY > DensityUtils.dp2px(getContext(), 60)) {
                    refreshing = true;
                    header.setText(refreshTime.isEmpty() ? "正在刷新..." : "正在刷新...\n上次更新：" + refreshTime);
                    header.setVisibility(VISIBLE);
                    listener.onRefresh();
                }
                downY = -1;
                break;
        }
        // Every event still goes on to ListView, which keeps normal scrolling and item clicks.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount counts the header and footer rows, so more than 2 means at least one data
        // row.
        if (pullLoadEnable && !loading && listener != null && totalItemCount > 2
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            footer.setText("正在加载...");
            listener.onLoadMore();
        }
    }
}
