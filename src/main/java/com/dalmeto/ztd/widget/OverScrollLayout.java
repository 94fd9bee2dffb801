/*
 * Lets a RecyclerView child be dragged past its top or bottom edge with resistance, then slides it
 * back on release. dispatchTouchEvent passes ordinary scrolling to the child. When isAtTop or
 * isAtBottom reports the list at the edge being pulled toward, it cancels the child's gesture and
 * moves the child by 30% of the drag, measured from contentRect, the bounds recorded in onLayout.
 * isOverScrolled and isDispatchingToChild carry state between events and decide, on release,
 * whether resetPosition runs and whether the child gets the event.
 */
package com.dalmeto.ztd.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 弹性滚动布局
 */

public class OverScrollLayout extends LinearLayout {

    /**
     * Set from the first child in onFinishInflate. isAtTop and isAtBottom cast its layout manager
     * to LinearLayoutManager and read its adapter, so it needs both before any touch.
     */
    public RecyclerView recyclerView;

    /**
     * Reset to the current Y on every event passed to the child, so an over-scroll offset counts
     * only from where the list reached its edge.
     */
    public float touchStartY;
    public Rect contentRect = new Rect();
    public ScrollListener scrollListener;
    public boolean isOverScrolled = false;
    public boolean isDispatchingToChild = false;


    public OverScrollLayout(Context context) {
        this(context,null);
    }
    public OverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public OverScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = (RecyclerView) getChildAt(0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        contentRect.set(recyclerView.getLeft(), recyclerView.getTop(), recyclerView.getRight(), recyclerView.getBottom());
    }

    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch at or beyond the list's resting top or bottom edge never reaches the child; any
        // drag in progress springs back and the event is consumed.
        if(ev.getY()>=contentRect.bottom||ev.getY()<=contentRect.top){
            if (isOverScrolled) {
                resetPosition();
            }
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = ev.getY();
                // 按下时继续走移动的判断, 偏移为 0, 事件交给 recyclerView
            case MotionEvent.ACTION_MOVE:
                int offsetY = (int) (ev.getY() - touchStartY);
                // 下拉时已经到顶, 由自己处理越界拖动
                boolean condition1 = (offsetY > 0) && isAtTop();
                // 上拉时已经到底, 由自己处理越界拖动
                boolean condition2 = (offsetY < 0) && isAtBottom();
                if (condition1 || condition2) {
                    // 取消子 view 的事件处理
                    cancelTouch(ev);
                    // Example: the list reached its top at y=200 and the finger is now at y=300,
                    // so offsetY is 100 and both edges move down (int)(100*0.3)=30 px, which keeps
                    // the height.
                    int newTop = contentRect.top + (int) (offsetY * 0.3f);
                    int newBottom = contentRect.bottom + (int) (offsetY * 0.3f);
                    recyclerView.layout(contentRect.left, newTop, contentRect.right, newBottom);
                    if (scrollListener != null) {
                        // Called on every move event while over-scrolled, not once per gesture.
                        scrollListener.onOverScroll();
                    }
                    isOverScrolled = true;
                    isDispatchingToChild = false;
                } else {
                    // 交给 recyclerView 处理, 自己不处理
                    touchStartY = ev.getY();
                    isOverScrolled = false;
                    isDispatchingToChild = true;
                    return super.dispatchTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isOverScrolled) {
                    resetPosition();
                }
                // The child gets the up or cancel only if it was handling the last move; otherwise
                // cancelTouch has already ended its gesture.
                if (isDispatchingToChild) {
                    return super.dispatchTouchEvent(ev);
                }
                break;
        }
        return true;
    }

    // 到顶的判定
    public final boolean isAtTop() {
        int firstVisibleChildPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // With an empty adapter findFirstVisibleItemPosition returns -1, so the item-count check
        // is what lets an empty list count as at top; a first child whose top is above the list's
        // top is partly scrolled away.
        return (firstVisibleChildPosition == 0 || recyclerView.getAdapter().getItemCount() == 0) &&
                (recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0).getTop() : 0) >= 0;// getChildAt 的前提是 itemCount > 0
    }

    // 到底的判定
    public final boolean isAtBottom() {
        int itemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleChildPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (lastVisibleChildPosition >= itemCount - 1) {
            // Maps the adapter position to a child index, clamped to the last child; e.g. first 5,
            // last 9 and 6 children give min(4, 5) = 4. An empty adapter gives index min(0, -1) =
            // -1, getChildAt returns null, and the result is false.
            int index = Math.min(lastVisibleChildPosition - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition(), recyclerView.getChildCount() - 1);
            View lastVisibleChild = recyclerView.getChildAt(index);
            if (null != lastVisibleChild) {
                // 小于的时候也能判定到底(在 touch move 事件都交给自己时, 当已经滚到底了, 然后缓慢向上拉, 就出现这种情况), 防止一直出现空白, 总是触发弹回
                return lastVisibleChild.getBottom() <= recyclerView.getBottom() - recyclerView.getTop();
            }
        }
        return false;
    }

    // 取消子 View 的事件处理
    public final void cancelTouch(MotionEvent event) {
        // Rewrites this same event to ACTION_CANCEL and sends it down the normal dispatch so the
        // child drops its press or scroll.
        event.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(event);
    }

    public final void resetPosition() {
        // The layout jumps straight back while the animation starts drawn at the current
        // displacement, e.g. 30 px, and eases to 0 over 500 ms, so the list appears to slide home.
        TranslateAnimation animation = new TranslateAnimation(0, 0, recyclerView.getTop() - contentRect.top, 0);
        animation.setDuration(500);
        recyclerView.startAnimation(animation);
        recyclerView.layout(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom);
        isOverScrolled = false;
    }

    public interface ScrollListener {
        void onOverScroll();
    }
}
