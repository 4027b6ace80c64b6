/*
 * Shows a trip plan in a RecyclerView as one header row, one row per TripList entry, and one
 * footer row. getItemViewType sorts each adapter position into one of the three types.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the body rows from
 * listData. onBindViewHolder also routes the body row buttons and the footer's add button to the
 * OnItemClickListener given through setOnItemClickListener. The list passed to the constructor,
 * update or setListData is stored by reference and read on every bind.
 */
package com.elredex.youtu.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.TripList;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class HBRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEAD_TYPE = 1;
    private static final int BODY_TYPE = 2;
    private static final int FOOT_TYPE = 3;
    /**
     * The header and footer counts are both fixed at 1, and isHead, isFoot and getItemCount all
     * read them. The body binding subtracts a literal 1 rather than headCount, so changing
     * headCount also means changing that offset.
     */
    private int headCount = 1;
    private int footCount = 1;
    private LayoutInflater mLayoutInflater;
    /**
     * This empty list is replaced by the constructor's argument before any use.
     */
    private List<TripList> listData=new ArrayList<>();


    public HBRecycleViewAdapter(Context context, List<TripList> listData) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.listData=listData;
    }

    public List<TripList> getListData() {
        return listData;
    }

    /**
     * Unlike update, this does not call notifyDataSetChanged, so the RecyclerView keeps showing
     * old rows until the caller triggers a refresh.
     */
    public void setListData(List<TripList> listData) {
        this.listData = listData;
    }

    /**
     * This also rebuilds the inflater from the given context, so holders created after the call
     * inflate with that context.
     */
    public void update(Context context, List<TripList> listData) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.listData=listData;
        notifyDataSetChanged();
    }

    private int getBodySize() {
        return listData.size();
    }

    /**
     * With headCount 1, only position 0 is the header.
     */
    private boolean isHead(int position) {
        return headCount != 0 && position < headCount;
    }

    /**
     * Positions at or past header plus body are the footer. With 3 trips, that is position 4 and
     * up, and getItemCount stops at 5.
     */
    private boolean isFoot(int position) {
        return footCount != 0 && position >= getBodySize() + headCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Head is tested before foot. For example, with 3 trips, position 0 is HEAD_TYPE,
        // positions 1 to 3 are BODY_TYPE and position 4 is FOOT_TYPE.
        return isHead(position) ? HEAD_TYPE : isFoot(position) ? FOOT_TYPE : BODY_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType only comes from getItemViewType, so one of the three cases matches.
        switch (viewType) {
            case HEAD_TYPE:
                View head = mLayoutInflater.inflate(R.layout.head_layout_second, parent, false);

                return new HBRecycleViewAdapter.HeadViewHolder(head);
            case BODY_TYPE:
                View body = mLayoutInflater.inflate(R.layout.center_layout_second, parent, false);

                return new HBRecycleViewAdapter.BodyViewHolder(body);
            case FOOT_TYPE:
                View foot = mLayoutInflater.inflate(R.layout.footer_layout_second, parent, false);

                return new HBRecycleViewAdapter.FootViewHolder(foot);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The header layout has no data to fill, so its holder is left as inflated.
        if (holder instanceof HBRecycleViewAdapter.HeadViewHolder) {

        } else if (holder instanceof HBRecycleViewAdapter.BodyViewHolder) {
            // body rows follow the single header, so the list index is position - 1
            final BodyViewHolder viewHolder = (BodyViewHolder) holder;
            // The day number is shown after the literal "Day" with no space, so day 2 shows as
            // "Day2".
            viewHolder.textDays.setText("Day" + listData.get(position - 1).day);
            viewHolder.textTripTitle.setText(listData.get(position - 1).tripTitle);
            viewHolder.textTripSceneryIntroduction.setText(listData.get(position - 1).sceneryIntroduction);

            // The stored picture path is appended to a fixed base address, and the image loader
            // shows the scenery_one drawable through the display options built by MyApplication.
            ImageLoader.getInstance().displayImage("https://media-store.example/" + listData.get(position - 1).landscapepictures,
                    viewHolder.iamgeTripLandscapepictures, MyApplication.buildDisplayOption(R.drawable.scenery_one));
            // Each button reports the list index (position - 1), not the adapter position.
            // setOnItemClickListener must be called before any click, because the listener field
            // is used without a check.
            viewHolder.llTripUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.updateItemClick(position - 1);
                }
            });
            viewHolder.llTripAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.addItemClick(position - 1);
                }
            });
            viewHolder.llTripDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.deleteonItemClick(position - 1);
                }
            });

        } else if (holder instanceof HBRecycleViewAdapter.FootViewHolder) {
            FootViewHolder viewHolder = (FootViewHolder) holder;
            // The footer add button passes no index, because it is not tied to any trip.
            viewHolder.imageAddTrip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.addTrip();

                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // Header and footer rows are always counted, so an empty list still gives 2 rows: the
        // header and the footer with its add button.
        return headCount + getBodySize() + footCount;
    }


    /**
     * The header holder keeps no view references.
     */
    private static class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View itemView) {
            super(itemView);
        }

    }


    /**
     * Child views are looked up once when the holder is made and reused on every rebind.
     */
    private static class BodyViewHolder extends RecyclerView.ViewHolder {
        private TextView textTripTitle,textTripSceneryIntroduction,textDays;
        private ImageView iamgeTripLandscapepictures;
        private LinearLayout llTripUpdate, llTripAdd, llTripDelete;

        public BodyViewHolder(View itemView) {
            super(itemView);
            textDays = (TextView) itemView.findViewById(R.id.text_days);
            textTripTitle = (TextView) itemView.findViewById(R.id.text_trip_title);
            textTripSceneryIntroduction = (TextView) itemView.findViewById(R.id.text_trip_sceneryIntroduction);
            iamgeTripLandscapepictures = (ImageView) itemView.findViewById(R.id.iamge_trip_landscapepictures);
            llTripUpdate = (LinearLayout) itemView.findViewById(R.id.ll_trip_update);
            llTripAdd =(LinearLayout) itemView.findViewById(R.id.ll_trip_add);
            llTripDelete = (LinearLayout) itemView.findViewById(R.id.ll_trip_delete);
        }

    }

    private static class FootViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageAddTrip;

        public FootViewHolder(View itemView) {
            super(itemView);
            imageAddTrip = (ImageView) itemView.findViewById(R.id.image_add_trip);
        }
    }
    /**
     * One listener serves every row of this adapter, and setting a new one replaces it for all
     * rows.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The positions passed to these callbacks are indexes into listData, already shifted past the
     * header.
     */
    public interface OnItemClickListener {
        /**
         * 编辑
         *
         * @param position 位置
         */
        void updateItemClick(int position);

        /**
         * 添加
         *
         * @param position 位置
         */
        void addItemClick(int position);

        /**
         * 点击删除按钮
         *
         * @param position 位置
         */
        void deleteonItemClick(int position);

        /**
         * 点击添加行程
         */
        void addTrip();
    }
}
