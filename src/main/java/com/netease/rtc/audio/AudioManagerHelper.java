/*
 * Keeps one process-wide wrapper around the platform AudioManager and settles, once in the
 * constructor, which audio mode, stream type, special mode and sample rates the call path should
 * use on this device. getInstance creates the object on the first call. The mode, speaker and
 * headset methods then go through the stored manager. setAudioMode translates a requested in-call
 * or ringtone mode into the device-specific mode chosen at construction. Every accessor checks for
 * a null manager and falls back to a neutral result instead of throwing.
 */
package com.netease.rtc.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.netease.rtc.trace.OrcTrace;

public class AudioManagerHelper {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built object to other
     * threads.
     */
    private static volatile AudioManagerHelper instance;
    public AudioManager audioManager;
    /**
     * Mode that setAudioMode actually applies when MODE_IN_CALL is requested; fixed by SDK level
     * and the device list below.
     */
    private int inCallMode;
    private int ringtoneMode;
    /**
     * Public value chosen in the constructor from inCallMode and the device model; read by callers
     * and not changed here afterwards.
     */
    public int streamType;
    private int specialMode;
    public int playSampleRate;
    private int recordSampleRate;

    private AudioManagerHelper(Context context) {
        audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        // MODE_IN_COMMUNICATION exists only from API 11, so older releases fall back to
        // MODE_IN_CALL.
        if (Build.VERSION.SDK_INT >= 11) {
            inCallMode = AudioManager.MODE_IN_COMMUNICATION;
        } else {
            inCallMode = AudioManager.MODE_IN_CALL;
        }

        // devices that are kept on MODE_IN_CALL
        if (Build.MODEL.equalsIgnoreCase("MI 3C") || Build.MODEL.equals("HUAWEI G510-0010")
                || (Build.MANUFACTURER.equalsIgnoreCase("HTC") && (Build.MODEL.startsWith("HTC M8") || Build.MODEL
                        .equalsIgnoreCase("HTC_D820u")))
                        || (Build.MANUFACTURER.equalsIgnoreCase("LENOVO") && Build.MODEL.equalsIgnoreCase("Lenovo K910e"))
                        || (Build.MANUFACTURER.equalsIgnoreCase("YuLong") && Build.MODEL.equals("9070"))
                        || Build.MODEL.equals("SM701")
                        || Build.MODEL.equalsIgnoreCase("A0001")
                        || Build.MODEL.equals("Lenovo S860e")
                        || Build.MODEL.equals("HUAWEI Y321-C00")
                        || Build.MODEL.equals("Lenovo A750e")
                        || Build.MODEL.equalsIgnoreCase("XT1058")
                        || Build.MODEL.equalsIgnoreCase("XT1053")
                        || Build.MODEL.equalsIgnoreCase("XT1060")
                        ) {
            // Models on this list stay on MODE_IN_CALL even on API 11 and later; this overrides
            // the SDK-based choice above.
            inCallMode = AudioManager.MODE_IN_CALL;
        }

        ringtoneMode = AudioManager.MODE_RINGTONE;

        // Checked after the device list, so listed models get 0 here even on newer SDKs.
        if ((Build.VERSION.SDK_INT >= 11) && (inCallMode == AudioManager.MODE_IN_COMMUNICATION)) {
            streamType = 7;
        } else {
            streamType = 0;
        }
        // Runs last, so these two models get 5 whatever the branch above chose.
        if (((Build.MANUFACTURER.compareToIgnoreCase("Motorola") == 0)
                && (Build.MODEL.equals("MB860") || Build.MODEL
                        .equals("DROID BIONIC")))) {
            streamType = 5;
        }
        specialMode = 0;

        // Matches this model name for any manufacturer, unlike the stream-type check above, which
        // also requires the manufacturer.
        if (Build.MODEL.equals("MB860")) {
            specialMode = 3;
        }
        // Both rates start at 16000 and are not changed in this class.
        playSampleRate = 16000;
        recordSampleRate = 16000;

    }

    public static AudioManagerHelper getInstance(Context context) {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two racing threads from both constructing it. The context passed
        // on later calls is ignored.
        if (instance == null) {
            synchronized (AudioManagerHelper.class) {
                if (instance == null)
                    instance = new AudioManagerHelper(context.getApplicationContext());
            }
        }

        return instance;
    }


    /**
     * Returns -1 without a manager and 0 otherwise; the log line pairs the requested state with
     * the state read back through isSpeakerphoneOn.
     */
    public final int setLoudSpeaker2(boolean b) {
        if (audioManager == null) {
            OrcTrace.info("RTC-AUDIO", "Could not change audio routing - no audio manager");
            return -1;
        }

        audioManager.setSpeakerphoneOn(b);
        OrcTrace.info("RTC-AUDIO", "setLoudSpeaker(" + b + ":" + isSpeakerphoneOn() + ")");

        return 0;
    }






    /**
     * Does nothing when there is no manager. For example, on an API 11 device that is not on the
     * list, setAudioMode(MODE_IN_CALL) applies MODE_IN_COMMUNICATION. Modes other than in-call and
     * ringtone are passed through unchanged.
     */
    public final void setAudioMode(int mode) {
        if (audioManager != null) {
            OrcTrace.info("RTC-AUDIO", "set mode: " + AudioManagerHelper.modeName(mode));
            if (mode == AudioManager.MODE_IN_CALL) {
                OrcTrace.info("RTC-AUDIO", "set audio mode: " + AudioManagerHelper.modeName(inCallMode));
                audioManager.setMode(inCallMode);
            } else if (mode == AudioManager.MODE_RINGTONE) {
                OrcTrace.info("RTC-AUDIO", "set audio mode: " + AudioManagerHelper.modeName(ringtoneMode));
                audioManager.setMode(ringtoneMode);
            } else {
                audioManager.setMode(mode);
            }
        }
    }

    public final boolean isWiredHeadsetOn() {
        if (audioManager != null) {
            return audioManager.isWiredHeadsetOn();
        } else {
            return false;
        }
    }

    public final boolean isSpeakerphoneOn() {
        if (audioManager != null) {
            return audioManager.isSpeakerphoneOn();
        } else {
            return false;
        }
    }

    /**
     * Reports MODE_NORMAL when no manager is available, so callers always get a valid mode
     * constant.
     */
    public final int getAudioMode() {
        if (audioManager != null) {
            return audioManager.getMode();
        } else {
            return AudioManager.MODE_NORMAL;
        }
    }

    /**
     * Used only to build log text; values outside the six known constants print as "Unknown:"
     * followed by the number.
     */
    private static String modeName(int mode) {
        switch (mode) {
            case AudioManager.MODE_INVALID:
                return "MODE_INVALID";
            case AudioManager.MODE_CURRENT:
                return "MODE_CURRENT";
            case AudioManager.MODE_NORMAL:
                return "MODE_NORMAL";
            case AudioManager.MODE_RINGTONE:
                return "MODE_RINGTONE";
            case AudioManager.MODE_IN_CALL:
                return "MODE_IN_CALL";
            case AudioManager.MODE_IN_COMMUNICATION:
                return "MODE_IN_COMMUNICATION";
            default:
                return "Unknown:" + mode;
        }
    }



}
