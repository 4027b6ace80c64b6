/*
 * Replacement for the TimeSelector library's TextUtil (the library is not served): the one
 * helper the app calls.
 */
package org.feezu.liuli.timeselector.Utils;

public class TextUtil {

    /** True for null and for "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
