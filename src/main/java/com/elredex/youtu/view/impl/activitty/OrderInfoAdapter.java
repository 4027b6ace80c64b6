/*
 * Lists trip members as rows showing each member's name and ID number. getView inflates a row only
 * when no recycled view is supplied, and keeps its ViewHolder in the view's tag so recycled rows
 * skip the lookups. update swaps in a new list and asks the list to redraw.
 */
package com.elredex.youtu.view.impl.activitty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MyOrderInfo;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

class OrderInfoAdapter extends BaseAdapter {

    private ArrayList<MyOrderInfo.TripMan> listTripMan;

    /**
     * Stores the caller's list itself and not a copy, so later changes to that list appear on the
     * next redraw.
     */
    public void update(ArrayList<MyOrderInfo.TripMan> listTripMan) {
        this.listTripMan = listTripMan;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // The list must not be null; a null passed to the constructor or to update makes this call
        // throw.
        return listTripMan.size();
    }

    public OrderInfoAdapter(ArrayList<MyOrderInfo.TripMan> listTripMan) {

        this.listTripMan = listTripMan;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the row's TripMan.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_travel_num, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.itemTravelPname.setText(listTripMan.get(position).tripname);
        holder.itemTravelPhone.setText(listTripMan.get(position).idnumber);

        // Keeps the text views from taking focus, which leaves focus and row clicks to the list
        // itself.
        holder.itemTravelPname.setFocusable(false);
        holder.itemTravelPname.setFocusableInTouchMode(false);
        holder.itemTravelPhone.setFocusable(false);
        holder.itemTravelPhone.setFocusableInTouchMode(false);

        // Hides the divider on the last row only: with 3 members, position 2 hides it. Because
        // rows are recycled, the else branch must restore VISIBLE, or a reused last row would keep
        // its divider hidden.
        if (position == listTripMan.size() - 1) {
            holder.viewLastLine.setVisibility(View.GONE);
        } else {
            holder.viewLastLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_travel_pname)
        TextView itemTravelPname;
        @BindView(R.id.item_travel_card)
        TextView itemTravelPhone;
        @BindView(R.id.view_last_line)
        View viewLastLine;

        /**
         * Fills the annotated fields from view through Butter Knife, so the layout must contain
         * all three ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
