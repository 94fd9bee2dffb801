/*
 * Draws an image with individually rounded corners by clipping the canvas to a rounded rectangle
 * before the image is painted. initAttributes reads one overall radius and four per-corner radii
 * from XML. onLayout records the size that onDraw uses to build the clip path.
 */
package com.dalmeto.ztd.ui.pop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.youth.banner.util.LogUtils;

import com.dalmeto.ztd.R;

public class CustomRoundAngleImageView extends AppCompatImageView {

    public int defaultValue = 0;
    public int radius = defaultValue; //xml定义的值
    public int radiusTopLeft = defaultValue;
    public int radiusTopRight = defaultValue;
    public int radiusBottomLeft = defaultValue;
    public int radiusBottomRight = defaultValue;

    public float viewWidth;
    public float viewHeight;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {

        // Below API 18, clipPath is not supported on hardware-accelerated canvases, so the view
        // falls back to software rendering there.
        if (android.os.Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);

        // The styleable indices used here are 0 bottom-left, 1 top-left, 2 overall radius, 3
        // bottom-right and 4 top-right. They must match the attribute order that
        // Custom_Round_Image_View defines.
        radius = typedArray.getDimensionPixelOffset(2, defaultValue);
        radiusTopLeft = typedArray.getDimensionPixelOffset(1, defaultValue);
        radiusTopRight = typedArray.getDimensionPixelOffset(4, defaultValue);
        radiusBottomRight = typedArray.getDimensionPixelOffset(3, defaultValue);
        radiusBottomLeft = typedArray.getDimensionPixelOffset(0, defaultValue);
        LogUtils.e("radius --> " + radius);

        // A corner left at 0 takes the overall radius, so a corner cannot be made square while
        // radius is non-zero. For example, radius 8 with top-left 0 gives top-left 8.
        if (defaultValue == radiusTopLeft)
            radiusTopLeft = radius;
        if (defaultValue == radiusTopRight)
            radiusTopRight = radius;
        if (defaultValue == radiusBottomRight)
            radiusBottomRight = radius;
        if (defaultValue == radiusBottomLeft)
            radiusBottomLeft = radius;

        typedArray.recycle();
    }

    /**
     * 相对rect的四角裁剪
     */
    @Override
    public void onDraw(Canvas canvas) {

        // The clip is applied only when opposite corners fit. With top-left 10, bottom-left 20,
        // and top-right and bottom-right 5, the width must be at least 20 + 5 = 25. Before the
        // first layout both sizes are 0, so nothing is clipped.
        int maxRgnWidth = Math.max(radiusTopLeft, radiusBottomLeft) + Math.max(radiusTopRight, radiusBottomRight);
        int maxRgnHeight = Math.max(radiusTopLeft, radiusTopRight) + Math.max(radiusBottomLeft, radiusBottomRight);

        if ((viewWidth >= maxRgnWidth) && (viewHeight > maxRgnHeight)) {
            Path path = new Path();
            // Each corner is a quadratic curve with the rectangle's corner as control point, which
            // approximates a circular arc but is not one.
            path.moveTo(radiusTopLeft, 0);
            path.lineTo(viewWidth - radiusTopRight, 0);
            path.quadTo(viewWidth, 0, viewWidth, radiusTopRight);
            path.lineTo(viewWidth, viewHeight - radiusBottomRight);
            path.quadTo(viewWidth, viewHeight, viewWidth - radiusBottomRight, viewHeight);
            path.lineTo(radiusBottomLeft, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - radiusBottomLeft);
            path.lineTo(0, radiusTopLeft);
            path.quadTo(0, 0, radiusTopLeft, 0);
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
