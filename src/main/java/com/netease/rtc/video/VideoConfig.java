package com.netease.rtc.video;

/**
 * Video bitrates in bit/s: the floor, the target and the ceiling, with the weights of a step up or
 * down.
 */
public final class VideoConfig {

    public int minBitrate;
    public int bitrate;
    public int maxBitrate;
    public int upWeight = 10;
    public int downWeight = 10;

    public VideoConfig(int minBitrate, int bitrate, int maxBitrate) {
        this.minBitrate = minBitrate;
        this.bitrate = bitrate;
        this.maxBitrate = maxBitrate;
    }

    public VideoConfig(VideoConfig other) {
        this(other.minBitrate, other.bitrate, other.maxBitrate);
        upWeight = other.upWeight;
        downWeight = other.downWeight;
    }
}
