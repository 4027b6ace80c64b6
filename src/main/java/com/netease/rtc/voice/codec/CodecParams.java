package com.netease.rtc.voice.codec;

/**
 * Send codec settings for the voice engine. codecId: 2 = G.711, 4 = Opus, 5 = iSAC, 6 = PCM;
 * frameLength in samples; bitrate in bit/s.
 */
public class CodecParams {
    public int payloadType;
    public int codecId;
    public int frameLength;
    public int channels = 1;
    public int bitrate;

    CodecParams(int payloadType, int codecId, int sampleRate, int frameMs, int bitrate) {
        this.payloadType = payloadType;
        this.codecId = codecId;
        this.frameLength = sampleRate / 1000 * frameMs;
        this.bitrate = bitrate;
    }
}
