package com.elredex.youtu.utils;

import android.content.Context;

import com.elredex.youtu.BuildConfig;

public class AppUtils {

    /** The channel this build was made for. */
    public static String getChannelName(Context context) {
        return BuildConfig.FLAVOR;
    }
}
