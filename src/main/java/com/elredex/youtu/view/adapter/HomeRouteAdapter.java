/*
 * Lists home page tour routes in a RecyclerView with one item layout for every row. The
 * constructor or update supplies the HomeRouteData list, and getItemCount and onBindViewHolder
 * read it directly. Each bind loads the route picture, fills the place, title and price texts,
 * shows the top spacer on the first two rows only, and passes taps on the row to the
 * OnItemClickListener.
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
import com.elredex.youtu.modle.bean.HomeRouteData;
import com.elredex.youtu.ui.RoundImageView10;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

public class HomeRouteAdapter extends RecyclerView.Adapter {
    private ArrayList<HomeRouteData> dataList = new ArrayList<>();

    public HomeRouteAdapter(ArrayList<HomeRouteData> dataList) {
        this.dataList = dataList;
    }

    public void update(ArrayList<HomeRouteData> dataList) {
        // The new list replaces the old one by reference, and notifyDataSetChanged rebinds every
        // visible row from it.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with UIUtils.getContext() rather than the parent's context, with
        // parent passed only for layout parameters.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_home_route, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        // Both branches set viewTop's visibility because holders are reused. A holder first bound
        // at position 0 keeps the spacer visible unless a later bind hides it again.
        if (position == 0 || position == 1) {
            viewHolder.viewTop.setVisibility(View.VISIBLE);
        } else {
            viewHolder.viewTop.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage("https://media-store.example/" + dataList.get(position).picture,
                viewHolder.ivHomeTour, MyApplication.buildDisplayOption(R.drawable.scenery_one));
        // The type name and destination are joined with a middle dot, for example
        // "type·destination".
        viewHolder.textSpace.setText(dataList.get(position).type_name + "·" + dataList.get(position).destination);
        viewHolder.textSpaceName.setText(dataList.get(position).title);
        // The price is shown after a fullwidth yuan sign.
        viewHolder.textSpaceMoney.setText("￥" + dataList.get(position).price);
        viewHolder.llItemRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position reported is the one captured when this row was bound, and the
                // listener must have been set before the first tap.
                onItemClickListener.onItemClick(viewHolder.llItemRoute, position);
            }
        });
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The fields are package-private so that HomeRouteAdapter$MyViewHolder_ViewBinding can assign
     * and clear them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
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

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills each @BindView field from itemView by its id.
            ButterKnife.bind(this, itemView);
        }
    }
}
