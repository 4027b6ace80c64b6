/*
 * Payload type 111 at 20000 bit/s; at 16 samples per ms the three factories give 320, 960 and 1600
 * samples, and the public constructor takes any other frame length.
 */
package com.netease.rtc.voice.codec;

/** Opus, 16 kHz. */
public final class OpusCodec extends CodecParams {

    public OpusCodec(int frameMs) {
        super(111, 4, 16000, frameMs, 20000);
    }

    public static OpusCodec createDefault() {
        return new OpusCodec(20);
    }

    public static OpusCodec createMedium() {
        return new OpusCodec(60);
    }

    public static OpusCodec createLong() {
        return new OpusCodec(100);
    }
}
