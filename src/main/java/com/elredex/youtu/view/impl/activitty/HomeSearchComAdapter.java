/*
 * Adapts a list of CompanionList search results to rows of the item_homesend_companion layout.
 * getView recycles rows through a ViewHolder stored as the view tag. It copies destination, dates,
 * budget, remarks, counters, user name, age and profession into the holder. It also loads the
 * portrait and up to three trip photos through ImageLoader, and switches the sex icon and badge
 * background. A tap on the portrait is reported through OnItemClickListener with the row position.
 * The list is held by reference, so update swaps it and asks the attached view to redraw.
 */
package com.elredex.youtu.view.impl.activitty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.CompanionList;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

/**
 * 同行 搜索结果
 *
 */

class HomeSearchComAdapter extends BaseAdapter {
    /**
     * Shared by reference with the caller and read directly by getCount and getView. It must not
     * be null, and changes to it show only after notifyDataSetChanged.
     */
    ArrayList<CompanionList> arrayList;
    private ArrayList<String> arrService = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called. The portrait click handler calls it without a
     * check, so it must be set before any portrait can be tapped.
     */
    private OnItemClickListener onItemClickListener;

    public HomeSearchComAdapter(ArrayList<CompanionList> arrayList) {
        this.arrayList = arrayList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped portrait view and the row position, which indexes arrayList.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * Replaces the list and redraws every visible row. The rows reread the list on each bind, so
     * passing the same list after mutating it also refreshes them.
     */
    public void update(ArrayList<CompanionList> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so edits made through it reach the rows on the next
     * redraw.
     */
    public ArrayList<CompanionList> getArr() {
        return arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the CompanionList. Callers wanting the data use
        // getArr().get(position).
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A null v means there is no row to reuse, so a new one is inflated and bound once. Otherwise
     * the holder saved in its tag is reused. Every field is then overwritten, so each one is set
     * on every call, including both branches of the sex check.
     */
    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        ViewHolder holder = null;
        final int position = i;
        if (v == null) {
            v = View.inflate(UIUtils.getContext(), R.layout.item_homesend_companion, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // A new photo adapter is attached on each bind, so a recycled row never keeps the previous
        // item's pictures. With the grid disabled and not clickable, it takes no taps or pressed
        // state of its own.
        holder.mgMysendCom.setAdapter(new AllPhotoAdapter(arrayList.get(i).matepicture));
        holder.mgMysendCom.setClickable(false);
        holder.mgMysendCom.setPressed(false);
        holder.mgMysendCom.setEnabled(false);
        holder.textCompanionCity.setText(arrayList.get(i).destination);
        // Keeps the first ten characters, so yyyy-MM-dd HH:mm:ss becomes yyyy-MM-dd. A createdate
        // shorter than ten characters throws StringIndexOutOfBoundsException.
        holder.textTime.setText(arrayList.get(i).createdate.substring(0, 10));
        // Drops the first five characters, turns each dash into 月 and appends 日. For example,
        // yyyy-MM-dd gives MM-dd, then MM月dd, then MM月dd日.
        holder.textCompanionTime.setText(arrayList.get(i).matetime.substring(5).replace("-", "月") + "日");
        holder.textCompanionPrice.setText(arrayList.get(i).budget + "元");
        holder.textCompanionCon.setText(arrayList.get(i).materemarks);
        holder.textCompanionLooknum.setText(arrayList.get(i).browsenum);
        holder.textCompanionNum.setText(arrayList.get(i).commentnum);
        // The portrait path is appended to the fixed image host prefix. The display option comes
        // from MyApplication with tour_guide_one passed in.
        ImageLoader.getInstance().displayImage("https://images.example/" + arrayList.get(i).userportrait, holder.imageComHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        // holder is assigned in two branches, so the anonymous listener needs this final copy to
        // capture it.
        final ViewHolder finalHolder = holder;
        // A fresh listener each bind replaces the one a recycled row carried, so the captured
        // position always matches the current item.
        holder.imageComHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(finalHolder.imageComHead, position);
            }
        });
        holder.textComName.setText(arrayList.get(i).username);
        // Only the exact string 0 selects the boy icon and its badge shape. Every other value
        // takes the girl branch, and a null sex throws.
        if (arrayList.get(i).sex.equals("0")) {
            holder.imageComSex.setImageResource(R.drawable.boy1);
            holder.comSexBg.setBackgroundResource(R.drawable.shape_ncompanion_age6);
        } else {
            holder.imageComSex.setImageResource(R.drawable.girl1);
            holder.comSexBg.setBackgroundResource(R.drawable.shape_companion_age6);
        }
        holder.textAge.setText(arrayList.get(i).userAge);
        holder.textPosition.setText(arrayList.get(i).profession);
        return v;
    }

    //    全部标签
    class HobbyAdapter extends BaseAdapter {

        /**
         * The empty list created here is always replaced by the constructor's argument.
         */
        ArrayList<String> hobbylist = new ArrayList<>();

        public HobbyAdapter(ArrayList<String> hobbylist) {
            this.hobbylist = hobbylist;
        }

        @Override
        public int getCount() {
            // Shows at most six tags: a list of eight gives six rows, and a list of four gives
            // four.
            return hobbylist.size() <= 6 ? hobbylist.size() : 6;
        }

        @Override
        public Object getItem(int arg0) {
            return arg0;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int arg0, View arg1, ViewGroup arg2) {
            // Same recycling scheme as the outer adapter, with the single TextView cached in a
            // ViewHold tag.
            ViewHold holder;
            if (arg1 == null) {
                arg1 = View.inflate(UIUtils.getContext(), R.layout.item_sign, null);
                holder = new ViewHold();
                holder.textSign = (TextView) arg1.findViewById(R.id.item_text);
                arg1.setTag(holder);
            } else {
                holder = (ViewHold) arg1.getTag();
            }
            holder.textSign.setText(hobbylist.get(arg0));
            // The background is reset to shape_sign on every bind, whether the row is new or
            // recycled.
            holder.textSign.setBackgroundDrawable(UIUtils.getResources().getDrawable(R.drawable.shape_sign));
            return arg1;
        }

        class ViewHold {
            TextView textSign;
        }

    }

    //    全部图片
    class AllPhotoAdapter extends BaseAdapter {

        ArrayList<String> photoArr = new ArrayList<>();

        public AllPhotoAdapter(ArrayList<String> photoArr) {
            this.photoArr = photoArr;
        }

        @Override
        public int getCount() {
            // Caps the grid at three photos, so with five entries in matepicture only the first
            // three appear. A null photo list throws here.
            return photoArr.size() <= 3 ? photoArr.size() : 3;
        }

        @Override
        public Object getItem(int arg0) {
            return arg0;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int arg0, View arg1, ViewGroup arg2) {
            ViewHolder holder = null;
            if (arg1 == null) {
                arg1 = View.inflate(UIUtils.getContext(), R.layout.item_allpicture, null);
                holder = new ViewHolder();
                holder.imageAll = (ImageView) arg1.findViewById(R.id.image_all);
                arg1.setTag(holder);
            } else {
                holder = (ViewHolder) arg1.getTag();
            }
            // Each entry is a path appended to the fixed image host prefix. The display option is
            // built by MyApplication with scenery_one passed in.
            ImageLoader.getInstance().displayImage("https://images.example/" + photoArr.get(arg0), holder.imageAll, MyApplication.buildDisplayOption(R.drawable.scenery_one));
            return arg1;
        }

        class ViewHolder {
            ImageView imageAll;
        }
    }

    /**
     * Filled by ButterKnife.bind through HomeSearchComAdapter$ViewHolder_ViewBinding, which
     * requires every annotated id to exist in the row layout.
     */
    static class ViewHolder {
        @BindView(R.id.text_companion_city)
        TextView textCompanionCity;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.text_companion_time)
        TextView textCompanionTime;
        @BindView(R.id.text_companion_price)
        TextView textCompanionPrice;
        @BindView(R.id.text_companion_con)
        TextView textCompanionCon;
        @BindView(R.id.mg_mysend_com)
        MyGridView mgMysendCom;
        @BindView(R.id.text_companion_looknum)
        TextView textCompanionLooknum;
        @BindView(R.id.text_companion_num)
        TextView textCompanionNum;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;
        @BindView(R.id.image_com_head)
        CircleImageView imageComHead;
        @BindView(R.id.text_com_name)
        TextView textComName;
        @BindView(R.id.image_com_sex)
        ImageView imageComSex;
        @BindView(R.id.text_age)
        TextView textAge;
        @BindView(R.id.text_position)
        TextView textPosition;
        @BindView(R.id.com_sex_bg)
        LinearLayout comSexBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
