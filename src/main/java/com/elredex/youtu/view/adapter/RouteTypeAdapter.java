/*
 * Fills a GridView with one cell per HomeTypeData, each showing the type picture and name. getItem
 * returns the data object itself, and the item id is the position.
 */
package com.elredex.youtu.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.HomeTypeData;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

/**
 * 路线分类的GridView适配器：每格是分类图片和分类名。
 */
public class RouteTypeAdapter extends BaseAdapter {
    private ArrayList<HomeTypeData> arrType;

    /**
     * Keeps the caller's list by reference and has no update method, so the caller must call
     * notifyDataSetChanged after changing the list.
     */
    public RouteTypeAdapter(ArrayList<HomeTypeData> arrType) {
        this.arrType = arrType;
    }

    @Override
    public int getCount() {
        return arrType.size();
    }

    @Override
    public Object getItem(int position) {
        return arrType.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled cell is given. The two views are cached in a holder on
        // the tag, so reused cells skip the lookups.
        if (convertView == null) {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_route_type, null);
            holder = new ViewHolder();
            holder.imageType = (ImageView) convertView.findViewById(R.id.image_type);
            holder.textTypeName = (TextView) convertView.findViewById(R.id.text_type_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // type_img is a path under a fixed host prefix. The scenery placeholder shows while
        // loading, for an empty uri and on failure.
        ImageLoader.getInstance().displayImage("https://images.example/" + arrType.get(position).type_img, holder.imageType, MyApplication.buildDisplayOption(R.drawable.scenery_one));
        holder.textTypeName.setText(arrType.get(position).type_name);
        return convertView;
    }

    class ViewHolder {
        ImageView imageType;
        TextView textTypeName;
    }
}
