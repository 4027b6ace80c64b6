/*
 * Lists the travellers of a route order, one row per entry, with name and ID card number taken
 * from the held list on each getCount and getView. update replaces the list and redraws. Tapping a
 * row's delete image passes that row's position to the listener set by setmItemOnClickListener.
 * The caller is expected to edit the list and hand it back through update, since the adapter
 * changes nothing itself.
 */
package com.elredex.youtu.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.AddOrderRoute;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

public class TravelNumRouteAdapter extends BaseAdapter {
    private ArrayList<AddOrderRoute.PersionInfo> tripMans;

    /**
     * Holds the given list itself, not a copy, and notifies the view so every visible row is
     * rebound.
     */
    public void update(ArrayList<AddOrderRoute.PersionInfo> tripMans) {
        //更新
        this.tripMans = tripMans;
        notifyDataSetChanged();
    }

    public TravelNumRouteAdapter(ArrayList<AddOrderRoute.PersionInfo> tripMans) {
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
            // Shares the row layout used by the other traveller adapters. The view is inflated
            // without a parent.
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
        // Reattached on every bind so that a recycled row reports its present position. The
        // listener is invoked without a null check and therefore must be registered before rows
        // can be tapped.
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
         * Receives the index of the tapped row within the current list.
         */
        void deleteClickListener(int position);
    }
}
