/*
 * Converts dp to pixels and measures the screen and views in pixels. dpToPx, dipToPx and
 * getPopupHeight delegate to the same code.
 */
package app.text;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 尺寸工具类：dp/px 换算与屏幕、控件尺寸
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 is 27.5, and
        // adding 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getViewWidth(Activity activity, View view) {
        return view.getWidth();
    }

    /**
     * 控件顶部到屏幕底部的高度
     */
    public static int getHeightBelow(Activity activity, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // location[1] is the view's top in screen coordinates. With a 1920px screen and a top at
        // 500, this returns 1420.
        return getScreenHeight(activity) - location[1];
    }

    public static int getPopupHeight(Activity activity, View view) {
        return getHeightBelow(activity, view);
    }
}
