/*
 * Listens for connectivity broadcasts while the service is alive. On each one it reads the active
 * network, posts its type on the default EventBus under code 10000, and stores the same value in
 * PreContants.NET_TYPE. The type is -1 when no network is connected. The receiver is registered in
 * onCreate and removed in onDestroy, so no updates arrive outside that span.
 */
package com.dalmeto.ztd.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.net.PreContants;

import org.greenrobot.eventbus.EventBus;

/**
 * Started by EnterpriseApp: on every connectivity change it posts event 10000 with the new network
 * type (-1 = disconnected) for BaseErrorActivity, then keeps PreContants.NET_TYPE current.
 */
public class NetworkStateService extends Service {

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            // A network that exists but is not connected counts as -1, the same as having no
            // active network at all.
            int type = info != null && info.isConnected() ? info.getType() : -1;
            EventBus.getDefault().post(new BaseMsgEvent<>(type, 10000));
            PreContants.NET_TYPE = type;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        // This must pair with the registration in onCreate, because unregistering a receiver that
        // was never registered throws IllegalArgumentException.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
