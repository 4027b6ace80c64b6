/*
 * Order list adapter that renders one item_order row per MyOrder, turning each order's ordertype
 * and orderstatus into labels, visible action buttons and click handlers. Rows are recycled, so
 * getView resets the views it may have changed for an earlier order and re-attaches listeners that
 * capture the current position. Opening the order detail and the other user's page is started here
 * directly, while price change, trip confirmation, cancel, refund detail and delete go to the
 * ItemOnClickListener as numeric codes. setmItemOnClickListener must be called before those
 * buttons are clicked.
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
import com.elredex.youtu.view.impl.activitty.OtherUserActivity;
import com.elredex.youtu.view.impl.activitty.TourOrderInfoActivity;

import java.util.ArrayList;

public class GoodOrderListAdapter extends BaseAdapter {
    /**
     * Held by reference; every click handler reads it at click time, so a handler acts on whatever
     * order sits at its captured position in the current list.
     */
    private ArrayList<MyOrder> mDataList;
    private Activity mContext;
    /**
     * Receiver for the action buttons; null until setmItemOnClickListener is called.
     */
    private ItemOnClickListener mItemOnClickListener;

    public GoodOrderListAdapter(Activity mContext, ArrayList<MyOrder> mDataList) {
        this.mDataList = mDataList;
        this.mContext = mContext;
    }

    public void update(ArrayList<MyOrder> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list means getView is never asked for a row, which matters
        // because getView indexes mDataList without a null check.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public MyOrder getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated against the parent for its layout params but not attached; the holder goes
            // into the tag so a recycled row skips the view lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Listeners are replaced on every bind because a recycled row still carries handlers
        // capturing the previous row's position.
        viewHolder.itemOrderInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TourOrderInfoActivity.class);
                intent.putExtra("orderno",mDataList.get(position).orderno);
                intent.putExtra("ordertype",mDataList.get(position).ordertype);
                intent.putExtra("type","1");
                mContext.startActivity(intent);
            }
        });
        // A final copy lets the anonymous copy handler reach the holder.
        final ViewHolder holder = viewHolder;
        viewHolder.itemOrderCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads the order number text at click time, which is the orderno set further down
                // in this method, so the clipboard gets this row's current order.
                clipboard.setText(holder.itemOrderNum.getText().toString().trim());//设置粘贴板内容
                MyToast.show(UIUtils.getContext(),"复制成功");

            }
        });
        // The portrait path is appended to a fixed base URL and loaded into the round image view
        // with display options built from a bundled drawable.
        ImageLoader.getInstance().displayImage("https://assets.example/" + mDataList.get(position).userportrait, viewHolder.itemOrderHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));//用户头像

        viewHolder.itemOrderHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OtherUserActivity.class);
                // The profile screen is keyed by the order's sid, with mateid fixed to "0".
                intent.putExtra("userid", mDataList.get(position).sid);
                intent.putExtra("mateid", "0");
                mContext.startActivity(intent);
            }
        });
        // ordertype must be non-null here and in the checks below, since equals is called on it.
        // Both branches set visibility, so a recycled row never keeps the previous order's
        // thumbnail choice.
        if(mDataList.get(position).ordertype.equals("1")){//竞价订单
            viewHolder.itemOrderSpace.setVisibility(View.GONE);
        }else {
            viewHolder.itemOrderSpace.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("https://assets.example/" + mDataList.get(position).picture, viewHolder.itemOrderSpace, MyApplication.buildDisplayOption(R.drawable.scenery_one));//缩略图
        }
        // Types other than "0", "1", "2" and "3" leave textOrderType untouched, so a recycled row keeps
        // the previous order's label.
        if (mDataList.get(position).ordertype.equals("0")){
            viewHolder.textOrderType.setText("普通订单");
        }else if(mDataList.get(position).ordertype.equals("1")){
            viewHolder.textOrderType.setText("竞价订单");
        }else if(mDataList.get(position).ordertype.equals("2")){
            viewHolder.textOrderType.setText("定制订单");
        }else if(mDataList.get(position).ordertype.equals("3")){
            viewHolder.textOrderType.setText("活动订单");
        }
        viewHolder.itemOrderName.setText(mDataList.get(position).username);
        // orderstatus must be non-null, since a switch on a null String throws
        // NullPointerException. Every case that shows showOrderInfo or itemOrderCancel also sets
        // its text and listener, so stale handlers survive only on hidden buttons. An unknown
        // status falls to default and leaves the status label, amount label and both buttons as
        // the previous order left them.
        switch (mDataList.get(position).orderstatus) {//0待付款 1待出行 2待结束 3出行完成 4 退款中 5关闭 6退款失败 7退款成功 8订单关闭
            case "0":
                viewHolder.itemOrderStatue.setText("待付款");
                viewHolder.text.setText("共计：");
                // For unpaid orders, type "1" gets only the cancel button (code 4); other types
                // also get showOrderInfo passing code 0.
                if(mDataList.get(position).ordertype.equals("1")){//竞价订单
                    viewHolder.itemOrderCancel.setText("取消订单");
                    viewHolder.showOrderInfo.setVisibility(View.GONE);
                    viewHolder.itemOrderCancel.setVisibility(View.VISIBLE);

                    viewHolder.itemOrderCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mItemOnClickListener.itemFinishClickListener(4,mDataList.get(position).orderno,mDataList.get(position).ordertype);
                        }
                    });

                }else {
                    viewHolder.itemOrderCancel.setText("取消订单");
                    viewHolder.showOrderInfo.setVisibility(View.VISIBLE);
                    viewHolder.itemOrderCancel.setVisibility(View.VISIBLE);//订单改价
                    viewHolder.showOrderInfo.setText("改价");
                    viewHolder.showOrderInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mItemOnClickListener.itemFinishClickListener(0,mDataList.get(position).orderno,mDataList.get(position).ordertype);
                        }
                    });

                    viewHolder.itemOrderCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mItemOnClickListener.itemFinishClickListener(4,mDataList.get(position).orderno,mDataList.get(position).ordertype);
                        }
                    });
                }

                break;
            case "1":
                viewHolder.itemOrderStatue.setText("待出行");
                viewHolder.text.setText("共计：");
                viewHolder.showOrderInfo.setVisibility(View.VISIBLE);
                // Only showOrderInfo is offered here, passing code 1 with the order number and
                // type.
                viewHolder.itemOrderCancel.setVisibility(View.GONE);

                viewHolder.showOrderInfo.setText("确认出行");
                viewHolder.showOrderInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemOnClickListener.itemFinishClickListener(1,mDataList.get(position).orderno,mDataList.get(position).ordertype);
                    }
                });

                break;
            case "2":
                viewHolder.itemOrderStatue.setText("待结束");
                viewHolder.text.setText("共计：");
                viewHolder.showOrderInfo.setVisibility(View.GONE);
                viewHolder.itemOrderCancel.setVisibility(View.GONE);
                break;
            case "3":
                viewHolder.itemOrderStatue.setText("出行完成");
                viewHolder.text.setText("共计：");
                // Statuses "3" and "5" both show a delete button that calls
                // itemDeleteClickListener with code 5; only the status label differs.
                viewHolder.itemOrderCancel.setText("删除订单");
                viewHolder.showOrderInfo.setVisibility(View.GONE);
                viewHolder.itemOrderCancel.setVisibility(View.VISIBLE);
                viewHolder.itemOrderCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemOnClickListener.itemDeleteClickListener(5,mDataList.get(position).orderno);

                    }
                });
                break;
            case "4":
                viewHolder.itemOrderStatue.setText("退款中");
                // Statuses "4", "6" and "7" relabel the amount as a refund amount; for example
                // status "4" with money "120" shows that label beside "￥120", and its
                // showOrderInfo passes code 40.
                viewHolder.text.setText("退款金额：");
                viewHolder.showOrderInfo.setVisibility(View.VISIBLE);
                viewHolder.itemOrderCancel.setVisibility(View.GONE);
                viewHolder.showOrderInfo.setText("查看详情");
                viewHolder.showOrderInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemOnClickListener.itemFinishClickListener(40, mDataList.get(position).orderno, mDataList.get(position).ordertype);
                    }
                });
                break;
            case "5":
                viewHolder.itemOrderStatue.setText("订单关闭");
                viewHolder.text.setText("共计：");
                viewHolder.itemOrderCancel.setText("删除订单");
                viewHolder.showOrderInfo.setVisibility(View.GONE);
                viewHolder.itemOrderCancel.setVisibility(View.VISIBLE);

                viewHolder.itemOrderCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemOnClickListener.itemDeleteClickListener(5,mDataList.get(position).orderno);

                    }
                });
                break;
            case "6":
                viewHolder.itemOrderStatue.setText("退款失败");
                viewHolder.text.setText("退款金额：");
                viewHolder.showOrderInfo.setVisibility(View.GONE);
                viewHolder.itemOrderCancel.setVisibility(View.GONE);
                break;
            case "7":
                viewHolder.itemOrderStatue.setText("退款成功");
                viewHolder.text.setText("退款金额：");
                viewHolder.showOrderInfo.setVisibility(View.GONE);
                viewHolder.itemOrderCancel.setVisibility(View.GONE);
                break;
            case "8":
                viewHolder.itemOrderStatue.setText("订单关闭");
                viewHolder.text.setText("共计：");
                viewHolder.showOrderInfo.setVisibility(View.GONE);
                viewHolder.itemOrderCancel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Both buttons get the row index as a tag on every bind, so the tag matches the position
        // the listeners captured.
        viewHolder.showOrderInfo.setTag(position);
        viewHolder.itemOrderCancel.setTag(position);
        viewHolder.itemOrderSname.setText(mDataList.get(position).title);
        viewHolder.itemOrderSign.setText(mDataList.get(position).subtitle);
        viewHolder.itemOrderNum.setText(mDataList.get(position).orderno);
        viewHolder.itemOrderTime.setText(mDataList.get(position).lastdate);
        // money is prefixed with the yuan sign and shown under whichever label the status switch
        // wrote into text.
        viewHolder.itemOrderBackmoney.setText("￥" + mDataList.get(position).money);
        return convertView;
    }

    /**
     * Fields are filled when ButterKnife.bind runs in the constructor, so they are set only after
     * construction and every id must exist in item_order.
     */
    static class ViewHolder {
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
        @BindView(R.id.text)
        TextView text;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * itemFinishClickListener receives code 0, 1, 4 or 40 with orderno and ordertype;
     * itemDeleteClickListener receives code 5 with orderno.
     */
    public interface ItemOnClickListener {
        void itemFinishClickListener(int type, String orderno,String ordertype);

        void itemDeleteClickListener(int type, String orderno);
    }

    /**
     * The handlers call this listener without a null check, so it has to be set before any action
     * button can be clicked.
     */
    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }
}
