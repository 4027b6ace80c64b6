/*
 * Fills a list with one row per tour demand held in a shared ArrayList of FindTourList, reusing
 * row views through a tagged ViewHolder. getView copies text fields from the item at the row's
 * position into the holder, loads the poster's portrait, and rebuilds a row of service chips from
 * the item's "1"-valued flags. Row icon clicks are forwarded to an OnItemClickListener together
 * with the row position. update() swaps in a new list and asks the list to redraw, and getArr() is
 * how callers map a position back to its item.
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

/**
 * Package-private adapter; the owning activity reads items through getArr() because getItem does
 * not return them.
 */
class MyBidAdapter extends BaseAdapter {

    /**
     * Both icon click handlers call this listener with no null check, so it has to be set before
     * those icons can receive clicks.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stored as given by the constructor or update(); it must not be null, because getCount and
     * getView dereference it directly.
     */
    ArrayList<FindTourList> arrayList = null;
    /**
     * Scratch list of chip labels, rebuilt from scratch for every row in getView.
     */
    private ArrayList<String> arrService = new ArrayList<>();

    public void update(ArrayList<FindTourList> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public ArrayList<FindTourList> getArr() {
        return arrayList;
    }

    public MyBidAdapter(ArrayList<FindTourList> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows, and the list then shows no items.
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the FindTourList, so callers look items up with
        // getArr().get(position).
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A null view means no recycled row is available, so a new one is inflated and its holder
        // is stored as the tag; recycled rows reuse the holder from their tag.
        if (view == null) {
            view = View.inflate(UIUtils.getContext(), R.layout.item_find_tour, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.textFindtourTitle.setText(arrayList.get(position).title);
        viewHolder.textEndSpace.setText(arrayList.get(position).eplace);
        viewHolder.textFindtourPeople.setText(arrayList.get(position).peoplenum+"人");
        viewHolder.textFindtourPrice.setText("￥" + arrayList.get(position).minbudget + "~￥" + arrayList.get(position).maxbudget);
        // Every hyphen in stime is shown as a slash.
        viewHolder.textFindtourTime.setText(arrayList.get(position).stime.replace("-", "/"));
        viewHolder.textFindtourName.setText(arrayList.get(position).username);
        viewHolder.textFindtourRemarks.setText(arrayList.get(position).remarks);
        // Only the part before the first space is shown; a createdate with no space is shown
        // whole.
        String date[] = arrayList.get(position).createdate.split(" ");

        viewHolder.textYear.setText(date[0]);
        // A bidcount of 3 is shown as "• 3 ".
        viewHolder.bindPeopleNum.setText("•"+ " " + arrayList.get(position).bidcount+" ");
        viewHolder.travleNum.setText(arrayList.get(position).days+"天");
        viewHolder.profession.setText(arrayList.get(position).profession);
        // The portrait path is appended to a fixed base URL, and the tour_guide_one drawable is
        // passed to the display options for this load.
        ImageLoader.getInstance().displayImage("https://cdn.example/" + arrayList.get(position).userportrait, viewHolder.imageFindtourHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        // A fresh list is used for each row, so chips from the previous row never carry over.
        arrService = new ArrayList<>();
        // Each flag is compared with the exact string "1", and equals is called on the field, so
        // every flag must be non-null. For example, bageat "1" and wrap "0" give the single chip
        // 包吃.
        if(arrayList.get(position).bageat.equals("1"))
            arrService.add("包吃");
        if(arrayList.get(position).wrap.equals("1"))
            arrService.add("包住");
        if(arrayList.get(position).transfe.equals("1"))
            arrService.add("包接");
        if(arrayList.get(position).freephoto.equals("1"))
            arrService.add("免费拍照");
        if(arrayList.get(position).vehicle.equals("1"))
            arrService.add("车辆");
        if(arrayList.get(position).guidecard.equals("1"))
            arrService.add("导游证");
        if(arrayList.get(position).movewife.equals("1"))
            arrService.add("移动wifi");
        
            // Both icons are hidden for every row, so the listeners set below can only fire if the
            // icons are made visible again.
            viewHolder.textFindtourBidding.setVisibility(View.GONE);
            viewHolder.textFindtourCon.setVisibility(View.GONE);

        // Listeners are set again on every bind, so a recycled row reports its current position
        // rather than the one it was created for.
        viewHolder.textFindtourBidding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(viewHolder.textFindtourBidding, position);
            }
        });

        viewHolder.textFindtourCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onMessClick(viewHolder.textFindtourCon, position);
            }
        });

        // A recycled row still holds the previous row's chips, so they are removed before this
        // row's chips are added.
        viewHolder.flexboxLayout.removeAllViews();
        for(int i=0;i<arrService.size();i++) {
            final TextView textView = createNewFlexItemTextView(arrService.get(i));
            viewHolder.flexboxLayout.addView(textView);
        }

        return view;
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields from the row view, and getView
     * caches the holder in that view's tag.
     */
    static class ViewHolder {
        @BindView(R.id.text_findtour_title)
        TextView textFindtourTitle;
        @BindView(R.id.image_findtour_head)
        CircleImageView imageFindtourHead;
        @BindView(R.id.text_findtour_name)
        TextView textFindtourName;
        @BindView(R.id.text_findtour_people)
        TextView textFindtourPeople;
        @BindView(R.id.text_findtour_price)
        TextView textFindtourPrice;
        @BindView(R.id.text_findtour_time)
        TextView textFindtourTime;
        @BindView(R.id.flexbox_layout)
        FlexboxLayout flexboxLayout;
        @BindView(R.id.text_findtour_remarks)
        TextView textFindtourRemarks;
        @BindView(R.id.text_findtour_con)
        ImageView textFindtourCon;
        @BindView(R.id.text_findtour_bidding)
        ImageView textFindtourBidding;
        @BindView(R.id.text_end_space)
        TextView textEndSpace;
        @BindView(R.id.text_year)
        TextView textYear;
        @BindView(R.id.bind_people_num)
        TextView bindPeopleNum;
        @BindView(R.id.travle_num)
        TextView travleNum;
        @BindView(R.id.profession)
        TextView profession;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for the two row icons: onItemClick for the bidding icon and onMessClick for the
     * message icon, each with the row position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onMessClick(View view, int position);
    }


    /**
     * 创建服务标签
     */
    private TextView createNewFlexItemTextView(String text) {
        // The chip is built in the application context returned by UIUtils and gets its look from
        // the service_color colour and the shape_service background.
        final TextView textView = new TextView(UIUtils.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextSize(11);
        textView.setTextColor(UIUtils.getContext().getResources().getColor(R.color.service_color));
        textView.setBackgroundResource(R.drawable.shape_service);
        // dtb is the vertical padding (4dp) and dtr the horizontal padding (7dp), converted to
        // pixels for the current screen.
        int dtb = Util.dpToPixel(UIUtils.getContext(), 4);
        int dtr = Util.dpToPixel(UIUtils.getContext(), 7);
        // Relative padding puts 7dp on the start and end sides and 4dp on the top and bottom.
        ViewCompat.setPaddingRelative(textView, dtr, dtb, dtr, dtb);

        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT);
        // Leaves 8dp before each chip and 4dp above it, with no right or bottom margin, so wrapped
        // lines of chips stay spaced apart.
        params.setMargins(Util.dpToPixel(UIUtils.getContext(), 8), Util.dpToPixel(UIUtils.getContext(), 4), 0, 0);
        textView.setLayoutParams(params);
        return textView;
    }

}
