/*
 * The constructor is private, so only 30 ms (16 × 30 = 480 samples) or 60 ms (960 samples) frames
 * at 32000 bit/s exist.
 */
package com.netease.rtc.voice.codec;

/** iSAC, 16 kHz. */
public final class IsacCodec extends CodecParams {

    private IsacCodec(int frameMs) {
        super(103, 5, 16000, frameMs, 32000);
    }

    public static IsacCodec createShort() {
        return new IsacCodec(30);
    }

    public static IsacCodec createLong() {
        return new IsacCodec(60);
    }
}
