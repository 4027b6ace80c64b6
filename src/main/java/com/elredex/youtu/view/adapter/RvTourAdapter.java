/*
 * Shows tour entries, each a JSONObject, as RecyclerView rows. Each row loads a portrait image, a
 * nickname and a star grade, plus two badge images that appear only for VIP entries. The list is
 * held by reference and swapped whole by update, which redraws every row; getItemCount reads its
 * size. Row taps go to the listener set through setOnItemClickListener.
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.ui.RatingBar;
import com.elredex.youtu.ui.RoundImageView10;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RvTourAdapter extends RecyclerView.Adapter {

    /**
     * Row data in display order: adapter position n reads element n, and the list's size is the
     * row count.
     */
    private ArrayList<JSONObject> tourPath = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public RvTourAdapter(ArrayList<JSONObject> tourPath) {
        this.tourPath = tourPath;

    }

    /**
     * Replaces the list reference rather than copying its contents, then redraws all rows, so
     * calling it with the same list after editing it also works as a full refresh.
     */
    public void update(ArrayList<JSONObject> tourPath) {
        this.tourPath = tourPath;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the row gets the parent's layout params
        // while RecyclerView adds the view itself.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_home_rv_tour, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        // Every bind replaces the previous listener. It asks the holder for its layout position at
        // tap time rather than using the bound position, so a row that has moved since binding
        // reports where it is now.
        viewHolder.llItemTour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int layoutPosition = viewHolder.getLayoutPosition();
                onItemClickListener.onItemClick(viewHolder.llItemTour, layoutPosition);
            }
        });

        try {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // A missing userprtrait or username key throws JSONException, which skips the rest of
            // this bind; the catch below resets the row's views so nothing from a recycled row shows.
            imageLoader.displayImage("https://images.example/" + tourPath.get(position).getString("userprtrait"), viewHolder.ivHomeTour, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
            viewHolder.tvNickname.setText(tourPath.get(position).getString("username"));
            viewHolder.star.setClickable(false);
            try{
                // grade is read as text and parsed as a float, so "4.5" passes 4.5 to setStar; a
                // missing key or unparsable text falls through to five.
                viewHolder.star.setStar(Float.parseFloat(tourPath.get(position).getString("grade")));
            }catch (Exception e){
                viewHolder.star.setStar(5);
            }

            try{
                // Both badges follow isVip together: only the exact string "1" shows them. Any
                // other value, or a missing key, hides both, so a reused row always gets both
                // visibilities set again.
                if(tourPath.get(position).getString("isVip").equals("1")){
                    viewHolder.imageVip.setVisibility(View.VISIBLE);
                    viewHolder.imageYouxuan.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.imageVip.setVisibility(View.GONE);
                    viewHolder.imageYouxuan.setVisibility(View.GONE);
                }
            }catch (Exception e){
                viewHolder.imageVip.setVisibility(View.GONE);
                viewHolder.imageYouxuan.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            // Cancels any pending image load for this view before setting the placeholder, so an
            // earlier request that finishes later cannot replace it.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.ivHomeTour);
            viewHolder.ivHomeTour.setImageResource(R.drawable.tour_guide_one);
            viewHolder.tvNickname.setText("");
            viewHolder.star.setClickable(false);
            viewHolder.star.setStar(5);
            viewHolder.imageVip.setVisibility(View.GONE);
            viewHolder.imageYouxuan.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return tourPath.size();
    }

    /**
     * Holds the six views of one row; ButterKnife.bind fills the annotated fields from itemView
     * through the matching generated binding class.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_home_tour)
        RoundImageView10 ivHomeTour;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.ll_item_tour)
        LinearLayout llItemTour;
        @BindView(R.id.star)
        RatingBar star;
        @BindView(R.id.image_vip)
        ImageView imageVip;
        @BindView(R.id.image_youxuan)
        ImageView imageYouxuan;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped row's container view and its layout position at the time of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);



    }
}
