/*
 * Shows a short toast by passing straight through to ToastUtils.
 */
package com.elredex.youtu.utils;

import android.content.Context;

public class MyToast {

    public static void show(Context context, String text) {
        ToastUtils.show(context, text);
    }
}
