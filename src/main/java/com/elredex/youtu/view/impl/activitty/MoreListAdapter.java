/*
 * Adapts a list of MoneyList entries to rows showing a description, a date and a signed amount,
 * reusing row views through a ViewHolder kept in each row's tag. The sign comes from the entry's
 * type: "0" prints a plus, any other value a minus.
 */
package com.elredex.youtu.view.impl.activitty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MoneyList;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

class MoreListAdapter extends BaseAdapter {
    ArrayList<MoneyList> arrMonetList = new ArrayList<>();

    public MoreListAdapter(ArrayList<MoneyList> arrMonetList) {
        this.arrMonetList = arrMonetList;
    }

    /**
     * Swaps in the given list reference and redraws; later changes to that list appear on the next
     * notify.
     */
    public void update(ArrayList<MoneyList> arrMoneyList) {
        this.arrMonetList = arrMoneyList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrMonetList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as the item, not the MoneyList entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_money_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.moneyName.setText(arrMonetList.get(position).changemeno);
        holder.moneyTime.setText(arrMonetList.get(position).createdate);
        // Example: type "0" with price "20" shows "+20", while type "1" with the same price shows
        // "-20". type must be non-null here, since equals is called on it.
        if (arrMonetList.get(position).type.equals("0")){
            holder.moneyNum.setText("+"+arrMonetList.get(position).price);
        }else {
            holder.moneyNum.setText("-"+arrMonetList.get(position).price);
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.money_name)
        TextView moneyName;
        @BindView(R.id.money_time)
        TextView moneyTime;
        @BindView(R.id.money_num)
        TextView moneyNum;


        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
