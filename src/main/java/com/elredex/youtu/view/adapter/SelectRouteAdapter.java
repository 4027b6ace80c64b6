/*
 * Supplies a list view with one row per route traveller, showing name and ID card number next to a
 * tick image whose state comes from the static isSelected map, keyed by position. update swaps in
 * a new list and marks every position unticked. update1 swaps the list but keeps the existing
 * ticks. Rows also render when the map is still null. A tap on a row's check area hands the
 * position, the tick image and the trimmed texts to the registered ItemOnClickListener.
 */
package com.elredex.youtu.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.AddOrderRoute;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectRouteAdapter extends BaseAdapter {
    private ArrayList<AddOrderRoute.PersionInfo> tripMans;
    /**
     * Static and distinct from SelectNeedAdapter's map. It is shared by every SelectRouteAdapter
     * instance and is null until update first runs.
     */
    public static HashMap<Integer,Boolean> isSelected;

    /**
     * Leaves the tick map as it is. Positions missing from the map render unticked.
     */
    public void update1(ArrayList<AddOrderRoute.PersionInfo> tripMans) {
        this.tripMans = tripMans;
        notifyDataSetChanged();
    }

    /**
     * For example, two travellers give {0=false, 1=false}, which replaces any ticks held before.
     */
    public void update(ArrayList<AddOrderRoute.PersionInfo> tripMans) {
        this.tripMans = tripMans;
        isSelected = new HashMap<Integer, Boolean>();
        //默认不被选中
        for (int i = 0; i < tripMans.size(); i++) {
            isSelected.put(i, false);
        }
        notifyDataSetChanged();
    }
    /**
     * Does not create the map. Until update runs, getView's null check makes every row show
     * unticked.
     */
    public SelectRouteAdapter(ArrayList<AddOrderRoute.PersionInfo> tripMans) {
        this.tripMans = tripMans;
    }

    @Override
    public int getCount() {
        return tripMans.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the traveller entry.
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
            view = View.inflate(UIUtils.getContext(), R.layout.item_select_num, null);
            holder = new ViewHolder();
            holder.imageDeletePersion = (ImageView) view.findViewById(R.id.image_delete_persion);
            holder.llCheck = (LinearLayout) view.findViewById(R.id.ll_check);
            holder.itemTextName = (TextView) view.findViewById(R.id.item_text_name);
            holder.itemTextIdcard = (TextView) view.findViewById(R.id.item_text_idcard);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Rebound on each call so a recycled row reports the position it now shows. The listener
        // is called without a null check, so it must be set before rows can be tapped.
        holder.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemOnClickListener.checkClickListener(position,holder.imageDeletePersion,(String)holder.itemTextName.getText().toString().trim(),(String)holder.itemTextIdcard.getText().toString().trim());
            }
        });
        // A position with no map entry shows unticked.
        holder.imageDeletePersion.setSelected(isSelected != null && Boolean.TRUE.equals(isSelected.get(position)));
        holder.itemTextName.setText(tripMans.get(position).tripmanname);
        holder.itemTextIdcard.setText(tripMans.get(position).idcard);
        return view;
    }

    class ViewHolder {
        ImageView imageDeletePersion;
        LinearLayout llCheck;
        TextView itemTextName;
        TextView itemTextIdcard;
    }

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    private ItemOnClickListener mItemOnClickListener;

    public interface ItemOnClickListener {
        /**
         * imgv is the row's tick image. tripman and idnumber are the displayed texts with spaces
         * trimmed from both ends.
         */
        void checkClickListener(int position, ImageView imgv, String tripman, String idnumber);
    }
}
