/*
 * Lists a route's trip days, one row per Trip. Each row shows a day number counted from 1, the
 * trip's address and a nested vertical list of that day's tripday entries, drawn by its own
 * RvSpaceAdapter. A divider under each row is hidden on the last row only.
 */
package com.elredex.youtu.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.SendRouteData;
import com.elredex.youtu.utils.MyLinearLayoutManager;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

public class RvTourInfosAdapter extends RecyclerView.Adapter {

    private ArrayList<SendRouteData.TwoNext.Trip> trip;
    /**
     * Keeps only the adapter made by the most recent bind; each row's nested list holds on to its
     * own.
     */
    private RvSpaceAdapter rvSpaceAdapter;

    public RvTourInfosAdapter(ArrayList<SendRouteData.TwoNext.Trip> trip) {
        this.trip = trip;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_routeinfos_route, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;

        // Day numbers are 1-based, so position 0 shows "1" and position 2 shows "3".
        viewHolder.textDay.setText((position+1)+"");
        viewHolder.textTitle.setText(trip.get(position).tripaddress);
        // Every bind builds a fresh layout manager and a fresh RvSpaceAdapter for the nested list,
        // so a reused row shows only the current day's entries and never the ones it held before.
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(UIUtils.getContext());
        myLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.rvRouteinfoSpace.setNestedScrollingEnabled(false);
        viewHolder.rvRouteinfoSpace.setLayoutManager(myLinearLayoutManager);
        rvSpaceAdapter = new RvSpaceAdapter(trip.get(position).tripday);
        viewHolder.rvRouteinfoSpace.setAdapter(rvSpaceAdapter);

        // With three trips, rows 0 and 1 show the divider and row 2 hides it; both branches set
        // visibility because rows are reused.
        if(position==trip.size()-1){
            viewHolder.viewLastLine.setVisibility(View.GONE);
        }else {
            viewHolder.viewLastLine.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return trip.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_day)
        TextView textDay;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.rv_routeinfo_space)
        RecyclerView rvRouteinfoSpace;
        @BindView(R.id.view_last_line)
        View viewLastLine;


        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


}
