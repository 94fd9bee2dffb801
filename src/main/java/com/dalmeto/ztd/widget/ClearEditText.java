/*
 * An edit text that shows a clear icon as its right compound drawable only while it has focus and
 * text. Releasing a tap over that icon clears the text. Text changes and focus changes both call
 * updateIcon, which leaves the other three compound drawables as they were.
 */
package com.dalmeto.ztd.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.dalmeto.ztd.R;

/**
 * 输入框：有文字且获得焦点时右侧显示清除图标，点击图标清空文字
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private final Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setBounds is required because setCompoundDrawables uses the bounds already set on each
        // drawable.
        clearIcon = ContextCompat.getDrawable(context, R.drawable.ic_closes);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(this);
        updateIcon();
    }

    private void updateIcon() {
        Drawable[] ds = getCompoundDrawables();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        setCompoundDrawables(ds[0], ds[1], show ? clearIcon : null, ds[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Skips the update if this call arrives before the constructor has assigned clearIcon.
        if (clearIcon != null) {
            updateIcon();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit test checks only x, at any height. For example, with width 600, right padding 20
        // and an icon width of 48, any release past x 532 counts.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            // Clearing the text fires onTextChanged, which then hides the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (clearIcon != null) {
            updateIcon();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
