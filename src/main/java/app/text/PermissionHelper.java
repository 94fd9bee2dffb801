/*
 * Requests runtime permissions through RxPermissions and opens this app's details page in system
 * settings.
 */
package app.text;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 动态权限申请与跳转设置页
 */
public class PermissionHelper {

    public static void request(RxPermissions rxPermissions, PermissionCallback callback, String... permissions) {
        // RxPermissions emits one boolean, true only when every requested permission is granted.
        // That case calls checkParkAndOpen, and any denial calls onAllowed.
        rxPermissions.request(permissions).subscribe(granted -> {
            if (granted) {
                callback.checkParkAndOpen();
            } else {
                callback.onAllowed();
            }
        });
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
