/*
 * Measures how long a screen spends between start() and stop() and logs it with the activity's
 * simple class name and, if a view is bound, that view's id. There is one tracker per Activity,
 * kept in a WeakHashMap keyed by the activity, so the map does not keep a closed activity alive.
 */
package tracker;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import app.log.Logger;

/**
 * 页面停留统计：start() 与 stop() 之间的时长记入统计日志
 */
public class ViewTracker {

    private static final Map<Activity, ViewTracker> TRACKERS = new WeakHashMap<>();

    private final String page;
    private WeakReference<View> viewRef;
    /**
     * 0 means not running; stop() logs only while this is positive and then resets it, so a second
     * stop() logs nothing.
     */
    private long startTime;

    private ViewTracker(Activity activity) {
        this.page = activity.getClass().getSimpleName();
    }

    /**
     * Synchronized because WeakHashMap is not thread-safe, and so that one activity never gets two
     * trackers.
     */
    public static synchronized ViewTracker of(Activity activity) {
        ViewTracker tracker = TRACKERS.get(activity);
        if (tracker == null) {
            tracker = new ViewTracker(activity);
            TRACKERS.put(activity, tracker);
        }
        return tracker;
    }

    public ViewTracker bind(View view) {
        this.viewRef = view == null ? null : new WeakReference<>(view);
        return this;
    }

    public void start() {
        // elapsedRealtime does not jump when the wall clock is changed, so the measured stay stays
        // accurate.
        startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startTime > 0) {
            View view = viewRef == null ? null : viewRef.get();
            // For example, HomeActivity with bound view id 7 and 1500 ms gives "HomeActivity#7
            // stay 1500ms"; without a view it gives "HomeActivity# stay 1500ms".
            Logger.logInfo(page + "#" + (view == null ? "" : view.getId()) + " stay " + (SystemClock.elapsedRealtime() - startTime) + "ms");
            startTime = 0;
        }
    }
}
