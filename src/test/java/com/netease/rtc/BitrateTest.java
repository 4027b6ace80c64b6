/*
 * Checks how EngineConfig picks audio and video bitrates from the network type, the codec and
 * resolution indexes, and the optional per-network params. Each test builds one config and calls
 * updateBitrate more than once, reading the current values after each call.
 */
package com.netease.rtc;

import static org.junit.Assert.assertEquals;

import com.netease.rtc.audio.bitrate.EngineConfig;
import com.netease.rtc.sdk.RtcConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Bitrate selection as the engine does it: an EngineConfig from the call's optional params, then
 * updateBitrate(network type, voice codec index, video resolution index).
 */
@RunWith(RobolectricTestRunner.class)
public class BitrateTest {

    /**
     * Builds one per-network option from a value and an operation code. The tests only show that
     * codes 0, 1 and 2 each led to the given value being used.
     */
    private static RtcConfig.CodecBitrate option(int value, int operation) {
        RtcConfig.CodecBitrate option = new RtcConfig.CodecBitrate();
        option.value = value;
        option.operation = operation;
        return option;
    }

    @Test
    public void defaultsFollowTheNetworkAndTheTable() {
        // With no optional params, the values come from built-in defaults.
        EngineConfig config = new EngineConfig(null, null, null);
        config.updateBitrate(10, 4, 5);
        assertEquals(2, config.networkThresholds.networkCode);
        assertEquals(24000, config.audioBitrate.currentBitrate);
        assertEquals(8000, config.audioBitrate.currentMinBitrate);
        assertEquals(300000, config.videoBitrate.currentBitrate.bitrate);
        // 240000 is four fifths of 300000. The option test below shows the same ratio, with 400000
        // from 500000.
        assertEquals(240000, config.videoBitrate.currentBitrate.minBitrate);

        // Network 2 maps to code 1, and with codec index 1 it gives lower audio and video bitrates
        // than the first call.
        config.updateBitrate(2, 1, 5);
        assertEquals(1, config.networkThresholds.networkCode);
        assertEquals(20000, config.audioBitrate.currentBitrate);
        assertEquals(240000, config.videoBitrate.currentBitrate.bitrate);
    }

    @Test
    public void optionsSetOrLimitTheBitrates() {
        RtcConfig.AudioOptionalParam audio = new RtcConfig.AudioOptionalParam();
        audio.bitrate_wifi = option(22000, 1);
        audio.bitrate_4g = option(30000, 2);
        RtcConfig.VideoOptionalParam video = new RtcConfig.VideoOptionalParam();
        video.bitrate_wifi = option(500000, 1);
        video.bitrate_4g = option(123000, 0);
        EngineConfig config = new EngineConfig(null, audio, video);

        // Network 10 picks the wifi options, so audio is 22000 and video 500000.
        config.updateBitrate(10, 1, 7);
        assertEquals(22000, config.audioBitrate.currentBitrate);
        assertEquals(500000, config.videoBitrate.currentBitrate.bitrate);
        assertEquals(400000, config.videoBitrate.currentBitrate.minBitrate);

        // Network 3 switches to the 4g options for both audio and video.
        config.updateBitrate(3, 1, 7);
        assertEquals(30000, config.audioBitrate.currentBitrate);
        assertEquals(123000, config.videoBitrate.currentBitrate.bitrate);
    }
}
