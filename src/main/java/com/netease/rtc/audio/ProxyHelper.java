/*
 * Static helpers that count the ICE servers in an RtcConfig. The proxy list is used when it has
 * entries and the turn list otherwise.
 */
package com.netease.rtc.audio;

import com.netease.rtc.sdk.RtcConfig;

import java.util.List;

public final class ProxyHelper {

    public ProxyHelper() {
    }

    public static boolean hasProxy(RtcConfig rtcConfig) {
        return rtcConfig.proxy != null && rtcConfig.proxy.size() > 0;
    }

    public static int countIceServers(RtcConfig rtcConfig) {
        // A null or empty proxy list selects turn, so turn must be non-null in that case.
        List list = hasProxy(rtcConfig) ? rtcConfig.proxy : rtcConfig.turn;
        return list.size();
    }
}
