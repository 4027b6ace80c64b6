/*
 * Drives a grid of picked local images plus, while fewer than max are picked, one trailing add
 * cell. The page owns both the list and the callback, and the adapter only reads the list, so
 * changes appear once the page calls notifyDataSetChanged. Taps go back through the callback: a
 * picture reports its position for preview, its delete icon reports its position, and the add cell
 * asks to open the gallery.
 */
package com.elredex.youtu.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.callback.FreshImgCallBack;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

/**
 * 选图网格：已选的本地图片（点图预览，点叉删除），未选满max张时最后一格是添加按钮（打开相册）。
 * 图片列表由页面持有，页面改完列表后调用notifyDataSetChanged。
 */
public class ImgGridAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<String> arrPicture;
    private int max;
    private FreshImgCallBack callBack;

    public ImgGridAdapter(Activity activity, ArrayList<String> arrPicture, int max, FreshImgCallBack callBack) {
        this.activity = activity;
        this.arrPicture = arrPicture;
        this.max = max;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        // The add cell exists only while the list is below max: with max 9, three paths give four
        // cells, and index 3 is the add cell. Nine paths give nine cells and no add cell.
        return arrPicture.size() < max ? arrPicture.size() + 1 : arrPicture.size();
    }

    @Override
    public Object getItem(int position) {
        // Null marks the add cell.
        return position < arrPicture.size() ? arrPicture.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_img_grid, parent, false);
            holder = new ViewHolder();
            holder.itemImage = (ImageView) convertView.findViewById(R.id.item_grid_image);
            holder.itemDelete = (ImageView) convertView.findViewById(R.id.item_grid_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Positions below the list size are pictures, and the one position after them is the add
        // cell. A recycled view may come from either kind, so each branch resets the delete icon's
        // visibility and the image's click listener.
        if (position < arrPicture.size()) {
            ImageLoader.getInstance().displayImage("file://" + arrPicture.get(position), holder.itemImage, MyApplication.buildDisplayOption(R.drawable.scenery_one));
            holder.itemDelete.setVisibility(View.VISIBLE);
            holder.itemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.previewImg(position);
                }
            });
            holder.itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.updateGvImgShow(position);
                }
            });
        } else {
            // 添加图片
            ImageLoader.getInstance().cancelDisplayTask(holder.itemImage);
            // The cancel above stops a load started while this view still showed a picture.
            // Without it, that load could replace the add icon when it finished.
            holder.itemImage.setImageResource(R.drawable.add_trip_image);
            holder.itemDelete.setVisibility(View.GONE);
            holder.itemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.openGallery();
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        ImageView itemImage, itemDelete;
    }
}
