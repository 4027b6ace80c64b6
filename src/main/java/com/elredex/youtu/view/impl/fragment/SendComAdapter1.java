/*
 * Supplies rows for a list of MySendComData entries, inflating item_mysend_companion and filling
 * it through a ButterKnife holder reused via the row tag. Each bind writes the entry's text fields
 * and attaches a new AllPhotoAdapter showing at most three of its pictures. It matches
 * SendComAdapter except that it never touches a status image. The list is shared by reference with
 * the caller through the constructor, update() and getArr().
 */
package com.elredex.youtu.view.impl.fragment;

import android.text.Html;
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

class SendComAdapter1 extends BaseAdapter {
    /**
     * Replaced by the constructor argument, so the caller and this adapter see the same list
     * object.
     */
    ArrayList<MySendComData> arrayList = new ArrayList<>();

    public SendComAdapter1(ArrayList<MySendComData> arrayList) {
        this.arrayList = arrayList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the new list by reference and notifies observers so the view rebuilds its rows from
     * it.
     */
    public void update(ArrayList<MySendComData> arr) {
        arrayList = arr;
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
        // The position number doubles as the item and its id; data entries are reached through
        // getArr().
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows get a holder stored in their tag, and recycled rows fetch it back. Every bound
        // field is then written again so no value leaks in from a previous position.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_mysend_companion, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The grid is given a fresh photo adapter for this entry and disabled, so it neither
        // responds to presses nor keeps the adapter of the row it was recycled from.
        viewHolder.mgMysendCom.setAdapter(new AllPhotoAdapter(arrayList.get(position).matepicture));
        viewHolder.mgMysendCom.setClickable(false);
        viewHolder.mgMysendCom.setPressed(false);
        viewHolder.mgMysendCom.setEnabled(false);

        // Underlined by parsing the destination inside u tags as HTML, so tags within the
        // destination are interpreted as well.
        viewHolder.textCompanionCity.setText(Html.fromHtml("<u>" + arrayList.get(position).destination + "</u>"));
        // Shows only the first ten characters of createdate and throws if it is shorter than ten.
        viewHolder.textTime.setText(arrayList.get(position).createdate.substring(0, 10));
        // Hyphens are turned into slashes throughout matetime, for example yyyy-MM-dd becomes
        // yyyy/MM/dd.
        viewHolder.textCompanionTime.setText(arrayList.get(position).matetime.replace("-", "/"));
        // Prefixes the fullwidth yuan sign to the budget, so a budget of 50 shows ￥50.
        viewHolder.textCompanionPrice.setText("￥" + arrayList.get(position).budget);
        viewHolder.textCompanionCon.setText(arrayList.get(position).materemarks);
        viewHolder.textCompanionLooknum.setText(arrayList.get(position).browsenum);
        viewHolder.textCompanionNum.setText(arrayList.get(position).commentnum);

        return convertView;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Per-row picture adapter holding the path list of one entry. It is rebuilt on every bind of
     * the outer row.
     */
    class AllPhotoAdapter extends BaseAdapter {
        ArrayList<String> photoArr = new ArrayList<>();

        public AllPhotoAdapter(ArrayList<String> photoArr) {
            this.photoArr = photoArr;
        }

        @Override
        public int getCount() {
            // Shows min(size, 3) cells: a list of four paths yields three cells, one path yields
            // one.
            return photoArr.size() <= 3 ? photoArr.size() : 3;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the cell's holder from its tag, filling imageAll by a direct findViewById
            // only when the cell is first inflated.
            ViewHolder holder = null;
            if (view == null) {
                view = View.inflate(UIUtils.getContext(), R.layout.item_allpicture, null);
                holder = new ViewHolder();
                holder.imageAll = (ImageView) view.findViewById(R.id.image_all);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Loads the image from the fixed prefix plus the stored path, with display options
            // built from the scenery_one drawable.
            ImageLoader.getInstance().displayImage("https://oss.example/" + photoArr.get(i),
                    holder.imageAll, MyApplication.buildDisplayOption(R.drawable.scenery_one));
            return view;
        }

        class ViewHolder {
            ImageView imageAll;
        }

    }

    /**
     * Holder filled by SendComAdapter1$ViewHolder_ViewBinding. Any field added or renamed here
     * must match that class, which lists these eight fields.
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
