// Stand-in for MPAndroidChart's utils.Fill (MPAndroidChart is served by no registry here): a gradient
// from a start to an end colour that bars are filled with.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public class Fill {

    public enum Direction {
        DOWN, UP, RIGHT, LEFT
    }

    private final int mStartColor;
    private final int mEndColor;

    public Fill(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
    }

    public void fillRect(Canvas c, Paint paint, float left, float top, float right, float bottom, Direction gradientDirection) {
        float x0 = gradientDirection == Direction.LEFT ? right : left;
        float x1 = gradientDirection == Direction.RIGHT ? right : left;
        float y0 = gradientDirection == Direction.UP ? bottom : top;
        float y1 = gradientDirection == Direction.DOWN ? bottom : top;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(x0, y0, x1, y1, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        c.drawRect(left, top, right, bottom, paint);
        paint.setShader(null);
    }
}
