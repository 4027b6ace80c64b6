/*
 * Shows the spots of one day read-only: each row shows a name, an introduction and a picture.
 * Tapping the row header folds the picture section open or shut and swaps the arrow icon. Tapping
 * the picture opens it in the ImageWatcher held statically by TripInfofragment. Rows only read the
 * list passed in and never change it.
 */
package com.elredex.youtu.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.SendRouteData;
import com.elredex.youtu.ui.RoundImageView10;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;
import com.elredex.youtu.view.impl.fragment.TripInfofragment;

import java.util.ArrayList;
import java.util.Collections;

public class RvSpaceAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, held by reference; getItemCount and every bind read it directly.
     */
    private ArrayList<SendRouteData.TwoNext.Trip.Space> space;

    public RvSpaceAdapter(ArrayList<SendRouteData.TwoNext.Trip.Space> space) {
        this.space = space;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_routeinfos_space, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;

        //初始化景点图片布局显示
        viewHolder.llSpaceimage.setVisibility(View.VISIBLE);
        viewHolder.imageOn.setImageResource(R.drawable.top);
        //点击改变图片隐藏状态
        viewHolder.llSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否为隐藏状态
                if (viewHolder.llSpaceimage.getVisibility() == View.GONE) {
                    //显示
                    viewHolder.llSpaceimage.setVisibility(View.VISIBLE);
                    viewHolder.imageOn.setImageResource(R.drawable.top);
                } else {
                    //隐藏
                    viewHolder.llSpaceimage.setVisibility(View.GONE);
                    viewHolder.imageOn.setImageResource(R.drawable.bottom);
                }
            }
        });
        //设置图片
        ImageLoader.getInstance().displayImage("https://pictures.example/" + space.get(position).landscapepictures,
                viewHolder.imageSpace, MyApplication.buildDisplayOption(R.drawable.scenery_one));
        //设置名字
        viewHolder.textSpaceName.setText(space.get(position).triptitle);
        //设置详情
        viewHolder.textSpaceContent.setText(space.get(position).sceneryintroduction);
        //设置单击事件
        viewHolder.imageSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads a static field of the fragment, so the fragment must have set it before
                // any picture can be tapped.
                ImageWatcher vImageWatcher = TripInfofragment.vImageWatcher;
                ImageView imageView = (ImageView) view;
                // The viewer gets one-item lists: the tapped view and the same address used for
                // the thumbnail, so it has just that picture to show.
                vImageWatcher.show(imageView, Collections.singletonList(imageView),
                        Collections.singletonList("https://pictures.example/" + space.get(position).landscapepictures));
            }
        });
    }

    @Override
    public int getItemCount() {
        return space.size();
    }

    /**
     * ButterKnife.bind fills these fields through RvSpaceAdapter$MyViewHolder_ViewBinding.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_space)
        LinearLayout llSpace;
        @BindView(R.id.ll_spaceimage)
        LinearLayout llSpaceimage;
        @BindView(R.id.text_space_name)
        TextView textSpaceName;
        @BindView(R.id.image_space)
        RoundImageView10 imageSpace;
        @BindView(R.id.text_space_content)
        TextView textSpaceContent;
        @BindView(R.id.image_on)
        ImageView imageOn;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
