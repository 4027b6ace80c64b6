/*
 * Process-wide cache holding a set of strings and the current User in static fields; clear()
 * resets both to null.
 */
package com.elredex.youtu.utils;

import com.elredex.youtu.modle.bean.User;

import java.util.Set;

public final class DataCacheUtils {

    public static Set<String> focusList = null;

    public static User currentUser;

    public static void clear() {
        focusList = null;
        currentUser = null;
    }
}
