/*
 * Stand-in for the engine's native net library (librtc_network), which is not served and would
 * talk to the media servers: it keeps what it is told, answers success, counts the bytes it is
 * given to send, and reports a login as taken (code 200) and a logout as finished through the
 * callback, as the library does once the server answers. No server is reached and no peer ever
 * connects.
 */
package com.netease.rtc.net;

public final class Netlib {

    private static net_callback callback;
    private static auth_result authResult;
    static net_config config;
    static int mode;
    static int netType;
    static long bytesSent;
    static int[] audioThresholds;
    static int[] videoThresholds;

    private Netlib() {
    }

    /** Keeps the callback and the result object it fills on login; 1 = ready. */
    public static synchronized int init(NetEngine engine, rtc_parameter parameter, auth_result result) {
        callback = engine;
        authResult = result;
        return 1;
    }

    public static synchronized int uninit() {
        callback = null;
        config = null;
        return 0;
    }

    public static synchronized void setMode(int rtcMode) {
        mode = rtcMode;
    }

    public static int login(net_config cfg) {
        net_callback cb;
        synchronized (Netlib.class) {
            config = cfg;
            netType = cfg.net_type;
            bytesSent = 0;
            cb = callback;
            authResult.code = 200;
        }
        if (cb != null) {
            cb.cb_login(authResult);
        }
        return 0;
    }

    public static int relogin() {
        return config != null ? 0 : -1;
    }

    /** Traffic of the call: {received, sent} bytes. */
    public static long[] logout(int a, int b, int c) {
        net_callback cb;
        long[] traffic;
        synchronized (Netlib.class) {
            traffic = new long[] {0, bytesSent};
            config = null;
            cb = callback;
        }
        if (cb != null) {
            cb.cb_logout_finish_callback();
        }
        return traffic;
    }

    public static synchronized int setNetType(int type) {
        netType = type;
        return 0;
    }

    public static synchronized int sendAudio(byte[] data, int a, int b) {
        return send(data);
    }

    public static synchronized int sendVideo(byte[] data, int a, int b) {
        return send(data);
    }

    public static synchronized int sendNotify(byte[] data, int length, long userId) {
        return send(data);
    }

    private static int send(byte[] data) {
        if (config == null) {
            return -1;
        }
        bytesSent += data.length;
        return 0;
    }

    public static synchronized void setAudioRateAndRttThreshold(int a, int b, int c, int d) {
        audioThresholds = new int[] {a, b, c, d};
    }

    public static synchronized void setVideoRateThreshold(int a, int b, int c) {
        videoThresholds = new int[] {a, b, c};
    }
}
