/*
 * Replaces the bonded-device scan with a check that a headset profile is currently connected on
 * the adapter.
 */
package com.netease.rtc.audio.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothProfile;

@TargetApi(14)
public final class BluetoothScoApi14 extends BluetoothSco {

    @Override
    public final boolean isAvailable() {
        return adapter != null && adapter.getProfileConnectionState(
                BluetoothProfile.HEADSET)== BluetoothProfile.STATE_CONNECTED;
    }
}
