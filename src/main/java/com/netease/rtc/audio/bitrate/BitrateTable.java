/*
 * Provides a fixed grid of video bitrate presets and the caller's per-network override options.
 * EngineConfig.updateBitrate picks a preset by resolution row and network column and passes it
 * through applyLimit with the matching option. It stores the result in currentBitrate.
 */
package com.netease.rtc.audio.bitrate;

import com.netease.rtc.sdk.RtcConfig;
import com.netease.rtc.video.VideoConfig;

public final class BitrateTable {

    /**
     * Options may be null; applyLimit then keeps the preset bitrate.
     */
    RtcConfig.CodecBitrate bitrate2g;
    RtcConfig.CodecBitrate bitrate3g;
    RtcConfig.CodecBitrate bitrate4g;
    RtcConfig.CodecBitrate bitrateWifi;
    public VideoConfig currentBitrate;

    /**
     * Nine rows by four columns. updateBitrate reads row vrs - 1 for vrs in 1..9, and column 0 for
     * 2G, 1 for 3G, 2 for 4G and 3 for wifi.
     */
    static final VideoConfig[][] bitrateTable = new VideoConfig[][] {
            {
                    new VideoConfig(80000, 100000, 120000),
                    new VideoConfig(80000, 120000, 150000),
                    new VideoConfig(80000, 160000, 200000),
                    new VideoConfig(80000, 160000, 200000)
            }, {
            new VideoConfig(80000, 100000, 120000),
            new VideoConfig(80000, 160000, 200000),
            new VideoConfig(80000, 160000, 200000),
            new VideoConfig(80000, 160000, 200000)
    }, {
            new VideoConfig(80000, 100000, 120000),
            new VideoConfig(80000, 160000, 200000),
            new VideoConfig(80000, 200000, 250000),
            new VideoConfig(80000, 200000, 300000)
    }, {
            new VideoConfig(80000, 100000, 120000),
            new VideoConfig(80000, 160000, 200000),
            new VideoConfig(80000, 200000, 250000),
            new VideoConfig(80000, 240000, 300000)
    }, {
            new VideoConfig(80000, 100000, 120000),
            new VideoConfig(80000, 240000, 300000),
            new VideoConfig(80000, 300000, 400000),
            new VideoConfig(150000, 300000, 400000)
    }, {
            new VideoConfig(80000, 100000, 120000),
            new VideoConfig(80000, 400000, 500000),
            new VideoConfig(80000, 480000, 600000),
            new VideoConfig(200000, 480000, 600000)
    }, {
            new VideoConfig(80000, 100000, 120000),
            new VideoConfig(80000, 400000, 600000),
            new VideoConfig(200000, 700000, 800000),
            new VideoConfig(300000, 800000, 900000)
    }, {
            new VideoConfig(80000, 100000, 120000),
            new VideoConfig(80000, 400000, 600000),
            new VideoConfig(200000, 700000, 800000),
            new VideoConfig(300000, 800000, 900000)
    }, {
            new VideoConfig(80000, 100000, 120000),
            new VideoConfig(80000, 400000, 600000),
            new VideoConfig(200000, 700000, 800000),
            new VideoConfig(300000, 800000, 900000)
    }
    };

    public BitrateTable(RtcConfig.CodecBitrate bitrate2g,
                        RtcConfig.CodecBitrate bitrate3g, 
                        RtcConfig.CodecBitrate bitrate4g, 
                        RtcConfig.CodecBitrate bitrateWifi) {
        this.bitrate2g = bitrate2g;
        this.bitrate3g = bitrate3g;
        this.bitrate4g = bitrate4g;
        this.bitrateWifi = bitrateWifi;
    }

    // operation: 0 = set, 1 = upper limit, 2 = lower limit; min bitrate is 80% of bitrate
    static VideoConfig applyLimit(VideoConfig defaultVideoConfig, RtcConfig.CodecBitrate bitrateOption) {
        // Works on a copy so the shared static presets are not changed by a caller's limits.
        VideoConfig ret = new VideoConfig(defaultVideoConfig);
        if (bitrateOption != null) {
            switch(bitrateOption.operation) {
                case 0:
                    ret.bitrate = bitrateOption.value;
                    break;
                case 1:
                    ret.bitrate = Math.min(defaultVideoConfig.bitrate, bitrateOption.value);
                    break;
                case 2:
                    ret.bitrate = Math.max(defaultVideoConfig.bitrate, bitrateOption.value);
                    break;
            }
        }
        // Applied even without an option, so the result's minBitrate is always 80 percent of its
        // bitrate, whatever the preset held. For example, a bitrate of 200000 capped by operation
        // 1 at 150000 gives a minBitrate of 120000.
        ret.minBitrate = ret.bitrate * 8 / 10;
        return ret;
    }
}
