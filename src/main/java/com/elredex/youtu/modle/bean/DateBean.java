/*
 * Holds one day as a three-int array; getSolar hands out that array itself, not a copy.
 */
package com.elredex.youtu.modle.bean;

/**
 * 日历（ui.CalendarView）上的一天。
 */
public class DateBean {

    private final int[] solar;

    public DateBean(int year, int month, int day) {
        solar = new int[]{year, month, day};
    }

    /**
     * 公历日期：{年, 月(1-12), 日}。
     */
    public int[] getSolar() {
        return solar;
    }
}
