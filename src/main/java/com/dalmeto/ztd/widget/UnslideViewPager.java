/*
 * Returning false from both touch hooks means the pager never intercepts touches meant for its
 * pages and never drags itself, so swipes do nothing.
 */
package com.dalmeto.ztd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动切换页面的 ViewPager，只能用 setCurrentItem 切换
 */
public class UnslideViewPager extends ViewPager {
    public UnslideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
