/*
 * Fills a list widget with refund orders, one recycled row per MyOrder. getView inflates
 * item_backmoney_order only when no row is offered for reuse, and keeps a ViewHolder in the row's
 * tag. It then writes the images, type and status labels, texts and prices of the order at that
 * position. Each bind also installs two click listeners: one copies the shown order number to the
 * clipboard, the other opens BackMoneySubActivity for that order. update swaps in a new list and
 * asks the widget to redraw.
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
import com.elredex.youtu.view.impl.activitty.BackMoneySubActivity;

import java.util.ArrayList;

public class BackMoneyAdapter extends BaseAdapter {
    /**
     * May be null. In that case getCount reports zero rows and getItem returns null.
     */
    private ArrayList<MyOrder> mDataList;
    /**
     * Typed as Activity because the detail click calls startActivity on it, and the copy click
     * reads the clipboard service from it.
     */
    private Activity mContext;

    public BackMoneyAdapter(Activity context, ArrayList<MyOrder> mDataList) {
        this.mDataList = mDataList;
        mContext = context;
    }

    /**
     * Stores the given reference itself, so later changes to Data show up after the next redraw.
     * Passing null empties the list.
     */
    public void update(ArrayList<MyOrder> Data) {
        mDataList = Data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public MyOrder getItem(int i) {
        return mDataList == null ? null : mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available. A row is then inflated with
        // attachToRoot false, since the list attaches it itself, and its holder is kept in the
        // tag. A recycled row reuses the holder from its tag and skips the view lookups.
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_backmoney_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both listeners are replaced on every bind. On a recycled row they therefore act on this
        // position and this holder, not on the order the row showed earlier.
        final ViewHolder finalHolder = holder;
        holder.itemOrderCopy.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                ClipboardManager cbm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the trimmed number currently displayed in itemOrderNum, not a value
                // captured from the list.
                cbm.setText(finalHolder.itemOrderNum.getText().toString().trim());
                MyToast.show(UIUtils.getContext(), "复制成功");
            }
        });
        // The order's portrait path is appended to a fixed image host. The drawable is passed to
        // MyApplication.buildDisplayOption to build the load options.
        ImageLoader.getInstance().displayImage("https://images.example/" + mDataList.get(position).userportrait,
                holder.itemOrderHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        // Type "1" rows hide the picture, and every other type shows it and loads the order's
        // picture. Visibility is set in both branches because a recycled row may still carry the
        // previous order's state.
        if (mDataList.get(position).ordertype.equals("1")) {
            holder.itemOrderSpace.setVisibility(View.GONE);
        } else {
            holder.itemOrderSpace.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("https://images.example/" + mDataList.get(position).picture,
                    holder.itemOrderSpace, MyApplication.buildDisplayOption(R.drawable.scenery_one));
        }
        // Maps ordertype "0" through "3" to the labels for normal, demand, custom and activity
        // orders. Any other value sets no label.
        if (mDataList.get(position).ordertype.equals("0")) {
            holder.textOrderType.setText("普通订单");
        } else if (mDataList.get(position).ordertype.equals("1")) {
            holder.textOrderType.setText("需求订单");
        } else if (mDataList.get(position).ordertype.equals("2")) {
            holder.textOrderType.setText("定制订单");
        } else if (mDataList.get(position).ordertype.equals("3")) {
            holder.textOrderType.setText("活动订单");
        }
        holder.itemOrderName.setText(mDataList.get(position).username);
        // Status "4" reads as refund in progress, "6" as refund failed and "7" as refund
        // succeeded. Other statuses set no text.
        switch (mDataList.get(position).orderstatus){
            case "4":
                holder.itemOrderStatue.setText("退款中");
                break;
            case "6":
                holder.itemOrderStatue.setText("退款失败");
                break;
            case "7":
                holder.itemOrderStatue.setText("退款成功");
                break;
        }
        holder.showOrderInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives the order number and type under the extra keys
                // "orderno" and "ordertype".
                Intent intent = new Intent(mContext, BackMoneySubActivity.class);
                intent.putExtra("orderno", mDataList.get(position).orderno);
                intent.putExtra("ordertype", mDataList.get(position).ordertype);
                mContext.startActivity(intent);
            }
        });
        holder.itemOrderSname.setText(mDataList.get(position).title);
        holder.itemOrderSign.setText(mDataList.get(position).subtitle);
        holder.itemOrderNum.setText(mDataList.get(position).orderno);
        holder.itemOrderTime.setText(mDataList.get(position).lastdate);
        // The refund amount and the order amount both show the same money field, each prefixed
        // with a yuan sign.
        holder.itemOrderBackmoney.setText("￥" + mDataList.get(position).money);
        holder.itemOrderMoney.setText("￥" + mDataList.get(position).money);
        return convertView;
    }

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
        @BindView(R.id.show_order_info)
        TextView showOrderInfo;
        @BindView(R.id.text_order_type)
        TextView textOrderType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
