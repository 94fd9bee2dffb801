// Stand-in for UpdateAppUtils (update.UpdateAppUtils), which no reachable registry serves. Only the
// members the app's code calls (EnterpriseApp, SplashActivity). It shows the update dialog over the
// screen in front; the download itself is left to the device (the apk url opens in the browser).
package update;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dalmeto.ztd.R;

import listener.OnBtnClickListener;
import model.UiConfig;
import model.UpdateConfig;

/**
 * The dialog comes from the custom layout of the UiConfig, which holds tv_update_title,
 * tv_update_content, btn_update_sure and btn_update_cancel (ids of values/libs.xml). 更新 opens the
 * apk url; the cancel button (hidden when the update is forced) closes the dialog unless its
 * listener returns true.
 */
public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private static Activity resumedActivity;

    private String apkUrl;
    private String updateTitle;
    private String updateContent;
    private UiConfig uiConfig = new UiConfig();
    private UpdateConfig updateConfig = new UpdateConfig();
    private OnBtnClickListener cancelBtnClickListener;

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps track of the activity in front, over which update() shows the dialog.
     */
    public static void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
                    @Override public void onActivityStarted(Activity activity) { }
                    @Override public void onActivityResumed(Activity activity) {
                        resumedActivity = activity;
                    }
                    @Override public void onActivityPaused(Activity activity) {
                        if (resumedActivity == activity) resumedActivity = null;
                    }
                    @Override public void onActivityStopped(Activity activity) { }
                    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                    @Override public void onActivityDestroyed(Activity activity) { }
                });
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public UpdateAppUtils setCancelBtnClickListener(OnBtnClickListener listener) {
        this.cancelBtnClickListener = listener;
        return this;
    }

    public void update() {
        Activity activity = resumedActivity;
        boolean force = updateConfig.getForce();
        if (updateConfig.isDebug()) {
            Log.d("UpdateAppUtils", "update " + apkUrl + " force=" + force);
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(uiConfig.getCustomLayoutId(), null);
        dialog.setContentView(view);
        dialog.setCancelable(!force);
        ((TextView) view.findViewById(R.id.tv_update_title)).setText(updateTitle);
        ((TextView) view.findViewById(R.id.tv_update_content)).setText(updateContent);
        view.findViewById(R.id.btn_update_sure).setOnClickListener(v -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
            if (!force) dialog.dismiss();
        });
        View cancel = view.findViewById(R.id.btn_update_cancel);
        cancel.setVisibility(force ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> {
            if (cancelBtnClickListener == null || !cancelBtnClickListener.onClick()) dialog.dismiss();
        });
        dialog.show();
    }
}
