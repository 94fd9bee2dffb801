/*
 * Extends RecyclerView with a one-call layout manager setup, a switch that stops touch scrolling,
 * and an empty view. An observer registered on the current adapter reruns checkEmpty on change,
 * insert and remove. checkEmpty then shows either the list or the empty view.
 */
package com.dalmeto.lib.framework.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that sets up its layout manager in one call and can show an empty view in its
 * place while the adapter has no items.
 */
public class BaseRecyclerView extends RecyclerView {
    private View emptyView;
    /**
     * True by default. While it is false, onTouchEvent returns false and nested scrolling is off.
     */
    private boolean canScrollVertical = true;

    /**
     * Moves and in-place item changes are not overridden, because they leave the item count as it
     * is.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * type 2 a grid of spanCount columns (rows when horizontal), any other type a list.
     */
    public void setLayoutManager(int type, int orientation, boolean reverseLayout, int spanCount) {
        // For example, type 2 with spanCount 3 and VERTICAL gives three columns. For a list,
        // spanCount is ignored.
        if (type == 2) {
            setLayoutManager(new GridLayoutManager(getContext(), spanCount, orientation, reverseLayout));
        } else {
            setLayoutManager(new LinearLayoutManager(getContext(), orientation, reverseLayout));
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    /**
     * With false the list does not scroll itself, e.g. inside a scrolling parent.
     */
    public void canScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
        setNestedScrollingEnabled(canScrollVertical);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The check short-circuits, so with scrolling off the event never reaches RecyclerView and
        // is not consumed.
        return canScrollVertical && super.onTouchEvent(e);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        // The observer moves from the old adapter to the new one, so only the adapter being shown
        // drives the empty check.
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        checkEmpty();
    }

    private void checkEmpty() {
        if (emptyView != null) {
            boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            // The two visibilities are opposite: no adapter or 0 items shows only the empty view,
            // and 1 or more items shows only the list.
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
