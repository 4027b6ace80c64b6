/*
 * GridView adapter that shows one checkbox per entry of the rv_service string array, which is read
 * from resources when the adapter is created.
 */
package com.elredex.youtu.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.elredex.youtu.R;
import com.elredex.youtu.utils.UIUtils;

/**
 * Desc: 用户服务的GridView数据适配器
 */

public class GvAdapter extends BaseAdapter {
    private String[] gvService = UIUtils.getResources().getStringArray(R.array.rv_service);
    private CheckBox cbService;

    @Override
    public int getCount() {
        return gvService.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the service string at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent; with no holder, the checkbox is found again on every
            // bind, and cbService ends up pointing at the last bound row.
            convertView = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_gv_service, null);
        }
        cbService = (CheckBox) convertView.findViewById(R.id.cb_service);
        cbService.setText(gvService[position]);
        return convertView;
    }
}
