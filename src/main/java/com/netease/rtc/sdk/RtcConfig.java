/*
 * Carries every setting of one call as public fields: who calls and in which channel, the server
 * lists, encryption, and optional groups. The groups cover network thresholds, audio and video
 * bitrates, the device audio mode and server recording. Each bitrate group has one slot for each
 * of 2G, 3G, 4G and wifi, the same classes that NetworkType.getNetworkType tells apart.
 */
package com.netease.rtc.sdk;

import java.util.List;

/**
 * 通话配置, checked by IRtcEngine.setRtcConfig.
 */
public class RtcConfig {

    /** 1 audio, 2 video. */
    public int rtc_type;
    public String user_id;
    /** 0, 1, 2, 101 or 201. */
    public int user_type;
    public int peer_user_type;
    /**
     * channel is numeric here, whereas net_config carries the channel as a String.
     */
    public long channel;
    /**
     * These are lists, while net_config has a single proxyip and turnip and two stun slots
     * (stunip1, stunip2).
     */
    public List<String> proxy;
    public List<String> turn;
    public List<String> stun;
    /**
     * net_config.toLog writes only the length of its own encrypt_token, never its bytes.
     */
    public byte[] encrypt_token;
    /** 0, 1 or 2. */
    public int encrypt_type;
    public NetOptionalParam net_optional_param;
    public AudioOptionalParam audio_optional_param;
    public VideoOptionalParam video_optional_param;
    public DeviceOptionalParam device_optional_param;
    public ServerOptionalParam server_optional_param;

    /** A bitrate option; operation: 0 = set, 1 = upper limit, 2 = lower limit. */
    public static class CodecBitrate {
        /**
         * How value is read depends on operation: the same number either sets the bitrate, caps
         * it, or sets a floor for it.
         */
        public int value;
        public int operation;
    }

    public static class NetOptionalParam {
        public P2PStatus p2p;
        /**
         * net_config has matching bandwidth_threshold and packetloss_threshold fields.
         */
        public Threshold threshold;
        /**
         * Four RTT pairs, one per network class, stand against a single rtt_max_threshold and
         * rtt_min_threshold pair in net_config.
         */
        public RttThreshold rtt_2g;
        public RttThreshold rtt_3g;
        public RttThreshold rtt_4g;
        public RttThreshold rtt_wifi;

        public static class P2PStatus {
            public boolean enable;
        }

        public static class Threshold {
            public int bandwidth;
            public int packet_loss;
        }

        /** Round trip time limits in ms. */
        public static class RttThreshold {
            public int max;
            public int min;
        }
    }

    public static class AudioOptionalParam {
        public CodecBitrate bitrate_2g;
        public CodecBitrate bitrate_3g;
        public CodecBitrate bitrate_4g;
        public CodecBitrate bitrate_wifi;
        /**
         * net_config has matching rate_up_weight and rate_down_weight; VideoConfig keeps its own
         * up and down weights, which default to 10.
         */
        public BitrateWeight weight;

        public static class BitrateWeight {
            public int up;
            public int down;
        }
    }

    public static class VideoOptionalParam {
        public CodecBitrate bitrate_2g;
        public CodecBitrate bitrate_3g;
        public CodecBitrate bitrate_4g;
        public CodecBitrate bitrate_wifi;
    }

    public static class DeviceOptionalParam {
        /** AudioManager mode for the call, in place of the device's in-call mode; null keeps it. */
        public Integer audio_mode;
    }

    public static class ServerOptionalParam {
        public Retention retention;

        /** The server keeps a recording of the call. */
        public static class Retention {
            /**
             * When a recording is kept, auth_result's filePath and fileName name it, and
             * onJoinedChannel passes them on.
             */
            public boolean enable;
        }
    }
}
