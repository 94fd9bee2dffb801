/*
 * Stacks an optional header above a list item view; when there is no header, it paints a divider
 * strip above the item instead. update swaps children in place, so a reused wrapper can carry a
 * different item and header. onMeasure, onLayout and dispatchDraw then follow the same vertical
 * order: header or divider first, then the item. The item is required, while header and divider
 * may each be null.
 */
package com.dalmeto.ztd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * 带头部的列表行：从上到下依次为头部（可为空）、分隔线（没有头部时）和条目视图。
 * 由 app.widget.WrappingHeaderAdapter 创建和复用。
 */
public class WrapperView extends ViewGroup {

    public View item;
    public View header;
    public Drawable divider;
    public int dividerHeight;

    public WrapperView(Context context) {
        super(context);
    }

    /**
     * 换上新的条目、头部和分隔线；不再使用的旧视图被移除
     */
    public void update(View item, View header, Drawable divider, int dividerHeight) {
        if (item == null) {
            throw new NullPointerException("List view item must not be null.");
        }
        // A reused item view may still sit in another wrapper; it has to leave that parent first,
        // since addView rejects a child that already has one.
        if (this.item != item) {
            removeView(this.item);
            this.item = item;
            ViewGroup parent = (ViewGroup) item.getParent();
            if (parent != null && parent != this) {
                parent.removeView(item);
            }
            addView(item);
        }
        if (this.header != header) {
            if (this.header != null) {
                removeView(this.header);
            }
            this.header = header;
            if (header != null) {
                addView(header);
            }
        }
        // dividerHeight is only taken together with a different divider object.
        if (this.divider != divider) {
            this.divider = divider;
            this.dividerHeight = dividerHeight;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int height = 0;
        if (header != null) {
            // Header and item are measured at the full exact width and an unspecified height, so
            // each takes its natural height; e.g. a 40px header over a 120px item makes the
            // wrapper 160px tall.
            measureChild(header, childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height += header.getMeasuredHeight();
        } else if (divider != null && item.getVisibility() != GONE) {
            height += dividerHeight;
        }
        if (item.getVisibility() != GONE) {
            measureChild(item, childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth();
        int top = 0;
        if (header != null) {
            header.layout(0, 0, width, header.getMeasuredHeight());
            top = header.getMeasuredHeight();
        } else if (divider != null) {
            // The divider's bounds are set here, at the top of the wrapper, and dispatchDraw later
            // draws it within them.
            divider.setBounds(0, 0, width, dividerHeight);
            top = dividerHeight;
        }
        item.layout(0, top, width, top + item.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing the divider after the children puts it on top of anything in its strip.
        super.dispatchDraw(canvas);
        if (header == null && divider != null && item.getVisibility() != GONE) {
            divider.draw(canvas);
        }
    }
}
