/*
 * Shows one text row per entry of a fixed string array. The array is kept by reference, and
 * getItem returns its string.
 */
package com.elredex.youtu.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.utils.UIUtils;

/**
 * 钱包功能列表：每行一个功能名。
 */
public class MyPurseAdapter extends BaseAdapter {
    private String[] textName;

    public MyPurseAdapter(String[] textName) {
        this.textName = textName;
    }

    @Override
    public int getCount() {
        return textName.length;
    }

    @Override
    public Object getItem(int position) {
        return textName[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. New rows are inflated with no parent, and the
        // text view is looked up on every call because no holder is kept.
        if (convertView == null) {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_my_purse, null);
        }
        ((TextView) convertView.findViewById(R.id.text_purse_name)).setText(textName[position]);
        return convertView;
    }
}
