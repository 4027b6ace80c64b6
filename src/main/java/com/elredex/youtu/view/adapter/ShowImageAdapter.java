/*
 * Shows a list of local image files, one row per path, and highlights the row at curPosition. Each
 * row loads its image through the shared ImageLoader as a file URI and remembers that URI in its
 * holder. When update is called with flag true, a row loads its image again only if the URI it
 * must show differs from the one it last loaded. This lets the highlight move without reloading
 * every picture.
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

public class ShowImageAdapter extends BaseAdapter {

    private ArrayList<String> arrayList = new ArrayList<>();


    /**
     * Public, so callers can read or set it directly. The row at this position gets the selected
     * background, and a value outside the list highlights no row.
     */
    public int curPosition = 0;
    private boolean flag = false;

    /**
     * With flag true, rows only refresh their highlight and keep the image they last showed,
     * unless a row now shows a different entry.
     */
    public void update(int position, ArrayList<String> arrayList, boolean flag) {
        this.flag = flag;
        curPosition = position;
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public ShowImageAdapter(ArrayList<String> arrayList) {
        this.arrayList = arrayList;

    }

    @Override
    public int getCount() {
        // Returns the index, not the path.
        return arrayList.size();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_show_image, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (curPosition == position) {
            holder.llImageBg.setSelected(true);
        } else {
            holder.llImageBg.setSelected(false);
        }
        String url = "file://" + arrayList.get(position);
        if (!flag || !url.equals(holder.imageUrl)) {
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
         * The URI most recently passed to the loader for this row. It is null until the first
         * load, which forces that load.
         */
        String imageUrl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
