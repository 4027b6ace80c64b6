/*
 * Wraps one private SharedPreferences file that holds int and string values.
 */
package com.elredex.youtu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference store; PreferenceUtils reads the same store.
 */
public class SharedPreferencesUtil {

    static final String NAME = "config";

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * These methods take their context from UIUtils.getContext(), so they can be called from code
     * with no Context at hand.
     */
    public static int getInt(String key, int defValue) {
        return preferences(UIUtils.getContext()).getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return preferences(UIUtils.getContext()).getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        // apply() updates the values in memory at once and writes them to disk in the background.
        preferences(UIUtils.getContext()).edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences(UIUtils.getContext()).edit().putString(key, value).apply();
    }

    public static void removeAll() {
        // Clears every key in the file, including the user saved by UserInfoManager.
        preferences(UIUtils.getContext()).edit().clear().apply();
    }
}
