/*
 * Adds no behaviour to SwipeRefreshLayout. Its two constructors allow building it in code and
 * inflating it from XML with attributes.
 */
package com.dalmeto.lib.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container of the list screens.
 */
public class BaseSwipeLayout extends SwipeRefreshLayout {

    public BaseSwipeLayout(Context context) {
        super(context);
    }

    public BaseSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
