/*
 * Reads an int from the shared config store, giving 0 when the key is absent.
 */
package com.elredex.youtu.utils;

import android.content.Context;

public class PreferenceUtils {

    public static int getInt(Context context, String key) {
        return SharedPreferencesUtil.preferences(context).getInt(key, 0);
    }
}
