/*
 * Builds text avatars and sets a single compound drawable on a TextView. Two of the three
 * factories use the fixed AVATAR_BG color, and the third takes a background color.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 文字头像与 TextView 图标工具
 */
public class AvatarUtils {

    private static final int AVATAR_BG = Color.parseColor("#2E6BDE");

    public static AvatarDrawable createTextAvatar(String text, int textSize, int width, int height, int textColor) {
        return new AvatarDrawable(text, textSize, width, height, textColor, AVATAR_BG);
    }

    public static AvatarDrawable createAvatar(String text, int textSize, int width, int height, int textColor) {
        return createTextAvatar(text, textSize, width, height, textColor);
    }

    /**
     * name 的首字作头像文字，size 为宽高，bgColor 为底色
     */
    public static AvatarDrawable createAvatarDrawable(String name, int padding, int textSize, int size, int textColor, int bgColor) {
        String text = name == null || name.isEmpty() ? "" : name.substring(0, 1);
        // Padding is added on both sides of each dimension: size 40 with padding 4 gives a 48x48
        // drawable. A null or empty name gives blank text.
        return new AvatarDrawable(text, textSize, size + padding * 2, size + padding * 2, textColor, bgColor);
    }

    /**
     * 给 TextView 设置一个图标；position 0 左、1 上、2 右、3 下；resId 为 0 时清除图标
     */
    public static void setTextDrawable(Context context, int resId, TextView textView, int position) {
        Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            // setCompoundDrawables needs bounds set beforehand, so they are set to the drawable's
            // minimum size here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        Drawable[] ds = new Drawable[4];
        // The other three slots stay null, so icons already on other sides are cleared. A position
        // outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        ds[position] = drawable;
        textView.setCompoundDrawables(ds[0], ds[1], ds[2], ds[3]);
    }
}
