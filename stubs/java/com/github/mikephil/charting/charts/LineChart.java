// Stand-in for MPAndroidChart's charts.LineChart (MPAndroidChart is served by no registry here): each data
// set as a line (straight, stepped or smoothed), with its fill, circles and highlight lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas c) {
        RectF content = mViewPortHandler.getContentRect();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) mData.getDataSetByIndex(i);
            int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
            if (count == 0) continue;
            float[] pts = new float[count * 2];
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                pts[j * 2] = e.getX();
                pts[j * 2 + 1] = e.getY() * mAnimator.getPhaseY();
            }
            getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
            Path line = new Path();
            line.moveTo(pts[0], pts[1]);
            for (int j = 2; j < pts.length; j += 2) {
                float px = pts[j - 2], py = pts[j - 1], x = pts[j], y = pts[j + 1];
                // Both bezier modes share one curve here, with control points a third of the way
                // along each segment at the end points' heights; MPAndroidChart shapes
                // CUBIC_BEZIER by its cubic intensity and HORIZONTAL_BEZIER with control points at
                // the segment's midpoint.
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float d = (x - px) / 3f;
                    line.cubicTo(px + d, py, x - d, y, x, y);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    line.lineTo(x, py);
                    line.lineTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                // The fill always runs down to the bottom of the content area, whereas
                // MPAndroidChart fills to the position its fill formatter gives.
                fill.lineTo(pts[pts.length - 2], content.bottom);
                fill.lineTo(pts[0], content.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = c.save();
                    c.clipPath(fill);
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(c);
                    c.restoreToCount(save);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getFillColor());
                    mPaint.setAlpha(set.getFillAlpha());
                    c.drawPath(fill, mPaint);
                }
            }
            stroke(set.getColor(), null);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            c.drawPath(line, mPaint);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                // Circles are drawn solid, with no hole, unlike MPAndroidChart, which draws a
                // circle hole by default.
                for (int j = 0; j < pts.length; j += 2) {
                    c.drawCircle(pts[j], pts[j + 1], dp(set.getCircleRadius()), mPaint);
                }
            }
            Highlight h = mIndicesToHighlight;
            if (h != null && h.getDataSetIndex() == i) {
                float[] p = getMarkerPosition(h);
                stroke(set.getHighLightColor(), set.getDashPathEffectHighlight());
                if (set.isVerticalHighlightIndicatorEnabled()) {
                    c.drawLine(p[0], content.top, p[0], content.bottom, mPaint);
                }
                if (set.isHorizontalHighlightIndicatorEnabled()) {
                    c.drawLine(content.left, p[1], content.right, p[1], mPaint);
                }
                mPaint.setPathEffect(null);
            }
        }
    }
}
