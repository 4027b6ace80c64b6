/*
 * Binds home-page route rows in a RecyclerView from a list of HomeRouteData and reports row taps
 * to one optional listener. The list is swapped as a whole by update, which redraws every row.
 * Each bind loads the route picture and the guide's portrait through the shared image loader, each
 * with its own placeholder, then fills in the title, the category with destination, the price and
 * the guide's name.
 */
package com.elredex.youtu.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.HomeRouteData;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

/**
 * 首页分类路线的竖向列表：路线图片、标题、分类·目的地、价格和发布路线的导游。
 */
public class MainRouteAdapter extends RecyclerView.Adapter {
    private ArrayList<HomeRouteData> dataList;
    private OnItemClickListener onItemClickListener;

    public MainRouteAdapter(ArrayList<HomeRouteData> dataList) {
        this.dataList = dataList;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws all rows. Later changes to
     * the passed list show only after another notify.
     */
    public void update(ArrayList<HomeRouteData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_main_route, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        HomeRouteData data = dataList.get(position);
        // Image fields hold paths under a fixed host prefix. The placeholder shows while loading,
        // for an empty uri and on failure.
        ImageLoader.getInstance().displayImage("https://images.example/" + data.picture, viewHolder.imageRoutePic, MyApplication.buildDisplayOption(R.drawable.scenery_one));
        viewHolder.textRouteTitle.setText(data.title);
        // Category and destination are joined with a middle dot, so type_name A with destination B
        // shows as A·B.
        viewHolder.textRouteType.setText(data.type_name + "·" + data.destination);
        viewHolder.textRoutePrice.setText("￥" + data.price);
        ImageLoader.getInstance().displayImage("https://images.example/" + data.userportrait, viewHolder.imageRouteHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        viewHolder.textRouteName.setText(data.username);
        // The listener is read at tap time, so one set after binding still receives taps. The
        // position is the holder's layout position at tap time, not the index bound here.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(v, viewHolder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageRoutePic;
        TextView textRouteTitle, textRouteType, textRoutePrice, textRouteName;
        CircleImageView imageRouteHead;

        MyViewHolder(View itemView) {
            super(itemView);
            imageRoutePic = (ImageView) itemView.findViewById(R.id.image_route_pic);
            textRouteTitle = (TextView) itemView.findViewById(R.id.text_route_title);
            textRouteType = (TextView) itemView.findViewById(R.id.text_route_type);
            textRoutePrice = (TextView) itemView.findViewById(R.id.text_route_price);
            imageRouteHead = (CircleImageView) itemView.findViewById(R.id.image_route_head);
            textRouteName = (TextView) itemView.findViewById(R.id.text_route_name);
        }
    }
}
