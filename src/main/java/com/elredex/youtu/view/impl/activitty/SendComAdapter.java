/*
 * Shows a list of travel-companion posts, one row per MySendComData. getView reuses recycled rows
 * through a tagged ViewHolder and writes the post's route, dates, day count, budget, remarks, view
 * and comment counts and status into it. It also gives the row's grid a fresh AllPhotoAdapter for
 * up to three of the post's pictures. Callers swap the whole list with update, which triggers a
 * redraw, and getArr hands back that same list object.
 */
package com.elredex.youtu.view.impl.activitty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MySendComData;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

class SendComAdapter extends BaseAdapter {
    /**
     * The constructor overwrites this value, so the list it receives must be non-null or getCount
     * fails on size().
     */
    ArrayList<MySendComData> arrayList = new ArrayList<>();

    public SendComAdapter(ArrayList<MySendComData> arrayList) {

        this.arrayList = arrayList;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;

    }

    //自定义接口点击监听
    public interface OnItemClickListener {

        public void onItemClick(View view, int position);

    }

    private OnItemClickListener onItemClickListener;

    public void update(ArrayList<MySendComData> arr) {

        // The reference is swapped, not copied, so later changes to arr show up on the next
        // redraw.
        this.arrayList = arr;

        notifyDataSetChanged();

    }

    public ArrayList<MySendComData> getArr() {
        return arrayList;

    }

    @Override
    public int getCount() {
        return arrayList.size();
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
        // A null convertView means there is no recycled row. The layout is inflated once and
        // tagged with its holder, so later passes skip the view lookups.
        if (convertView == null) {

            convertView = View.inflate(UIUtils.getContext(), R.layout.item_mysend_companion, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            //获取缓存
            holder = (ViewHolder) convertView.getTag();

        }

        // A new photo adapter is built on every bind, so a recycled row never keeps the previous
        // post's pictures.
        AllPhotoAdapter photoAdapter = new AllPhotoAdapter(arrayList.get(position).matepicture);
        holder.mgMysendCom.setAdapter(photoAdapter);
        // The grid is made non-clickable, unpressed and disabled, so its cells do not respond as
        // clickable items.
        holder.mgMysendCom.setClickable(false);
        holder.mgMysendCom.setPressed(false);
        holder.mgMysendCom.setEnabled(false);

        holder.textCompanionCity.setText(arrayList.get(position).departure + "->" + arrayList.get(position).destination);//出发-返回
        holder.textTime.setText(arrayList.get(position).createdate);//发布时间
        holder.textCompanionTime.setText(arrayList.get(position).matetime);//出发时间
        holder.textCompanionDay.setText("共计" + arrayList.get(position).mateday + "天");//天数
        holder.textCompanionPrice.setText("预算:￥" + arrayList.get(position).budget);//价格
        holder.textCompanionCon.setText(arrayList.get(position).materemarks);//详细
        holder.textCompanionLooknum.setText("浏览:" + arrayList.get(position).browsenum);//浏览
        holder.textCompanionNum.setText("评论:" + arrayList.get(position).commentnum);//评论数
        // A matetype of "0" shows as in progress and any other value as completed; a null matetype
        // throws here.
        if (arrayList.get(position).matetype.equals("0")) {
            holder.textFindtourBidding.setText("进行中");

        } else {
            holder.textFindtourBidding.setText("已完成");

        }


        return convertView;
    }

    class AllPhotoAdapter extends BaseAdapter {

        ArrayList<String> photoArr = new ArrayList<>();

        public AllPhotoAdapter(ArrayList<String> arrayList) {
            this.photoArr = arrayList;

        }

        @Override
        public int getCount() {
            // Caps the grid at three cells: five pictures give 3, two give 2.
            return photoArr.size() <= 3 ? photoArr.size() : 3;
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
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(UIUtils.getContext(), R.layout.item_allpicture, null);
                holder = new ViewHolder();
                holder.imageAll = (ImageView) convertView.findViewById(R.id.image_all);
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            // Each entry is a path added to the fixed media host. The shared ImageLoader then
            // loads it into the cell, with options built around the scenery_one drawable.
            String url = "https://media-bucket.example/" + photoArr.get(position);
            ImageLoader.getInstance().displayImage(url, holder.imageAll, MyApplication.buildDisplayOption(R.drawable.scenery_one));

            return convertView;
        }

        /**
         * This holder is filled by hand with findViewById, unlike the outer holder.
         */
        class ViewHolder {
            ImageView imageAll;

        }
    }

    static class ViewHolder {
        @BindView(R.id.text_companion_city)
        TextView textCompanionCity;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.text_companion_time)
        TextView textCompanionTime;
        @BindView(R.id.text_companion_day)
        TextView textCompanionDay;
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
        @BindView(R.id.text_findtour_bidding)
        TextView textFindtourBidding;
        /**
         * ButterKnife.bind fills the annotated fields through
         * SendComAdapter$ViewHolder_ViewBinding, which is why those fields cannot be private.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
