/*
 * Abstract base that redeclares draw(Canvas, Paint) as abstract, so subclasses must draw their own
 * arc shape instead of the inherited row of dots.
 */
package app.loading;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 自行绘制圆弧图形的加载动画基类
 */
public abstract class BaseArcDrawable extends BaseLoadingDrawable {

    @Override
    public abstract void draw(Canvas canvas, Paint paint);
}
