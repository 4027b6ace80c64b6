package com.netease.rtc.video.support;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Makes the surfaces that video is drawn on, one per user.
 */
public final class SurfaceFactory {

    private SurfaceFactory() {
    }

    public static SurfaceView create(Context context) {
        return new SurfaceView(context);
    }
}
