/*
 * Shows one travel demand and the bids made on it. onCreate reads a MySendNeed from the "needInfo"
 * extra, and initView fills the header views and service chips from it. getBidingList then fetches
 * the bids over HTTP and hands them to BiddingTourAdapter in the grid. Tapping a bidder's portrait
 * opens GtourActivity with that bidder's sid and the demand id; if that screen returns RESULT_OK,
 * this one also returns RESULT_OK and closes. The activity's biddingLists field and the adapter's
 * list must stay the same list, because clicks index the field with the adapter's positions.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MyBiddingData;
import com.elredex.youtu.modle.bean.MySendNeed;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.UserInfoManager;
import com.elredex.youtu.utils.Util;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MySendNeedInfoActivity extends BaseActivity {

    @BindView(R.id.btn_needinfo_back)
    Button btnNeedinfoBack;
    @BindView(R.id.text_findtour_title)
    TextView textFindtourTitle;
    @BindView(R.id.image_findtour_head)
    CircleImageView imageFindtourHead;
    @BindView(R.id.text_findtour_name)
    TextView textFindtourName;
    @BindView(R.id.text_findtour_price)
    TextView textFindtourPrice;
    @BindView(R.id.text_findtour_time)
    TextView textFindtourTime;
    @BindView(R.id.text_findtour_remarks)
    TextView textFindtourRemarks;
    @BindView(R.id.mgv_need_info)
    MyGridView mgvNeedInfo;
    @BindView(R.id.ll_bidding)
    ImageView llBidding;
    @BindView(R.id.et_needinfo_money)
    ContainsEmojiEditText etNeedinfoMoney;
    @BindView(R.id.ll_neddinfo_bottom)
    LinearLayout llNeddinfoBottom;
    @BindView(R.id.text_end_space)
    TextView textEndSpace;
    @BindView(R.id.text_year)
    TextView textYear;
    @BindView(R.id.travle_num)
    TextView travleNum;
    /**
     * Set once in onCreate from the intent, then read by initView, the item click handler and
     * getBidingList.
     */
    private MySendNeed needData;
    @BindView(R.id.flexbox_layout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.profession)
    TextView profession;
    @BindView(R.id.people_num)
    TextView peopleNum;

    /**
     * Labels for the service flags that equal "1". initView fills this list in a fixed order and
     * turns each label into a chip.
     */
    private ArrayList<String> arrService = new ArrayList<>();
    /**
     * Starts empty and is replaced by the parsed response. The adapter below is built on this
     * first list and receives each replacement through update, so field and adapter refer to the
     * same list.
     */
    private ArrayList<MyBiddingData> biddingLists = new ArrayList<>();
    BiddingTourAdapter biddingTourAdapter = new BiddingTourAdapter(biddingLists);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView and before the click listener exists, because both dereference
        // needData.
        needData = (MySendNeed) getIntent().getExtras().getSerializable("needInfo");

        setContentView(R.layout.activity_need_info);
        // Must run before setAdapter and initView, because the @BindView fields stay null until
        // bind assigns them.
        ButterKnife.bind(this);
        mgvNeedInfo.setAdapter(biddingTourAdapter);
        biddingTourAdapter.setOnItemClickListener(new BiddingTourAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MySendNeedInfoActivity.this, GtourActivity.class);
                // position comes from the adapter, and this field is the same list the adapter
                // shows, so the lookup picks the tapped bidder.
                intent.putExtra("sid", biddingLists.get(position).sid);
                intent.putExtra("demandid", needData.demandid);
                // Request code 1; onActivityResult below checks only the result code, not this.
                startActivityForResult(intent, 1);
            }
        });
        initView();
        getBidingList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The success is passed on to whatever started this screen, and
        // then this screen closes.
        if (resultCode == -1) {
            setResult(-1);
            finish();
        }
    }

    private void initView() {
        // The ll_neddinfo_bottom bar is hidden every time this screen is set up.
        llNeddinfoBottom.setVisibility(View.GONE);
        // The portrait and name come from UserInfoManager, not from needData. The portrait path is
        // appended to a fixed base, and tour_guide_one is the placeholder passed to
        // buildDisplayOption.
        ImageLoader.getInstance().displayImage("https://media-bucket.example/" + UserInfoManager.getInstance().userportrait, imageFindtourHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        textFindtourTitle.setText(needData.title);
        textEndSpace.setText(needData.eplace);
        // Example: minbudget 300 and maxbudget 800 give "￥300~￥800".
        textFindtourPrice.setText("￥" + needData.minbudget + "~￥" + needData.maxbudget);
        // Every "-" in both times becomes ".", and the start and end are joined by a full-width
        // dash.
        textFindtourTime.setText(needData.stime.replace("-", ".") + "－" + needData.etime.replace("-", "."));
        textFindtourName.setText(UserInfoManager.getInstance().username);
        textFindtourRemarks.setText(needData.remarks);
        profession.setText(needData.profession);
        travleNum.setText(needData.days + "天");
        // Only the part before the first space is shown; a value with no space is shown whole.
        String[] split = needData.createdate.split(" ");
        textYear.setText(split[0]);
        peopleNum.setText(needData.peoplenum + "人");
        // Each flag adds its label only when it equals the string "1"; any other value adds
        // nothing. With bageat and vehicle set to "1" and the rest "0", two chips appear, in that
        // order.
        if (needData.bageat.equals("1")) {
            arrService.add("包吃");
        }
        if (needData.wrap.equals("1")) {
            arrService.add("包住");
        }
        if (needData.transfe.equals("1")) {
            arrService.add("包接");
        }
        if (needData.freephoto.equals("1")) {
            arrService.add("免费拍照");
        }
        if (needData.vehicle.equals("1")) {
            arrService.add("车辆");
        }
        if (needData.guidecard.equals("1")) {
            arrService.add("导游证");
        }
        if (needData.movewife.equals("1")) {
            arrService.add("移动wifi");
        }
        // Clears earlier chips so the flexbox holds exactly one chip per label in arrService.
        flexboxLayout.removeAllViews();
        for (int i = 0; i < arrService.size(); i++) {
            flexboxLayout.addView(createNewFlexItemTextView(arrService.get(i)));
        }
    }

    /**
     * Builds one chip: centered 11sp text in service_color on the shape_service background, sized
     * to wrap its content. Padding comes from Util.dpToPixel with 7 for start and end and 4 for
     * top and bottom.
     */
    private TextView createNewFlexItemTextView(String str) {
        TextView textView = new TextView(UIUtils.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(str); // 设置文字内容
        textView.setTextSize(11); // 设置字体大小
        textView.setTextColor(UIUtils.getContext().getResources().getColor(R.color.service_color)); // 设置字体颜色
        textView.setBackgroundResource(R.drawable.shape_service); // 设置背景
        int vPaddingPx = Util.dpToPixel(UIUtils.getContext(), 4); // 设置Padding
        int hPaddingPx = Util.dpToPixel(UIUtils.getContext(), 7); // 设置Padding
        ViewCompat.setPaddingRelative(textView, hPaddingPx, vPaddingPx, hPaddingPx, vPaddingPx);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 设置layout属性
        // Margins are 8 left and 4 top, with none on the right or bottom, so each chip is spaced
        // from the previous one and from the row above.
        params.setMargins(Util.dpToPixel(UIUtils.getContext(), 8), Util.dpToPixel(UIUtils.getContext(), 4), 0, 0); // 设置margin
        textView.setLayoutParams(params); // 配置layout属性

        return textView;
    }

    /**
     * 获取竞价导游列表
     */
    private void getBidingList() {
        // Falls back to 0 when no userid is stored; the value is sent as a string.
        int userId = SharedPreferencesUtil.getInt("userid",0);
        com.elredex.youtu.modle.net.HttpParams params = new com.elredex.youtu.modle.net.HttpParams()
                .put("userid", userId + "")
                .put("demandid", needData.demandid);
        // Request code 0 is handed back to success, which does not read it.
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.example/demand/getModifyDemand.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int requestCode, String result) {
                // A null result is ignored, with no toast.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // code 0 means success; any other code shows the server's msg instead.
                        if (code == 0) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            // The TypeToken keeps the ArrayList<MyBiddingData> element type, which
                            // a plain class literal would lose to erasure, so Gson builds
                            // MyBiddingData objects.
                            biddingLists = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<MyBiddingData>>() {
                            }.getType());
                            // Passing the list just stored in the field keeps field and adapter in
                            // step for the click handler.
                            biddingTourAdapter.update(biddingLists);
                        } else {
                            ToastUtils.show(MySendNeedInfoActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        // Also reached when code, msg or, on success, data is missing or has the
                        // wrong type, since the JSONObject getters throw JSONException.
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String error) {
                // Network or request failures show the engine's error text.
                MyToast.show(UIUtils.getContext(), error);
            }
        });
    }

    @OnClick(R.id.btn_needinfo_back)
    public void onViewClicked() {
        finish();
    }


    class ServiceAdapter extends BaseAdapter {
        private ArrayList<String> arr = new ArrayList<>();


        public ServiceAdapter(ArrayList<String> arr) {
            this.arr = arr;
        }

        @Override
        public int getCount() {
            return arr.size();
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
            ViewHodler viewHodler;
            if (convertView == null) {
                convertView = View.inflate(UIUtils.getContext(), R.layout.item_service, null);
                viewHodler = new ViewHodler();
                viewHodler.textItemService = (TextView) convertView.findViewById(R.id.text_item_service);
                convertView.setTag(viewHodler);
            } else {
                viewHodler = (ViewHodler) convertView.getTag();
            }
            viewHodler.textItemService.setText(arr.get(position));

            return convertView;
        }

        class ViewHodler {
            TextView textItemService;
        }
    }


    /**
     * Grid adapter for the bids. Each cell shows the bidder's portrait, name and amount, and only
     * the portrait passes clicks to the listener given through setOnItemClickListener.
     */
    static class BiddingTourAdapter extends BaseAdapter {

        ArrayList<MyBiddingData> biddingLists;

        public BiddingTourAdapter(ArrayList<MyBiddingData> biddingLists) {
            this.biddingLists = biddingLists;
        }

        @Override
        public int getCount() {
            return biddingLists.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView and its ViewHodler tag when given one; otherwise it inflates
         * item_my_biddingtour and looks up the three views once.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHodler viewHodler;
            if (convertView == null) {
                convertView = View.inflate(UIUtils.getContext(), R.layout.item_my_biddingtour, null);
                viewHodler = new ViewHodler();
                viewHodler.item_bidding_head = (CircleImageView) convertView.findViewById(R.id.item_bidding_head);
                viewHodler.item_bidding_name = (TextView) convertView.findViewById(R.id.item_bidding_name);
                viewHodler.item_bidding_money = (TextView) convertView.findViewById(R.id.item_bidding_money);
                convertView.setTag(viewHodler);
            } else {
                viewHodler = (ViewHodler) convertView.getTag();
            }
            ImageLoader.getInstance().displayImage("https://media-bucket.example/" + biddingLists.get(position).userportrait, viewHodler.item_bidding_head, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
            viewHodler.item_bidding_name.setText(biddingLists.get(position).username);
            // Example: biddingmoney 500 shows as "￥ 500", with a space, unlike the budget text.
            viewHodler.item_bidding_money.setText("￥ " + biddingLists.get(position).biddingmoney);
            final ViewHodler holder = viewHodler;
            // The listener is set on every bind, so a recycled cell reports its current position,
            // not the one it was first built for.
            viewHodler.item_bidding_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.item_bidding_head, position);
                }
            });
            return convertView;
        }


        class ViewHodler {
            CircleImageView item_bidding_head;
            TextView item_bidding_name;
            TextView item_bidding_money;
        }

        private MySendNeedInfoActivity.BiddingTourAdapter.OnItemClickListener onItemClickListener;


        /**
         * The activity sets this in onCreate, before getBidingList can fill the grid.
         */
        public void setOnItemClickListener(MySendNeedInfoActivity.BiddingTourAdapter.OnItemClickListener listener) {
            this.onItemClickListener = listener;
        }

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        /**
         * Takes the new list reference without copying it, then notifies the grid so it redraws
         * from that list.
         */
        public void update(ArrayList<MyBiddingData> biddingLists) {
            this.biddingLists = biddingLists;
            notifyDataSetChanged();
        }
    }
}
