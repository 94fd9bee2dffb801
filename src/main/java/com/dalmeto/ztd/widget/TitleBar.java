/*
 * Builds a title bar in code with three parts: a back icon pinned to the start edge, a single-line
 * title centred over the whole bar, and a horizontal group at the end edge. The end group holds
 * optional text, an optional icon and a small red dot, in that order. Each right-hand child starts
 * GONE and is shown only by its own setter, and one click listener covers the whole right group.
 * The setters only change these child views, so they can be called in any order after
 * construction.
 */
package com.dalmeto.ztd.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalmeto.ztd.R;

import app.text.DensityUtils;

/**
 * 标题栏：左侧返回图标、居中标题、右侧文字或图标（可带红点）。
 * 左侧未设置监听时点击关闭所在的 Activity。颜色参数均为颜色资源 id。
 */
public class TitleBar extends RelativeLayout {

    private final ImageView leftIcon;
    private final TextView title;
    private final TextView rightText;
    private final ImageView rightIcon;
    private final View redDot;
    private final LinearLayout right;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 12dp padding around the back icon and at both sides of the right group enlarges
        // their touch area; at density 3 that is 36px.
        int pad = DensityUtils.dp2px(context, 12);
        setMinimumHeight(DensityUtils.dp2px(context, 48));
        leftIcon = new ImageView(context);
        leftIcon.setPadding(pad, pad, pad, pad);
        // By default a back tap finishes the host Activity; setLeftClickListener replaces this
        // listener, and a context that is not an Activity makes the tap do nothing.
        leftIcon.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        // Children centred, not MATCH_PARENT: in a wrap_content RelativeLayout those would stretch the bar to the screen
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_START);
        lp.addRule(CENTER_VERTICAL);
        addView(leftIcon, lp);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setSingleLine();
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the bar as a whole, not between the side views, so its position
        // does not depend on their widths.
        lp.addRule(CENTER_IN_PARENT);
        addView(title, lp);
        right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        right.setPadding(pad, 0, pad, 0);
        rightText = new TextView(context);
        rightText.setVisibility(GONE);
        right.addView(rightText);
        rightIcon = new ImageView(context);
        rightIcon.setVisibility(GONE);
        right.addView(rightIcon);
        redDot = new View(context);
        redDot.setBackgroundResource(R.drawable.bg_circle_red);
        redDot.setVisibility(GONE);
        int dot = DensityUtils.dp2px(context, 6);
        // The dot gets a fixed 6dp square and sits after the icon, because LinearLayout keeps
        // children in the order they were added.
        right.addView(redDot, new LinearLayout.LayoutParams(dot, dot));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_END);
        lp.addRule(CENTER_VERTICAL);
        addView(right, lp);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public void setTitleColor(int colorRes) {
        title.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setTitleSize(int sp) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    public void setBarColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setRightText(String text) {
        rightText.setText(text);
        // Null or empty text hides the view, so it takes no width in the right group.
        rightText.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setRightTextColor(int colorRes) {
        rightText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setRightTextSize(int sp) {
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setRightBackground(int resId) {
        // Only the text view gets this background, not the whole right group.
        rightText.setBackgroundResource(resId);
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        // Resource id 0 hides the icon instead of loading a drawable.
        rightIcon.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    public void showRedDot(boolean show) {
        redDot.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }

    public void setRightClickListener(OnClickListener listener) {
        // The listener goes on the container, so a tap on the text, the icon or the padding around
        // them all reach it.
        right.setOnClickListener(listener);
    }
}
