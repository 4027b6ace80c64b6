/*
 * Watches the system's connectivity broadcasts and tells the callback when the device loses its
 * network, gets one back, or switches type. startup records the active network as the baseline and
 * then registers the receiver; shutdown unregisters it. The receiver reads and updates netType and
 * isConnected. netType keeps the last connected type through a disconnect, so a later reconnect
 * can report it as the old type.
 */
package com.netease.rtc.sdk.toolbox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.rtc.trace.OrcTrace;
import com.netease.rtc.util.NetworkType;

/**
 * 网络监听: tells the callback when the device loses its network and when it gets one back or
 * changes type (ConnectivityManager types). Its receiver is NetworkReceiver.
 */
public final class ConnectivityMonitor {

    public interface Callback {
        void onNetworkDisconnect(int oldType);

        void onNetworkReconnect(int newType, int oldType);
    }

    private final Context context;
    final Callback callback;
    /**
     * -1 means no network is known yet; startup also sets it to -1 when the device starts without
     * a connection.
     */
    int netType = -1;
    boolean isConnected;
    private final NetworkReceiver receiver = new NetworkReceiver();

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
        // The baseline is taken before registering, so a first broadcast that matches the current
        // state reports nothing.
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void shutdown() {
        // The receiver must be registered first; Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered.
        context.unregisterReceiver(receiver);
    }

    private class NetworkReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            boolean connected;
            ConnectivityManager connectivityManager;
            connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (!intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))
            {
                return;
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null)
            {
                connected = networkInfo.isConnected();
            } else
            {
                connected = false;
            }
            // Every broadcast without a connection calls onNetworkDisconnect, including repeated
            // ones while already offline.
            if (!connected)
            {
                OrcTrace.info("ConnectivityMonitor", (new StringBuilder()).append("onNetworkChange (").append(NetworkType.toName(netType)).append("=> null )").toString());
                callback.onNetworkDisconnect(netType);
            } else
            {
                int type = networkInfo.getType();
                // A type change is a reconnect even without a disconnect in between: Wi-Fi (1) to
                // mobile (0) calls onNetworkReconnect(0, 1).
                if (netType != type)
                {
                    if (callback != null)
                    {
                        OrcTrace.info("ConnectivityMonitor", (new StringBuilder()).append("onNetworkChange (").append(NetworkType.toName(netType)).append("=>").append(NetworkType.toName(type)).append(")").toString());
                        callback.onNetworkReconnect(type, netType);
                    }
                } else
                if (callback != null && !isConnected)
                {
                    // The same type as before counts only after a disconnect: Wi-Fi lost and then
                    // Wi-Fi back calls onNetworkReconnect(1, 1).
                    OrcTrace.info("ConnectivityMonitor", (new StringBuilder()).append("onNetworkChange (").append(NetworkType.toName(netType)).append("=>").append(NetworkType.toName(type)).append(")").toString());
                    callback.onNetworkReconnect(type, netType);
                }
                // netType is updated only while connected, which keeps the last type for the next
                // reconnect.
                netType = type;
            }
            isConnected = connected;
        }
    }
}
