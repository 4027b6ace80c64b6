/*
 * Supplies a list view of travellers, showing each person's name and ID card number. The list
 * arrives through the constructor or update and is read directly on each getCount and getView.
 * Tapping a row's delete image reports that row's position to the ItemOnClickListener registered
 * with setmItemOnClickListener. The adapter does not remove anything itself, so the caller must
 * change the list and call update.
 */
package com.elredex.youtu.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.AddOrderTour;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

public class TravelNumAdapter extends BaseAdapter {
    private ArrayList<AddOrderTour.PersionInfo> tripMans;

    /**
     * Stores the given list itself and redraws every row from it.
     */
    public void update(ArrayList<AddOrderTour.PersionInfo> tripMans) {
        //更新
        this.tripMans = tripMans;
        notifyDataSetChanged();
    }

    public TravelNumAdapter(ArrayList<AddOrderTour.PersionInfo> tripMans) {
        this.tripMans = tripMans;
    }

    @Override
    public int getCount() {
        return tripMans.size();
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
    public View getView( final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            // Inflated without a parent, so layout parameters from the list are not applied during
            // inflation.
            view = View.inflate(UIUtils.getContext(), R.layout.item_new_travel_num, null);
            holder = new ViewHolder();
            holder.imageDeletePersion = (ImageView) view.findViewById(R.id.image_delete_persion);
            holder.textAgaginName = (TextView) view.findViewById(R.id.text_agagin_name);
            holder.textAgaginIdcard = (TextView) view.findViewById(R.id.text_agagin_idcard);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.textAgaginName.setText(tripMans.get(position).tripmanname);
        holder.textAgaginIdcard.setText(tripMans.get(position).idcard);
        // Replaced on every bind so that a recycled row deletes the position it currently shows,
        // not an older one. The call has no null check, so register the listener before rows can
        // be tapped.
        holder.imageDeletePersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemOnClickListener.deleteClickListener(position);
            }
        });
        return view;
    }

    class ViewHolder {
        ImageView imageDeletePersion;
        TextView textAgaginName;
        TextView textAgaginIdcard;
    }

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    private ItemOnClickListener mItemOnClickListener;

    public interface ItemOnClickListener {
        /**
         * Receives the tapped row's index into the list last given to the adapter.
         */
        void deleteClickListener(int position);
    }
}
