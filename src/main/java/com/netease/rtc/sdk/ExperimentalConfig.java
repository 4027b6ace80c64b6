package com.netease.rtc.sdk;

/**
 * 实验参数: each group that is set overrides the engine's choice; null groups are left alone.
 */
public class ExperimentalConfig {

    public Jitter jitter;
    /** Dumps of the audio processing, the recording and the rendering. */
    public Option apm;
    public Option record;
    public Option render;
    /** Plays the local voice back to this device. */
    public Option echo;
    public VoeCodec voeCodec;
    public Resolution resolution;
    public PacketSize packetSize;

    /** Switched on by being set. */
    public static class Option {
    }

    public static class Jitter {
        public int jitter;
    }

    /** 0 keeps the engine's codec. */
    public static class VoeCodec {
        public int codec;
    }

    /** 0 keeps the engine's resolution. */
    public static class Resolution {
        public int resolution;
    }

    /** 0 normal, >0 packet size in ms, <0 fixed. */
    public static class PacketSize {
        public int size;
    }
}
