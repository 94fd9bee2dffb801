/*
 * Pulses five dots with one repeating 1000 ms animator per dot. Each animator scales its dot from
 * 1.0 down to 0.4 and back, writes the value into that dot's slot of the inherited scaleFloats
 * array and requests a redraw.
 */
package app.loading;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public class DotPulseDrawable extends BaseLoadingDrawable {
    private final ArrayList<ValueAnimator> animators = new ArrayList<>();

    @Override
    public void start() {
        stop();
        // The delays are symmetric, so the middle dot pulses first and the outer pair last, giving
        // a wave that spreads outward.
        long[] startDelays = {400L, 200L, 0L, 200L, 400L};

        for (int i = 0; i < 5; i++) {
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.4f, 1.0f);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setStartDelay(startDelays[i]);

            // The listener captures this per-iteration copy, so each animator writes only its own
            // slot.
            int index = i;
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators.add(animator);
            animator.start();
        }
    }

    @Override
    public void stop() {
        for (ValueAnimator animator : animators) {
            animator.cancel();
        }
        // Clearing the list means the next start() cancels only the animators it created.
        animators.clear();
    }
}
