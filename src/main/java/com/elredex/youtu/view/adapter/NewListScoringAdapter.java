/*
 * Backs a list of evaluation records in which each row shows the reviewer's name, avatar and date
 * plus three star ratings read from strings. update swaps in a new list and redraws. getView
 * inflates item_new_scoring only when no row is recycled, keeps the ButterKnife ViewHolder as the
 * row's tag, and rebinds every field on each call. It also hides the divider beneath the final
 * row.
 */
package com.elredex.youtu.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.NewAllEvaluationData;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.RatingBar;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

public class NewListScoringAdapter extends BaseAdapter {
    /**
     * Holds the caller's list, which the constructor or update replaces; getCount reads its size
     * on every call.
     */
    private ArrayList<NewAllEvaluationData> allEvaluation = new ArrayList<>();

    public NewListScoringAdapter(ArrayList<NewAllEvaluationData> allEvaluation) {
        this.allEvaluation = allEvaluation;
    }

    /**
     * Replaces the backing list and asks the list view to redraw every visible row.
     */
    public void update(ArrayList<NewAllEvaluationData> allEvaluation) {
        this.allEvaluation = allEvaluation;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return allEvaluation.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the hosting list view supplies layout params when it adds
            // the row.
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_new_scoring, null);
            holder = new ViewHolder(convertView);
            // Keeping the holder as the tag lets recycled rows skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置名称
        holder.itemScoringName.setText(allEvaluation.get(position).username);
        //设置头像
        ImageLoader.getInstance().displayImage("https://media-store.example/" + allEvaluation.get(position).userportrait, holder.itemScoringHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        holder.itemScoringTime.setText(allEvaluation.get(position).createdate);
        holder.servicescore.setClickable(false);
        holder.professionalscore.setClickable(false);
        holder.appearancescore.setClickable(false);
        // The scores are strings parsed to floats, so "4.5" gives 4.5f; a non-numeric string
        // throws NumberFormatException.
        holder.servicescore.setStar(Float.parseFloat(allEvaluation.get(position).servicescore));
        holder.professionalscore.setStar(Float.parseFloat(allEvaluation.get(position).professionalscore));
        holder.appearancescore.setStar(Float.parseFloat(allEvaluation.get(position).appearancescore));
        //设置最后一行不显示
        if (allEvaluation.size() > 0 && (position == allEvaluation.size() - 1)) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * ButterKnife fills these fields in the constructor through
     * NewListScoringAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.item_scoring_head)
        CircleImageView itemScoringHead;
        @BindView(R.id.item_scoring_name)
        TextView itemScoringName;
        @BindView(R.id.item_scoring_time)
        TextView itemScoringTime;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.servicescore)
        RatingBar servicescore;
        @BindView(R.id.professionalscore)
        RatingBar professionalscore;
        @BindView(R.id.appearancescore)
        RatingBar appearancescore;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
