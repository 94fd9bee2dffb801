/*
 * A floating action button that follows the finger, clamped inside its parent, once a move passes
 * the touch slop. Otherwise the superclass handles the touch as a normal press and click. lastX
 * and lastY hold the previous raw position, and dragging records whether the current gesture has
 * turned into a drag.
 */
package com.dalmeto.ztd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * 可拖动的悬浮按钮：拖动时跟随手指（限制在父布局内），没有拖动时按普通点击处理
 */
public class DragFloatActionButton extends FloatingActionButton {

    private float lastX;
    private float lastY;
    private boolean dragging;

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                // Until a drag starts, lastX and lastY still hold the down point, so small jitter
                // stays under the slop and the gesture remains a click.
                if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    break;
                }
                dragging = true;
                View parent = (View) getParent();
                // Clamped to the range from 0 to the parent width minus the button width. With a
                // parent of 1080 and a button of 168, x stays within 0 to 912.
                setX(Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth())));
                setY(Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight())));
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Returning early skips the superclass click. Clearing the pressed state
                    // undoes the press the superclass set on down.
                    setPressed(false);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
