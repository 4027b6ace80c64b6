/*
 * Holds the audio bitrate settings for each network type: defaults, optionally overridden per
 * network from RtcConfig. It also holds the up/down weights and the
 * currentBitrate/currentMinBitrate pair that EngineConfig.updateBitrate fills in for the active
 * network.
 */
package com.netease.rtc.audio.bitrate;

import com.netease.rtc.sdk.RtcConfig;

public final class BitrateConfig {

    int bitrate2g;
    int bitrate3g;
    int bitrate4g;
    int bitrateWifi;
    /**
     * The four minimum bitrates are fixed at 10000 by the private constructor and are not affected
     * by RtcConfig options.
     */
    int minBitrate2g;
    int minBitrate3g;
    int minBitrate4g;
    int minBitrateWifi;
    public int downWeight;
    public int upWeight;
    public int currentBitrate;
    public int currentMinBitrate;

    /**
     * Defaults: weights 10/10 and bitrates of 14000 for 2G, 20000 for 3G and 4G, and 26000 for
     * wifi.
     */
    public BitrateConfig() {
        this(10, 10, 14000, 20000, 20000, 26000);
    }

    private BitrateConfig(int downWeight, int upWeight, int bitrate2g, int bitrate3g, int bitrate4g,
                          int bitrateWifi) {
        this.downWeight = downWeight;
        this.upWeight = upWeight;
        this.bitrate2g = bitrate2g;
        this.bitrate3g = bitrate3g;
        this.bitrate4g = bitrate4g;
        this.bitrateWifi = bitrateWifi;
        minBitrate2g = 10000;
        minBitrate3g = 10000;
        minBitrate4g = 10000;
        minBitrateWifi = 10000;
    }

    public BitrateConfig(RtcConfig.AudioOptionalParam.BitrateWeight bitrateWeight, RtcConfig.CodecBitrate bitrate2g, RtcConfig.CodecBitrate bitrate3g, RtcConfig.CodecBitrate bitrate4g, RtcConfig.CodecBitrate bitrateWifi) {
        // A null weight gives 10 for both directions, and a null option for a network keeps that
        // network's default.
        this(bitrateWeight==null ? 10 : bitrateWeight.down, bitrateWeight==null ? 10 : bitrateWeight.up,
            applyBitrate(14000, bitrate2g),
            applyBitrate(20000, bitrate3g),
            applyBitrate(20000, bitrate4g),
            applyBitrate(26000, bitrateWifi));
    }

    // operation: 0 = set, 1 = upper limit, 2 = lower limit
    private static int applyBitrate(int defaultBitrate, RtcConfig.CodecBitrate bitrateOption) {
        // For example, with the 2G default of 14000, operation 1 with value 12000 yields 12000,
        // operation 2 with value 12000 keeps 14000, and operation 0 yields 12000. Any other
        // operation code leaves the default.
        if (bitrateOption == null) {
            return defaultBitrate;
        }
        switch (bitrateOption.operation) {
            case 0:
                defaultBitrate = bitrateOption.value;
                break;
            case 1:
                defaultBitrate = Math.min(defaultBitrate, bitrateOption.value);
                break;
            case 2:
                defaultBitrate = Math.max(defaultBitrate, bitrateOption.value);
                break;
        }
        return defaultBitrate;
    }
}
