/*
 * Static helpers turn a string into an int, long, double or boolean, returning 0 or false instead
 * of throwing when the text is null or unparsable.
 */
package com.elredex.youtu.modle.bean;

public class Entity {
    public static int getInt(String str) {
        try {
            return Integer.valueOf(str);
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getLong(String str) {
        try {
            return Long.valueOf(str);
        } catch (Exception e) {
            return 0;
        }
    }

    public static double getDouble(String str) {
        try {
            return Double.valueOf(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Only the exact lowercase "true" gives true, so "TRUE", "1" or null all give false.
     */
    public static boolean getBoolean(String str) {
        return "true".equals(str);
    }
}
