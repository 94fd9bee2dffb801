/*
 * Records the most recent activity reported by the system's lifecycle callbacks and answers
 * whether the app is in the foreground. register must be called with the application before
 * currentActivity holds anything. Every callback overwrites that field. The started and paused
 * callbacks also push the activity, or its simple class name, into shared holders used elsewhere.
 */
package app.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.dalmeto.lib.framework.base.BaseActManager;
import com.dalmeto.ztd.net.PreContants;

import java.util.List;

import com.orhanobut.logger.Logger;

public class ActivityTracker {
    /**
     * Eagerly built singleton; getInstance returns this same object.
     */
    public static final ActivityTracker instance = new ActivityTracker();
    /**
     * Null until the first lifecycle callback after register. It holds whichever activity fired
     * last, including one that is being paused, stopped or destroyed.
     */
    public Activity currentActivity;

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                currentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                currentActivity = activity;
                Logger.d("onActivityDestroyed: " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                currentActivity = activity;
                Log.e("aaa",  "onActivityPaused: " + activity.getClass().getSimpleName());
                // Stores the simple class name of the activity that was paused last.
                PreContants.CURRENTACT = activity.getClass().getSimpleName();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                currentActivity = activity;
                // Keeps the framework's activity manager pointed at the activity that just
                // started.
                BaseActManager.getInstance().setCurrentActivity(activity);
                // Matched by simple class name only, so a class named MainActivity in any package
                // qualifies.
                if ("MainActivity".equals(activity.getClass().getSimpleName())) {
                    PreContants.CURRENTA = activity;
                }
                Logger.d("onActivityStarted: " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityStopped(Activity activity) {
                currentActivity = activity;
            }
        });
    }

    /**
     * Starts as background and becomes foreground once a process marked IMPORTANCE_FOREGROUND
     * lists this app's package. Other importance levels, such as visible or service, count as
     * background.
     */
    public boolean isAppInBackground(Context context) {
        boolean isBackground = true;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
            if (runningAppProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                String[] pkgs = runningAppProcess.pkgList;
                for (String pkg : pkgs) {
                    if (pkg.equals(context.getPackageName())) {
                        isBackground = false;
                    }
                }
            }
        }
        return isBackground;
    }
}
