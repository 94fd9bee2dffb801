/*
 * Calls LoadMoreListener when a scroll toward the end reaches the bottom of the list. The hasMore
 * and loading flags ensure only one request runs for each page. The loading flag clears when the
 * adapter reports a full change or an insertion, or when setHasMore is called. setAdapter moves
 * the observer between adapters, so only the current adapter can clear the flag.
 */
package com.dalmeto.ztd.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;

/**
 * 向上滑到最后一条时回调 LoadMoreListener 加载下一页；setHasMore(false) 后不再回调。
 * 数据变化后可再次触发（空数据视图见 BaseRecyclerView.setEmptyView）
 */
public class LoadMoreRecyclerView extends BaseRecyclerView {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener loadMoreListener;
    private boolean hasMore = true;
    /**
     * Set when a load fires, so the repeated onScrolled calls at the bottom do not fire it again
     * before data arrives.
     */
    private boolean loading;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            loading = false;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            loading = false;
        }
    };

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only scrolls toward the end count, and only once the list can no longer scroll
                // further down.
                if (dy > 0 && loadMoreListener != null && hasMore && !loading && !canScrollVertically(1)) {
                    loading = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * 是否还有下一页
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // Also clears loading, so calling this after a request that added no items lets the next
        // scroll trigger a load again.
        this.loading = false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }
}
