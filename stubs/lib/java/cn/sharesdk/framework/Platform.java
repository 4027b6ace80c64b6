/*
 * Stand-in for ShareSDK's Platform (see ShareSDK): one third-party platform by its name.
 * showUser signs the device's user in and tells the listener, on the main thread, with the
 * user's id on that platform (PlatformDb.getUserId). Nothing goes to the platform.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    /** The action code handed to the listener for a sign-in that fetched the user. */
    private static final int ACTION_SHOW_USER = 1;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    Platform(Context context, String name) {
        this.name = name;
        this.db = new PlatformDb(context, name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in; the platform's answer is the user's id, read back through getDb(). */
    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                HashMap<String, Object> user = new HashMap<>();
                user.put("id", db.getUserId());
                listener.onComplete(Platform.this, ACTION_SHOW_USER, user);
            }
        });
    }
}
