/*
 * Abstract base for screens that build their own content view. onCreate fixes the order: record
 * the activity, play the enter animation, register with BaseActManager, then call setLayout,
 * setStatusBar and finally the subclass's initialize, so initialize can use views bound by
 * ButterKnife. getResources forces a default configuration. The dialog hooks forward to the base
 * class's loading toggles, and permission results go to an overridable empty hook.
 */
package com.dalmeto.ztd.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.dalmeto.lib.framework.base.BaseAbsActivity;
import com.dalmeto.lib.framework.base.BaseActManager;
import com.dalmeto.lib.framework.base.BaseView;
import com.dalmeto.ztd.R;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseBindingActivity extends BaseAbsActivity implements BaseView {
    public Activity currentActivity;

    /**
     * Plays the reverse of the enter animation set in onCreate.
     */
    @Override public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Uses a fresh default Configuration, so the user's font scale and other settings do not
     * change the resources. On API 25 and later, a new configuration context supplies the
     * resources; on older releases the shared Resources object is updated in place.
     */
    @Override public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return createConfigurationContext(configuration).getResources();
        } else {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            return resources;
        }
    }

    /**
     * getColor picks the branch. A value of 0 uses the bg_trans colour. android.R.color.white
     * gives a white bar with dark status text. Any other value is used as a colour resource id for
     * the bar. The navigation bar is white with dark icons in all three cases.
     */
    @SuppressLint("ResourceType") public final void setStatusBar() {
        if (isSetSystemBar()) {
            if (getColor() == 0) {
                ImmersionBar.with(this).statusBarColor(R.color.bg_trans)
                        .navigationBarColor(R.color.white)
                        .navigationBarDarkIcon(true)
                        .init();
            } else if (getColor() == android.R.color.white) {
                ImmersionBar.with(this).statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .navigationBarColor(R.color.white)
                        .navigationBarDarkIcon(true)
                        .init();
            } else {
                ImmersionBar.with(this).statusBarColor(getColor())
                        .navigationBarColor(R.color.white)
                        .navigationBarDarkIcon(true)
                        .init();
            }
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                     int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code reaches subclasses, which override permissionAuthor to react; the
        // permission and grant arrays are not passed on.
        permissionAuthor(requestCode);
    }

    public void permissionAuthor(int requestCode) {

    }

    @Override public void showDialog(String message) {
        toggleShowDialogLoading(message);
    }

    @Override public void showResDialog(int id) {
        // The string is read through the overridden getResources, so it resolves under the default
        // configuration.
        toggleShowDialogLoading(getResources().getString(id));
    }

    @Override public void dismissDialog() {
        toggleDismissDialogLoading();
    }

    public abstract void initialize(Bundle savedInstanceState);

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        BaseActManager.getInstance().addActivity(this);
        // setLayout must run before setStatusBar and initialize, because ButterKnife binds the
        // fields there.
        setLayout();
        setStatusBar();
        initialize(savedInstanceState);
    }

    public void setLayout() {
        // createContentView is called once, here, and supplies the root view of the screen.
        setContentView(createContentView());
        ButterKnife.bind(this);
    }

    public abstract View createContentView();

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onStop() {
        super.onStop();
    }
}
