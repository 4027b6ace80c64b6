/*
 * Shows a list of friend entries in a RecyclerView as an avatar and a name, and reports avatar
 * taps to one listener. update swaps in a new list and redraws every row. The last position is not
 * drawn as a friend: both of its views are hidden. The listener has to be set before any avatar is
 * tapped, because onClick calls it directly.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.ComFiend;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

class ComTourAdapter extends RecyclerView.Adapter {
    ArrayList<ComFiend> arrFriends=new ArrayList<>();
    public ComTourAdapter(ArrayList<ComFiend> arrFriends){
        // Keeps the caller's list object, so changes to that list show only after update or
        // another notify call.
        this.arrFriends=arrFriends;
    }

    public void update(ArrayList<ComFiend> arrFriends){
        this.arrFriends=arrFriends;
        // Only a full refresh is signalled, so every visible row is bound again.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    // 定义的 item 点击的回调
    public interface OnItemClickListener {
        void onItemClick( View v, int postion);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_comtour, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        // With four entries, position 3 takes this branch and only three friends are shown. With
        // an empty list, getItemCount is 0 and no row is bound.
        if (position==arrFriends.size()-1){
            viewHolder.circleTour.setImageResource(R.drawable.add_com);
            viewHolder.circleTour.setVisibility(View.GONE);
            viewHolder.textFriendName.setVisibility(View.GONE);
        }else {
            // The entry's portrait path is appended to a fixed base URL and loaded into the round
            // image view.
            ImageLoader.getInstance().displayImage(("https://assets.example/"+arrFriends.get(position).userportrait), viewHolder.circleTour, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
            viewHolder.textFriendName.setText(arrFriends.get(position).username);
            // Rows are recycled, so visibility is restored here after the last-position branch may
            // have hidden these views.
            viewHolder.circleTour.setVisibility(View.VISIBLE);
            viewHolder.textFriendName.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on each bind, and it reports the position captured at bind
        // time.
        viewHolder.circleTour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(viewHolder.circleTour,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrFriends.size();
    }
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.circle_tour)
        CircleImageView circleTour;
        @BindView(R.id.text_friend_name)
        TextView textFriendName;

        MyViewHolder( View itemView) {
            super(itemView);
            // Fills circleTour and textFriendName from itemView through the generated MyViewHolder
            // binding.
            ButterKnife.bind(this, itemView);
        }
    }

}
