/*
 * Lists travellers for an order in a ListView, each row showing a name, an id card number and a
 * tick image whose selected state comes from isSelected. isSelected is a public static map from
 * row position to ticked, shared by every SelectAdapter instance and by any outside code that
 * reads or writes it. The constructor and update rebuild it with every position unticked, while
 * update1 swaps the data but keeps the existing ticks. Taps on a row's check area go to the
 * ItemOnClickListener with that row's details.
 */
package com.elredex.youtu.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.AddOrderTour;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectAdapter extends BaseAdapter {
    private ArrayList<AddOrderTour.PersionInfo> tripMans;
    //用来记录是否被选中
    public static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
    /**
     * Receives check-area taps from getView; set through setmItemOnClickListener.
     */
    private ItemOnClickListener mItemOnClickListener;

    public SelectAdapter(ArrayList<AddOrderTour.PersionInfo> tripMans) {
        this.tripMans = tripMans;
        // Reassigns the static map, so every other SelectAdapter and any outside reader now see
        // the new one. With three travellers it holds 0, 1 and 2, all false.
        isSelected = new HashMap<Integer, Boolean>();
        // 初始化数据
        for (int i = 0; i < tripMans.size(); i++) {
            isSelected.put(i, false);
        }
    }

    /**
     * Keeps the current ticks tied to positions; if the new list is longer, the extra positions
     * have no map entry and show unticked.
     */
    public void update1(ArrayList<AddOrderTour.PersionInfo> tripMans) {
        this.tripMans = tripMans;
        notifyDataSetChanged();
    }

    /**
     * Same as the constructor's reset: swaps the list, replaces the shared map with all-false
     * entries for 0 to size-1, then redraws.
     */
    public void update(ArrayList<AddOrderTour.PersionInfo> tripMans) {
        this.tripMans = tripMans;
        isSelected = new HashMap<Integer, Boolean>();
        // 初始化数据
        for (int i = 0; i < tripMans.size(); i++) {
            isSelected.put(i, false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tripMans.size();
    }

    /**
     * Returns the position itself rather than the traveller entry.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first use of a row view inflates it and caches its children in a ViewHolder stored
        // as the view's tag; reused views read the holder back instead of searching again.
        if (convertView == null) {
            convertView = View.inflate(UIUtils.getContext(),
                    R.layout.item_select_num, null);
            holder = new ViewHolder();
            holder.imageDeletePersion = (ImageView) convertView.findViewById(R.id.image_delete_persion);
            holder.llCheck = (LinearLayout) convertView.findViewById(R.id.ll_check);
            holder.itemTextName = (TextView) convertView.findViewById(R.id.item_text_name);
            holder.itemTextIdcard = (TextView) convertView.findViewById(R.id.item_text_idcard);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listener is replaced on every getView. It reads the name and id card from the views
        // at tap time, trimmed, and passes the tick image view along with the position.
        final ViewHolder clickHolder = holder;
        holder.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemOnClickListener.checkClickListener(position, clickHolder.imageDeletePersion, clickHolder.itemTextName.getText().toString().trim(), clickHolder.itemTextIdcard.getText().toString().trim());
            }
        });


        // Selected state comes from the shared map for this position; no entry shows unticked.
        holder.imageDeletePersion.setSelected(Boolean.TRUE.equals(isSelected.get(position)));
        holder.itemTextName.setText(tripMans.get(position).tripmanname);
        holder.itemTextIdcard.setText(tripMans.get(position).idcard);

        return convertView;
    }

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    public interface ItemOnClickListener {
        void checkClickListener(int position, ImageView image, String name, String idcard);
    }

    class ViewHolder { //优化的好处：只需要找一个自定义类型一次，而不需要每次实例化convertView的时候。
        ImageView imageDeletePersion;
        LinearLayout llCheck;
        TextView itemTextName, itemTextIdcard;
    }
}
