/*
 * Application subclass whose onCreate runs the base setup first and then, in a fixed order, hands
 * a context to the networking and update helpers, configures QbSdk, registers the activity
 * tracker, creates the notification channel and records the network state. All of these steps run
 * once per process start. The network state is kept in the static PreContants.NET_TYPE, and
 * BaseErrorActivity later compares incoming connection types against it to decide whether to show
 * a toast.
 */
package com.dalmeto.ztd;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import com.dalmeto.lib.framework.BaseApp;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.NetworkStateService;
import com.yang.library.netutils.Retrofit2Utils;

import com.tencent.smtt.sdk.QbSdk;

import app.ui.ActivityTracker;
import app.ui.NotificationHelper;

import java.util.HashMap;

import update.UpdateAppUtils;

public class EnterpriseApp extends BaseApp {

    /**
     * Stores the active connection type in PreContants.NET_TYPE, then starts NetworkStateService
     * on every process start (once a screen starts, where the process began in the background).
     * NET_TYPE is left as it was when there is no active or available network.
     */
    public final void initNetworkState() {
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApp.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            // -1 is the same value that BaseErrorActivity treats as a disconnected network.
            PreContants.NET_TYPE = -1;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getType returns a ConnectivityManager constant such as TYPE_WIFI or TYPE_MOBILE, and
        // these are the values BaseErrorActivity compares against.
        if (networkInfo != null && networkInfo.isAvailable()) {
            PreContants.NET_TYPE = networkInfo.getType();
        }
        // The intent is effectively final, so the fallback callback below can reuse it.
        Intent intent = new Intent(EnterpriseApp.this, NetworkStateService.class);
        try {
            startService(intent);
        } catch (IllegalStateException e) {
            // Background start is not allowed on Android 8.0+; the service starts with the first screen.
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override public void onActivityStarted(Activity activity) {
                    // Unregistering first means the fallback runs only for the first screen that
                    // starts, so this path starts the service at most once.
                    unregisterActivityLifecycleCallbacks(this);
                    startService(intent);
                }
                @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
        }
    }

    /**
     * Initializes the shared NotificationHelper with the application context. On Android 8.0 and
     * later, where notifications need a channel, it also creates a high-importance channel whose
     * id and name are both "Default".
     */
    public final void initNotificationChannel() {
        NotificationHelper notificationHelper = NotificationHelper.getInstance();
        notificationHelper.init(getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationHelper.createChannel("Default", "Default", NotificationManager.IMPORTANCE_HIGH);
        }
    }

    /**
     * Passes QbSdk its loader settings as a map of flag names set to true. It then turns off
     * reading of the device, Android and subscriber identifiers. onCreate calls this before the
     * tracker, channel and network setup.
     */
    public final void initDexLoaderConfig() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        QbSdk.canGetDeviceId(false);
        QbSdk.canGetAndroidId(false);
        QbSdk.canGetSubscriberId(false);
    }

    @Override public void onCreate() {
        super.onCreate();

        // Helper setup comes right after super.onCreate, so the base application's own
        // initialization has already run.
        Retrofit2Utils.setContext(this);
        NetUtils.initNet();
        UpdateAppUtils.init(BaseApp.getContext());

        initDexLoaderConfig();
        ActivityTracker.getInstance().register(this);

        initNotificationChannel();

        // Runs last. When the process starts in the background, its startService call can throw,
        // and initNetworkState catches that itself.
        initNetworkState();
    }

}
