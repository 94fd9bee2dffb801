/*
 * Reserves space for the system status bar, whose height comes from the platform's
 * "status_bar_height" dimension. With paddingMode 0, the default, the view measures itself exactly
 * that tall as a spacer. With 1 it lays out its children normally below a top padding of that
 * height; other values measure normally without that padding.
 */
package com.dalmeto.ztd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalmeto.ztd.R;

public class StatusBarHeightView extends LinearLayout {
    /**
     * Stays 0 when the resource is not found, which makes a mode-0 view zero high.
     */
    public int statusBarHeight;
    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }
    public int paddingMode;

    public final void readAttributes(AttributeSet attrs) {

        //获取statusBarHeight
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        //读取xml配置的paddingMode
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            paddingMode = ta.getInt(0, 0);
            ta.recycle();
        }

        //根据paddingMode和获取到的状态栏高度处理padding。
        if (paddingMode == 1) {
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }

    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (paddingMode == 0) {
            // Width follows the offered spec; height ignores it, and children are never measured
            // in this mode.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
