/*
 * Feeds a ListView with one row per MyOrder, filling a recycled row layout and wiring its buttons
 * to actions. getView reuses a row through the holder kept in its tag and copies the order's
 * fields into it. It picks button labels, visibility and click handlers from orderstatus, and rows
 * with order type "1" hide the picture. Opening details or the guide page is done here by starting
 * an activity. Pay, cancel, end-trip, delete and review are handed to the ItemOnClickListener
 * given through setmItemOnClickListener. update swaps in a new list and asks the view to redraw.
 */
package com.elredex.youtu.view.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MyOrder;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;
import com.elredex.youtu.view.impl.activitty.GtourActivity;
import com.elredex.youtu.view.impl.activitty.OrderInfoActivity;

import java.util.ArrayList;

public class OrderListAdapter extends BaseAdapter {
    /**
     * May be null, in which case getCount reports 0 and getView is never asked for a row. The list
     * is held by reference as passed in.
     */
    private ArrayList<MyOrder> mDataList;
    private Activity mContext;
    private ItemOnClickListener mItemOnClickListener;

    public OrderListAdapter(Activity mContext, ArrayList<MyOrder> mDatas) {
        this.mDataList = mDatas;
        this.mContext = mContext;
    }

    /**
     * Replaces the whole list rather than merging. notifyDataSetChanged makes the ListView call
     * getView again for the visible rows.
     */
    public void update(ArrayList<MyOrder> myOrders){
        this.mDataList=myOrders;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public MyOrder getItem(int position) {
        // Returns null only when no list is held.
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they shift whenever the list changes and are not stable across
        // update().
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A fresh row is inflated and its ViewHolder stored in the tag. A recycled row hands back
        // the holder it was given earlier, so view binding runs once per row view, not once per
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Listeners are replaced on every call because a recycled row would otherwise keep
        // handlers from the order it showed before. Each handler reads mDataList.get(position)
        // when clicked, so it uses whatever list is held at that moment.
        holder.itemOrderInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("orderno",mDataList.get(position).orderno);
                intent.putExtra("ordertype",mDataList.get(position).ordertype);
                intent.putExtra("type","0");
                mContext.startActivity(intent);
            }
        });
        holder.itemOrderCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order number as currently shown in the row, trimmed, rather than
                // reading the orderno field.
                cm.setText(holder.itemOrderNum.getText().toString().trim());
                MyToast.show(UIUtils.getContext(),"复制成功");
            }
        });

        //订单图像
        ImageLoader.getInstance().displayImage("https://cdn.example/"+mDataList.get(position).userportrait,
                holder.itemOrderHead,
                MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        // The avatar opens the guide page with the order's sid. demandid is always sent as "0"
        // from here.
        holder.itemOrderHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, GtourActivity.class);
                intent.putExtra("sid",mDataList.get(position).sid);
                intent.putExtra("demandid","0");
                mContext.startActivity(intent);
            }
        });


        // Rows of order type "1" show no picture. Every other type, including unknown codes, shows
        // and loads one. Both branches set visibility because the row may be recycled from the
        // other kind.
        if(mDataList.get(position).ordertype.equals("1")){
            holder.itemOrderSpace.setVisibility(View.GONE);

        }else {
            holder.itemOrderSpace.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("https://cdn.example/"+mDataList.get(position).picture,
                    holder.itemOrderSpace,
                    MyApplication.buildDisplayOption(R.drawable.scenery_one));
        }

        //订单类型
        if (mDataList.get(position).ordertype.equals("0")) {
            // Labels map the codes 0 ordinary, 1 demand, 2 custom and 3 event order.
            holder.textOrderType.setText("普通订单");
        } else if (mDataList.get(position).ordertype.equals("1")) {
            holder.textOrderType.setText("需求订单");
        } else if (mDataList.get(position).ordertype.equals("2")) {
            holder.textOrderType.setText("定制订单");
        } else if (mDataList.get(position).ordertype.equals("3")) {
            holder.textOrderType.setText("活动订单");
        }

        //订单综合信息
        holder.itemOrderName.setText(mDataList.get(position).username);
        // Each status branch below sets the visibility of both showOrderInfo and itemOrderCancel,
        // since a recycled row may carry the opposite state. Branches that hide the buttons leave
        // their old text and listeners in place, but those cannot be clicked while GONE.
        String orderstatue = mDataList.get(position).orderstatus;

        //待付款
        if (orderstatue.equals("0")) {
            // Awaiting payment: the pay button reports action 0 and the cancel button action 4
            // through itemFinishClickListener, both with orderno and ordertype.
            holder.itemOrderStatue.setText("待付款");
            holder.itemOrderCancel.setText("取消订单");
            holder.showOrderInfo.setVisibility(View.VISIBLE);
            holder.itemOrderCancel.setVisibility(View.VISIBLE);
            holder.showOrderInfo.setText("付款");
            holder.showOrderInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemOnClickListener.itemFinishClickListener(0,mDataList.get(position).orderno,
                            mDataList.get(position).ordertype);
                }
            });
            holder.itemOrderCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemOnClickListener.itemFinishClickListener(4,mDataList.get(position).orderno,
                            mDataList.get(position).ordertype);
                }
            });
        } else if (orderstatue.equals("1")) { //待出行
            // Awaiting travel offers no actions, so both buttons are hidden.
            holder.itemOrderStatue.setText("待出行");
            holder.showOrderInfo.setVisibility(View.GONE);
            holder.itemOrderCancel.setVisibility(View.GONE);
        }else if (orderstatue.equals("2")) { //待结束
            // Awaiting the end of the trip: only the end-trip button shows, and it reports action
            // 2. Cancel stays hidden.
            holder.itemOrderStatue.setText("待结束");
            holder.showOrderInfo.setText("结束行程");
            holder.showOrderInfo.setVisibility(View.VISIBLE);
            holder.itemOrderCancel.setVisibility(View.GONE);
            holder.showOrderInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemOnClickListener.itemFinishClickListener(2,mDataList.get(position).orderno,
                            mDataList.get(position).ordertype);
                }
            });
        }else if (orderstatue.equals("3")) { //出行完成

            // Trip complete: cancel becomes delete, reported as action 5 through
            // itemDeleteClickListener. The main button becomes review, which passes the row
            // position instead of an action code.
            holder.itemOrderStatue.setText("出行完成");
            holder.showOrderInfo.setVisibility(View.VISIBLE);
            holder.itemOrderCancel.setVisibility(View.VISIBLE);
            holder.itemOrderCancel.setText("删除订单");
            holder.showOrderInfo.setText("评价");

            holder.itemOrderCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemOnClickListener.itemDeleteClickListener(5,mDataList.get(position).orderno);
                }
            });
            holder.showOrderInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemOnClickListener.itemSubComplaintsClickListener(position,mDataList.get(position).orderno);
                }
            });
        }else if (orderstatue.equals("5")) {
            
            // Statuses "5" and "8" show the same closed label and no buttons.
            holder.itemOrderStatue.setText("订单关闭");
            holder.showOrderInfo.setVisibility(View.GONE);
            holder.itemOrderCancel.setVisibility(View.GONE);
        }else if (orderstatue.equals("8")) {

            holder.itemOrderStatue.setText("订单关闭");
            holder.showOrderInfo.setVisibility(View.GONE);
            holder.itemOrderCancel.setVisibility(View.GONE);
        }else {
            // Unrecognised status codes get a blank label rather than keeping the text of a
            // recycled row.
            holder.itemOrderStatue.setText("");
            holder.showOrderInfo.setVisibility(View.GONE);
            holder.itemOrderCancel.setVisibility(View.GONE);
        }


        holder.showOrderInfo.setTag(position);
        holder.itemOrderCancel.setTag(position);
        holder.itemOrderSname.setText(mDataList.get(position).title);
        holder.itemOrderSign.setText(mDataList.get(position).subtitle);
        holder.itemOrderNum.setText(mDataList.get(position).orderno);
        holder.itemOrderTime.setText(mDataList.get(position).lastdate);
        // The amount is money with a yuan sign prepended. For example, money "150" displays as
        // ￥150.
        holder.itemOrderBackmoney.setText("￥"+mDataList.get(position).money);

        return convertView;
    }


    /**
     * Field types and ids must match the item_order layout. ButterKnife fills them in the
     * constructor, and a missing id fails at row creation.
     */
    static class ViewHolder  {
        @BindView(R.id.item_order_head)
        CircleImageView itemOrderHead;
        @BindView(R.id.item_order_name)
        TextView itemOrderName;
        @BindView(R.id.item_order_statue)
        TextView itemOrderStatue;
        @BindView(R.id.item_order_space)
        ImageView itemOrderSpace;
        @BindView(R.id.item_order_sname)
        TextView itemOrderSname;
        @BindView(R.id.item_order_sign)
        TextView itemOrderSign;
        @BindView(R.id.item_order_money)
        TextView itemOrderMoney;
        @BindView(R.id.item_order_info)
        LinearLayout itemOrderInfo;
        @BindView(R.id.item_order_num)
        TextView itemOrderNum;
        @BindView(R.id.item_order_copy)
        TextView itemOrderCopy;
        @BindView(R.id.item_order_time)
        TextView itemOrderTime;
        @BindView(R.id.item_order_backmoney)
        TextView itemOrderBackmoney;
        @BindView(R.id.item_order_cancel)
        TextView itemOrderCancel;
        @BindView(R.id.show_order_info)
        TextView showOrderInfo;
        @BindView(R.id.text_order_type)
        TextView textOrderType;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Must be called before any pay, cancel, end-trip, delete or review button is clicked, since
     * those handlers call the listener directly.
     */
    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }


    public interface ItemOnClickListener {
        //参数type 0付款 2结束行程 4取消订单 5删除订单
        void itemFinishClickListener(int type,String orderNo,String orderType);
        /**
         * Receives code 5, from the delete button on completed trips.
         */
        void itemDeleteClickListener(int type,String orderNo);
        /**
         * Receives the row position in the adapter, not an action code, from the review button.
         */
        void itemSubComplaintsClickListener(int position,String orderNo);

    }

}
