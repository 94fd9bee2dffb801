/*
 * Slides a view up into its place over 250 ms as a bottom sheet's entrance.
 */
package utils;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * 底部弹窗的进入动画：内容从下方滑入
 */
public class PopAnimUtils {

    public static void animate(View view) {
        // The Y values are fractions of the view's own height: it starts one height below its
        // place and ends at 0, where it is laid out.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setDuration(250);
        view.startAnimation(animation);
    }
}
