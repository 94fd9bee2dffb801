/*
 * Animates eight scale and alpha slots that subclasses read when drawing. start gives each slot
 * its own repeating animator with a staggered start, and every update writes the slot and
 * invalidates the drawable. circleAt supplies points around the centre for placing the elements.
 */
package app.loading;

import android.animation.ValueAnimator;

/**
 * 8 个元素围成一圈依次缩放、淡出的加载动画基类；子类按 scaleFloats、alphas 绘制每个元素
 */
public abstract class BaseSpinnerDrawable extends BaseLoadingDrawable {

    protected int[] alphas = {255, 255, 255, 255, 255, 255, 255, 255};
    private final ValueAnimator[] animators = new ValueAnimator[8];

    public BaseSpinnerDrawable() {
        // Replaces the five-entry default with eight entries to match the eight animators. The
        // inherited dot draw would now paint eight dots.
        scaleFloats = new float[]{1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f};
    }

    @Override
    public void start() {
        for (int i = 0; i < 8; i++) {
            final int index = i;
            // Cancelling first lets start be called again without leaving the old animators
            // running beside the new ones.
            if (animators[i] != null) {
                animators[i].cancel();
            }
            // Each cycle goes from 1 to 0.4 and back in 1000 ms. The alpha follows as 255 * value,
            // so 0.4 gives 102.
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.4f, 1f);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // Delays of 0, 120, and so on up to 840 ms offset the elements, so the dip travels
            // around the ring.
            animator.setStartDelay(i * 120L);
            animator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                scaleFloats[index] = value;
                alphas[index] = (int) (255 * value);
                postInvalidate();
            });
            animator.start();
            animators[i] = animator;
        }
    }

    @Override
    public void stop() {
        for (ValueAnimator animator : animators) {
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    /**
     * 以 (width/2, height/2) 为圆心、radius 为半径的圆上，角度 angle（弧度）处的点
     */
    public SpinnerOffset circleAt(int width, int height, float radius, double angle) {
        // width / 2 is integer division, so an odd width of 101 centres at 50. Angle 0 gives the
        // rightmost point, and angle π/2 points downward because y grows down the screen.
        return new SpinnerOffset((float) (width / 2 + radius * Math.cos(angle)), (float) (height / 2 + radius * Math.sin(angle)));
    }

    public static final class SpinnerOffset {
        public final float x;
        public final float y;

        SpinnerOffset(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
