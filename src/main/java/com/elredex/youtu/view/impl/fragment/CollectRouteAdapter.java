/*
 * Adapts a list of saved routes for a list view, one row per route showing picture, title, price,
 * description, guide portrait and guide name. The list is held by reference, and update swaps it
 * and redraws. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.elredex.youtu.view.impl.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.CollectRouteData;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

/**
 * 收藏路线列表的适配器，每行用 item_home_rv_route 显示一条路线
 */
public class CollectRouteAdapter extends BaseAdapter {
    private ArrayList<CollectRouteData> mDataList;

    public CollectRouteAdapter(ArrayList<CollectRouteData> mDataList) {
        this.mDataList = mDataList;
    }

    /**
     * Replaces the held list instead of copying it. A caller that keeps changing the same list
     * sees those changes after the next notifyDataSetChanged.
     */
    public void update(ArrayList<CollectRouteData> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an item's id changes when items before it are removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated against the parent without attaching, and their holder is stored
        // as the tag. Recycled rows reuse that holder, so the view lookups run once per row view.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_rv_route, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CollectRouteData data = mDataList.get(position);
        // Image paths from the data are relative and get the image host prefix, and the price gets
        // a ￥ sign.
        ImageLoader.getInstance().displayImage("https://images.example/" + data.picture, holder.ivRoutePicture, MyApplication.buildDisplayOption(R.drawable.scenery_one));
        holder.title.setText(data.title);
        holder.tvLinePrice.setText("￥" + data.price);
        holder.describes.setText(data.describes);
        ImageLoader.getInstance().displayImage("https://images.example/" + data.userportrait, holder.userHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        holder.username.setText(data.username);
        return view;
    }

    static class ViewHolder {
        ImageView ivRoutePicture;
        TextView title;
        TextView tvLinePrice;
        TextView describes;
        ImageView userHead;
        TextView username;

        ViewHolder(View view) {
            ivRoutePicture = (ImageView) view.findViewById(R.id.iv_route_picture);
            title = (TextView) view.findViewById(R.id.title);
            tvLinePrice = (TextView) view.findViewById(R.id.tv_line_price);
            describes = (TextView) view.findViewById(R.id.describes);
            userHead = (ImageView) view.findViewById(R.id.user_head);
            username = (TextView) view.findViewById(R.id.username);
        }
    }
}
