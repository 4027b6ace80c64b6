/*
 * Shows route records held as JSON objects in a RecyclerView: each row gets a picture, a title, a
 * price and a type·destination line. Taps on the row body, the delete text and the update text go
 * to one optional listener, along with the row's current position. onCreateViewHolder inflates
 * item_mysend_route, and MyViewHolder binds its views through ButterKnife. onBindViewHolder then
 * fills each holder from routePath and sets its click handlers again on every bind. getItemCount
 * reads the size of the list passed to the constructor each time it is called.
 */
package com.elredex.youtu.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MySendRouteAdapter1 extends RecyclerView.Adapter{
    /**
     * The empty list is replaced by the constructor's argument, so rows come from the caller's
     * list.
     */
    private ArrayList<JSONObject> routePath = new ArrayList<>();
    /**
     * Null until setOnItemClickListener runs; each click handler checks for null and does nothing
     * in that case.
     */
    private OnItemClickListener onItemClickListener;
    private boolean up = false;
    /**
     * Every callback gets the tapped child view and the holder's layout position at the moment of
     * the tap.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
        void onItemdeleteClick(View view,int position);
        void onItemupdateClick(View view,int position);
    }

    /**
     * Can be called after rows are bound, because the handlers read this field when a click
     * happens, not when the row is bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public MySendRouteAdapter1(ArrayList<JSONObject> routePath,boolean up){
        this.routePath = routePath;
        this.up = up;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // and leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_mysend_route,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder1, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) viewHolder1;

        // A recycled holder gets new listeners here, which replace the ones from its previous
        // binding.
        viewHolder.llRouteDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!= null){
                    // The position is read when the click happens, not captured at bind time, so a
                    // row that has moved since binding still reports where it is now.
                    int position = viewHolder.getLayoutPosition();
                    onItemClickListener.onItemClick(viewHolder.llRouteDetail,position);
                }
            }
        });
        viewHolder.textDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!= null){
                    int position = viewHolder.getLayoutPosition();
                    onItemClickListener.onItemdeleteClick(viewHolder.textDelete,position);
                }
            }
        });
        viewHolder.textUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!= null){
                    int position = viewHolder.getLayoutPosition();
                    onItemClickListener.onItemupdateClick(viewHolder.textUpdate,position);
                }
            }
        });



        // A missing key or wrongly typed value stops the block at that point, leaving later fields
        // untouched until the catch resets them.
        try {
            // textUp is hidden on every row, whatever value up holds.
            viewHolder.textUp.setVisibility(View.GONE);

            // The record's picture path is appended to a fixed base address, and scenery_one is
            // the display option's drawable.
            ImageLoader.getInstance().displayImage("https://media-store.example/" + routePath.get(position).getString("picture"),viewHolder.ivRoutePicture, MyApplication.buildDisplayOption(R.drawable.scenery_one));
            viewHolder.title.setText(routePath.get(position).getString("title"));

            // The price is read as an int and prefixed with a yuan sign, so a price of 299 shows
            // as "￥299".
            viewHolder.tvLinePrice.setText("￥"+routePath.get(position).getInt("price"));
            // The two fields are joined with a middle dot, so type_name "Hiking" and destination
            // "Lhasa" show "Hiking·Lhasa".
            viewHolder.textRouteType.setText(routePath.get(position).getString("type_name")+"·"+routePath.get(position).getString("destination"));

        } catch (JSONException e) {
            Log.e("MySendRouteAdapter1", "Invalid route record at " + position, e);
            // Cancelling the pending load and setting the default image stop a recycled row from
            // keeping or later receiving another record's picture.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.ivRoutePicture);
            viewHolder.ivRoutePicture.setImageResource(R.drawable.scenery_one);
            // The texts are blanked so a recycled row does not show values left from its earlier
            // binding.
            viewHolder.title.setText("");
            viewHolder.tvLinePrice.setText("");
            viewHolder.textRouteType.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return routePath.size();
    }

    /**
     * The fields are package-private so the ButterKnife binding class in this package can assign
     * and clear them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.text_update)
        TextView textUpdate;
        @BindView(R.id.text_delete)
        TextView textDelete;
        @BindView(R.id.text_up)
        TextView textUp;
        @BindView(R.id.iv_route_picture)
        ImageView ivRoutePicture;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_line_price)
        TextView tvLinePrice;
        @BindView(R.id.ll_route_detail)
        LinearLayout llRouteDetail;
        @BindView(R.id.text_route_type)
        TextView textRouteType;
        @BindView(R.id.text_palyer_num)
        TextView textPalyerNum;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through MySendRouteAdapter1$MyViewHolder_ViewBinding; a
            // missing or mistyped view throws here.
            ButterKnife.bind(this,itemView);
        }


    }
}
