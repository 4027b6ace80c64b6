package com.netease.rtc.sdk.toolbox;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络监听: tells the callback when the device loses its network and when it gets one back or
 * changes type (ConnectivityManager types). Its receiver is ConnectivityMonitor$1.
 */
public final class ConnectivityMonitor {

    public interface Callback {
        void onNetworkDisconnect(int oldType);

        void onNetworkReconnect(int newType, int oldType);
    }

    private final Context context;
    final Callback callback;
    int netType = -1;
    boolean isConnected;
    private final ConnectivityMonitor$1 receiver = new ConnectivityMonitor$1(this);

    public ConnectivityMonitor(Context context, Callback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    /** Takes the current network as the starting point, then listens. */
    public void startup() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        isConnected = info != null && info.isConnected();
        netType = isConnected ? info.getType() : -1;
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void shutdown() {
        context.unregisterReceiver(receiver);
    }
}
