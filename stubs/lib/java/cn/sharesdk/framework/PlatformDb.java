/*
 * Stand-in for ShareSDK's PlatformDb (see ShareSDK): what a platform keeps of its signed-in user.
 * The user's id on the platform is made once for this device and kept in the stand-in's own
 * preferences, so signing in again on the same platform answers with the same id.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PlatformDb {

    private final SharedPreferences store;
    private final String platform;

    PlatformDb(Context context, String platform) {
        this.store = context.getSharedPreferences("sharesdk_platforms", Context.MODE_PRIVATE);
        this.platform = platform;
    }

    public String getUserId() {
        String id = store.getString(platform, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString(platform, id).apply();
        }
        return id;
    }
}
