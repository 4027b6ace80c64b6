package com.elredex.youtu.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class BASE64 {

    /** The Base64 of the text's UTF-8 bytes, on one line. */
    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
