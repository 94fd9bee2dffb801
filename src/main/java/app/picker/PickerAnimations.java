package app.picker;

import android.view.Gravity;

import com.dalmeto.ztd.R;

/**
 * description：选择器动画获取器
 */

public class PickerAnimations {
    /**
     * 获取滑动动画
     *
     * @param gravity 显示位置
     * @param anim_in true 获取入场动画
     * @return 动画id
     */
    public static int getSlideAnimation(int gravity, boolean anim_in) {
        // Only Gravity.BOTTOM has slide animations. Every other gravity returns -1, so callers
        // must check for it before using the id.
        switch (gravity) {
            case Gravity.BOTTOM:
                return anim_in ? R.anim.pickerview_slide_in_bottom : R.anim.pickerview_slide_out_bottom;
        }
        return -1;
    }

}
