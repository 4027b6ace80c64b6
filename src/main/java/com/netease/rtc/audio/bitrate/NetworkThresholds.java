package com.netease.rtc.audio.bitrate;

import com.netease.rtc.sdk.RtcConfig;

/**
 * Network limits handed to the net library. The per-network pairs hold the round trip time
 * limits in ms (bitrateX the upper, minBitrateX the lower; the names follow BitrateConfig, as
 * EngineConfig.updateBitrate picks both kinds of pair the same way). currentBitrate and
 * currentMinBitrate are the pair of the current network, networkCode its code for the net library
 * (2 wifi, 11 2G, 1 3G, 12 4G, 0 unknown) and networkType its type (1 2G, 2 3G, 3 4G, 10 wifi).
 */
public final class NetworkThresholds {

    public int networkCode;
    public int networkType;
    public int currentBitrate;
    public int currentMinBitrate;
    /** bit/s */
    public int bandwidthThreshold = 50000;
    /** percent */
    public int packetLossThreshold = 10;
    int bitrate2g = 1000;
    int bitrate3g = 600;
    int bitrate4g = 400;
    int bitrateWifi = 300;
    int minBitrate2g = 600;
    int minBitrate3g = 300;
    int minBitrate4g = 150;
    int minBitrateWifi = 100;

    public NetworkThresholds() {
    }

    /** Each null option keeps its default. */
    public NetworkThresholds(RtcConfig.NetOptionalParam.Threshold threshold,
                             RtcConfig.NetOptionalParam.RttThreshold rtt2g,
                             RtcConfig.NetOptionalParam.RttThreshold rtt3g,
                             RtcConfig.NetOptionalParam.RttThreshold rtt4g,
                             RtcConfig.NetOptionalParam.RttThreshold rttWifi) {
        if (threshold != null) {
            bandwidthThreshold = threshold.bandwidth;
            packetLossThreshold = threshold.packet_loss;
        }
        if (rtt2g != null) {
            bitrate2g = rtt2g.max;
            minBitrate2g = rtt2g.min;
        }
        if (rtt3g != null) {
            bitrate3g = rtt3g.max;
            minBitrate3g = rtt3g.min;
        }
        if (rtt4g != null) {
            bitrate4g = rtt4g.max;
            minBitrate4g = rtt4g.min;
        }
        if (rttWifi != null) {
            bitrateWifi = rttWifi.max;
            minBitrateWifi = rttWifi.min;
        }
    }
}
