/*
 * Hides or shows the soft keyboard through InputMethodManager and reads this app's version name
 * from PackageManager.
 */
package app.text;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘与版本号工具
 */
public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // hideSoftInputFromWindow needs a window token, so when no view has focus the decor
            // view's token stands in.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void showSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // This toggles rather than shows, so calling it while the keyboard is already up can
            // hide it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void showKeyboard(Activity activity) {
        showSoftInput(activity);
    }

    /**
     * 当前应用的版本名，取不到时返回 ""
     */
    public static String getVersionName(Context context) {
        try {
            // The lookup is for this app's own package, with no extra flags.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
