/*
 * Defines the contract for Bluetooth SCO control and creates the process-wide implementation:
 * BluetoothScoApi14 on SDK 14 and above, BluetoothSco otherwise. getInstance attaches the context
 * only when it creates the instance, so the first caller's context is the one kept. getInstance is
 * not synchronized.
 */
package com.netease.rtc.audio.bluetooth;

import android.content.Context;

import com.netease.rtc.audio.SdkVersion;

/**
 * <p/>
 * Bluetooth SCO routes manager. Handles availability and SCO ON state.
 */
public abstract class BluetoothScoManager {

    private static BluetoothScoManager instance;
    protected Context context;
    protected ScoListener listener;

    protected BluetoothScoManager() {
    }

    public static BluetoothScoManager getInstance(Context context) {
        if (instance == null) {
            instance = SdkVersion.isAtLeast(14) ? new BluetoothScoApi14() : new BluetoothSco();

            if (instance != null) {
                instance.attach(context);
            }
        }

        return instance;
    }

    protected void attach(Context context) {
        this.context = context;
    }

    public final void setListener(ScoListener listener) {
        this.listener = listener;
    }

    public abstract void setScoOn(boolean b);

    public abstract boolean isScoOn();

    public abstract void startMonitoring();

    public abstract void stopMonitoring();

    public abstract boolean isAvailable();

    /**
     * Called by ScoStateReceiver after each SCO audio state broadcast; read isScoOn inside the
     * callback for the new state.
     */
    public interface ScoListener {
        void onScoStateChanged();
    }

}
