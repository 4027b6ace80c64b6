/*
 * Stand-in for ShareSDK's sign-in with third-party platforms (WeChat, QQ, Weibo), which is not
 * served and whose platforms can't be reached here: a plain stand-in. getPlatform hands back a
 * platform whose sign-in always succeeds on this device (see Platform).
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static Platform getPlatform(Context context, String name) {
        return new Platform(context.getApplicationContext(), name);
    }
}
