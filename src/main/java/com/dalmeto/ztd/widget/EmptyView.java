/*
 * Builds its children in code as a vertical, horizontally centered stack of image, title, subtitle
 * and button. The subtitle and button stay hidden until they are given non-empty text. Every
 * setter returns this, so calls can be chained. A retry listener covers the whole view, while the
 * button keeps its own listener.
 */
package com.dalmeto.ztd.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.text.DensityUtils;

/**
 * 空数据/网络异常提示：图片 + 标题 + 副标题 + 可选按钮；点击整个控件即重试
 */
public class EmptyView extends LinearLayout {

    private final ImageView image;
    private final TextView title;
    private final TextView subtitle;
    private final Button button;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        subtitle = new TextView(context);
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setVisibility(GONE);
        addView(subtitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        button = new Button(context);
        button.setVisibility(GONE);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EmptyView setEmptyImage(int resId) {
        image.setImageResource(resId);
        return this;
    }

    public EmptyView setEmptyText(String text) {
        title.setText(text);
        return this;
    }

    public EmptyView setEmptyText(int resId) {
        title.setText(resId);
        return this;
    }

    public EmptyView setSubtitle(String text) {
        subtitle.setText(text);
        // Null or empty text hides the subtitle with GONE, so it takes up no space in the stack.
        subtitle.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return this;
    }

    /**
     * colorRes 为颜色资源 id
     */
    public EmptyView setTitleColor(int colorRes) {
        // Expects a color resource id, not an ARGB value. An id that is not a valid color resource
        // throws Resources.NotFoundException.
        title.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public EmptyView setTitleSize(float sp) {
        // Measured in sp, so the text scales with the user's font size setting.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /**
     * 图片宽高，单位 dp
     */
    public EmptyView setImageSize(int dp) {
        // The cast holds because the constructor added the image with this class's LayoutParams.
        LayoutParams lp = (LayoutParams) image.getLayoutParams();
        lp.width = DensityUtils.dp2px(getContext(), dp);
        // The image is kept square. At a density of 2, a size of 80 dp gives 160 by 160 pixels.
        lp.height = lp.width;
        image.setLayoutParams(lp);
        return this;
    }

    /**
     * 图片距顶部的距离，单位 dp
     */
    public EmptyView setTopMargin(int dp) {
        LayoutParams lp = (LayoutParams) image.getLayoutParams();
        // Only the image's top margin changes, which pushes the whole stack down.
        lp.topMargin = DensityUtils.dp2px(getContext(), dp);
        image.setLayoutParams(lp);
        return this;
    }

    /**
     * 按钮文字，空文字时隐藏按钮
     */
    public EmptyView setButtonText(String text) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return this;
    }

    public EmptyView setButtonClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
        return this;
    }

    public EmptyView setOnRetryClickListener(OnClickListener listener) {
        // A Button is clickable by default, so taps on the button never reach this listener, even
        // when the button has no listener of its own.
        setOnClickListener(listener);
        return this;
    }
}
