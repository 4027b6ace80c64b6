/*
 * Shows route JSON objects as rows with a picture, title, price and "type·destination" line, plus
 * update, delete and up action texts. The up flag given to the constructor sets the same up label
 * on every row. onBindViewHolder wires four click handlers to one listener. Each handler reads the
 * holder's layout position when tapped and does nothing while no listener is set. It then resets
 * the row and fills it from the JSON at that position.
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
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MySendRouteAdapter    extends RecyclerView.Adapter{
    private OnItemClickListener onItemClickListener;
    private ArrayList<JSONObject> routePath = new ArrayList<>();
    /**
     * The flag is set only in the constructor, so changing the label for all rows means building a
     * new adapter.
     */
    private boolean up = false;

    public MySendRouteAdapter(ArrayList<JSONObject> routePath, boolean up) {
        // The caller's list is kept rather than copied; a null list makes getItemCount throw.
        this.routePath = routePath;
        this.up = up;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_mysend_route, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        // Each handler reads getLayoutPosition at tap time rather than capturing the bound
        // position, so the index it passes matches where the row currently sits in the layout.
        viewHolder.llRouteDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of this check, a tap before setOnItemClickListener has been called does
                // nothing.
                if (onItemClickListener != null) {
                    int pos = viewHolder.getLayoutPosition();
                    onItemClickListener.onItemClick(viewHolder.llRouteDetail, pos);
                }
            }
        });
        viewHolder.textUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {
                    int pos = viewHolder.getLayoutPosition();
                    onItemClickListener.onItemUpClick(viewHolder.textUp, pos);
                }
            }
        });
        viewHolder.textDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    int pos = viewHolder.getLayoutPosition();
                    onItemClickListener.onItemdeleteClick(viewHolder.textDelete, pos);
                }
            }
        });
        viewHolder.textUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    int pos = viewHolder.getLayoutPosition();
                    onItemClickListener.onItemupdateClick(viewHolder.textUpdate, pos);
                }
            }
        });
        try {
            // true shows 下架 (take down) and false shows 上架 (put up). The label is set before any
            // JSON read, so it is set even when a key is missing.
            if (up){
                viewHolder.textUp.setText("下架");
            }else {
                viewHolder.textUp.setText("上架");
            }
            // Clearing the text and cancelling the pending load first means a row with bad JSON
            // shows blanks and the placeholder, not what the holder showed for an earlier row.
            viewHolder.title.setText("");
            viewHolder.tvLinePrice.setText("");
            viewHolder.textRouteType.setText("");
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.ivRoutePicture);
            viewHolder.ivRoutePicture.setImageResource(R.drawable.scenery_one);
            // The URL is a fixed base followed by the "picture" value; if that key is missing,
            // title, price and type stay blank.
            ImageLoader.getInstance().displayImage("https://media.example/"+routePath.get(position).getString("picture"),viewHolder.ivRoutePicture,MyApplication.buildDisplayOption(R.drawable.scenery_one));
            viewHolder.title.setText(routePath.get(position).getString("title"));
            // A price of 120 is shown as "￥120".
            viewHolder.tvLinePrice.setText("￥"+routePath.get(position).getInt("price"));
            // For example, type_name "Hiking" and destination "Lhasa" give "Hiking·Lhasa".
            viewHolder.textRouteType.setText(routePath.get(position).getString("type_name")+"·"+routePath.get(position).getString("destination"));
        } catch (JSONException e) {

        }

    }

    @Override
    public int getItemCount() {
        // The count follows the backing list's size at the time of the call.
        return routePath.size();
    }

    /**
     * The fields are package-private so the binding class can assign them; ButterKnife.bind fills
     * all nine from the row view.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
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

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One listener receives all four kinds of tap for every row; passing null makes all of them do
     * nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //创建一个回调接口
    public interface OnItemClickListener {
        /**
         * Called for a tap on the row's detail area, with the row's layout position.
         */
        void onItemClick(View v, int position);

        /**
         * Called for a tap on the up button, whatever label that button currently shows.
         */
        void onItemUpClick(View v, int position);

        /**
         * Called for a tap on the delete text, with the layout position read at tap time.
         */
        void onItemdeleteClick(View v, int position);

        /**
         * Called for a tap on the update text, with the layout position read at tap time.
         */
        void onItemupdateClick(View v, int position);
    }
}
