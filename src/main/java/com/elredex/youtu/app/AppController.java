package com.elredex.youtu.app;

import android.provider.Settings;

import com.elredex.youtu.utils.UIUtils;

/**
 * Holds what the app knows of the device it runs on.
 */
public class AppController {

    private static final AppController instance = new AppController();

    public static AppController getInstance() {
        return instance;
    }

    /**
     * The device's id, sent at login as its registration id.
     */
    public String getDeviceID() {
        return Settings.Secure.getString(UIUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
