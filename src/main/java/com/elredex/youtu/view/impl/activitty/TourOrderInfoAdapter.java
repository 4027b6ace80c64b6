/*
 * Feeds a list of MyOrderInfo.TripMan travellers to a list view, one row per traveller showing
 * tripname and idnumber. Rows are recycled: a row is inflated only when the list view passes no
 * convertView, and its ViewHolder travels in the view tag.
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

class TourOrderInfoAdapter extends BaseAdapter {
	/**
	 * Must be non-null whenever the list view asks for getCount, since size() is called on it
	 * directly.
	 */
	private ArrayList<MyOrderInfo.TripMan> listTripMan;

	/**
	 * Swaps in the new list reference and notifies, so the list view queries the count and rows
	 * again.
	 */
	public void update(ArrayList<MyOrderInfo.TripMan> listTripMan) {
		this.listTripMan = listTripMan;
		notifyDataSetChanged();
	}

	public TourOrderInfoAdapter(ArrayList<MyOrderInfo.TripMan> listTripMan) {
		this.listTripMan = listTripMan;
	}

	@Override
	public int getCount() {
		return listTripMan.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(UIUtils.getContext(), R.layout.item_travel_num, null);
			// The holder's constructor binds the three views through ButterKnife before the holder
			// is stored in the tag for reuse.
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.itemTravelPname.setText(listTripMan.get(position).tripname);
		holder.itemTravelPhone.setText(listTripMan.get(position).idnumber);

		//不可点击处理
		holder.itemTravelPname.setFocusable(false);
		// Keeps both text views from taking focus inside the row.
		holder.itemTravelPname.setFocusableInTouchMode(false);
		holder.itemTravelPhone.setFocusable(false);
		holder.itemTravelPhone.setFocusableInTouchMode(false);

		// Example: with three travellers only position 2 hides the separator; the else branch is
		// needed because a recycled row may come from a last row whose line was already hidden.
		if (position == listTripMan.size() - 1) {
			holder.viewLastLine.setVisibility(View.GONE);
		}else{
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

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
