/*
 * Adds nothing to ScheduleAdapter; it only passes the context and list through to its constructor.
 */
package com.elredex.youtu.view.adapter;

import android.content.Context;

import com.elredex.youtu.modle.bean.ScheduleData;

import java.util.ArrayList;

/**
 * 日历下方所选那一天的日程，行与ScheduleAdapter相同。
 */
public class CurScheduleAdapter extends ScheduleAdapter {

    public CurScheduleAdapter(Context context, ArrayList<ScheduleData> calendarDatas) {
        super(context, calendarDatas);
    }
}
