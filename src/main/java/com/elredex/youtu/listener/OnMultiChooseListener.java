/*
 * One callback, fired only after the day's chosen state has flipped and its cell has been redrawn.
 */
package com.elredex.youtu.listener;

import android.view.View;

import com.elredex.youtu.modle.bean.DateBean;

/**
 * 日历（ui.CalendarView）多选模式下点了一天：view是那天的格子，isChecked是点过之后它是否选中。
 */
public interface OnMultiChooseListener {

    void onMultiChoose(View view, DateBean date, boolean isChecked);
}
