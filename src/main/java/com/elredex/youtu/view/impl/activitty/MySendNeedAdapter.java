/*
 * Turns a list of MySendNeed beans into rows showing title, head count, budget range, date range,
 * remarks and a status image. getView inflates a row only when no recycled view is given, and
 * stores the bound ViewHolder as the view's tag so later calls reuse the views already found. A
 * click on the image is passed to the listener set by the activity, together with the data index.
 * A demandtype of "1" picks one status drawable and any other value picks the other. A nested
 * ServiceAdapter shows a list of strings as single text rows.
 */
package com.elredex.youtu.view.impl.activitty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MySendNeed;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

class MySendNeedAdapter extends BaseAdapter {
    /**
     * The list is held by reference, so the caller's changes show after notifyDataSetChanged.
     */
    ArrayList<MySendNeed> arrayList;
    private ArrayList<String> arrService = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MySendNeedAdapter(ArrayList<MySendNeed> arrayList) {
        this.arrayList = arrayList;
    }

    /**
     * Swaps the backing list and redraws; passing the list already held only redraws.
     */
    public void update(ArrayList<MySendNeed> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public ArrayList<MySendNeed> getArr() {
        return arrayList;
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty list gives zero rows.
        return arrayList.size();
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
            // A new row is inflated and bound only here. Recycled rows reuse the holder stored in
            // the tag, so their views are not looked up again.
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_mysend_need, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textFindtourTitle.setText(arrayList.get(position).title);
        holder.textFindtourPeople.setText(arrayList.get(position).peoplenum + "人");
        // The budget shows as a range: for example, minbudget 100 and maxbudget 300 give ￥100~300.
        holder.textFindtourPrice.setText("￥" + arrayList.get(position).minbudget + "~" +
                arrayList.get(position).maxbudget);
        // The dates show the same way, start then end joined by a tilde.
        holder.textFindtourTime.setText(arrayList.get(position).stime + "~" + arrayList.get(position).etime);
        holder.textFindtourRemarks.setText(arrayList.get(position).remarks);

        // A fresh list per row collects one label for each service flag equal to "1". The flags
        // are compared as strings, so each one must be non-null.
        arrService = new ArrayList<>();
        if (arrayList.get(position).bageat.equals("1")) {
            arrService.add("包吃");
        }
        if (arrayList.get(position).wrap.equals("1")) {
            arrService.add("包住");
        }
        if (arrayList.get(position).transfe.equals("1")) {
            arrService.add("包接");
        }
        if (arrayList.get(position).freephoto.equals("1")) {
            arrService.add("免费拍照");
        }
        if (arrayList.get(position).vehicle.equals("1")) {
            arrService.add("车辆");
        }
        if (arrayList.get(position).guidecard.equals("1")) {
            arrService.add("导游证");
        }
        if (arrayList.get(position).movewife.equals("1")) {
            arrService.add("移动wifi");
        }

        // A new listener is set on every bind so the click reports this call's position rather
        // than the position of the row the view was recycled from. The activity must set the
        // listener before any tap.
        holder.textFindtourBidding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.textFindtourBidding, position);
            }
        });

        // Both branches set the image on every bind, so a recycled row never keeps the previous
        // item's status image.
        if (arrayList.get(position).demandtype.equals("1")) {
            holder.textFindtourBidding.setImageResource(R.drawable.need_finish);
        } else {
            holder.textFindtourBidding.setImageResource(R.drawable.need_ing);
        }

        return convertView;
    }

    /**
     * Views of one row, filled in by the binding in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.text_findtour_title)
        TextView textFindtourTitle;
        @BindView(R.id.text_findtour_people)
        TextView textFindtourPeople;
        @BindView(R.id.text_findtour_price)
        TextView textFindtourPrice;
        @BindView(R.id.text_findtour_time)
        TextView textFindtourTime;
        @BindView(R.id.text_findtour_remarks)
        TextView textFindtourRemarks;
        @BindView(R.id.text_findtour_bidding)
        ImageView textFindtourBidding;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 服务
     */
    class ServiceAdapter extends BaseAdapter {
        private ArrayList<String> arr = new ArrayList<>();

        public ServiceAdapter(ArrayList<String> arr) {
            this.arr = arr;
        }

        @Override
        public int getCount() {
            return arr.size();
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
            // This inner ViewHolder shadows the outer one and holds only the single text view
            // found by id.
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(UIUtils.getContext(), R.layout.item_service, null);
                holder = new ViewHolder();
                // The view is looked up once per inflated row; recycled rows take it from the tag.
                holder.textItemService = (TextView) convertView.findViewById(R.id.text_item_service);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textItemService.setText(arr.get(position));
            return convertView;
        }

        class ViewHolder {
            TextView textItemService;
        }
    }

}
