/*
 * Reports whether the device runs at least the given Android API level.
 */
package com.netease.rtc.audio;

import android.os.Build;

public final class SdkVersion {

    private SdkVersion() {
    }

    public static boolean isAtLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }
}
