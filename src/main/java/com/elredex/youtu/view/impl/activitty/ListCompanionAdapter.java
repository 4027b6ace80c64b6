/*
 * Adapts a list of MoreCommentaries to at most three rows, each showing the author's avatar, name,
 * comment text and creation time. getView reuses rows through a ViewHolder stored in the view tag,
 * and it shows or hides a divider view depending on whether the position is the list's last index.
 * update swaps in a new list and refreshes the rows.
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

/**
 * 适配器
 */


class ListCompanionAdapter extends BaseAdapter {

   /**
    * The empty initial list is replaced at once by the constructor argument, which must be
    * non-null.
    */
   ArrayList<MoreCommentaries> arrCommentaries = new ArrayList<>();


   public ListCompanionAdapter(ArrayList<MoreCommentaries>arrCommentaries){
       this.arrCommentaries = arrCommentaries;
   }


    public void update(ArrayList<MoreCommentaries>arrCommentaries){
        this.arrCommentaries = arrCommentaries;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Caps the row count at three: a size of 5 gives 3 rows, and a size of 2 gives 2.
        return arrCommentaries.size()<3 ? arrCommentaries.size() : 3 ;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the MoreCommentaries entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(UIUtils.getContext(), R.layout.item_commentaries, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();

        }

        // The avatar URL is the fixed prefix plus userportrait, with tour_guide_one as the display
        // option's placeholder image.
        ImageLoader.getInstance().displayImage("https://media-bucket.example/"+arrCommentaries.get(position).userportrait,viewHolder.comHead,
                 MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        viewHolder.comName.setText(arrCommentaries.get(position).username);
        viewHolder.comCon.setText(arrCommentaries.get(position).commentinformation);
        viewHolder.comTime.setText(arrCommentaries.get(position).createdate);

        if (arrCommentaries.size() > 0){
            // The divider is hidden only when the position equals the last index of the full list;
            // with a size of 2, row 1 hides it, while with a size of 5 the rows shown are 0 to 2
            // and keep it.
            if ((arrCommentaries.size()-1) == position){
                viewHolder.line.setVisibility(View.GONE);
            }else {
                // Set visible explicitly, because a recycled row may still carry GONE from an
                // earlier bind.
                viewHolder.line.setVisibility(View.VISIBLE);
            }
        }


        return view;
    }

    /**
     * Caches the row's child views for recycling; its constructor fills them through the generated
     * binding class.
     */
    static class ViewHolder {
        @BindView(R.id.com_head) CircleImageView comHead;
        @BindView(R.id.com_name) TextView comName;
        @BindView(R.id.com_con) TextView comCon;
        @BindView(R.id.com_time) TextView comTime;
        @BindView(R.id.line) View line;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
