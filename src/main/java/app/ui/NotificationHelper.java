/*
 * Holds the system notification manager and creates notification channels with it. init must run
 * before createChannel, because the manager stays null until then.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationHelper {

    public NotificationManager notificationManager;

    public NotificationHelper() {
    }

    /**
     * The holder class defers creating the singleton until getInstance first runs.
     */
    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        public static final NotificationHelper instance = new NotificationHelper();
    }

    public static NotificationHelper getInstance() {
        return Holder.instance;
    }

    public void createChannel(final String channelId, final String channelName, final int importance) {
        // NotificationChannel exists only from API level 26, so callers must be running on that
        // level or later.
        final NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
        // Notifications on this channel show in full on the lock screen.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(notificationChannel);

    }

    public void init(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
