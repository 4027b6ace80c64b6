/*
 * Holds the flat set of login settings the net library reads, as public fields. toLog turns them
 * into readable trace lines.
 */
package com.netease.rtc.net;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Login settings handed to the net library.
 */
public class net_config {
    public int checkproxy;
    public int client_type;
    public int peer_client_type;
    public String proxyip;
    public String turnip;
    public String stunip1;
    public String stunip2;
    public String id;
    public String channel;
    public String log_path;
    public String client_name;
    public int checkp2p;
    public int checkpull;
    public int checkstun;
    public int log_level;
    public int video_parameter;
    public int video_resolution;
    public int audio_parameter;
    public int voip_mode;
    public byte[] encrypt_token;
    public int encrypt_type;
    public int net_type;
    public int bandwidth_threshold;
    public int packetloss_threshold;
    public int codec_rate_max_threshold;
    public int codec_rate_min_threshold;
    public int rate_down_weight;
    public int rate_up_weight;
    public int rtt_max_threshold;
    public int rtt_min_threshold;
    public int isp_type;
    public int os_type;
    public int screen_resolution;
    public int support_record;

    /** One "name: value" line per setting; the token is given by its length only. */
    public List<String> toLog() {
        List<String> lines = new ArrayList<String>();
        // getFields lists only public fields, so every setting declared here is covered; the JDK
        // fixes no order, so the lines need not follow declaration order.
        for (Field field : net_config.class.getFields()) {
            try {
                Object value = field.get(this);
                // Only the token's length is written, never its bytes. For example, a 16-byte
                // token logs as "encrypt_token: [16 bytes]", while a null token is not a byte[]
                // and logs as "null".
                if (value instanceof byte[]) {
                    value = "[" + ((byte[]) value).length + " bytes]";
                }
                lines.add(field.getName() + ": " + value);
            } catch (IllegalAccessException e) {
                lines.add(field.getName() + ": ?");
            }
        }
        return lines;
    }
}
