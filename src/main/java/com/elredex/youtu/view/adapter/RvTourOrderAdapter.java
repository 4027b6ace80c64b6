/*
 * Shows nearby orders as RecyclerView rows, one per NearOrder. Each row shows the buyer's portrait
 * and name, the title, the number of people, the price, a date range, and a price label picked by
 * order type. A tap on the row's show text passes that order's number to the listener set through
 * setOnItemClickListener.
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
import com.elredex.youtu.modle.bean.NearOrder;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

public class RvTourOrderAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; there is no update method here, so a new list needs a new adapter or
     * edits plus a notify call from outside.
     */
    private ArrayList<NearOrder> nearOrder;
    private OnItemClickListener onItemClickListener;
    public RvTourOrderAdapter(ArrayList<NearOrder> nearOrder) {
        this.nearOrder = nearOrder;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_tour_order, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder= (MyViewHolder) holder;

        // The portrait field is appended to a fixed URL prefix; the tour_guide_one drawable is the
        // display option built for this load.
        ImageLoader.getInstance().displayImage("https://images.example/"+nearOrder.get(position).userportrait, viewHolder.ivOrderHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        viewHolder.textTitle.setText(nearOrder.get(position).title);
        viewHolder.textPersionnum.setText(nearOrder.get(position).peoplenum);
        viewHolder.textPrice.setText(nearOrder.get(position).money);
        // Each '-' in starttime and endtime becomes '.', and the two are joined by '~', so "x-y"
        // and "z-w" display as "x.y~z.w".
        viewHolder.textTime.setText(nearOrder.get(position).starttime.replace("-",".")+"~"+nearOrder.get(position).endtime.replace("-","."));
        viewHolder.tvOrderNickname.setText(nearOrder.get(position).username);
        // Unlike RvTourAdapter, the listener receives the position captured at bind time, passed
        // as the third argument, together with that row's orderno.
        viewHolder.textShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,nearOrder.get(position).orderno,position);
            }
        });

        // Order types "0", "1" and "2" each pick a different price label; any other value leaves
        // textOrderType as it was before this bind.
        if(nearOrder.get(position).ordertype.equals("0")){
            viewHolder.textOrderType.setText("路线总价：");
        }else if(nearOrder.get(position).ordertype.equals("1")){
            viewHolder.textOrderType.setText("需求总价：");
        }else if(nearOrder.get(position).ordertype.equals("2")){
            viewHolder.textOrderType.setText("定制总价：");
        }






    }

    @Override
    public int getItemCount() {
        return nearOrder.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_persionnum)
        TextView textPersionnum;
        @BindView(R.id.text_price)
        TextView textPrice;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.iv_order_head)
        CircleImageView ivOrderHead;
        @BindView(R.id.tv_order_nickname)
        TextView tvOrderNickname;
        @BindView(R.id.ll_head)
        LinearLayout llHead;
        @BindView(R.id.text_show)
        TextView textShow;
        @BindView(R.id.text_order_type)
        TextView textOrderType;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Gets the tapped view, the order number and the bound position of the row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String orderno,int type);
    }


}
