/*
 * Shows a list of trip days and edits the caller's list of Trip objects in place. Each row has a
 * title field, a non-scrolling nested list of spots run by an RvSpaceInfoAdapter, and buttons to
 * delete the day, insert a day after it, or add an empty spot. Binding writes title edits back to
 * the row's Trip. The delete and insert buttons renumber every day from 1. A click on a spot image
 * goes to the listener set through setmItemOnClickListener, with both the day and spot positions.
 * After each button action the outer RelativeLayout takes focus.
 */
package com.elredex.youtu.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.SendRouteData;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.utils.MyLinearLayoutManager;
import com.elredex.youtu.utils.OneToBigOne;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

public class RvRouteInfoAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this empty list with the caller's list, so every add, remove or
     * edit here changes the caller's data.
     */
    public ArrayList<SendRouteData.TwoNext.Trip> arrTwo = new ArrayList<>();

    private String userid;
    private String routeid;
    /**
     * Outer layout that takes focus after each delete, insert or add-spot click.
     */
    private RelativeLayout rl;

    public RvRouteInfoAdapter(ArrayList<SendRouteData.TwoNext.Trip> arrTwo, String userid, String routeid, RelativeLayout rl) {
        this.arrTwo = arrTwo;
        this.userid = userid;
        this.routeid = routeid;
        this.rl = rl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_sndroute_info, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns MyViewHolder.
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        //判断数字汉化
        viewHolder.textSendrouteDay.setText("第" + OneToBigOne.change(arrTwo.get(position).day) + "天");
        //计算下一天
        int next = Integer.parseInt(arrTwo.get(position).day) + 1;
        //判断数字汉化
        viewHolder.addNexttrip.setText("添加第" + OneToBigOne.change(next + "") + "天");
        //创建嵌套的内部RecyclerView的适配器实例
        RvSpaceInfoAdapter rvSpaceInfoAdapter = new RvSpaceInfoAdapter(arrTwo.get(position).tripday);
        // 布局属性
        final MyLinearLayoutManager manager = new MyLinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false) {

            // The nested list does not scroll vertically, so vertical drags go to the outer list.
            @Override
            public boolean canScrollVertically() {
                //禁止竖直方向滑动
                return false;
            }
        };
        //设置布局管理器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.rvSendroute.setLayoutManager(manager);
        //为条目的RecyclerView设置适配器
        viewHolder.rvSendroute.setAdapter(rvSpaceInfoAdapter);
        //设置当前线路的标题
        if (viewHolder.textSendrouteLine.getTag() instanceof TextWatcher) {
            viewHolder.textSendrouteLine.removeTextChangedListener((TextWatcher) viewHolder.textSendrouteLine.getTag());
        }
        viewHolder.textSendrouteLine.setText(arrTwo.get(position).tripaddress);
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is saved too, so clearing the field clears the tripaddress.
                arrTwo.get(position).tripaddress = viewHolder.textSendrouteLine.getText().toString().trim();
            }
        };
        viewHolder.textSendrouteLine.addTextChangedListener(textWatcher);
        // The tag keeps this watcher so the next bind of the same holder can remove it.
        viewHolder.textSendrouteLine.setTag(textWatcher);
        //删除日程
        viewHolder.textSendrouteDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //每次最少保留一条日程
                int current = viewHolder.getAdapterPosition();
                // At least one day always remains: with a single day the delete click does
                // nothing.
                if (current != RecyclerView.NO_POSITION && arrTwo.size() > 1) {
                    notifyItemRemoved(current);
                    arrTwo.remove(current);
                    //修改每个item显示的天数
                    for (int i = 0; i < arrTwo.size(); i++) {
                        arrTwo.get(i).day = (i + 1) + "";
                    }
                    // Rebinds the rows from the removed index on, so their day labels and the
                    // positions their listeners capture are refreshed.
                    notifyItemRangeChanged(current, arrTwo.size() + 1);
                    //让外层布局获取焦点
                    rl.setFocusable(true);
                    rl.setFocusableInTouchMode(true);
                    rl.requestFocus();
                }
            }
        });
        //添加后续日程
        viewHolder.llSendrouteAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inserts an empty day just after the position this row was bound with.
                notifyItemInserted(position + 1);
                addNull(position + 1);
                //修改每个item显示的天数
                for (int i = 0; i < arrTwo.size(); i++) {
                    arrTwo.get(i).day = (i + 1) + "";
                }
                notifyItemRangeChanged(position + 1, arrTwo.size());
                //让外层布局获取焦点
                rl.setFocusable(true);
                rl.setFocusableInTouchMode(true);
                rl.requestFocus();
            }
        });
        //添加景点
        viewHolder.btnSendrouteAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends an empty Space to this day's tripday list; update then points the nested
                // adapter at that same list and announces an insert at its last index.
                addNullSpace(position);
                rvSpaceInfoAdapter.update(arrTwo.get(position).tripday, rvSpaceInfoAdapter);
                //让外层布局获取焦点
                rl.setFocusable(true);
                rl.setFocusableInTouchMode(true);
                rl.requestFocus();
            }
        });
        // Passes on a spot image click as view, this row's bind-time day position, and the spot
        // position reported by the nested adapter.
        rvSpaceInfoAdapter.setmItemOnClickListener(new RvSpaceInfoAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View v, int positions) {
                mItemOnClickListener.itemOnClickListener(v, position, positions);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrTwo.size();
    }

    /**
     * Inserts a new Trip at position that holds one empty Space, the adapter's user and route ids,
     * and day position+1, so position 2 gives "3"; callers renumber all days afterwards anyway.
     */
    private void addNull(int position) {
        arrTwo.add(position, new SendRouteData.TwoNext.Trip());
        arrTwo.get(position).tripday.add(new SendRouteData.TwoNext.Trip.Space());
        arrTwo.get(position).nUserId = userid;
        arrTwo.get(position).routeid = routeid;
        arrTwo.get(position).day = (position + 1) + "";
    }

    /**
     * Adds one empty Space to the tripday list of the day at position.
     */
    private void addNullSpace(int position) {
        arrTwo.get(position).tripday.add(new SendRouteData.TwoNext.Trip.Space());
    }

    //设置条目点击监听
    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    /**
     * Receives spot image clicks; it is called without a null check, so it must be set before any
     * spot image can be clicked.
     */
    private ItemOnClickListener mItemOnClickListener;

    //自定义接口 抽象方法
    public interface ItemOnClickListener {
        /**
         * position is the day index, and id is the spot index within that day.
         */
        void itemOnClickListener(View v, int position, int id);
    }

    /**
     * ButterKnife.bind fills these fields from the row view through
     * RvRouteInfoAdapter$MyViewHolder_ViewBinding.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add_nexttrip)
        TextView addNexttrip;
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

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
