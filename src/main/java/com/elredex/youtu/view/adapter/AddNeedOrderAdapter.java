/*
 * Lists traveler entries, showing each one's name and ID number in a row with a delete icon. Rows
 * reuse their views through a ViewHolder kept in the view's tag. A tap on the delete icon reports
 * the row position to the listener set through setmItemOnClickListener. The adapter removes
 * nothing itself, so the caller changes the list and passes it to update.
 */
package com.elredex.youtu.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.AddNeedOrderData;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

public class AddNeedOrderAdapter extends BaseAdapter {

    /**
     * Backing list; getCount reads its size, so it must be non-null before the list is shown.
     */
    private ArrayList<AddNeedOrderData.TripMan> tripManArrayList;


    /**
     * Swaps in the given list and redraws every row; the reference is kept, so later changes to
     * that list show on the next redraw.
     */
    public void update(ArrayList<AddNeedOrderData.TripMan> tripManArrayList) {
        this.tripManArrayList = tripManArrayList;
        notifyDataSetChanged();
    }

    public AddNeedOrderAdapter(ArrayList<AddNeedOrderData.TripMan> tripManArrayList) {
        this.tripManArrayList = tripManArrayList;
    }

    @Override
    public int getCount() {
        return tripManArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the TripMan at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Child views are looked up only for a newly inflated row; a recycled row gets its holder
        // back from the tag.
        if (view == null) {
            view = View.inflate(UIUtils.getContext(), R.layout.item_new_travel_num, null);
            viewHolder = new ViewHolder();
            viewHolder.view_last_line = view.findViewById(R.id.view_last_line);
            viewHolder.image_delete_persion = (ImageView) view.findViewById(R.id.image_delete_persion);
            viewHolder.textAgaginName = (TextView) view.findViewById(R.id.text_agagin_name);
            viewHolder.textAgaginIdcard = (TextView) view.findViewById(R.id.text_agagin_idcard);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // A fresh listener is set on each bind so the captured position matches the item this row
        // now shows.
        viewHolder.image_delete_persion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemOnClickListener.checkClickListener(position);
            }
        });

        viewHolder.textAgaginName.setText(tripManArrayList.get(position).tripname);
        viewHolder.textAgaginIdcard.setText(tripManArrayList.get(position).idnumber);
        return view;
    }

    public interface ItemOnClickListener {
        void checkClickListener(int position);
    }

    private AddNeedOrderAdapter.ItemOnClickListener mItemOnClickListener;

    public void setmItemOnClickListener(AddNeedOrderAdapter.ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }



    class ViewHolder {
        private View view_last_line;
        private ImageView image_delete_persion;
        private TextView textAgaginName;
        private TextView textAgaginIdcard;


    }
}
