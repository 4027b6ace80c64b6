/*
 * Binds guide rows in a RecyclerView from a list of MoreTourData and reports row taps to one
 * optional listener. update swaps the list reference and redraws all rows. Each bind loads the
 * portrait through the shared image loader and maps string fields to views: sex picks one of two
 * icons, isVip shows or hides the badge, and grade drives the star bar.
 */
package com.elredex.youtu.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MoreTourData;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.RatingBar;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

/**
 * 导游列表：头像、名字、性别年龄、VIP标识、评分星级、所在地和职业。
 */
public class MoreNTourRVAdapter extends RecyclerView.Adapter {
    private ArrayList<MoreTourData> dataList;
    private OnItemClickListener onItemClickListener;

    public MoreNTourRVAdapter(ArrayList<MoreTourData> dataList) {
        this.dataList = dataList;
    }

    /**
     * Replaces the list reference without copying and redraws every row.
     */
    public void update(ArrayList<MoreTourData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_more_tour, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        MoreTourData data = dataList.get(position);
        // The portrait field is a path under a fixed host prefix. The guide placeholder covers
        // loading, an empty uri and failure.
        ImageLoader.getInstance().displayImage("https://images.example/" + data.userprtrait, viewHolder.imageTourHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        viewHolder.textTourName.setText(data.username);
        // sex "1"是女，其他是男
        viewHolder.imageTourSex.setImageResource("1".equals(data.sex) ? R.drawable.girl1 : R.drawable.boy1);
        viewHolder.textTourAge.setText(data.userAge);
        // Only the exact string "1" shows the badge. Null, empty or any other value hides it with
        // GONE, so it takes no space.
        viewHolder.imageTourVip.setVisibility("1".equals(data.isVip) ? View.VISIBLE : View.GONE);
        // Set again on every bind because holders are reused across rows.
        viewHolder.starTour.setClickable(false);
        // An empty or null grade shows zero stars. Otherwise the text is parsed, so "4.5" gives
        // 4.5.
        viewHolder.starTour.setStar(TextUtils.isEmpty(data.grade) ? 0 : Float.parseFloat(data.grade));
        // Province and city are joined with one space.
        viewHolder.textTourPlace.setText(data.province + " " + data.city);
        viewHolder.textTourProfession.setText(data.profession);
        // The listener is read at tap time. The position is the holder's current layout position,
        // not the index captured at bind time.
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
        CircleImageView imageTourHead;
        ImageView imageTourSex, imageTourVip;
        TextView textTourName, textTourAge, textTourPlace, textTourProfession;
        RatingBar starTour;

        MyViewHolder(View itemView) {
            super(itemView);
            imageTourHead = (CircleImageView) itemView.findViewById(R.id.image_tour_head);
            textTourName = (TextView) itemView.findViewById(R.id.text_tour_name);
            imageTourSex = (ImageView) itemView.findViewById(R.id.image_tour_sex);
            textTourAge = (TextView) itemView.findViewById(R.id.text_tour_age);
            imageTourVip = (ImageView) itemView.findViewById(R.id.image_tour_vip);
            starTour = (RatingBar) itemView.findViewById(R.id.star_tour);
            textTourPlace = (TextView) itemView.findViewById(R.id.text_tour_place);
            textTourProfession = (TextView) itemView.findViewById(R.id.text_tour_profession);
        }
    }
}
