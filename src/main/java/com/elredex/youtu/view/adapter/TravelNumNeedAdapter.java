/*
 * Lists the travellers of a need order, one row per entry, with name and ID card number. The
 * adapter reads the list it holds on every getCount and getView. update replaces that list and
 * redraws. A tap on a row's delete image sends the row's position to the registered
 * ItemOnClickListener, which must change the list itself and pass it back through update.
 */
package com.elredex.youtu.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.AddOrderNeed;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

public class TravelNumNeedAdapter extends BaseAdapter {
    private ArrayList<AddOrderNeed.PersionInfo> tripMans;

    /**
     * Keeps the caller's list rather than a copy, then asks the list view to rebind every row.
     */
    public void update(ArrayList<AddOrderNeed.PersionInfo> tripMans) {
        //更新
        this.tripMans = tripMans;
        notifyDataSetChanged();
    }

    public TravelNumNeedAdapter(ArrayList<AddOrderNeed.PersionInfo> tripMans) {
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
            // Uses the same row layout as the other traveller list adapters. Inflation has no
            // parent view.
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
        // Set again on each bind because rows are recycled. The final position captured here must
        // match what the row now displays. No null check guards the listener, so set it before the
        // list can be tapped.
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
         * Receives the index of the tapped row in the current list.
         */
        void deleteClickListener(int position);
    }
}
