/*
 * Combines network thresholds, audio bitrates and video bitrate presets built from optional
 * RtcConfig parameters, using defaults where a parameter group is null. updateBitrate must be
 * called with the current network type before the current* fields on the three parts hold
 * meaningful values. Each call overwrites them, and audio and video also depend on the vsm and vrs
 * arguments.
 */
package com.netease.rtc.audio.bitrate;

import com.netease.rtc.sdk.RtcConfig;
import com.netease.rtc.video.VideoConfig;

public final class EngineConfig {

    public NetworkThresholds networkThresholds;
    public BitrateConfig audioBitrate;
    public BitrateTable videoBitrate;

    public EngineConfig(RtcConfig.NetOptionalParam netOptionalParam,
                        RtcConfig.AudioOptionalParam audioOptionalParam,
                        RtcConfig.VideoOptionalParam videoOptionalParam) {
        this.networkThresholds = netOptionalParam == null ? new NetworkThresholds()
                : new NetworkThresholds(netOptionalParam.threshold, netOptionalParam.rtt_2g, netOptionalParam.rtt_3g,
                        netOptionalParam.rtt_4g, netOptionalParam.rtt_wifi);
        this.audioBitrate = audioOptionalParam == null ? new BitrateConfig()
                : new BitrateConfig(audioOptionalParam.weight, audioOptionalParam.bitrate_2g,
                        audioOptionalParam.bitrate_3g, audioOptionalParam.bitrate_4g, audioOptionalParam.bitrate_wifi);
        this.videoBitrate = videoOptionalParam == null ? new BitrateTable(null, null, null, null)
                : new BitrateTable(videoOptionalParam.bitrate_2g, videoOptionalParam.bitrate_3g,
                        videoOptionalParam.bitrate_4g, videoOptionalParam.bitrate_wifi);
    }

    // netType: 1 = 2G, 2 = 3G, 3 = 4G, 10 = wifi
    public final void updateBitrate(int netType, int vsm, int vrs) {
        // Unknown network types fall back to the 2G bitrates with networkCode 0.
        NetworkThresholds networkThresholds = this.networkThresholds;
        switch (netType) {
            case 10:
                networkThresholds.networkCode = 2;
                networkThresholds.currentBitrate = networkThresholds.bitrateWifi;
                networkThresholds.currentMinBitrate = networkThresholds.minBitrateWifi;
                break;
            case 1:
                networkThresholds.networkCode = 11;
                networkThresholds.currentBitrate = networkThresholds.bitrate2g;
                networkThresholds.currentMinBitrate = networkThresholds.minBitrate2g;
                break;
            case 2:
                networkThresholds.networkCode = 1;
                networkThresholds.currentBitrate = networkThresholds.bitrate3g;
                networkThresholds.currentMinBitrate = networkThresholds.minBitrate3g;
                break;
            case 3:
                networkThresholds.networkCode = 12;
                networkThresholds.currentBitrate = networkThresholds.bitrate4g;
                networkThresholds.currentMinBitrate = networkThresholds.minBitrate4g;
                break;
            default:
                networkThresholds.networkCode = 0;
                networkThresholds.currentBitrate = networkThresholds.bitrate2g;
                networkThresholds.currentMinBitrate = networkThresholds.minBitrate2g;
                break;
        }
        // The raw netType is stored as given, even for unknown values.
        networkThresholds.networkType = netType;

        BitrateConfig audioParam = this.audioBitrate;
        // This switch has no case for 1, so 2G and unknown types share the default branch.
        switch (netType) {
            case 10:
                audioParam.currentBitrate = audioParam.bitrateWifi;
                audioParam.currentMinBitrate = audioParam.minBitrateWifi;
                break;
            case 2:
                audioParam.currentBitrate = audioParam.bitrate3g;
                audioParam.currentMinBitrate = audioParam.minBitrate3g;
                break;
            case 3:
                audioParam.currentBitrate = audioParam.bitrate4g;
                audioParam.currentMinBitrate = audioParam.minBitrate4g;
                break;
            default:
                audioParam.currentBitrate = audioParam.bitrate2g;
                audioParam.currentMinBitrate = audioParam.minBitrate2g;
                break;
        }
        // Lowers both audio values by 2000 when vsm is 4. For example, on wifi with defaults,
        // 26000/10000 becomes 24000/8000.
        if (vsm == 4) {
            audioParam.currentBitrate -= 2000;
            audioParam.currentMinBitrate -= 2000;
        }

        BitrateTable videoParam = this.videoBitrate;
        // Out-of-range vrs values are clamped to 4, which reads row index 3, so the table lookup
        // below cannot go out of bounds.
        if (vrs <= 0 || vrs > 9) {
            vrs = 4;
        }

        VideoConfig videoConfig;
        switch (netType) {
            case 10:
                videoConfig = BitrateTable.bitrateTable[vrs - 1][3];
                videoConfig = BitrateTable.applyLimit(videoConfig, videoParam.bitrateWifi);
                break;
            case 1:
                videoConfig = BitrateTable.bitrateTable[vrs - 1][0];
                videoConfig = BitrateTable.applyLimit(videoConfig, videoParam.bitrate2g);
                break;
            case 2:
                videoConfig = BitrateTable.bitrateTable[vrs - 1][1];
                videoConfig = BitrateTable.applyLimit(videoConfig, videoParam.bitrate3g);
                break;
            case 3:
                videoConfig = BitrateTable.bitrateTable[vrs - 1][2];
                videoConfig = BitrateTable.applyLimit(videoConfig, videoParam.bitrate4g);
                break;
            default:
                // Unknown network types ignore vrs and all options and take a plain copy of row 3,
                // column 1. That result keeps the preset's own minBitrate rather than the 80
                // percent rule.
                videoConfig = new VideoConfig(BitrateTable.bitrateTable[3][1]);
                break;
        }
        // applyLimit and the copy constructor each produce a new object, so currentBitrate is not
        // shared with the static table.
        videoParam.currentBitrate = videoConfig;
    }
}
