/*
 * Converts dp to pixels, rounded to the nearest pixel: 3dp at density 1.5 gives 5.
 */
package com.elredex.youtu.utils;

import android.content.Context;

public class Util {

    public static int dpToPixel(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
