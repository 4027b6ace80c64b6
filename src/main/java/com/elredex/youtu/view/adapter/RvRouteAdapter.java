/*
 * Shows route cards in a RecyclerView, one per JSONObject. Each card reads its picture,
 * description, title, price and the poster's avatar and name from the object's keys. Each bind
 * first resets the card and cancels pending image loads, then fills it inside one try block,
 * logging instead of failing when a key is missing. Taps on the detail area go to an optional
 * OnItemClickListener with the holder's current layout position. update replaces the list and
 * redraws all cards.
 */
package com.elredex.youtu.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.RoundImageViewTop;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RvRouteAdapter extends RecyclerView.Adapter {
    /**
     * The initial empty list is replaced by whatever the constructor receives. getItemCount and
     * onBindViewHolder read it directly, so a list must be passed.
     */
    private ArrayList<JSONObject> routePath=new ArrayList<>();

    public RvRouteAdapter(ArrayList<JSONObject> routePath) {
        this.routePath = routePath;
    }

    /**
     * Replaces the list reference and has every visible card rebound.
     */
    public void update(ArrayList<JSONObject> routePath){
        this.routePath=routePath;
        notifyDataSetChanged();

    }

    private OnItemClickListener onItemClickListener;
    private OnLongItemClickListener onLongItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(UIUtils.getContext()).
                inflate(R.layout.item_home_rv_route, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        // 点击时如果设置了回调，则回调点击事件
        viewHolder.llRouteDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after binding still
                // receives taps. With none set, the tap is ignored.
                if (onItemClickListener != null) {
                    // The position is taken when tapped rather than when bound, so the index
                    // matches what is on screen even if items moved since binding.
                    int layoutPosition = viewHolder.getLayoutPosition();
                    onItemClickListener.onItemClick(viewHolder.llRouteDetail, layoutPosition);
                }
            }
        });

        // getString and getInt throw on a missing key, and the first failure skips every field
        // after it in this block, so the card is cleared first.
        viewHolder.describes.setText("");
        viewHolder.title.setText("");
        viewHolder.tvLinePrice.setText("");
        viewHolder.username.setText("");
        // Cancelling before setting the placeholder keeps an unfinished load for the card's
        // previous item from overwriting it.
        ImageLoader.getInstance().cancelDisplayTask(viewHolder.ivRoutePicture);
        viewHolder.ivRoutePicture.setImageResource(R.drawable.scenery_one);
        ImageLoader.getInstance().cancelDisplayTask(viewHolder.userHead);
        viewHolder.userHead.setImageResource(R.drawable.tour_guide_one);
        try {
            ImageLoader.getInstance().displayImage("https://cdn.example/"+ routePath.get(position).getString("picture"),
                    viewHolder.ivRoutePicture,
                    MyApplication.buildDisplayOption(R.drawable.scenery_one));
            viewHolder.describes.setText(routePath.get(position).getString("describes"));
            viewHolder.title.setText(routePath.get(position).getString("title"));
            // The price is shown as the decimal text of the number, e.g. 299 shows as "299". A
            // missing or non-numeric price skips the avatar and name below, which keep their
            // cleared values.
            viewHolder.tvLinePrice.setText(routePath.get(position).getInt("price")+"");
            ImageLoader.getInstance().displayImage("https://cdn.example/"+ routePath.get(position).getString("userportrait"),
                    viewHolder.userHead,
                    MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
            viewHolder.username.setText(routePath.get(position).getString("username"));

        } catch (JSONException e) {
            // Only logged, so a bad item still shows, with the fields filled before the failure.
            Log.w("RvRouteAdapter", "Incomplete route item at position " + position, e);
        }

    }

    @Override
    public int getItemCount() {
        return routePath.size();
    }

    /**
     * ButterKnife fills these fields from the inflated item view. The ids must exist in
     * item_home_rv_route, or binding fails.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_route_picture)
        RoundImageViewTop ivRoutePicture;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_line_price)
        TextView tvLinePrice;
        @BindView(R.id.ll_route_detail)
        LinearLayout llRouteDetail;
        @BindView(R.id.describes)
        TextView describes;
        @BindView(R.id.user_head)
        CircleImageView userHead;
        @BindView(R.id.username)
        TextView username;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener listener) {
        this.onLongItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * pos is the holder's layout position at tap time, as taken in onBindViewHolder's click
         * handler.
         */
        void onItemClick(View view, int pos);
    }

    public interface OnLongItemClickListener {
        void onLongItemClick(View view, int pos);
    }

}
