/*
 * Drawable base for loading animations. The public draw moves the canvas to the bounds' top-left
 * corner and calls the two-argument draw with one shared anti-aliased paint, so subclasses draw in
 * local coordinates. Alpha and color filter are applied to that paint, and the drawable always
 * reports itself as translucent.
 */
package app.loading;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * 加载动画 Drawable 的基类：子类在 start() 中启动动画并调用 postInvalidate()，
 * 在 draw(Canvas, Paint) 中绘制。默认绘制一排 5 个按 scaleFloats 缩放的圆点
 */
public abstract class BaseLoadingDrawable extends Drawable implements Animatable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One scale per dot, so the length of this array sets how many dots the default draw paints.
     * Subclasses replace the array to change the count.
     */
    protected float[] scaleFloats = {1f, 1f, 1f, 1f, 1f};

    public BaseLoadingDrawable() {
        // Opaque white fill by default. setAlpha and setColorFilter later change this same paint.
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getWidth() {
        return getBounds().width();
    }

    public int getHeight() {
        return getBounds().height();
    }

    /**
     * Calls invalidateSelf, which reaches the screen only when a callback is set on the drawable.
     */
    public void postInvalidate() {
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the bounds translation from leaking into whatever the canvas draws
        // next.
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        draw(canvas, paint);
        canvas.restore();
    }

    public void draw(Canvas canvas, Paint paint) {
        float spacing = 4;
        // The radius fits the dots across the shorter side after four gaps. For example, a shorter
        // side of 116 gives (116 - 16) / 10 = 10, so five dots of diameter 20 plus four 4-pixel
        // gaps span exactly 116.
        float radius = (Math.min(getWidth(), getHeight()) - spacing * 4) / 10f;
        for (int i = 0; i < scaleFloats.length; i++) {
            canvas.save();
            // The centre of dot i is at radius*(2i+1) + 4i, vertically centred. With radius 10,
            // dot 2 sits at 58. Scaling after the translate shrinks each dot about its own centre.
            canvas.translate(radius * (2 * i + 1) + spacing * i, getHeight() / 2f);
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    /**
     * stop does nothing and isRunning always returns false unless a subclass overrides them.
     */
    @Override
    public void stop() {
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
