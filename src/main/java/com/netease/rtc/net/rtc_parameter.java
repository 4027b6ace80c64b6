package com.netease.rtc.net;

/**
 * What both ends agreed on when the call connected, filled by the net library.
 */
public class rtc_parameter {
    public int audio_parameter;
    public int video_parameter;
    public int video_resolution;
    public int other_screen_resolution;
    public int my_protocal_version;
    public int other_protocal_version;
    public int other_net_type;

    @Override
    public String toString() {
        return "rtc_parameter{audio:" + audio_parameter + " video:" + video_parameter
                + " resolution:" + video_resolution + " other_screen:" + other_screen_resolution
                + " protocol:" + my_protocal_version + "/" + other_protocal_version
                + " other_net:" + other_net_type + "}";
    }
}
