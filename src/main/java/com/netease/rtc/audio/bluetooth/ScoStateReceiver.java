/*
 * Listens for SCO audio state broadcasts on behalf of a BluetoothSco, writing the connection state
 * into its fields and then notifying the registered listener.
 */
package com.netease.rtc.audio.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

final class ScoStateReceiver extends BroadcastReceiver {

    final BluetoothSco owner;

    ScoStateReceiver(BluetoothSco owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED.equals(intent.getAction())) {
            int audioState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);

            // Runs on every broadcast, before the state check, so the routing flag follows the
            // last setScoOn request even while SCO is still connecting.
            owner.audioManager.setBluetoothScoOn(owner.scoRequested);

            // Intermediate states such as connecting leave scoOn unchanged, but the listener is
            // still notified.
            if (audioState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                owner.scoOn = true;
            } else if (audioState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                owner.scoOn = false;
            }

            if (owner.listener != null) {
                owner.listener.onScoStateChanged();
            }
        }
    }
}
