/*
 * Shows a list of MySendNeed requests, one recycled row per request. Each row shows the title,
 * destination, head count, budget range, visit date, remarks, publish date, bid count, trip days
 * and a status image. A set of service chips is laid out in a FlexboxLayout. Rows reuse a
 * ViewHolder kept in the view's tag. A click on the status image goes to the listener set through
 * setOnItemClickListener, along with the row position. The portrait and name come from
 * UserInfoManager's current user rather than from the item.
 */
package com.elredex.youtu.view.impl.fragment;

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
import com.elredex.youtu.modle.bean.MySendNeed;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.UserInfoManager;
import com.elredex.youtu.utils.Util;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

class SendNeedAdapter extends BaseAdapter {
    /**
     * The caller's list is held by reference, and update swaps in another one. getCount
     * dereferences it, so it must be non-null whenever the list view asks for the count.
     */
    ArrayList<MySendNeed> arrayList;
    private OnItemClickListener onItemClickListener;
    /**
     * This is rebuilt from scratch in each getView call. Between calls it only holds the chip
     * labels of the row rendered last.
     */
    private ArrayList<String> arrService = new ArrayList<String>();
    /**
     * The status-image click handler calls this listener directly, so it must be set before any
     * row can be clicked.
     */
    public void setOnItemClickListener(OnItemClickListener listener){//添加设置接口的方法
        this.onItemClickListener = listener;
    }

    public SendNeedAdapter(ArrayList<MySendNeed> arrayList) {
        this.arrayList = arrayList;
    }


    /**
     * Replacing the reference and notifying makes the list view ask again for the count and the
     * visible rows.
     */
    public void update(ArrayList<MySendNeed> arrayList) {
        this.arrayList = arrayList;
        this.notifyDataSetChanged();
    }
    public ArrayList<MySendNeed>getArr(){
        return arrayList;
    }
    @Override
    public int getCount() {
        return arrayList.size();
    }

    /**
     * This returns the position itself, not the MySendNeed. Callers read the data through getArr
     * instead.
     */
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
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder is stored in the tag. Otherwise the stored holder is reused and every field below
        // is overwritten.
        if (convertView == null) {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_mysend_need, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textFindtourTitle.setText(arrayList.get(position).title);//标题
        holder.textEndSpace.setText(arrayList.get(position).eplace);//地址
        holder.textFindtourPeople.setText(arrayList.get(position).peoplenum+"人");//人数
        // For example, minbudget 100 and maxbudget 500 show as "￥100~￥500".
        holder.textFindtourPrice.setText("￥"+arrayList.get(position).minbudget+"~"+"￥"
                +arrayList.get(position).maxbudget);//预算
        // Every dash becomes a slash, so a value in a-b-c form shows as a/b/c.
        holder.textFindtourTime.setText(arrayList.get(position).stime.replace("-","/"));//到访时间
        holder.textFindtourRemarks.setText(arrayList.get(position).remarks);//备注
        // Only the text before the first space is shown. If createdate has no space, the whole
        // string is shown.
        String[]dates = arrayList.get(position).createdate.split(" ");
        holder.textYear.setText(dates[0]);//发布时间
        arrService = new ArrayList<String>();
        // Each service flag adds its chip only when it equals "1"; any other value leaves the chip
        // out. The chips appear in this fixed order. Calling equals on a missing flag would throw.
        if (arrayList.get(position).bageat.equals("1")){
            arrService.add("包吃");
        }
        if (arrayList.get(position).wrap.equals("1")){
            arrService.add("包住");
        }
        if (arrayList.get(position).transfe.equals("1")){
            arrService.add("包接");
        }
        if (arrayList.get(position).freephoto.equals("1")){
            arrService.add("免费拍照");
        }
        if (arrayList.get(position).vehicle.equals("1")){
            arrService.add("车辆");
        }
        if (arrayList.get(position).guidecard.equals("1")){
            arrService.add("导游证");
        }
        if (arrayList.get(position).movewife.equals("1")){
            arrService.add("移动wifi");
        }
        // For example, a bidcount of 3 shows as "• 3 ".
        holder.bindPeopleNum.setText("• "+arrayList.get(position).bidcount+" ");//竞价人数

        holder.travleNum.setText(arrayList.get(position).days+"天");//旅游天数
        // The anonymous listener below needs a final reference to the holder.
        final ViewHolder viewHolder = holder;
        // Each bind sets a new listener, replacing the one from the row this view showed before. A
        // recycled view therefore reports its current position.
        holder.textFindtourBidding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(viewHolder.textFindtourBidding, position);
            }
        });
        // A demandtype of "1" shows the need_finish image. Every other value shows need_ing.
        if (arrayList.get(position).demandtype.equals("1")){
            holder.textFindtourBidding.setImageResource(R.drawable.need_finish);
        }else {
            holder.textFindtourBidding.setImageResource(R.drawable.need_ing);
        }
        // A recycled row still holds the previous request's chips, so they are removed before this
        // row's chips are added.
        holder.flexboxLayout.removeAllViews();//先移除全部
        for (int i = 0; i < arrService.size(); i++){
            holder.flexboxLayout.addView(createNewFlexItemTextView(arrService.get(i)));
        }
        holder.profession.setText(arrayList.get(position).profession);//头衔
        // The URL is built from the current user's portrait, so every row shows the same picture,
        // with tour_guide_one as the display option's image.
        ImageLoader.getInstance().displayImage("https://oss.travelapp.example/"+ UserInfoManager.getInstance().userportrait,  holder.imageFindtourHead,
                MyApplication.buildDisplayOption(R.drawable.tour_guide_one));//头像

        holder.textFindtourName.setText(UserInfoManager.getInstance().username);//姓名
        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.text_findtour_title)
        TextView textFindtourTitle;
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
        @BindView(R.id.image_findtour_head)
        CircleImageView imageFindtourHead;
        @BindView(R.id.text_findtour_name)
        TextView textFindtourName;
        @BindView(R.id.profession)
        TextView profession;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Builds one centred service chip with 11-size text and the shape_service background. Its
     * padding is 7 dp on the sides and 4 dp top and bottom, converted through Util.dpToPixel. The
     * wrap-content layout params add an 8 dp left margin and a 4 dp top margin, which separate the
     * chips as they wrap.
     */
    private TextView createNewFlexItemTextView(String text) {
        final TextView textView = new TextView(UIUtils.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextSize(11);
        textView.setTextColor(UIUtils.getContext().getResources().getColor(R.color.service_color));
        textView.setBackgroundResource(R.drawable.shape_service);
        int paddingTop = Util.dpToPixel(UIUtils.getContext(),4);
        int paddingSide = Util.dpToPixel(UIUtils.getContext(),7);
        ViewCompat.setPaddingRelative(textView, paddingSide, paddingTop, paddingSide, paddingTop);

        FlexboxLayout.LayoutParams flexboxLp = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        flexboxLp.setMargins(Util.dpToPixel(UIUtils.getContext(),8), Util.dpToPixel(UIUtils.getContext(),4), 0, 0);

        textView.setLayoutParams(flexboxLp);
        return textView;
    }
    /**
     * getView calls this with the status ImageView and the row's position.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
