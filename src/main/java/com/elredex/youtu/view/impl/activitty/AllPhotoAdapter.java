/*
 * Feeds a grid of photo thumbnails built from a list of file names. The constructor turns each
 * name into a full URL by prefixing a fixed base. getView binds a recycled item row, loads that
 * URL through ImageLoader with a placeholder and wires two clicks to the listener. update switches
 * between plain viewing and a selection mode in which each row shows an overlay reporting its
 * position. A thumbnail click hands over every thumbnail view collected so far together with the
 * whole URL list.
 */
package com.elredex.youtu.view.impl.activitty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

class AllPhotoAdapter extends BaseAdapter {
    private ArrayList<String> arrPicture1 = new ArrayList<>();
    /**
     * "1" turns on selection mode; any other value, including the initial "0", hides the overlay.
     */
    private String type = "0";
    ArrayList<ImageView> imageList;
    ArrayList<String> url;

    /**
     * Both click handlers call this without a null check, so it must be set before the user taps
     * anything.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ImageView view, int position);

        void onItemPhotoClick(ImageView view, List<ImageView> imageViewList, List<String> urls);
    }

    public AllPhotoAdapter(ArrayList<String> arratPicture) {
        // The caller's list is kept and drives getCount, while url is a separate list filled once
        // here; update does not rebuild it.
        this.arrPicture1 = arratPicture;
        imageList = new ArrayList<>();
        url = new ArrayList<>();
        for (int i = 0; i < arrPicture1.size(); i++) {
            url.add("https://files.example/" + arrPicture1.get(i));
        }
    }

    public void update(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrPicture1.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the file name.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_allpicture, null);
            viewHolder = new ViewHolder();
            viewHolder.imageAll = (ImageView) convertView.findViewById(R.id.image_all);
            viewHolder.imageSelect = (ImageView) convertView.findViewById(R.id.image_select);
            // Only freshly inflated rows are added, and only while fewer views than names are
            // held; with 10 names and 6 rows ever inflated, imageList holds those 6 views, and
            // recycling them for later positions adds nothing.
            if (imageList.size() < arrPicture1.size())
                imageList.add(viewHolder.imageAll);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 使用ImageLoader插件
        ImageLoader.getInstance().displayImage(url.get(i), viewHolder.imageAll, MyApplication.buildDisplayOption(R.drawable.scenery_one));
        if (type.equals("1")) {
            viewHolder.imageSelect.setVisibility(View.VISIBLE);
            // Whatever image the overlay showed before is replaced with the unselected one on
            // every bind.
            viewHolder.imageSelect.setImageResource(R.drawable.noselect_image);
            viewHolder.imageSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // i is the position captured for this bind; a recycled row gets a new listener
                    // carrying its new position.
                    onItemClickListener.onItemClick(viewHolder.imageSelect, i);
                }
            });
        } else {
            viewHolder.imageSelect.setVisibility(View.GONE);
        }
        //缩略图点击执行事件
        viewHolder.imageAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemPhotoClick((ImageView) v, imageList,url);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView imageAll;
        ImageView imageSelect;
    }
}
