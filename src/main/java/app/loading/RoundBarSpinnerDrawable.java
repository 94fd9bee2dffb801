/*
 * Draws eight rounded bars spaced 45 degrees apart on a circle. Each bar is placed by circleAt,
 * then scaled, rotated and faded using its own entry in the inherited scaleFloats and alphas
 * arrays.
 */
package app.loading;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundBarSpinnerDrawable extends BaseSpinnerDrawable {
    @Override
    public void draw(Canvas canvas, Paint paint) {
        float barWidth = getWidth() / 10;
        float barHeight = barWidth / 1.5f;
        // For a width of 100, the bars are 10 wide and about 6.7 high, on a circle of radius 30.
        float spinnerRadius = (float) getWidth() / 2.5f - barWidth;

        for (int i = 0; i < 8; i++) {
            canvas.save();
            BaseSpinnerDrawable.SpinnerOffset offset = circleAt(getWidth(), getHeight(), spinnerRadius, Math.PI / 4 * i);
            canvas.translate(offset.x, offset.y);
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            canvas.rotate(45 * i);
            paint.setAlpha(alphas[i]);
            // The rectangle spans from -barWidth to 1.5 times barWidth, so each bar reaches
            // further ahead of its anchor point along its rotated axis than behind it.
            canvas.drawRoundRect(new RectF(-barWidth, -barHeight, 1.5f * barWidth, barHeight), 5, 5, paint);
            canvas.restore();
        }
    }
}
