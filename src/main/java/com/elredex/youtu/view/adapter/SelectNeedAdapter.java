/*
 * Supplies a list view with one row per traveller, showing the traveller's name and ID card number
 * next to a tick image. Each row's tick state is read from the static isSelected map, keyed by row
 * position. update replaces the list and resets every position to unticked. update1 replaces the
 * list but keeps whatever the map already holds. Tapping a row's check area passes the position,
 * the tick image and the trimmed name and ID texts to the listener given to
 * setmItemOnClickListener. The adapter itself never writes ticks back into the map.
 */
package com.elredex.youtu.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.AddOrderNeed;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectNeedAdapter extends BaseAdapter {
    private ArrayList<AddOrderNeed.PersionInfo> tripMans;
    /**
     * Static, so a single map is shared by every instance of this adapter and can be reached by
     * class name from other code. It stays null until update runs for the first time.
     */
    public static HashMap<Integer, Boolean> isSelected;


    /**
     * Keeps the current tick map. An entry at a position beyond the new list's end is simply never
     * read.
     */
    public void update1(ArrayList<AddOrderNeed.PersionInfo> tripMans) {
        this.tripMans = tripMans;
        notifyDataSetChanged();
    }

    /**
     * For example, a three-entry list leaves the map as {0=false, 1=false, 2=false} and discards
     * any earlier ticks.
     */
    public void update(ArrayList<AddOrderNeed.PersionInfo> tripMans) {
        this.tripMans = tripMans;
        isSelected = new HashMap<Integer, Boolean>();
        //默认不被选中
        for (int i = 0; i < tripMans.size(); i++) {
            isSelected.put(i, false);
        }
        notifyDataSetChanged();
    }

    public SelectNeedAdapter(ArrayList<AddOrderNeed.PersionInfo> tripMans) {
        // Stores the caller's list itself, not a copy. Later changes to that list appear once
        // notifyDataSetChanged runs.
        this.tripMans = tripMans;


    }

    @Override
    public int getCount() {
        return tripMans.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the list entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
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
        // Set on every call, not only when a row is inflated, so a recycled row reports its
        // current position rather than the one it was first built for. The click calls the
        // listener without a null check, so set the listener before rows can be tapped.
        holder.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemOnClickListener.checkClickListener(position, holder.imageDeletePersion, (String) holder.itemTextName.getText().toString().trim(), (String) holder.itemTextIdcard.getText().toString().trim());
            }
        });
        // A position with no map entry shows unticked.
        holder.imageDeletePersion.setSelected(Boolean.TRUE.equals(isSelected.get(position)));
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
         * imgv is the row's tick image. tripman and idnumber are the name and ID texts as
         * currently displayed, trimmed of surrounding spaces.
         */
        void checkClickListener( int position, ImageView imgv, String tripman, String idnumber);
    }
}
