/*
 * Adapts a list of saved tour guides for a list view, one row per guide with portrait, name, city
 * and profession. update swaps the held list and redraws. Rows are recycled through a ViewHolder
 * stored in each view's tag.
 */
package com.elredex.youtu.view.impl.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.CollectTourData;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

/**
 * 收藏的导游列表：头像、名字、所在城市和职业。
 */
class CollectTourAdapter extends BaseAdapter {
    private ArrayList<CollectTourData> arrayData;

    public CollectTourAdapter(ArrayList<CollectTourData> arrayData) {
        this.arrayData = arrayData;
    }

    public void update(ArrayList<CollectTourData> arrayData) {
        // Keeps the caller's list by reference instead of copying it.
        this.arrayData = arrayData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrayData.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item that moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Rows are inflated with the application context and no parent. The four child views
            // are looked up once and cached in the holder for recycled rows.
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_collect_guide, null);
            holder = new ViewHolder();
            holder.imageCollectHead = (CircleImageView) convertView.findViewById(R.id.image_collect_head);
            holder.textCollectName = (TextView) convertView.findViewById(R.id.text_collect_name);
            holder.textCollectCity = (TextView) convertView.findViewById(R.id.text_collect_city);
            holder.textCollectProfession = (TextView) convertView.findViewById(R.id.text_collect_profession);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CollectTourData data = arrayData.get(position);
        // The portrait path is appended to the image host, with the tour guide drawable as
        // placeholder.
        ImageLoader.getInstance().displayImage("https://images.example/" + data.userportrait, holder.imageCollectHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        holder.textCollectName.setText(data.username);
        holder.textCollectCity.setText(data.city);
        holder.textCollectProfession.setText(data.profession);
        return convertView;
    }

    class ViewHolder {
        CircleImageView imageCollectHead;
        TextView textCollectName, textCollectCity, textCollectProfession;
    }
}
