/*
 * Shows the travellers of an order as list rows, with name in tripname and ID number in idnumber.
 * The list held by the adapter is read on each getCount and getView, and update swaps it and
 * redraws. Tapping a row's delete image passes the row's position to checkClickListener on the
 * registered ItemOnClickListener. The adapter leaves changes to the list, and the later call to
 * update, to that listener.
 */
package com.elredex.youtu.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.AddOrderData;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

public class TravelPersionNumAdapter extends BaseAdapter {
    private ArrayList<AddOrderData.TripMan> tripManArrayList;

    /**
     * Keeps the passed list by reference. Every row is redrawn from it after the notify call.
     */
    public void update(ArrayList<AddOrderData.TripMan> tripManArrayList) {
        //更新
        this.tripManArrayList = tripManArrayList;
        notifyDataSetChanged();
    }

    public TravelPersionNumAdapter(ArrayList<AddOrderData.TripMan> tripManArrayList) {
        this.tripManArrayList = tripManArrayList;
    }

    @Override
    public int getCount() {
        return tripManArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the traveller entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(UIUtils.getContext(), R.layout.item_new_travel_num, null);
            holder = new ViewHolder();
            // Looked up and stored in the holder, but nothing in this adapter changes it
            // afterwards.
            holder.view_last_line = view.findViewById(R.id.view_last_line);
            holder.image_delete_persion = (ImageView) view.findViewById(R.id.image_delete_persion);
            holder.textAgaginName = (TextView) view.findViewById(R.id.text_agagin_name);
            holder.textAgaginIdcard = (TextView) view.findViewById(R.id.text_agagin_idcard);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Bound again on each getView call so that a recycled row reports the position it now
        // shows. The listener is invoked unguarded, so set it before users can tap the list.
        holder.image_delete_persion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemOnClickListener.checkClickListener(position);
            }
        });
        // Reads tripname and idnumber, not the tripmanname and idcard fields used by the other
        // traveller adapters.
        holder.textAgaginName.setText(tripManArrayList.get(position).tripname);
        holder.textAgaginIdcard.setText(tripManArrayList.get(position).idnumber);
        return view;
    }

    class ViewHolder {
        private View view_last_line;
        private ImageView image_delete_persion;
        private TextView textAgaginName;
        private TextView textAgaginIdcard;
    }

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    private ItemOnClickListener mItemOnClickListener;

    public interface ItemOnClickListener {
        /**
         * Despite its name, this is invoked from the delete image and receives the tapped row's
         * index.
         */
        void checkClickListener(int position);
    }
}
