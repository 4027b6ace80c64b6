/*
 * Backs a GridView of departure dates. Each cell turns a millisecond timestamp string into a date,
 * and the cell at curPosition is marked selected and colored. Callers change the list and the
 * selection together through update, or set curPosition directly.
 */
package com.elredex.youtu.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.utils.TimeUtils;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

/**
 * 活动出发时间的GridView适配器：每格是一个出发日期（时间戳显示为yyyy-MM-dd），curPosition是选中的那个。
 */
public class GvTimeAdapter extends BaseAdapter {
    private ArrayList<String> arrTime;
    //选中的出发时间，不点选时是第一个
    public int curPosition = 0;

    public GvTimeAdapter(ArrayList<String> arrTime) {
        this.arrTime = arrTime;
    }

    /**
     * Replaces the list and the selection, then redraws every cell; a position outside the list
     * leaves no cell highlighted.
     */
    public void update(int position, ArrayList<String> arrTime) {
        curPosition = position;
        this.arrTime = arrTime;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrTime.size();
    }

    @Override
    public Object getItem(int position) {
        return arrTime.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses recycled cells through the tagged holder, so findViewById runs only once per cell
        // view.
        if (convertView == null) {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_gv_time, null);
            holder = new ViewHolder();
            holder.textTime = (TextView) convertView.findViewById(R.id.text_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String time = arrTime.get(position);
        // An empty entry shows blank; anything else must parse as a long, or stampToDate throws.
        holder.textTime.setText(TextUtils.isEmpty(time) ? "" : TimeUtils.stampToDate(time));
        // The selected state drives any state-list drawable in the layout; the color is set
        // separately.
        holder.textTime.setSelected(position == curPosition);
        holder.textTime.setTextColor(UIUtils.getResources().getColor(position == curPosition ? R.color.base_color_A : R.color.text_333));
        return convertView;
    }

    class ViewHolder {
        TextView textTime;
    }
}
