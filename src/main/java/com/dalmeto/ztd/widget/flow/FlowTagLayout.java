/*
 * Lays adapter views out in wrapping rows and tracks which of them are selected. Each data change
 * from the adapter rebuilds all children through reload, which also drops the selection. Positions
 * in selected are child indices, so refreshSelected can mark children by index. Clicks change the
 * selection only in mode 1 or 2 and report a copy of it, while setSelection and clearSelection
 * change it without a callback. onMeasure and onLayout run the same wrapping pass, so the laid-out
 * rows match the measured size.
 */
package com.dalmeto.ztd.widget.flow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import ui.flow.OnTagSelectionListener;

/**
 * 流式标签布局：按行排列 adapter 的条目，放不下时换行。
 * checkedMode 为 1 时单选，为 2 时多选；点击标签后回调 OnTagSelectionListener
 */
public class FlowTagLayout extends ViewGroup {

    private ListAdapter adapter;
    private int checkedMode;
    private OnTagSelectionListener selectionListener;
    /**
     * Positions in the order they were chosen, with no duplicates.
     */
    private final List<Integer> selected = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Unhooking the old adapter keeps its later changes from rebuilding this layout.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reload();
    }

    public void setTagCheckedMode(int mode) {
        this.checkedMode = mode;
    }

    public void setOnTagSelectListener(OnTagSelectionListener listener) {
        this.selectionListener = listener;
    }

    public void clearSelection() {
        selected.clear();
        refreshSelected();
    }

    /**
     * 选中某个标签（单选时取消其他标签），不回调监听
     */
    public void setSelection(int position) {
        if (checkedMode == 1) {
            selected.clear();
        }
        if (!selected.contains(position)) {
            selected.add(position);
        }
        refreshSelected();
    }

    private void reload() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // A fresh view is made for each position with no recycling, and the click handler
            // captures that position.
            View child = adapter.getView(i, null, this);
            child.setOnClickListener(v -> onTagClick(position));
            addView(child);
        }
    }

    private void onTagClick(int position) {
        if (checkedMode == 1) {
            selected.clear();
            selected.add(position);
        } else if (checkedMode == 2) {
            // The cast picks remove(Object), which removes the value rather than the element at
            // that index; a failed remove means the tag was off, so it is added.
            if (!selected.remove((Integer) position)) {
                selected.add(position);
            }
        } else {
            return;
        }
        refreshSelected();
        if (selectionListener != null) {
            // The listener gets a copy, so keeping or changing it does not touch the internal
            // list.
            selectionListener.onSelectionChanged(this, new ArrayList<>(selected));
        }
    }

    private void refreshSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A child wraps only when the row already holds something, so a child wider than the
            // row still gets a row of its own; e.g. with 300px of room and three 120px tags, the
            // rows hold 240px and 120px, and usedWidth is 240.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += w;
            usedWidth = Math.max(usedWidth, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // An exact width is kept as given; otherwise the layout shrinks to the widest row plus
        // padding.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // This is the same wrap test as onMeasure, shifted by the left padding, so rows break
            // at the same children.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
