// Stand-in for the Getui push SDK (com.igexin.sdk.PushService), which no reachable registry serves.
// The real one keeps the connection to the push server; this stand-in has no server to talk to
// (messages come in through PushManager.deliver), so when started it does nothing but stay.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
