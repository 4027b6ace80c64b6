/*
 * Shows route JSON objects as RecyclerView cards with a cover picture, description, title, price
 * and a portrait and name. onCreateViewHolder inflates the card and MyViewHolder binds its views.
 * onBindViewHolder sets the click handler, resets the reused card to placeholders and blank text,
 * and then fills it from the JSON at that position. Taps on the detail area go to the listener
 * from setOnItemClickListener, which is called without a null check, so it must be set before
 * cards are tapped.
 */
package com.elredex.youtu.view.adapter;

import android.support.v7.widget.RecyclerView;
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

public class MyRouteAdapter   extends RecyclerView.Adapter{
    private OnItemClickListener onItemClickListener;
    /**
     * Replaced by the constructor argument, which is kept rather than copied; a null list makes
     * getItemCount throw.
     */
    private ArrayList<JSONObject> routePath = new ArrayList<>();


    public MyRouteAdapter(ArrayList<JSONObject> routePath) {
        this.routePath =  routePath;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the card itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_home_rv_route, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        // The bind-time position is captured, so a tap reports the index the card had when it was
        // last bound.
        viewHolder.llRouteDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(viewHolder.llRouteDetail,position);
            }
        });
        // Both image views cancel any pending load and show their placeholder, so a late download
        // for the card this holder showed before cannot land here.
        ImageLoader.getInstance().cancelDisplayTask(viewHolder.ivRoutePicture);
        viewHolder.ivRoutePicture.setImageResource(R.drawable.scenery_one);
        ImageLoader.getInstance().cancelDisplayTask(viewHolder.userHead);
        viewHolder.userHead.setImageResource(R.drawable.tour_guide_one);
        // The text is cleared before reading JSON, so a JSON failure leaves blanks rather than the
        // previous card's text.
        viewHolder.describes.setText("");
        viewHolder.title.setText("");
        viewHolder.tvLinePrice.setText("");
        viewHolder.username.setText("");
        try {
            // The URL is a fixed base followed by the "picture" value; a missing key skips every
            // later field.
            ImageLoader.getInstance().displayImage("https://media.example/"+routePath.get(position).getString("picture"),viewHolder.ivRoutePicture,MyApplication.buildDisplayOption(R.drawable.scenery_one));
            viewHolder.describes.setText(routePath.get(position).getString("describes"));
            viewHolder.title.setText(routePath.get(position).getString("title"));
            // Appending "" turns the int into plain digits: 299 is shown as "299", with no
            // currency sign.
            viewHolder.tvLinePrice.setText(routePath.get(position).getInt("price")+"");
            // Runs after the text fields above, so a missing "describes", "title" or "price" also
            // leaves the portrait at its default picture.
            ImageLoader.getInstance().displayImage("https://media.example/"+routePath.get(position).getString("userportrait"),viewHolder.userHead,MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
            // The name is set last, so a missing "username" still leaves both images loading.
            viewHolder.username.setText(routePath.get(position).getString("username"));
        }catch (JSONException e){

        }

    }

    @Override
    public int getItemCount() {
        // The count follows the backing list's size at the time of the call.
        return routePath.size();
    }

    /**
     * The fields are package-private so the binding class can assign them; ButterKnife.bind fills
     * all seven from the card view.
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

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One listener serves every card; a later call replaces the previous one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //创建一个回调接口
    public interface OnItemClickListener {
        /**
         * v is the llRouteDetail container and position is the index captured at bind time.
         */
        void onItemClick(View v, int position);
    }
}
