/*
 * Backs a list of person records, each row showing a tripname and an idnumber plus a delete image.
 * Tapping that image reports the row's position to an ItemOnClickListener. update replaces the
 * list and refreshes the rows. getView inflates item_new_travel_num and looks up its children only
 * when no row is recycled, caching them in a ViewHolder kept as the row's tag.
 */
package com.elredex.youtu.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.AddOnePerData;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

public class OnePersionNumAdapter extends BaseAdapter {
    private ItemOnClickListener mItemOnClickListener;
    /**
     * Set by the constructor or update; getCount and getView read it directly, so its current size
     * sets the row count.
     */
    private ArrayList<AddOnePerData.TripMan> tripManArrayList;
    /**
     * Swaps in the given list and triggers a redraw of the visible rows.
     */
    public void update(ArrayList<AddOnePerData.TripMan> tripManArrayList) {
        this.tripManArrayList = tripManArrayList;
        notifyDataSetChanged();
    }
    public OnePersionNumAdapter(ArrayList<AddOnePerData.TripMan> tripManArrayList) {
        this.tripManArrayList  = tripManArrayList;
    }
    @Override
    public int getCount() {
        return tripManArrayList.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(view==null){
            // Inflated without a parent; the hosting list view attaches the row and gives it
            // layout params.
            view = View.inflate(UIUtils.getContext(),R.layout.item_new_travel_num,null);
            viewHolder = new ViewHolder();

            // The findViewById calls run once per inflated row, and reused rows take these
            // references from the tag.
            viewHolder.view_last_line = view.findViewById(R.id.view_last_line);
            viewHolder.image_delete_persion = (ImageView) view.findViewById(R.id.image_delete_persion);
            viewHolder.textAgaginName = (TextView) view.findViewById(R.id.text_agagin_name);
            viewHolder.textAgaginIdcard = (TextView) view.findViewById(R.id.text_agagin_idcard);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        //点击删除按钮
        viewHolder.image_delete_persion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mItemOnClickListener is read when the tap happens, so it needs to be set before
                // any delete image is tapped.
                mItemOnClickListener.checkClickListener(position);
            }
        });
        viewHolder.textAgaginName.setText(tripManArrayList.get(position).tripname);
        viewHolder.textAgaginIdcard.setText(tripManArrayList.get(position).idnumber);

        return view;
    }

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    /**
     * Caches the row's child views so reused rows need no further lookups.
     */
    class ViewHolder{
        private View view_last_line;
        private ImageView image_delete_persion;
        private TextView textAgaginIdcard;
         private TextView textAgaginName;
    }
    /**
     * Gets the position of the row whose delete image was tapped.
     */
    public interface  ItemOnClickListener{
        void checkClickListener(int position);
    }
}
