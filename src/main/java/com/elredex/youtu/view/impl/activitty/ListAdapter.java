/*
 * Supplies the rows of a list of FindTourList entries. getView reuses rows through a ViewHolder
 * stored in the view tag, fills each text field from the item at that position, and loads the
 * avatar. It then rebuilds a row of service tags inside a FlexboxLayout and attaches three click
 * listeners that pass the position to an OnItemClickListener. The data list is shared with the
 * caller and can be replaced as a whole by update.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.FindTourList;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.Util;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

/**招标大厅适配器
 *
 */


class ListAdapter extends BaseAdapter {
    /**
     * Read directly by getCount and getView, so it must be non-null; the adapter uses the caller's
     * list instance rather than a copy.
     */
    ArrayList<FindTourList> arrayList;
    /**
     * Must be set before any row is clicked, since the row listeners call it without checking for
     * null.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Scratch list of tag labels, created anew on each getView call.
     */
    private ArrayList<String> arrService = new ArrayList<>();

    public ListAdapter(ArrayList<FindTourList> arr) {
        this.arrayList = arr;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //更新数据
    public void update(ArrayList<FindTourList> arrayList){
        // notifyDataSetChanged makes the list view request its rows again, now read from the new
        // list.
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list instance the adapter renders, which lets listener callbacks map a
     * position back to its item.
     */
    public ArrayList<FindTourList> getArr(){
      return arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the FindTourList, so callers get the item through
        // getArr.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means no row can be recycled: inflate a new one and cache its holder in the
        // tag; otherwise reuse the cached holder.
        if (view == null) {
            view = View.inflate(UIUtils.getContext(), R.layout.item_find_tour, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.textFindtourTitle.setText(arrayList.get(position).title);
        viewHolder.textEndSpace.setText(arrayList.get(position).eplace);
        // For example, peoplenum 3 is shown as "3人".
        viewHolder.textFindtourPeople.setText(arrayList.get(position).peoplenum + "人");
        // For example, minbudget 500 and maxbudget 800 are shown as "￥500~￥800".
        viewHolder.textFindtourPrice.setText(("￥") + arrayList.get(position).minbudget + ("~￥") + arrayList.get(position).maxbudget);
        // Every "-" becomes "/", so a start time in yyyy-MM-dd form is shown as yyyy/MM/dd.
        viewHolder.textFindtourTime.setText(arrayList.get(position).stime.replace("-", "/"));//开始时间
        viewHolder.textFindtourName.setText(arrayList.get(position).username);
        viewHolder.textFindtourRemarks.setText(arrayList.get(position).remarks);
        // Only the part before the first space is shown, for example the date of "yyyy-MM-dd
        // HH:mm:ss"; if there is no space, split returns the whole string.
        String[] split = arrayList.get(position).createdate.split(" ");
        viewHolder.textYear.setText(split[0]);
        // For example, bidcount 4 is shown as "• 4 ".
        viewHolder.bindPeopleNum.setText("• " + arrayList.get(position).bidcount + " ");
        viewHolder.travleNum.setText(arrayList.get(position).days + "天");
        viewHolder.profession.setText(arrayList.get(position).profession);

        //头像加载
        ImageLoader.getInstance().displayImage("https://media-bucket.example/" + arrayList.get(position).userportrait, viewHolder.imageFindtourHead,
                MyApplication.buildDisplayOption(R.drawable.tour_guide_one));


        //标签添加
        arrService = new ArrayList<>();
        // Each service flag equal to "1" adds its label, in this fixed order; equals is called on
        // the field, so every flag must be non-null.
        if (arrayList.get(position).bageat.equals("1")) {//1包吃
            arrService.add("包吃");
        }
        if (arrayList.get(position).wrap.equals("1")) {//2包住
            arrService.add("包住");
        }
        if (arrayList.get(position).transfe.equals("1")) {//3接送机
            arrService.add("接送机");
        }
        if (arrayList.get(position).freephoto.equals("1")) {//4免费拍照
            arrService.add("免费拍照");
        }
        if (arrayList.get(position).vehicle.equals("1")) {//5车辆
            arrService.add("车辆");
        }
        if (arrayList.get(position).guidecard.equals("1")) {//6导游证
            arrService.add("导游证");
        }
        if (arrayList.get(position).movewife.equals("1")) {//7移动wifi
            arrService.add("移动wifi");
        }
        //flexbox
        viewHolder.flexboxLayout.removeAllViews();
        // The row's old tags were removed just above, because a recycled row still holds the
        // previous item's chips; each label then becomes a new TextView.
        for (int i = 0; i < arrService.size(); i++) {
            viewHolder.flexboxLayout.addView(createNewFlexItemTextView(arrService.get(i)));
        }


        //报名->竞标
        viewHolder.textFindtourBidding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Listeners are set again on each bind, so the captured position belongs to the
                // item now shown and not to the row's earlier occupant.
                onItemClickListener.onItemClick(position);
            }
        });

        //头像
        viewHolder.imageFindtourHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemHeadClick(position);
            }
        });

        //在线
        viewHolder.textFindtourCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onAtLineClick(position);
            }
        });

        return view;
    }

    /**
     * Caches the row's child views so recycled rows skip view lookups; the fields stay
     * package-private so the binding class can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.text_findtour_title) TextView textFindtourTitle;
        @BindView(R.id.image_findtour_head) CircleImageView imageFindtourHead;
        @BindView(R.id.text_findtour_name) TextView textFindtourName;
        @BindView(R.id.text_findtour_people) TextView textFindtourPeople;
        @BindView(R.id.text_findtour_price) TextView textFindtourPrice;
        @BindView(R.id.text_findtour_time) TextView textFindtourTime;
        @BindView(R.id.flexbox_layout) FlexboxLayout flexboxLayout;
        @BindView(R.id.text_findtour_remarks) TextView textFindtourRemarks;
        @BindView(R.id.text_findtour_con) ImageView textFindtourCon;
        @BindView(R.id.text_findtour_bidding) ImageView textFindtourBidding;
        @BindView(R.id.text_end_space) TextView textEndSpace;
        @BindView(R.id.text_year) TextView textYear;//日期
        @BindView(R.id.bind_people_num) TextView bindPeopleNum;//竞标
        @BindView(R.id.travle_num) TextView travleNum;//天数
        @BindView(R.id.profession) TextView profession;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    //标签添加
    private TextView createNewFlexItemTextView(String text) {

        // Builds one tag chip with centered 11sp text in the service colour and the shape_service
        // background.
        TextView textView = new TextView(UIUtils.getContext());
        // Set some properties on the TextView
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextSize(11);
        textView.setTextColor(UIUtils.getContext().getResources().getColor(R.color.service_color));
        textView.setBackgroundResource(R.drawable.shape_service);
        //边距
        int pad8 = com.elredex.youtu.utils.Util.dpToPixel(UIUtils.getContext(), 4);
        int pad = com.elredex.youtu.utils.Util.dpToPixel(UIUtils.getContext(), 7);
        // Relative padding puts the 7dp on start and end, so it follows right-to-left layouts.
        ViewCompat.setPaddingRelative(textView, pad, pad8, pad, pad8);
        // Set the layout parameters on the TextView
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes left, top, right, bottom, so each chip gets 8dp on its left and 4dp
        // above, spacing the chips apart as they wrap.
        params.setMargins(com.elredex.youtu.utils.Util.dpToPixel(UIUtils.getContext(), 8), com.elredex.youtu.utils.Util.dpToPixel(UIUtils.getContext(), 4), 0, 0);
        textView.setLayoutParams(params);

        return textView;
    }

    /**
     * Each callback gets the adapter position of the clicked row; the three calls come from the
     * bidding image, the avatar and the online image.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemHeadClick(int position);

        void onAtLineClick(int position);
    }
}
