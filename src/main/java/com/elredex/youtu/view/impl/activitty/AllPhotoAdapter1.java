/*
 * Feeds a short preview strip of at most three photo thumbnails from a list of file names. The
 * constructor builds a full URL for every name. getView loads each shown name through ImageLoader
 * and collects the inflated image views. When the last visible position is bound, it gives every
 * collected view a click listener. A click passes the clicked view, the collected views and the
 * full URL list to the callback, which must be set first through either setter.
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

class AllPhotoAdapter1 extends BaseAdapter {
    ArrayList<String> photoArr = new ArrayList<>();
    ArrayList<ImageView> imageList;
    private Callback mCallback;

    /**
     * Same as setCallback but returns this, so it can be chained onto the constructor.
     */
    public AllPhotoAdapter1 setPictureClickCallback(Callback mCallback) {
        this.mCallback = mCallback;
        return this;
    }

    /**
     * Holds a URL for every name, not only the three shown, and is the list the callback receives.
     */
    ArrayList<String> url = new ArrayList<>();

    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    public AllPhotoAdapter1(ArrayList<String> photoArr) {
        this.photoArr = photoArr;
        imageList = new ArrayList<>();

        for (int i = 0; i < photoArr.size(); i++) {
            url.add("https://files.example/" + photoArr.get(i));
        }
    }

    @Override
    public int getCount() {
        // Caps the strip at three: 2 names give 2 items, 5 names give 3.
        return photoArr.size() <= 3 ? photoArr.size() : 3;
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
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_allpicture, null);
            viewHolder = new ViewHolder();
            viewHolder.imageAll = (ImageView) convertView.findViewById(R.id.image_all);
            // Only newly inflated rows are collected, never more than there are names.
            if (imageList.size() < photoArr.size())
                imageList.add(viewHolder.imageAll);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 使用ImageLoader插件
        ImageLoader.getInstance().displayImage("https://files.example/" + photoArr.get(i), viewHolder.imageAll, MyApplication.buildDisplayOption(R.drawable.scenery_one));
        // once the last shown item is laid out, make every thumbnail clickable
        if (i == getCount() - 1) {
            for (int j = 0; j < imageList.size(); j++) {
                // A listener is set again each time the last position is bound; setting it again
                // just replaces the earlier one on that view.
                imageList.get(j).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.onThumbPictureClick((ImageView) v, imageList,url);
                    }
                });
            }

        }
        return convertView;
    }

    class ViewHolder {
        ImageView imageAll;
    }

    public interface Callback {
        void onThumbPictureClick(ImageView view, List<ImageView> thumbViewsList,List<String> imgurl);
    }
}
