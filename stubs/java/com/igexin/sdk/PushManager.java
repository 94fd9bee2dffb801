// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager), which no reachable registry serves.
// There is no push server here: initialize() gives the app a client id, and whatever stands for the
// server (a test, a tool) hands messages to the app through deliver(), the way the SDK does: by
// starting the app's GTIntentService with the event.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.io.Serializable;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> intentService;
    private IUserLoggerInterface logger;
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Finds the app's GTIntentService (the registered one, else the one its manifest declares),
     * gives the app its client id (kept across runs) and hands the id to that service.
     */
    public void initialize(Context context) {
        if (intentService == null) {
            intentService = findIntentService(context);
        }
        SharedPreferences prefs = context.getSharedPreferences("igexin", Context.MODE_PRIVATE);
        clientId = prefs.getString("cid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", clientId).apply();
        }
        log("clientid = " + clientId);
        deliver(context, GTIntentService.ACTION_CLIENT_ID, clientId);
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        this.intentService = service;
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    /**
     * The receipt of a message (actionid 90001 to 90999 are the app's own). With no server it is
     * only logged; it counts as sent once the push side has been initialized.
     */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        log("feedback taskid = " + taskid + ", messageid = " + messageid + ", actionid = " + actionid);
        return clientId != null;
    }

    /**
     * Hands one push event to the app: starts its GTIntentService with the action (one of the
     * GTIntentService.ACTION_ constants) and the value (a client id, a GTTransmitMessage, ...).
     * Returns the Intent it started, or null when the app has no GTIntentService.
     */
    public Intent deliver(Context context, String action, Serializable value) {
        if (intentService == null) {
            log("no GTIntentService to hand " + action + " to");
            return null;
        }
        Intent intent = new Intent(context, intentService).setAction(action)
                .putExtra(GTIntentService.EXTRA_MESSAGE, value);
        context.startService(intent);
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends GTIntentService> findIntentService(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services != null) {
                for (ServiceInfo service : info.services) {
                    try {
                        Class<?> type = Class.forName(service.name);
                        if (GTIntentService.class.isAssignableFrom(type)) {
                            return (Class<? extends GTIntentService>) type;
                        }
                    } catch (ClassNotFoundException ignored) {
                        // a declared service that is not in this build
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // cannot happen for the app's own package
        }
        return null;
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }
}
