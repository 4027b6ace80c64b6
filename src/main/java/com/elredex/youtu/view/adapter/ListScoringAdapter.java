/*
 * Fills a ListView of user evaluations from NewAllEvaluationData. getView reuses row views through
 * a tagged ViewHolder, then sets the shortened user name, avatar, star grade, date and comment
 * text. It also shows any comment photos in a grid backed by the nested PhotoAdapter. A saved
 * divider background is restored on every row except the last, which gets a transparent divider.
 */
package com.elredex.youtu.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.NewAllEvaluationData;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.ui.RatingBar;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

public class ListScoringAdapter extends BaseAdapter {
    private ArrayList<NewAllEvaluationData> allEvaluation = new ArrayList<>();

    public ListScoringAdapter(ArrayList<NewAllEvaluationData> allEvaluation) {
        this.allEvaluation = allEvaluation;
    }

    public void update(ArrayList<NewAllEvaluationData> data) {
        // The list is swapped by reference, and notifyDataSetChanged makes the ListView call
        // getView again for visible rows.
        this.allEvaluation = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return allEvaluation.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the boxed position, not the evaluation, so callers must index
        // allEvaluation themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row view gets a new holder stored as its tag. A recycled row view returns its
        // holder from the tag, so child lookups happen once per view.
        if (null == convertView) {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_scoring, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Names longer than four characters are cut to the first four plus "...". For example,
        // "abcdefg" becomes "abcd...", while "abcd" is shown unchanged.
        if (allEvaluation.get(position).username.length() > 4) {
            holder.itemScoringName.setText(allEvaluation.get(position).username.substring(0, 4) + "...");
        } else {
            holder.itemScoringName.setText(allEvaluation.get(position).username);
        }

        ImageLoader.getInstance().displayImage("https://media-store.example/" + allEvaluation.get(position).userportrait, holder.itemScoringHead,
                MyApplication.buildDisplayOption(R.drawable.tour_guide_one));

        // grade is a string parsed to a float for the star bar, so text that is not a number
        // throws NumberFormatException here.
        holder.itemScoringStar.setStar(Float.parseFloat(allEvaluation.get(position).grade));
        holder.itemScoringTime.setText(allEvaluation.get(position).createdate);
        holder.itemScoringCon.setText(allEvaluation.get(position).comment);
        // A fresh PhotoAdapter is set on each bind, so a recycled row never shows another row's
        // photos. Rows without photos hide the grid.
        if (allEvaluation.get(position).commentpicture.size() > 0) {
            holder.itemMygrid.setVisibility(View.VISIBLE);
            holder.itemMygrid.setAdapter(new PhotoAdapter(allEvaluation.get(position).commentpicture));
        } else {
            holder.itemMygrid.setVisibility(View.GONE);
        }
        // Only the last row gets a transparent divider. For example, with 3 evaluations, position
        // 2 is transparent and positions 0 and 1 use the saved background.
        if (allEvaluation.size() > 0 && position == allEvaluation.size() - 1) {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.viewLine.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
            // The saved background is put back because a recycled view may last have been the
            // transparent last row.
            holder.viewLine.setBackgroundDrawable(holder.lineBackground);
        }
        return convertView;
    }

    /**
     * The holder is a static nested class stored as the row view's tag. Its fields are
     * package-private so the binding class can set them.
     */
    static class ViewHolder {
        @BindView(R.id.item_scoring_head)
        CircleImageView itemScoringHead;
        @BindView(R.id.item_scoring_name)
        TextView itemScoringName;
        @BindView(R.id.item_scoring_star)
        RatingBar itemScoringStar;
        @BindView(R.id.item_scoring_time)
        TextView itemScoringTime;
        @BindView(R.id.item_scoring_con)
        TextView itemScoringCon;
        @BindView(R.id.item_mygrid)
        MyGridView itemMygrid;
        @BindView(R.id.view_line)
        View viewLine;
        /**
         * lineBackground holds the divider's background from the inflated layout, taken once per
         * holder.
         */
        Drawable lineBackground;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // This must run after ButterKnife.bind, because viewLine is null until binding assigns
            // it.
            lineBackground = viewLine.getBackground();
        }

    }
    /**
     * Feeds one evaluation's picture paths to its photo grid, one image cell per path.
     */
    class PhotoAdapter extends BaseAdapter {
        private ArrayList<String> arrPicture = new ArrayList<>();

        public PhotoAdapter(ArrayList<String> arrPicture) {
            this.arrPicture = arrPicture;
        }

        @Override
        public int getCount() {
            // The cell count equals the number of picture paths, so an empty list would give an
            // empty grid. getView in the outer adapter hides the grid in that case anyway.
            return arrPicture.size();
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
            // This ViewHolder is PhotoAdapter's own inner class and shadows
            // ListScoringAdapter.ViewHolder inside this adapter.
            ViewHolder holder = null;
            if (null == convertView) {
                convertView = View.inflate(UIUtils.getContext(), R.layout.item_allpicture, null);
                holder = new ViewHolder();
                holder.imageAll = (ImageView) convertView.findViewById(R.id.image_all);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each cell's image is loaded from the base address plus the path at this position,
            // with scenery_one as the drawable for the display options.
            ImageLoader.getInstance().displayImage("https://media-store.example/"+arrPicture.get(position), holder.imageAll, MyApplication.buildDisplayOption(R.drawable.scenery_one));

            return convertView;
        }

        class ViewHolder {
            ImageView imageAll;
        }
    }
}
