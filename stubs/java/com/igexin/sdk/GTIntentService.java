// Stand-in for the Getui push SDK (com.igexin.sdk.GTIntentService), which no reachable registry
// serves. Written from the app's callers (DemoIntentService overrides every callback).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.io.Serializable;

/**
 * The app's receiver of push events. The push side starts it with an Intent whose action names the
 * event and whose extra EXTRA_MESSAGE carries the value (PushManager.deliver builds it); the
 * matching callback then runs on the main thread with this service as the context.
 */
public abstract class GTIntentService extends Service {
    public static final String TAG = "GTIntentService";
    public static final String EXTRA_MESSAGE = "com.igexin.sdk.extra.MESSAGE";
    public static final String ACTION_SERVICE_PID = "com.igexin.sdk.action.SERVICE_PID";
    public static final String ACTION_CLIENT_ID = "com.igexin.sdk.action.CLIENT_ID";
    public static final String ACTION_ONLINE_STATE = "com.igexin.sdk.action.ONLINE_STATE";
    public static final String ACTION_MESSAGE_DATA = "com.igexin.sdk.action.MESSAGE_DATA";
    public static final String ACTION_COMMAND_RESULT = "com.igexin.sdk.action.COMMAND_RESULT";
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.igexin.sdk.action.NOTIFICATION_ARRIVED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.igexin.sdk.action.NOTIFICATION_CLICKED";

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            Serializable value = intent.getSerializableExtra(EXTRA_MESSAGE);
            switch (intent.getAction()) {
                case ACTION_SERVICE_PID:
                    onReceiveServicePid(this, (Integer) value);
                    break;
                case ACTION_CLIENT_ID:
                    onReceiveClientId(this, (String) value);
                    break;
                case ACTION_ONLINE_STATE:
                    onReceiveOnlineState(this, (Boolean) value);
                    break;
                case ACTION_MESSAGE_DATA:
                    onReceiveMessageData(this, (GTTransmitMessage) value);
                    break;
                case ACTION_COMMAND_RESULT:
                    onReceiveCommandResult(this, (GTCmdMessage) value);
                    break;
                case ACTION_NOTIFICATION_ARRIVED:
                    onNotificationMessageArrived(this, (GTNotificationMessage) value);
                    break;
                case ACTION_NOTIFICATION_CLICKED:
                    onNotificationMessageClicked(this, (GTNotificationMessage) value);
                    break;
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
