package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.LineCircleChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws a ring in each line's colour around its point at the selected index. The index is shared:
 * the chart's selection listener sets it when a value is tapped and clears it when the selection goes.
 */
public class LineCircleChartRenderer {

    private static int selectedIndex = -1;

    private final LineCircleChart chart;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineCircleChartRenderer(LineCircleChart chart) {
        this.chart = chart;
    }

    public static void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public static void clearSelectedIndex() {
        selectedIndex = -1;
    }

    public void drawSelectedCircles(Canvas c) {
        if (selectedIndex < 0) {
            return;
        }
        float density = chart.getResources().getDisplayMetrics().density;
        for (ILineDataSet set : chart.getLineData().getDataSets()) {
            if (selectedIndex >= set.getEntryCount()) continue;
            Entry e = set.getEntryForIndex(selectedIndex);
            float[] p = {e.getX(), e.getY() * chart.getAnimator().getPhaseY()};
            chart.getTransformer(set.getAxisDependency()).pointValuesToPixel(p);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            c.drawCircle(p[0], p[1], 6f * density, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f * density);
            paint.setColor(set.getColor());
            c.drawCircle(p[0], p[1], 6f * density, paint);
        }
    }
}
