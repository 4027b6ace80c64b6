/*
 * Maps the active Android network to the engine's coarse classes and turns ConnectivityManager
 * type numbers into names for the log. getNetworkType first checks connectivity and the transport,
 * and only for mobile networks reads the radio subtype. toName supplies the labels in
 * ConnectivityMonitor's trace lines.
 */
package com.netease.rtc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络类型: 1 = 2G, 2 = 3G, 3 = 4G, 10 = wifi, 0 = unknown or none.
 */
public final class NetworkType {

    /**
     * Holds only static helpers, so no instance is ever made.
     */
    private NetworkType() {
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is handled the same way as having no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Both no network and a network that is not yet connected give 0, the same value as an
        // unrecognised type.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Ethernet counts as wifi, so a wired link also gives 10.
        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return 10;
        }
        // Any other connected transport gives 0.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }
        // Each mobile subtype falls into a bucket; for example, HSPA gives 2 and LTE gives 3.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 1;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // NR has no class of its own and reports as 4G, 3.
            case TelephonyManager.NETWORK_TYPE_NR:
                return 3;
            // A subtype not listed here, such as an unknown or newer radio, gives 0, so a
            // connected mobile network then reads the same as having none.
            default:
                return 0;
        }
    }

    /** Name of a ConnectivityManager network type, for the log. */
    public static String toName(int type) {
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ETHERNET";
            // -1 is the type ConnectivityMonitor holds while it has no network, so it logs as
            // NONE.
            case -1:
                return "NONE";
            // Any other number is logged as-is; for example, 17 gives "TYPE_17".
            default:
                return "TYPE_" + type;
        }
    }
}
