/*
 * Lists ScheduleData entries in a ListView, one row per entry with the date range, route title,
 * tourist name and head count. The list can be swapped through update, which redraws all rows.
 * Rows are inflated from the given context, and their text views are cached in a holder.
 */
package com.elredex.youtu.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.ScheduleData;

import java.util.ArrayList;

/**
 * 日程列表：每行是起止日期、路线标题、游客和人数。
 */
public class ScheduleAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ScheduleData> calendarDatas;

    public ScheduleAdapter(Context context, ArrayList<ScheduleData> calendarDatas) {
        this.context = context;
        this.calendarDatas = calendarDatas;
    }

    /**
     * Keeps the new list by reference, not as a copy, and redraws every row.
     */
    public void update(ArrayList<ScheduleData> calendarDatas) {
        this.calendarDatas = calendarDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return calendarDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return calendarDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the row gets the list's layout
            // params while the AdapterView adds it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_schedule, parent, false);
            holder = new ViewHolder();
            holder.textScheduleTime = (TextView) convertView.findViewById(R.id.text_schedule_time);
            holder.textScheduleTitle = (TextView) convertView.findViewById(R.id.text_schedule_title);
            holder.textScheduleName = (TextView) convertView.findViewById(R.id.text_schedule_name);
            holder.textScheduleNum = (TextView) convertView.findViewById(R.id.text_schedule_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ScheduleData data = calendarDatas.get(position);
        // Start and end are joined with " 至 ", so S and E give "S 至 E". The tourist line gets a
        // "游客：" prefix and the count a "人" suffix, so 3 shows as "3人".
        holder.textScheduleTime.setText(data.starttime + " 至 " + data.endtime);
        holder.textScheduleTitle.setText(data.title);
        holder.textScheduleName.setText("游客：" + data.username);
        holder.textScheduleNum.setText(data.peoplenum + "人");
        return convertView;
    }

    class ViewHolder {
        TextView textScheduleTime, textScheduleTitle, textScheduleName, textScheduleNum;
    }
}
