package com.elredex.youtu.modle.bean;

/**
 * 日历中的一天：solar is {year, month (1-12), day}.
 */
public class DateBean {
    private int[] solar;

    public int[] getSolar() {
        return solar;
    }

    public void setSolar(int year, int month, int day) {
        solar = new int[]{year, month, day};
    }
}
