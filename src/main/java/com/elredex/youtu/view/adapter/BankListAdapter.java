/*
 * Supplies rows inflated from item_bank to a list widget. getCount always reports five rows,
 * whatever the list holds, and getItem and getItemId both return the position.
 */
package com.elredex.youtu.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.elredex.youtu.R;

import java.util.ArrayList;

public class BankListAdapter extends BaseAdapter {
    private ArrayList<String> mDataList;
    private Activity mContext;

    public BankListAdapter(Activity context, ArrayList<String> mDataList) {
        this.mDataList = mDataList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_bank, parent,
                    false);
            view.setTag(new ViewHolder(view));
        } else {
            ViewHolder holder = (ViewHolder) view.getTag();
        }
        return view;
    }

    static class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
