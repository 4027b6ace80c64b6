/*
 * Shows a list of route JSON objects as RecyclerView rows, each with a picture, a
 * "type·destination" line, a title and a price. The constructor keeps the caller's list itself
 * rather than a copy, so later edits to it appear once rows are rebound. onCreateViewHolder
 * inflates the row and MyViewHolder binds its views; onBindViewHolder resets the reused row and
 * then fills it from the JSON at that position. Row taps go to the listener from
 * setOnItemClickListener, which is called without a null check, so it must be set before any row
 * is tapped.
 */
package com.elredex.youtu.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.ui.RoundImageView10;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyRoute1Adapter  extends RecyclerView.Adapter{
    private OnItemClickListener onItemClickListener;
    /**
     * The empty default list is replaced by the constructor argument; passing null makes
     * getItemCount throw.
     */
    private ArrayList<JSONObject> routePath = new ArrayList<>();


    public MyRoute1Adapter(ArrayList<JSONObject> routePath) {
        this.routePath = routePath;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView without adding it there, which the RecyclerView does itself.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_home_route1, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;

        // Only positions 0 and 1 show viewTop. The else branch matters because holders are reused:
        // a holder bound at position 0 and later reused for position 5 would otherwise keep the
        // view visible.
        if (position==0||position==1){
            viewHolder.viewTop.setVisibility(View.VISIBLE);
        }else {
            viewHolder.viewTop.setVisibility(View.GONE);
        }
        // The handler captures the bind-time position, so it reports the index this row had when
        // it was last bound.
        viewHolder.llItemRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(viewHolder.llItemRoute,position);
            }
        });
        // Cancels any image load still pending for this reused view before showing the
        // placeholder, so a slow download meant for an earlier row cannot appear in this one.
        ImageLoader.getInstance().cancelDisplayTask(viewHolder.ivHomeTour);
        viewHolder.ivHomeTour.setImageResource(R.drawable.scenery_one);
        // Clearing first means a row whose JSON lacks keys shows blanks instead of the text of the
        // row this holder showed before.
        viewHolder.textSpace.setText("");
        viewHolder.textSpaceName.setText("");
        viewHolder.textSpaceMoney.setText("");
        // A missing or wrong-typed key stops the rest of this block. Views already set keep their
        // new values; later ones stay cleared.
        try{
            // The URL is a fixed base followed by the "picture" value; scenery_one also serves as
            // the placeholder in the display options.
            ImageLoader.getInstance().displayImage("https://media.example/"+routePath.get(position).getString("picture"),viewHolder.ivHomeTour,MyApplication.buildDisplayOption(R.drawable.scenery_one));
            // For example, type_name "Hiking" and destination "Lhasa" give "Hiking·Lhasa".
            viewHolder.textSpace.setText(routePath.get(position).getString("type_name")+"·"+routePath.get(position).getString("destination"));
            viewHolder.textSpaceName.setText(routePath.get(position).getString("title"));
            // A price of 299 is shown as "￥299".
            viewHolder.textSpaceMoney.setText("￥"+routePath.get(position).getInt("price"));
            viewHolder.llItemRoute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(viewHolder.llItemRoute,position);
                }
            });
        }catch (JSONException e){
            Log.e("MyRoute1Adapter", "Bad route data at position " + position, e);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the backing list's size at the time of the call.
        return routePath.size();
    }

    /**
     * The fields are package-private so the binding class in this package can assign them;
     * ButterKnife.bind fills all six from the inflated row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_home_tour)
        RoundImageView10 ivHomeTour;
        @BindView(R.id.text_space)
        TextView textSpace;
        @BindView(R.id.text_space_name)
        TextView textSpaceName;
        @BindView(R.id.text_space_money)
        TextView textSpaceMoney;
        @BindView(R.id.ll_item_route)
        LinearLayout llItemRoute;
        @BindView(R.id.view_top)
        View viewTop;
        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One listener serves every row, and a new call replaces the previous one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //创建一个回调接口
    public interface OnItemClickListener {
        /**
         * v is the row's llItemRoute container and position is the adapter index captured at bind
         * time.
         */
        void onItemClick(View v, int position);
    }
}
