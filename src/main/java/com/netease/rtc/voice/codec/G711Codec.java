/*
 * Payload type 0 at 64000 bit/s; create's 60 ms frame at 8 kHz is 8 × 60 = 480 samples.
 */
package com.netease.rtc.voice.codec;

/** G.711 u-law, 8 kHz. */
public final class G711Codec extends CodecParams {

    public G711Codec(int frameMs) {
        super(0, 2, 8000, frameMs, 64000);
    }

    public static G711Codec create() {
        return new G711Codec(60);
    }
}
