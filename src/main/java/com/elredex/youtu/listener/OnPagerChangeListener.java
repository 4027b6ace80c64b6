/*
 * Called from onPageSelected with a new two-element array each time.
 */
package com.elredex.youtu.listener;

/**
 * 日历（ui.CalendarView）翻到了另一个月：date是{年, 月(1-12)}。
 */
public interface OnPagerChangeListener {

    void onPagerChanged(int[] date);
}
