/*
 * Builds and shows a centered popup. It tells the user that the app, named by the app_name string,
 * needs a permission, and asks them to turn it on in settings. The confirm button calls
 * PermissionHelper.openSettings and then dismisses; the cancel button only dismisses.
 */
package app.widget;

import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import app.text.PermissionHelper;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.ui.pop.CustomizePop;

public class PermissionDialogs {
    /**
     * 权限被拒绝后弹窗提示用户去设置中开启权限
     */
    public static void showPermissionPopup(final FragmentActivity activity, final int showStart) {
        String appName = activity.getResources().getString(R.string.app_name);
        String show = "";
        // showStart picks the reason: 0 is camera, 1 storage, 2 phone. Any other value leaves it
        // empty, so the message names no permission.
        switch (showStart) {
            case 0:
                show = "相机权限，用于拍摄照片。";
                break;
            case 1:
                show = "存储权限，用于读取或保存文件。";
                break;
            case 2:
                show = "电话权限，用于拨打电话。";
                break;
        }
        show = appName + "需要获取" + show + "请开启权限，保证正常使用。";
        final CustomizePop popup = new CustomizePop(show,
                "我知道了", "去设置", "权限请求"
                , R.drawable.bg_corner_stock_big, R.color.font_999
                , R.drawable.bg_corner_blue_big, R.color.white);
        popup.setListener(new CustomizePop.ConfirmListener() {
            @Override
            public void onConfirm() {
                PermissionHelper.openSettings(activity);
                popup.dismiss();
            }

            @Override
            public void cancel() {
                popup.dismiss();
            }
        });
        popup.setType(3);
        popup.setGravity(Gravity.CENTER);
        // Shown through the activity's support FragmentManager under the tag "pop".
        popup.show(activity.getSupportFragmentManager(), "pop");
    }
}
