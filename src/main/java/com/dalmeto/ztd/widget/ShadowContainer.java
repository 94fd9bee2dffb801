/*
 * Holds exactly one child, centers it, and paints a rounded rectangle with a blurred shadow layer
 * behind the child's bounds. The constructor reads the shape and shadow attributes once into
 * shadowPaint, shadowSize and cornerRadius. onMeasure sizes the child within an inset of
 * max(shadowSize, margin) + 1 px per side, then grows this view so room for the shadow remains.
 * onLayout centers the child, and dispatchDraw paints the shape before the child so the child
 * covers it.
 */
package com.dalmeto.ztd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalmeto.ztd.R;

public class ShadowContainer extends ViewGroup {
    public final Paint shadowPaint;
    /**
     * Minimum inset on each side of the child, and half of the extra width and height that
     * onMeasure reserves.
     */
    public final float shadowSize;
    public final float cornerRadius;
    // 是否绘制阴影
    public boolean drawShadow;

    public ShadowContainer(Context context) {
        this(context,null);
    }
    public ShadowContainer(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public ShadowContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowContainer);
        // Attributes are read by index into R.styleable.ShadowContainer; each second argument is
        // the value used when the attribute is not set.
        int shadowColor=typedArray.getColor(2,0xffff0000);
        //挤占值越大阴影越大,越会向外扩展,一圈全被挤占掉
        float shadowRadius=typedArray.getDimension(3,0f);
        //阴影区域,感觉跟上面的挤占值具备相反的效果,具体值与距围着的距离一致会很不错
        shadowSize=typedArray.getDimension(1,0f);
        cornerRadius=typedArray.getDimension(0,0f);
        float shadowDx=typedArray.getDimension(4,0f);
        float shadowDy=typedArray.getDimension(5,0f);
        drawShadow = typedArray.getBoolean(6,true);
        typedArray.recycle();
        //指定画笔样式和颜色
        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(shadowColor);
        // The paint's fill color and its shadow color are the same, so the shape and the blur
        // around it match.
        shadowPaint.setShadowLayer(shadowRadius,shadowDx,shadowDy,shadowColor);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Rejecting other params makes addView pass them through generateLayoutParams(p) first, so
     * onMeasure can cast to this LayoutParams and read margins.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int bottom) {
        View childView = getChildAt(0);
        int parentWidth = getMeasuredWidth();
        int parentHeight = getMeasuredHeight();

        int viewWidth = childView.getMeasuredWidth();
        int viewHeight = childView.getMeasuredHeight();

        // Centers using measured sizes only; margins never enter the layout. Example: parent 201
        // wide and child 150 give left 25 and right 175, so the child keeps its width when the
        // spare space is odd.
        int childViewLeft = (parentWidth - viewWidth) / 2;
        int childViewTop = (parentHeight - viewHeight) / 2;
        int childViewRight = (parentWidth + viewWidth) / 2;
        int childViewBottom = (parentHeight + viewHeight) / 2;

        // 保持居中
        childView.layout(childViewLeft, childViewTop, childViewRight, childViewBottom);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if(drawShadow){
            // On older hardware-accelerated API levels a Paint shadow layer on shapes only renders
            // in a software layer; the check keeps the layer type from being set again on each
            // frame.
            if (getLayerType() != LAYER_TYPE_SOFTWARE) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            }
            // 获取子元素
            View childView = getChildAt(0);
            // The shape has exactly the child's bounds, so what shows outside the child comes from
            // the shadow layer's blur radius and dx/dy offset.
            int left= childView.getLeft();
            int top= childView.getTop();
            int right=childView.getRight();
            int bottom=childView.getBottom();
            //LOLLIPOP 以下用 Path 绘制圆角矩形
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                // 直接绘制圆角矩形
                canvas.drawRoundRect(left,top,right,bottom,cornerRadius,cornerRadius,shadowPaint);
            }else {
                // Traces the outline counter-clockwise; each arcTo sweeps -90 degrees through one
                // corner, e.g. the first goes from the top (-90) to the left (180).
                Path path = new Path();
                // 左上角
                path.moveTo(left + cornerRadius, top);
                path.arcTo(new RectF(left, top, left + cornerRadius * 2, top + cornerRadius * 2), -90f, -90f, false);
                // 左下角
                path.lineTo(left, bottom - cornerRadius);
                path.arcTo(new RectF(left, bottom - cornerRadius * 2, left + cornerRadius * 2, bottom), 180f, -90f, false);
                // 右下角
                path.lineTo(right - cornerRadius, bottom);
                path.arcTo(new RectF(right - cornerRadius * 2, bottom - cornerRadius * 2, right, bottom), 90f, -90f, false);
                // 右上角
                path.lineTo(right, top + cornerRadius);
                path.arcTo(new RectF(right - cornerRadius * 2, top, right, top + cornerRadius * 2), 0f, -90f, false);
                path.close();
                canvas.drawPath(path, shadowPaint);
            }
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measure sets this view to the spec size for EXACTLY and AT_MOST, so
        // measuredWidth and measuredHeight start as the space offered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() != 1) {
            throw new IllegalStateException("子View只能有一个");
        }
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        //重新计算子View的宽高
        View childView = getChildAt(0);
        LayoutParams p = (LayoutParams) childView.getLayoutParams();

        // Inset per side, truncated to int. Example: shadowSize 12.5 and leftMargin 8 give
        // (int)(12.5 + 1) = 13.
        int mShadowBottom = (int) (Math.max(shadowSize, p.bottomMargin) + 1);
        int mShadowLeft = (int) (Math.max(shadowSize, p.leftMargin) + 1);
        int mShadowRight = (int) (Math.max(shadowSize, p.rightMargin) + 1);
        int mShadowTop = (int) (Math.max(shadowSize, p.topMargin) + 1);

        int childWidth = 0;
        int childHeight = 0;
        int childWidthMode = 0;
        int childHeightMode = 0;
        // Child modes start at 0, which is MeasureSpec.UNSPECIFIED; in this branch they stay so,
        // and the child is measured unconstrained with the offered size as a hint.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            // 自己的宽度完全交给 xml 中的配置处理, 没条件再影响子 view
            childWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            if (p.width == LayoutParams.MATCH_PARENT) {
                // Example: 300 px offered with 13 px insets on each side gives the child exactly
                // 274 px; a fixed p.width below ignores the insets.
                childWidth = measuredWidth - mShadowLeft - mShadowRight;
                childWidthMode = MeasureSpec.EXACTLY;
            } else if (LayoutParams.WRAP_CONTENT == p.width) {
                childWidth = measuredWidth - mShadowLeft - mShadowRight;
                childWidthMode = MeasureSpec.AT_MOST;
            } else {
                childWidth = p.width;
                childWidthMode = MeasureSpec.EXACTLY;
            }
        }
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            childHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            if (p.height == LayoutParams.MATCH_PARENT) {
                childHeight = measuredHeight - mShadowBottom - mShadowTop;
                childHeightMode = MeasureSpec.EXACTLY;
            } else if (LayoutParams.WRAP_CONTENT == p.height) {
                childHeight = measuredHeight - mShadowBottom - mShadowTop;
                childHeightMode = MeasureSpec.AT_MOST;
            } else {
                childHeight = p.height;
                childHeightMode = MeasureSpec.EXACTLY;
            }
        }
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth, childWidthMode);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight, childHeightMode);
        // measureChild treats these specs as the parent's, so getChildMeasureSpec still subtracts
        // this view's padding and applies the child's width and height params again.
        measureChild(childView, childWidthMeasureSpec, childHeightMeasureSpec);

        widthMode = MeasureSpec.getMode(widthMeasureSpec);
        heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // 自己高度由子 view 决定
        int childHeightUsedBySelf = childView.getMeasuredHeight();
        int childWidthUsedBySelf = childView.getMeasuredWidth();
        int width = measuredWidth;
        int height = measuredHeight;
        // Wrap-content sizing: this view becomes child plus insets, e.g. 274 + 13 + 13 = 300;
        // EXACTLY keeps the offered size.
        if (heightMode == MeasureSpec.AT_MOST) {
            height = childHeightUsedBySelf + mShadowTop + mShadowBottom;
        }
        if (widthMode == MeasureSpec.AT_MOST) {
            width = childWidthUsedBySelf + mShadowLeft + mShadowRight;
        }
        // 保证自己总能看到一点点影子
        if (width < childWidthUsedBySelf + (2 * shadowSize)) {
            // Example: a child 290 wide, width 300 and shadowSize 12 give 290 + 24 = 314, larger
            // than the 300 offered.
            width = (int) (childWidthUsedBySelf + (2 * shadowSize));
        }
        if (height < childHeightUsedBySelf + (2 * shadowSize)) {
            height = (int) (childHeightUsedBySelf + (2 * shadowSize));
        }
        if (height != measuredHeight || width != measuredWidth) {
            setMeasuredDimension(width, height);
        }
    }
    public void setDrawShadow(boolean drawShadow){
        if(this.drawShadow==drawShadow)
            return;
        this.drawShadow=drawShadow;
        // The early return skips a redraw when the value is unchanged; postInvalidate can be
        // called off the UI thread and leads to dispatchDraw running with the new flag.
        postInvalidate();
    }
    /**
     * Margin-aware params; onMeasure reads their margins as the minimum inset on each side.
     */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
        public LayoutParams(int width, int height) {
            super(width, height);
        }
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
