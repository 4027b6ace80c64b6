package com.netease.rtc.video.support;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen shapes that the two ends of a call tell each other by code: encodeScreenResolution gives
 * the code of a screen, and crops the crop for a code. Code 0 is an unknown screen (no crop).
 */
public final class ResolutionTable {

    private static final int[][] RATIOS = {{4, 3}, {3, 2}, {16, 10}, {5, 3}, {16, 9}, {2, 1}};

    /** Code → crop; null until init(). */
    public static Map<Integer, CropConfig> crops;

    private ResolutionTable() {
    }

    public static synchronized void init() {
        Map<Integer, CropConfig> table = new HashMap<Integer, CropConfig>();
        for (int i = 0; i < RATIOS.length; i++) {
            table.put(i + 1, new CropConfig(RATIOS[i][0], RATIOS[i][1]));
        }
        crops = table;
    }

    /** Code of the ratio nearest to the screen's, 0 for an empty screen. */
    public static int encodeScreenResolution(int width, int height) {
        if (width <= 0 || height <= 0) {
            return 0;
        }
        double ratio = (double) Math.max(width, height) / Math.min(width, height);
        int code = 0;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < RATIOS.length; i++) {
            double distance = Math.abs(ratio - (double) RATIOS[i][0] / RATIOS[i][1]);
            if (distance < best) {
                best = distance;
                code = i + 1;
            }
        }
        return code;
    }
}
