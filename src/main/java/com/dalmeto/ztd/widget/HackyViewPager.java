/*
 * Overrides ViewPager's touch interception so that an IllegalArgumentException it throws is
 * swallowed and treated as not intercepting, which leaves the event with the child view.
 */
package com.dalmeto.ztd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片预览用的 ViewPager：缩放手势在多指切换时抛出的 IllegalArgumentException 被忽略
 */
public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
