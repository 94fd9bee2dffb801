/*
 * Removes the window title bar; requestWindowFeature has to run before the activity sets its
 * content view.
 */
package helper;

import android.app.Activity;
import android.view.Window;

/**
 * 对话框样式页面在 super.onCreate 之前的准备：去掉标题栏
 */
public class ActivityInit {

    public static void prepare(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
