/*
 * Animates a loading figure of two 270-degree wedges that open and close a gap on the right while
 * a dot slides from the right edge toward the center and fades. start() launches four repeating
 * 650 ms animators; each one writes one field (dotX, dotAlpha, topArcAngle or bottomArcAngle) and
 * requests a redraw. draw() reads those fields on every frame. Because all four animators share
 * one duration and repeat forever, their cycles stay in step. start() calls stop() first, so
 * restarting replaces the running set.
 */
package app.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

public class ChasingArcsDrawable extends BaseArcDrawable {
    private float dotX;
    private int dotAlpha;
    private float topArcAngle;
    private float bottomArcAngle;
    private ValueAnimator sizeAnimator;
    private ValueAnimator alphaAnimator;
    private ValueAnimator topArcAnimator;
    private ValueAnimator bottomArcAnimator;

    @Override
    public void start() {
        // Cancels any animators from an earlier start, so repeated calls do not leave two sets
        // writing the same fields.
        stop();
        float padding = getWidth() / 11;

        // The dot travels from one padding short of the right edge to the center. For a width of
        // 110 it goes from 100 to 55, then jumps back to 100 when the cycle restarts.
        sizeAnimator = ValueAnimator.ofFloat((float) getWidth() - padding, getWidth() / 2);
        sizeAnimator.setDuration(650L);
        sizeAnimator.setInterpolator(new LinearInterpolator());
        sizeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                dotX = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        sizeAnimator.start();

        // No interpolator is set here, so the fade uses the animator's default timing, not the
        // linear timing of the dot's motion.
        alphaAnimator = ValueAnimator.ofInt(255, 122);
        alphaAnimator.setDuration(650L);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                dotAlpha = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        alphaAnimator.start();

        // Turns the upper wedge clockwise up to 45 degrees and back within each cycle. The lower
        // wedge below mirrors it with -45.
        topArcAnimator = ValueAnimator.ofFloat(0.0f, 45.0f, 0.0f);
        topArcAnimator.setDuration(650L);
        topArcAnimator.setRepeatCount(ValueAnimator.INFINITE);
        topArcAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                topArcAngle = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        topArcAnimator.start();

        bottomArcAnimator = ValueAnimator.ofFloat(0.0f, -45.0f, 0.0f);
        bottomArcAnimator.setDuration(650L);
        bottomArcAnimator.setRepeatCount(ValueAnimator.INFINITE);
        bottomArcAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                bottomArcAngle = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        bottomArcAnimator.start();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Arcs are drawn first so the dot paints over them.
        drawArcs(canvas, paint);
        drawDot(canvas, paint);
    }

    @Override
    public void stop() {
        // Each animator is null until the first start(), and start() calls stop() before creating
        // them.
        if (sizeAnimator != null) {
            sizeAnimator.cancel();
        }
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        if (topArcAnimator != null) {
            topArcAnimator.cancel();
        }
        if (bottomArcAnimator != null) {
            bottomArcAnimator.cancel();
        }
    }

    private void drawDot(Canvas canvas, Paint paint) {
        // The radius equals the padding used in start(). At the start of the dot's path, its
        // center at width minus padding puts its right side exactly on the right edge.
        float dotRadius = getWidth() / 11;
        paint.setAlpha(dotAlpha);
        canvas.drawCircle(dotX, getHeight() / 2, dotRadius, paint);
    }

    /**
     * With no rotation, the upper wedge covers 0 to 270 degrees and the lower covers 90 to 360, so
     * together they fill the circle. At the 45 and -45 extremes, both cover 45 to 315, which
     * leaves a 90-degree opening centered on the right side.
     */
    private void drawArcs(Canvas canvas, Paint paint) {
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;

        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(topArcAngle);
        // The paint is shared with drawDot, which leaves it at a reduced alpha from the previous
        // frame, so it is reset to opaque before each wedge.
        paint.setAlpha(255);
        // Both wedges use the same oval around the translated origin, with half-width centerX /
        // 1.7 and half-height centerY / 1.7. A width of 110 gives a horizontal radius of about
        // 32.4.
        canvas.drawArc(new RectF(-centerX / 1.7f, -centerY / 1.7f, centerX / 1.7f, centerY / 1.7f), 0.0f, 270.0f, true, paint);
        canvas.restore();

        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(bottomArcAngle);
        paint.setAlpha(255);
        canvas.drawArc(new RectF(-centerX / 1.7f, -centerY / 1.7f, centerX / 1.7f, centerY / 1.7f), 90.0f, 270.0f, true, paint);
        canvas.restore();
    }
}
