/*
 * Shows a list of OrderMess entries as rows of time, status, avatar, title and order number.
 * getView reuses a recycled row when one is offered and keeps its ViewHolder as the view tag, so
 * the five child views are looked up only when a row is first inflated. update replaces the
 * backing list and asks the list view to redraw.
 */
package com.elredex.youtu.view.impl.activitty;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.OrderMess;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

class SystemOrderAdapter extends BaseAdapter {

    private ArrayList<OrderMess> arrOrder;

    public SystemOrderAdapter(ArrayList<OrderMess> arrOrder) {
        this.arrOrder = arrOrder;
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged, so the attached list asks getCount and
     * getView again.
     */
    public void update(ArrayList<OrderMess> arrData) {
        arrOrder = arrData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrOrder.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is free for reuse, so a new one is inflated and its
        // holder is attached as the tag; otherwise the tag set here earlier is read back.
        if (convertView == null){
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_system_order,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        //时间
        holder.itemTime.setText(arrOrder.get(position).lastdate);
        //状态
        holder.itemStatue.setText(arrOrder.get(position).info);
        // Both branches set a color because rows are reused. Without the else, a row that last
        // showed status "4" in #ff6868 would keep that color for an order with another status.
        if (arrOrder.get(position).orderstatus.equals("4")){
            holder.itemStatue.setTextColor(Color.parseColor("#ff6868"));
        }else {
            holder.itemStatue.setTextColor(Color.parseColor("#ffe704"));
        }
        //头像
        ImageLoader.getInstance().displayImage("https://images.example/" + arrOrder.get(position).userportrait, holder.itemHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        //订单标题
        holder.itemTitle.setText("订单名称："+arrOrder.get(position).title+"--"+arrOrder.get(position).subtitle);
        //订单编号
        holder.itemOrdernum.setText("订单编号："+arrOrder.get(position).orderno);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_statue)
        TextView itemStatue;
        @BindView(R.id.item_head)
        CircleImageView itemHead;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_ordernum)
        TextView itemOrdernum;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
