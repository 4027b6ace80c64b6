/*
 * Adapts a list of MoneyList records to rows of item_new_money_list, showing each record's memo,
 * date and signed amount. The activity swaps in a new list through update, which triggers a
 * redraw. Rows are recycled through a ViewHolder attached as the view's tag.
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

class NewMoreListAdapter extends BaseAdapter {

    /**
     * Replaced by reference in both the constructor and update, so the adapter always reads
     * whichever list it was given last.
     */
    ArrayList<MoneyList> arrMonetList = new ArrayList<>();

    public NewMoreListAdapter(ArrayList<MoneyList> arrMonetList) {
        this.arrMonetList = arrMonetList;
    }

    public void update(ArrayList<MoneyList> arrMonetList) {
        this.arrMonetList = arrMonetList;
        // Notifying makes the list call getCount and getView again against the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrMonetList.size();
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
        ViewHolder holder = null;
        // A new row is inflated and its holder stored as the tag. Recycled rows reuse that holder,
        // so the view lookups run once per row view.
        if (convertView == null) {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_new_money_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MoneyList money = arrMonetList.get(position);
        holder.moneyName.setText(money.changemeno);
        holder.moneyTime.setText(money.createdate);
        // Type "0" gets a plus sign; any other value, including null, gets a minus. For example,
        // type "0" with price "50" shows "+50", and type "1" shows "-50".
        holder.moneyNum.setText(("0".equals(money.type) ? "+" : "-") + money.price);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.money_name)
        TextView moneyName;
        @BindView(R.id.money_time)
        TextView moneyTime;
        @BindView(R.id.money_num)
        TextView moneyNum;

        ViewHolder(View view) {
            // Binds the three TextViews from this row's view. The holder is built only when a row
            // is first inflated.
            ButterKnife.bind(this, view);
        }
    }
}
