/*
 * Stand-in for the engine's native voice engine (librtc_engine: capture, echo control, codecs,
 * playout), which is not served and talks to the device's audio and the codecs: it keeps what it
 * is told (channels, codec, mute, playout and send state) and answers success. No sound is
 * recorded, coded or played.
 */
package com.netease.rtc.voice;

import android.content.Context;
import android.media.MediaRecorder;

import com.netease.rtc.RtcEngineImpl;
import com.netease.rtc.audio.AudioManagerHelper;

import java.util.HashMap;
import java.util.Map;

public final class VoiceEngine {

    public final AudioParams audioParams = new AudioParams();
    public final Voe voe = new Voe();
    public Recorder recorder;
    /** Channel id → bound to a playout. */
    final Map<Long, Boolean> channels = new HashMap<Long, Boolean>();
    int jitter;
    boolean longPackets;

    public VoiceEngine(Context context, RtcEngineImpl engine) {
        AudioManagerHelper helper = AudioManagerHelper.getInstance(context);
        audioParams.recordSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
        audioParams.playStream = helper.streamType;
        audioParams.sampleRate = helper.playSampleRate;
    }

    public static final class AudioParams {
        public int recordSource;
        public int playStream;
        public int sampleRate;
    }

    public synchronized void createChannel(long channel) {
        channels.put(channel, Boolean.FALSE);
    }

    public synchronized void bindChannel(long channel) {
        if (channels.containsKey(channel)) {
            channels.put(channel, Boolean.TRUE);
        }
    }

    public synchronized void releaseChannel(long channel) {
        channels.remove(channel);
    }

    public void setMute(boolean mute) {
        voe.mute = mute;
    }

    public void setJitter(int jitter) {
        this.jitter = jitter;
    }

    public int setEncoderPacketSize(boolean longer) {
        longPackets = longer;
        return 0;
    }

    public final class Recorder {
        private boolean running;

        public boolean isRunning() {
            return running;
        }

        public boolean start() {
            running = true;
            return true;
        }

        public void stop() {
            running = false;
        }
    }

    /** The native instance: created by acquireRef(true), freed when the last reference goes. */
    public static final class Voe {
        private int refs;
        private boolean created;
        boolean mute;
        boolean playout;
        boolean sending;
        int[] sendCodec;
        int aecmMode;
        long sendRate;

        public synchronized boolean acquireRef(boolean create) {
            refs++;
            if (create) {
                created = true;
            }
            return created;
        }

        public synchronized void releaseRef() {
            if (--refs <= 0) {
                refs = 0;
                created = false;
            }
        }

        public int init(String arch, int cores, int maxFrequency, int recordSource, int playStream, int sampleRate) {
            return created ? 0 : -1;
        }

        public void startReceiving(long channel) {
        }

        public int startPlayout() {
            playout = true;
            return 0;
        }

        public int stopPlayout() {
            playout = false;
            return 0;
        }

        public void startPlayoutOnChannel(long channel) {
        }

        public void stopPlayoutOnChannel(long channel) {
        }

        public void setSendCodec(int payloadType, int codecId, int frameLength, int channels, int bitrate) {
            sendCodec = new int[] {payloadType, codecId, frameLength, channels, bitrate};
        }

        public void setEngineManualMode(int payloadType, int codecId) {
        }

        public int startSend() {
            sending = true;
            return 0;
        }

        public int stopSend() {
            sending = false;
            return 0;
        }

        public void setSendCodecRate(long rate) {
            sendRate = rate;
        }

        public void setAecmMode(int mode) {
            aecmMode = mode;
        }

        public boolean isMute() {
            return mute;
        }

        public void receivePacket(long channel, byte[] data, int offset, int length, long timestamp) {
        }

        /** gap, out, freeze of a remote channel: nothing is received here, so all 0. */
        public boolean getReceiveChannelStatistics(long channel, int[] stats) {
            return true;
        }

        /** record, receive of the local channel: nothing is recorded here, so both 0. */
        public boolean getSendChannelStatistics(int[] stats) {
            return true;
        }

        public void enableApmDump() {
        }

        public void enableLocalReceive() {
        }

        public void enableRecordDump() {
        }

        public void enableRenderDump() {
        }
    }
}
