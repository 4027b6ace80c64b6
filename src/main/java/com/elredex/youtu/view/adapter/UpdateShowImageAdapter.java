/*
 * Shows a list of remote images, one row per name, and highlights the row at curPosition. Each
 * entry is appended to a fixed base URL and loaded through the shared ImageLoader, with the last
 * loaded URL kept in the row's holder. When update is called with flag true, a row loads again
 * only if its URL changed. This lets callers move the highlight, readable through getCurPosition,
 * without refetching every image.
 */
package com.elredex.youtu.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

public class UpdateShowImageAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor argument, so this initial empty list is never read.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    private boolean flag = false;

    public UpdateShowImageAdapter(ArrayList<String> arrayList) {
        // Stores the caller's list itself. Entries are name suffixes, not full URLs.
        this.arrayList = arrayList;
    }

    /**
     * With flag true, rows only update their highlight and no image is reloaded, unless a row
     * currently shows a different entry.
     */
    public void update(int position, ArrayList<String> arrayList, boolean flag) {
        this.flag=flag;
        curPosition = position;
        this.arrayList = arrayList;
        notifyDataSetChanged();

    }

    /**
     * Public, so callers may also set it directly. The matching row shows the selected background,
     * and an index outside the list highlights nothing.
     */
    public int curPosition = 0;

    public int getCurPosition() {
        return curPosition;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the stored name.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_show_image, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if(curPosition==position){
            holder.llImageBg.setSelected(true);
        }else{
            holder.llImageBg.setSelected(false);
        }
        // For example, the entry pic1.jpg becomes the base URL followed by pic1.jpg.
        String url = "https://image-bucket.example/"+arrayList.get(position);
        // With flag true, a recycled row whose stored URL already equals the new one skips the
        // network load. With flag false, every bound row is fetched again.
        if (!flag || !url.equals(holder.imageUrl)){
            ImageLoader.getInstance().displayImage(url, holder.itemImage, MyApplication.buildDisplayOption(R.drawable.scenery_one));
            holder.imageUrl = url;
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.ll_image_bg)
        LinearLayout llImageBg;
        /**
         * The URL last passed to the loader for this row. It starts as null, so the first bind
         * always loads.
         */
        String imageUrl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
