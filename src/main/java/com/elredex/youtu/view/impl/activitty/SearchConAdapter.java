/*
 * Backs a list with JSON objects and shows each object's title string in one row, reusing recycled
 * row views. optString is used, so an item without a title does not throw.
 */
package com.elredex.youtu.view.impl.activitty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 搜索联想列表：每行是一条匹配路线的标题。
 */
class SearchConAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount is 0 before the first update. update stores the passed list
     * itself, so later changes to that list show up here.
     */
    private ArrayList<JSONObject> arrList = new ArrayList<>();

    public void update(ArrayList<JSONObject> arrList) {
        this.arrList = arrList;
        // Makes the list redraw with the new rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and a new one is inflated only when none is passed
        // in.
        if (convertView == null) {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_search_con, null);
        }
        ((TextView) convertView.findViewById(R.id.text_search_con)).setText(arrList.get(position).optString("title"));
        return convertView;
    }
}
