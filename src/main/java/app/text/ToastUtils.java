/*
 * Shows a short toast whose view is a custom layout holding the message, placed near the bottom of
 * the screen.
 */
package app.text;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmeto.lib.framework.R;

/**
 * 工具类
 * 简易信息提示
 */
public class ToastUtils {

    /**
     * 自定义短时间显示toast
     *
     * @param txt 文字描述
     */
    public static void showCenterToast(Context context, String txt) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(txt)) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.toast_center, null);
        LinearLayout ll_toast_center = view.findViewById(R.id.ll_toast_center);
        ((TextView) view.findViewById(R.id.tv_toast)).setText(txt);
        Toast toast = Toast.makeText(context, txt, Toast.LENGTH_SHORT);
        // The offset above the bottom is a sixth of DensityUtils.getScreenHeight, e.g. 1920 gives
        // 320.
        toast.setGravity(Gravity.BOTTOM, 0, DensityUtils.getScreenHeight(context) / 6);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Because the view is replaced, the text shown comes from tv_toast rather than from the
        // text passed to makeText.
        toast.setView(view);
        toast.show();
    }
}
