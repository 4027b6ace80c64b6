package com.netease.rtc;

import android.content.Context;
import android.media.AudioManager;

import com.netease.rtc.audio.AudioManagerHelper;
import com.netease.rtc.sdk.RtcConfig;
import com.netease.rtc.sdk.toolbox.ScreenLocker;

/**
 * 音频路由: the call's audio mode, loudspeaker and volumes.
 */
final class AudioController {

    interface AudioStateListener {
        void onSpeakerChanged(boolean speaker);
    }

    final Context context;
    private final AudioStateListener listener;
    /** The call's audio mode is on: from the first routing until release. */
    boolean started;
    /** The user's choice while started; null when none. */
    Boolean speakerPreference;
    boolean headsetPlugged;
    int rtcType;
    RtcConfig.DeviceOptionalParam deviceOptionalParam;
    final ScreenLockController screenLockController = new ScreenLockController();

    AudioController(Context context, AudioStateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    static final class ScreenLockController {
        ScreenLocker locker;
    }

    /**
     * Routes to the loudspeaker or not; null takes the default, the loudspeaker for a video call
     * without a headset. The first routing puts the device in its call mode.
     */
    void setSpeakerOn(Boolean on) {
        AudioManagerHelper helper = AudioManagerHelper.getInstance(context);
        if (!started) {
            started = true;
            helper.setAudioMode(deviceOptionalParam != null && deviceOptionalParam.audio_mode != null
                    ? deviceOptionalParam.audio_mode : AudioManager.MODE_IN_CALL);
        }
        headsetPlugged = helper.isWiredHeadsetOn();
        boolean speaker = on != null ? on : rtcType == 2 && !headsetPlugged;
        helper.setLoudSpeaker2(speaker);
        listener.onSpeakerChanged(speaker);
    }

    boolean speakerEnabled() {
        return AudioManagerHelper.getInstance(context).isSpeakerphoneOn();
    }

    int getAudioMode() {
        return AudioManagerHelper.getInstance(context).getAudioMode();
    }

    /** Gives the device back its normal mode and earpiece routing. */
    void release() {
        if (started) {
            AudioManagerHelper helper = AudioManagerHelper.getInstance(context);
            helper.setLoudSpeaker2(false);
            helper.setAudioMode(AudioManager.MODE_NORMAL);
            started = false;
            speakerPreference = null;
        }
    }

    int getCallVolume() {
        return getVolume(AudioManager.STREAM_VOICE_CALL);
    }

    void setCallVolume(int volume) {
        setVolume(AudioManager.STREAM_VOICE_CALL, volume);
    }

    int getRingVolume() {
        return getVolume(AudioManager.STREAM_RING);
    }

    void setRingVolume(int volume) {
        setVolume(AudioManager.STREAM_RING, volume);
    }

    private int getVolume(int stream) {
        AudioManager am = AudioManagerHelper.getInstance(context).audioManager;
        return am != null ? am.getStreamVolume(stream) : 0;
    }

    private void setVolume(int stream, int volume) {
        AudioManager am = AudioManagerHelper.getInstance(context).audioManager;
        if (am != null) {
            am.setStreamVolume(stream, Math.max(0, Math.min(volume, am.getStreamMaxVolume(stream))),
                    AudioManager.FLAG_SHOW_UI);
        }
    }
}
