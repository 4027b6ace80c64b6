/*
 * Backs a GridView of category names and highlights the one at curPosition. update swaps the list
 * and the highlighted position together.
 */
package com.elredex.youtu.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.HomeTypeData;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

/**
 * 全部分类弹层的GridView适配器：每格一个分类名，当前所在的分类高亮。
 */
public class GvTypeAdapter extends BaseAdapter {
    private ArrayList<HomeTypeData> arrType;
    //当前选中的分类，开始时是第一页
    private int curPosition = 0;

    public GvTypeAdapter(ArrayList<HomeTypeData> arrType) {
        this.arrType = arrType;
    }

    /**
     * A position outside the list leaves no cell highlighted; notifyDataSetChanged redraws every
     * cell.
     */
    public void update(int position, ArrayList<HomeTypeData> arrType) {
        curPosition = position;
        this.arrType = arrType;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrType.size();
    }

    @Override
    public Object getItem(int position) {
        return arrType.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the layout_ attributes on the XML root are not applied.
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_gv_type, null);
            holder = new ViewHolder();
            holder.textTypeName = (TextView) convertView.findViewById(R.id.text_type_name);
            // The holder rides in the view's tag, so recycled cells skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textTypeName.setText(arrType.get(position).type_name);
        // setSelected lets a state-list background mark the current category, and the text color
        // changes along with it.
        holder.textTypeName.setSelected(position == curPosition);
        holder.textTypeName.setTextColor(UIUtils.getResources().getColor(position == curPosition ? R.color.base_color_A : R.color.text_333));
        return convertView;
    }

    class ViewHolder {
        TextView textTypeName;
    }
}
