/*
 * Tints the status bar with a color resource. On versions before Lollipop it does nothing, since
 * Window.setStatusBarColor arrived in API 21.
 */
package com.elredex.youtu.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }
}
