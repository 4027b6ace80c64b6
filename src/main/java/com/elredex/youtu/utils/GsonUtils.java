/*
 * Converts objects to JSON and back through one shared Gson instance.
 */
package com.elredex.youtu.utils;

import com.google.gson.Gson;

public class GsonUtils {

    /**
     * Gson is thread-safe, so one instance serves every call.
     */
    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
