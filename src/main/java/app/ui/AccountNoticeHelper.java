/*
 * Opens the notice screen for a forced sign-out. A server code picks the title, message and button
 * text, which travel as intent extras together with a background flag taken from ActivityTracker.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.dalmeto.ztd.ui.activity.NoticeActivity;

public class AccountNoticeHelper {
    /**
     * Codes 3008, 3013, 3014 and 3015 each get their own text. Any other code leaves all three
     * text extras null, yet the screen still starts.
     */
    public static void showAccountNotice(int code, Context context, boolean isMagic) {
        String title = null;
        String msg = null;
        String btnMsg = null;

        if (code == 3008) {
            title = "重复登录";
            msg = "您的账号存在重复登录现象，\n已被强制下线。";
            btnMsg = "重新登录";
        } else if (code == 3015) {
            title = "账户注销";
            msg = "您的账户已经被注销。";
            btnMsg = "重新登录";
        } else if (code == 3014) {
            title = "账户异常";
            msg = "您的账户信息被修改，请重新登录。";
            btnMsg = "重新登录";
        } else if (code == 3013) {
            title = "账户异常";
            msg = "您的账号被禁用，已强制下线。";
            btnMsg = "重新登录";
        }

        Intent intent = new Intent(context, NoticeActivity.class);
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("msg", msg);
        intent.putExtra("btnMsg", btnMsg);
        intent.putExtra("btnOK", "");
        intent.putExtra("isJump", isMagic);
        // The "notice" extra is added only when no foreground process lists this app's package.
        if (ActivityTracker.getInstance().isAppInBackground(context)) {
            intent.putExtra("notice", true);
        }
        context.startActivity(intent);
    }
}
