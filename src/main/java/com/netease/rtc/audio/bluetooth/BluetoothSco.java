/*
 * Routes call audio to a Bluetooth headset through AudioManager's SCO calls. attach must run first
 * to fetch the AudioManager and adapter. setScoOn then asks for SCO to start or stop. The
 * ScoStateReceiver registered by startMonitoring writes the real state back into scoOn and
 * reapplies the requested flag. isAvailable reports whether a bonded audio device exists and
 * off-call SCO is supported.
 */
package com.netease.rtc.audio.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.Log;

/**
 * <p/>
 * A light implementation of handling bluetooth SCO routes for Android 2.2 .
 */
@TargetApi(8)
public class BluetoothSco extends BluetoothScoManager {

    protected BluetoothAdapter adapter;

    /**
     * Written only by ScoStateReceiver, so it stays false unless startMonitoring has registered
     * the receiver.
     */
    boolean scoOn = false;
    AudioManager audioManager;
    private BroadcastReceiver scoReceiver = new ScoStateReceiver(this);
    /**
     * The last value given to setScoOn; the receiver reapplies it on each SCO broadcast.
     */
    boolean scoRequested = false;

    public BluetoothSco() {
    }

    @Override
    public final void attach(Context context) {
        super.attach(context);

        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        if (adapter == null) {
            // On failure the adapter stays null, and isAvailable then reports false.
            try {
                adapter = BluetoothAdapter.getDefaultAdapter();
            } catch (RuntimeException e) {
                Log.w("BT8", "Cant get default bluetooth adapter ", e);
            }
        }
    }

    @Override
    public final void setScoOn(boolean on) {
        scoRequested = on;

        // When the request differs from the known state, SCO is started or stopped. Otherwise only
        // the routing flag is synced: for example, with scoOn true but isBluetoothScoOn false, a
        // request for true just calls setBluetoothScoOn(true).
        if (on != scoOn) {
            if (on) {
                audioManager.startBluetoothSco();
            } else {
                audioManager.setBluetoothScoOn(false);
                audioManager.stopBluetoothSco();
            }
        } else if (on != audioManager.isBluetoothScoOn()) {
            audioManager.setBluetoothScoOn(on);
        }
    }

    @Override
    public final boolean isScoOn() {
        return scoOn;
    }

    @Override
    public final void startMonitoring() {
        context.registerReceiver(scoReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED));
    }

    @Override
    public final void stopMonitoring() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException; the
        // exception is caught and logged, so calling stopMonitoring twice is tolerated.
        try {
            context.unregisterReceiver(scoReceiver);
        } catch (Exception e) {
            Log.w("BT8", "Failed to unregister media state receiver", e);
        }
    }

    @Override
    public boolean isAvailable() {
        if (adapter == null) {
            return false;
        }

        boolean btDeviceFound = false;
        if (adapter.isEnabled()) {
            // Matches bonded devices that advertise the render service or whose class is
            // handsfree, wearable headset or car audio.
            for (BluetoothDevice device :  adapter.getBondedDevices()) {
                BluetoothClass bluetoothClass = device.getBluetoothClass();
                if (bluetoothClass != null) {
                    int deviceClass = bluetoothClass.getDeviceClass();
                    if (bluetoothClass.hasService(BluetoothClass.Service.RENDER)
                            || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE
                            || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET
                            || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO) {
                        btDeviceFound = true;
                        break;
                    }
                }
            }
        }

        // A matching bonded device is not enough; the platform must also support SCO outside a
        // phone call.
        return btDeviceFound && audioManager.isBluetoothScoAvailableOffCall();
    }
}
