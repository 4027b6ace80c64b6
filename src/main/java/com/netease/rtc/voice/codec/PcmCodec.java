/*
 * Payload type 107 at 256000 bit/s behind a private constructor: 20 ms gives 320 samples, 60 ms
 * gives 960.
 */
package com.netease.rtc.voice.codec;

/** Linear 16-bit PCM, 16 kHz. */
public final class PcmCodec extends CodecParams {

    private PcmCodec(int frameMs) {
        super(107, 6, 16000, frameMs, 256000);
    }

    public static PcmCodec createShort() {
        return new PcmCodec(20);
    }

    public static PcmCodec createLong() {
        return new PcmCodec(60);
    }
}
