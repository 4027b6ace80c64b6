package com.elredex.youtu.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CallPhoneUtils {

    /** Opens the dialer with the number filled in. */
    public static void call(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
