/*
 * Today's date in the default time zone, as three ints.
 */
package com.elredex.youtu.utils;

import java.util.Calendar;

public class CalendarUtil {

    /**
     * 今天的公历日期：{年, 月(1-12), 日}。
     */
    public static int[] getCurrentDate() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }
}
