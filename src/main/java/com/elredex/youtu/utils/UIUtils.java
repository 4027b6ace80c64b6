/*
 * Gives code without a Context the context stored in MyApplication.APPLICATION, and that context's
 * resources.
 */
package com.elredex.youtu.utils;

import android.content.Context;
import android.content.res.Resources;

import com.elredex.youtu.view.base.MyApplication;

public class UIUtils {

    public static Context getContext() {
        return MyApplication.APPLICATION;
    }

    public static Resources getResources() {
        return getContext().getResources();
    }
}
