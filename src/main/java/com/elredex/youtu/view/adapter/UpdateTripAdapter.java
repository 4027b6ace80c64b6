/*
 * Shows one editable row per trip day, each holding an address field and a nested list of that
 * day's spaces driven by an UpdateSpaceAdapter. The adapter edits the shared arrTwo list in place:
 * typing stores the address, the delete button removes a day, the add row inserts a blank day
 * after the current one, and the add button appends a blank space to the day. After every insert
 * or delete the day strings are renumbered "1" to n, so the text shown for each row follows its
 * index. Space image clicks are forwarded to ItemOnClickListener with both the day and space
 * index.
 */
package com.elredex.youtu.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.UpdateRouteData;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.utils.MyLinearLayoutManager;
import com.elredex.youtu.utils.OneToBigOne;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

public class UpdateTripAdapter extends RecyclerView.Adapter {
    //    创建一个List集合
    public ArrayList<UpdateRouteData.TwoNext.Trip> arrTwo = new ArrayList<>();
    private ItemOnClickListener mItemOnClickListener;
    private String userid;
    /**
     * Stamped onto each day created by addNull.
     */
    private String routeid;


    public UpdateTripAdapter(ArrayList<UpdateRouteData.TwoNext.Trip> arrTwo,  String userid,String routeid) {
        this.arrTwo = arrTwo;
        this.userid = userid;
        this.routeid=routeid;

    }


    // 创建View 设置的布局 返回ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
//        加载布局
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_sndroute_info, parent, false);
        return new MyViewHolder(view);
    }

    // 和一个相绑定 返回view赋值
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        // The day string passes through OneToBigOne.change for the title.
        viewHolder.textSendrouteDay.setText("第" + OneToBigOne.change(arrTwo.get(position).day )+ "天");
        // The next day number is the parsed day plus one, so day "2" yields "3" for the add label;
        // a day that is not a number makes parseInt throw.
        viewHolder.addNexttrip.setText("添加第" + OneToBigOne.change((Integer.parseInt(arrTwo.get(position).day) + 1) + "") + "天");
        // Vertical scrolling is switched off so the inner list does not take scroll gestures from
        // the outer one.
        MyLinearLayoutManager manager = new MyLinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
//                只要让父类的canScoll返回值为false就可以屏蔽RecyclerView自身的滚动事件。
                return false;
            }
        };
        manager.setOrientation(OrientationHelper.VERTICAL);
        viewHolder.rvSendroute.setLayoutManager(manager);
//        创建spaceinfo的实例
        final UpdateSpaceAdapter rvSpaceInfoAdapter = new UpdateSpaceAdapter(arrTwo.get(position).tripday);
        viewHolder.rvSendroute.setAdapter(rvSpaceInfoAdapter);

//        当系统回收该方法给值时，直接把之前的内容清空，不然会出现内容重复
        if (viewHolder.textSendrouteLine.getTag() instanceof TextWatcher) {
            viewHolder.textSendrouteLine.removeTextChangedListener((TextWatcher) viewHolder.textSendrouteLine.getTag());
        }
        //        第一行的每天地址的内容获取
        viewHolder.textSendrouteLine.setText(arrTwo.get(position).tripaddress);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed address into the day at the bound position.
                arrTwo.get(position).tripaddress = viewHolder.textSendrouteLine.getText().toString().trim();
            }
        };
        viewHolder.textSendrouteLine.addTextChangedListener(watcher);
        viewHolder.textSendrouteLine.setTag(watcher);
//        第一行的删除图标,判断删除的最后一天是不是第一天，不是第一天会删除，是就不会删除。

        viewHolder.textSendrouteDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletes only while more than one day remains, using the live position.
                int current = viewHolder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION && arrTwo.size() > 1) {
                    notifyItemRemoved(current);
                    arrTwo.remove(current);
                    // Renumbers every remaining day by index; deleting index 1 of 3 days leaves
                    // days "1" and "2".
                    for (int i = 0; i < arrTwo.size(); i++) {
                        arrTwo.get(i).day = "" + (i + 1);
                    }
                    // Rebinds from the removed index onward so titles, labels and captured
                    // positions follow the renumbering; for the example above this is (1, 3).
                    notifyItemRangeChanged(current, arrTwo.size() + 1);
                }

            }
        });
//        上下添加
        viewHolder.llSendrouteAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inserts a blank day right after this one; clicking on index 0 of 2 days creates
                // index 1 and renumbers the days to "1", "2", "3".
                notifyItemInserted(position + 1);
                addNull(position + 1);
                for (int i = 0; i < arrTwo.size(); i++) {
                    arrTwo.get(i).day = "" + (i + 1);
                }
                // Rebinds the new day and every day after it so their titles and captured
                // positions match.
                notifyItemRangeChanged(position + 1, arrTwo.size());
            }
        });
//        二级RecyclerView添加,Space二级控制
        viewHolder.btnSendrouteAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends an empty space to this day, then update announces it as the nested
                // list's last item.
                addNullSpace(position);
                 rvSpaceInfoAdapter. update(arrTwo.get(position).tripday,rvSpaceInfoAdapter);
            }
        });
        rvSpaceInfoAdapter.setmItemOnClickListener(new UpdateSpaceAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View v, int positions) {
                // Reports the day index captured at bind time together with the space index;
                // requires setmItemOnClickListener to have been called.
                mItemOnClickListener.itemOnClickListener(v, position, positions);
            }
        });

    }

    // 总条目个数要和条目长度保持一致
    @Override
    public int getItemCount() {
        return arrTwo.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_sendroute_day)
        TextView textSendrouteDay;
        @BindView(R.id.text_sendroute_delete)
        LinearLayout textSendrouteDelete;
        @BindView(R.id.ll_sendroute_add)
        LinearLayout llSendrouteAdd;
        @BindView(R.id.text_sendroute_line)
        ContainsEmojiEditText textSendrouteLine;
        @BindView(R.id.rv_sendroute)
        RecyclerView rvSendroute;
        @BindView(R.id.btn_sendroute_add)
        TextView btnSendrouteAdd;
        @BindView(R.id.add_nexttrip)
        TextView addNexttrip;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * position is the day index and positions the space index within that day.
     */
    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int position, int positions);
    }

    /**
     * Inserts a blank day at position, which must be between 0 and the list size, with one empty
     * space, this route's id and the day number position + 1.
     */
    private void addNull(int position) {
        arrTwo.add(position, new UpdateRouteData.TwoNext.Trip());
        arrTwo.get(position).tripday.add(new UpdateRouteData.TwoNext.Trip.Space());
        arrTwo.get(position).routeid=routeid;
        arrTwo.get(position).day = "" + (position + 1);

    }

    /**
     * Appends an empty space to the day at position; the caller must then notify that day's nested
     * adapter.
     */
    private void addNullSpace(int position) {
        arrTwo.get(position).tripday.add(new UpdateRouteData.TwoNext.Trip.Space());

    }


    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

}
