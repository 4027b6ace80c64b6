/*
 * Renders comment rows for MoreCommentariesActivity with the view-holder pattern. getView inflates
 * a row only when no recycled view is offered, caches its bound views in the row's tag, and fills
 * avatar, name, text and date from the MoreCommentaries at that position. The adapter reads from
 * whichever list reference it last received, so the activity passes its list again through update
 * after changing it.
 */
package com.elredex.youtu.view.impl.activitty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MoreCommentaries;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

class MoreCompanionAdapter extends BaseAdapter {
    ArrayList<MoreCommentaries> arrCommentaries = new ArrayList<>();

    public MoreCompanionAdapter(ArrayList<MoreCommentaries> arrCommentaries) {
        this.arrCommentaries = arrCommentaries;
    }

    /**
     * Replaces the list reference rather than copying it, then asks the attached list view to
     * redraw.
     */
    public void update(ArrayList<MoreCommentaries> arrMoreTourData) {
        this.arrCommentaries = arrMoreTourData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrCommentaries.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the MoreCommentaries element.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // holder stored as the tag for later calls.
        if (convertView == null) {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_commentaries, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The userportrait value is appended to a fixed image host prefix, and tour_guide_one is
        // passed to buildDisplayOption for the display options.
        ImageLoader.getInstance().displayImage("https://images.example/" + arrCommentaries.get(position).userportrait, holder.comHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        holder.comName.setText(arrCommentaries.get(position).username);
        holder.comCon.setText(arrCommentaries.get(position).commentinformation);
        holder.comTime.setText(arrCommentaries.get(position).createdate);
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.com_head)
        CircleImageView comHead;
        @BindView(R.id.com_name)
        TextView comName;
        @BindView(R.id.com_con)
        TextView comCon;
        @BindView(R.id.com_time)
        TextView comTime;
        @BindView(R.id.line)
        View line;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
