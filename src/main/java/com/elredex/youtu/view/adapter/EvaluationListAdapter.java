/*
 * List adapter that inflates item_evaluation rows for a list of MyOrder records, which it holds by
 * reference. It reuses each row's holder through the view tag, and update swaps in a new list and
 * asks the attached list to redraw.
 */
package com.elredex.youtu.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MyOrder;

import java.util.ArrayList;

public class EvaluationListAdapter extends BaseAdapter {
    private ArrayList<MyOrder> mDataList;
    private Activity mContext;

    public EvaluationListAdapter(Activity mContext,ArrayList<MyOrder> mDataList) {
        this.mDataList = mDataList;
        this.mContext = mContext;
    }

    /**
     * Replaces the list reference without copying, then notifies observers so the list view asks
     * for its rows again.
     */
    public void update(ArrayList<MyOrder> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public MyOrder getItem(int position) {
        // Returns null when no list has been supplied; with a list, an out-of-range position
        // throws from ArrayList.get.
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // With no recycled row, a new one is inflated and its holder stored as the tag; a recycled
        // row gives back that same holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    static class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
