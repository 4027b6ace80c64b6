/*
 * GridView adapter for the search page that shows each entry of the rv_service string array as a
 * text label, read from resources once at construction.
 */
package com.elredex.youtu.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.utils.UIUtils;

/**
 * Desc: 查找页面的GridView数据适配器
 */

public class GvSearchAdapter extends BaseAdapter {
    private String[] gvService = UIUtils.getResources().getStringArray(R.array.rv_service);
    private TextView tvSearch;

    @Override
    public int getCount() {
        return gvService.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the label; the label is not exposed through getItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // No holder is kept, so tv_search is looked up on every bind, and tvSearch only refers
            // to the last row bound.
            convertView = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_gv_search, null);
        }
        tvSearch = (TextView) convertView.findViewById(R.id.tv_search);
        tvSearch.setText(gvService[position]);
        return convertView;
    }
}
