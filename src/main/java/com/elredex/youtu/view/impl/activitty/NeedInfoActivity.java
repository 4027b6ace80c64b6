/*
 * Shows one travel demand passed in the starting intent and the bids made on it. onCreate reads
 * the demand from the needInfo extra and compares the stored user id with the demand's sid to
 * decide whether the viewer owns it. That owner flag decides whether bid amounts are shown and
 * whether tapping a bidder opens GtourActivity. initView fills the detail views and a flexbox of
 * service tags, and while biddingtype is "0" it shows a bid bar whose button submits the typed
 * amount. getBidingList fetches the bids into the adapter, and a successful bid hides the bar and
 * reloads that list.
 */
package com.elredex.youtu.view.impl.activitty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.elredex.youtu.modle.bean.FindTourList;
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
import com.elredex.youtu.utils.Util;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NeedInfoActivity extends BaseActivity {


    @BindView(R.id.btn_needinfo_back)
    Button btnNeedinfoBack;
    @BindView(R.id.ll_neddinfo_bottom)
    LinearLayout llNeddinfoBottom;
    /**
     * Demand shown by this screen, read from the intent extras; its biddingtype is set to "1"
     * after a successful bid.
     */
    private FindTourList data1;
    @BindView(R.id.text_end_space)
    TextView textEndSpace;
    @BindView(R.id.text_findtour_price)
    TextView textFindtourPrice;
    @BindView(R.id.text_findtour_time)
    TextView textFindtourTime;
    @BindView(R.id.text_findtour_title)
    TextView textFindtourTitle;
    @BindView(R.id.text_findtour_name)
    TextView textFindtourName;
    @BindView(R.id.flexbox_layout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.text_findtour_remarks)
    TextView textFindtourRemarks;
    @BindView(R.id.text_year)
    TextView textYear;
    @BindView(R.id.travle_num)
    TextView travleNum;
    @BindView(R.id.profession)
    TextView profession;
    @BindView(R.id.people_num)
    TextView peopleNum;
    @BindView(R.id.image_findtour_head)
    CircleImageView imageFindtourHead;
    @BindView(R.id.mgv_need_info)
    MyGridView mgvNeedInfo;
    @BindView(R.id.et_needinfo_money)
    ContainsEmojiEditText etNeedinfoMoney;
    @BindView(R.id.ll_bidding)
    ImageView llBidding;
    /**
     * Labels of included services, built in initView from the demand's flags that equal "1".
     */
    private ArrayList<String> arrService = new ArrayList<>();
    /**
     * Current user id as a string, read with 0 as the default and compared against data1.sid.
     */
    private String userid;
    /**
     * Replaced, not cleared, by each bid-list reply; the same new instance is passed to the
     * adapter, so the click handler's position lookups match the rows shown.
     */
    private ArrayList<MyBiddingData> biddingLists = new ArrayList<>();

    /**
     * True when the viewer owns the demand; passed to the adapter to show bid amounts.
     */
    private boolean flag = false;
    BiddingTourAdapter biddingTourAdapter ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userid = SharedPreferencesUtil.getInt("userid",0)+"";
        // The demand must arrive as a Serializable extra named needInfo.
        data1 = (FindTourList) getIntent().getExtras().getSerializable("needInfo");
        setContentView(R.layout.activity_need_info);
        ButterKnife.bind(this);
        System.out.println(userid);
        System.out.println(data1.userid);
        // Ownership is judged by sid, not userid; e.g. stored id 42 and sid "42" give flag true.
        if (userid.equals(data1.sid)){
            flag =true;
        }
        // The adapter starts with the empty list; rows appear when getBidingList's reply calls
        // update.
        biddingTourAdapter = new BiddingTourAdapter(biddingLists,flag);
        mgvNeedInfo.setAdapter(biddingTourAdapter);
        initView();
        //获取竞价列表
        getBidingList();

        biddingTourAdapter.setOnItemClickListener(new BiddingTourAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only the owner can open a bidder; GtourActivity is started for a result with
                // request code 1 and gets the bidder's sid and this demand's id as extras.
                if (userid.equals(data1.sid)){
                    Intent intent =new Intent(NeedInfoActivity.this,GtourActivity.class);
                    intent.putExtra("sid",biddingLists.get(position).sid);
                    intent.putExtra("demandid",data1.demandid);
                    startActivityForResult(intent,1);
                }
            }
        });
    }

    private void initView() {
        // biddingtype "0" means bidding is open, so the bar is shown and its button is wired; any
        // other value hides the bar. Owners still see the bar but get a toast instead of a submit.
        if (data1.biddingtype.equals("0")){
            llNeddinfoBottom.setVisibility(View.VISIBLE);
            //竞价的点击事件
            llBidding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是否为自己的需求
                    if (userid.equals(data1.sid)){
                        ToastUtils.show(NeedInfoActivity.this,"不能竞价自己的需求");
                    }else {
                        //竞价
                        biddingSubmit();

                    }
                }
            });
        }else {
            //不能竞价，隐藏竞价按钮
            llNeddinfoBottom.setVisibility(View.GONE);
        }

        textFindtourTitle.setText(data1.title);
        textEndSpace.setText(data1.eplace);
        // Example: minbudget 100 and maxbudget 300 display as "￥100~￥300".
        textFindtourPrice.setText("￥" + data1.minbudget + "~￥" + data1.maxbudget);
        // Every dash in stime is shown as a dot.
        textFindtourTime.setText(data1.stime.replace("-", "."));
        textFindtourName.setText(data1.username);
        textFindtourRemarks.setText(data1.remarks);
        // Only the text before the first space in createdate is shown; with no space the whole
        // string is shown.
        String[] ss = data1.createdate.split(" ");
        textYear.setText(ss[0]);
        travleNum.setText(data1.days + "天");
        profession.setText(data1.profession);
        peopleNum.setText(data1.peoplenum + "人");
        ImageLoader.getInstance().displayImage("https://images.example/" + data1.userportrait, imageFindtourHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        imageFindtourHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NeedInfoActivity.this, OtherUserActivity.class);
                // Avatar taps open the author's profile by sid, falling back to userid when sid is
                // null; mateid is always sent as "0" here.
                if (data1.sid == null) {
                    intent.putExtra("userid", data1.userid);
                } else {
                    intent.putExtra("userid", data1.sid);
                }
                intent.putExtra("mateid", "0");
                startActivity(intent);
            }
        });

        // Each flag equal to "1" adds one label, in this fixed order.
        if (data1.bageat.equals("1")) {
            arrService.add("包吃");
        }
        if (data1.wrap.equals("1")) {
            arrService.add("包住");
        }
        if (data1.transfe.equals("1")) {
            arrService.add("包接");
        }
        if (data1.freephoto.equals("1")) {
            arrService.add("免费拍照");
        }
        if (data1.vehicle.equals("1")) {
            arrService.add("车辆");
        }
        if (data1.guidecard.equals("1")) {
            arrService.add("导游证");
        }
        if (data1.movewife.equals("1")) {
            arrService.add("移动wifi");
        }

        // The layout is cleared before the tags are added, so old tag views do not remain
        // alongside the new ones.
        flexboxLayout.removeAllViews();
        for (int i = 0; i < arrService.size(); i++) {
            TextView view = createNewFlexItemTextView(arrService.get(i));
            flexboxLayout.addView(view);

        }

    }

    /**
     * Builds one tag view: 11sp text, 7dp horizontal and 4dp vertical padding, and 8dp left and
     * 4dp top margins so wrapped tags keep gaps.
     */
    private TextView createNewFlexItemTextView(String s) {
        TextView view = new TextView(UIUtils.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(s);
        view.setTextSize(11);
        view.setTextColor(UIUtils.getContext().getResources().getColor(R.color.service_color));
        view.setBackgroundResource(R.drawable.shape_service);
        int tv = Util.dpToPixel(UIUtils.getContext(), 4);
        int lr = Util.dpToPixel(UIUtils.getContext(), 7);
        // Relative padding, so the 7dp sides follow start and end in right-to-left layouts.
        ViewCompat.setPaddingRelative(view, lr, tv, lr, tv);

        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);

        params.setMargins(Util.dpToPixel(UIUtils.getContext(), 8),
                Util.dpToPixel(UIUtils.getContext(), 4), 0, 0);
        view.setLayoutParams(params);
        return view;
    }

    @OnClick(R.id.btn_needinfo_back)
    public void onViewClicked() {
        finish();
    }
    private void biddingSubmit() {
        // An empty or whitespace-only amount is rejected before any request is made.
        if (TextUtils.isEmpty(etNeedinfoMoney.getText().toString().trim())){
            ToastUtils.show(this,"请填写竞价的价格");
            return;
        }
        int userid = SharedPreferencesUtil.getInt("userid", 0);
        String demandid = data1.demandid;
        // The trimmed amount is sent as text with the user and demand ids.
        String biddingmoney = etNeedinfoMoney.getText().toString().trim();
        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("demandid", demandid)
                .put("biddingmoney", biddingmoney);
        OkHttpEngine.getInstance(UIUtils.getContext()).post("http://trip-service.example/demand/getBidDemand.action",
                params, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int code, String response) {
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code1 = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                // Code 0 is success: bidding is marked closed for this screen, the
                                // bar is hidden, the keyboard is closed and the bid list is
                                // reloaded. Any other code shows the server's msg.
                                if (code1==0){
                                    data1.biddingtype = "1";
                                    if (data1.biddingtype.equals("1")){
                                        llNeddinfoBottom.setVisibility(View.GONE);
                                        InputMethodManager manager = ((InputMethodManager) NeedInfoActivity.this
                                                .getSystemService(Activity.INPUT_METHOD_SERVICE));
                                        // The decor view's window token is used, so the keyboard
                                        // is hidden whichever field has focus.
                                        manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                    }
                                    getBidingList();
                                }else {
                                    ToastUtils.show(NeedInfoActivity.this,msg);
                                }

                            } catch (JSONException e) {
                                ToastUtils.show(NeedInfoActivity.this,"数据解析失败");
                            }

                        }
                    }

                    @Override
                    public void error(Throwable e, String message) {
                        MyToast.show(UIUtils.getContext(), message);
                    }
                });
    }


    private void getBidingList() {
        int userid = SharedPreferencesUtil.getInt("userid", 0);
        String demandid = data1.demandid;
        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("demandid", demandid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://trip-service.example/demand/getSearchDemandDetail.action",
                params, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int code, String response) {
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                int code1 = object.getInt("code");
                                String  msg  = object.getString("msg");
                                if (code1==0){
                                    JSONArray data = object.getJSONArray("data");
                                    // Gson builds a new list of MyBiddingData from the data array;
                                    // assigning it to the field keeps the click handler reading
                                    // the same list the adapter now shows.
                                    biddingLists = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<MyBiddingData>>() {
                                    }.getType());
                                    // The owner flag is passed again with the new list.
                                    biddingTourAdapter.update(biddingLists,flag);
                                }else {
                                    ToastUtils.show(NeedInfoActivity.this,msg);

                                }
                            } catch (JSONException e) {
                                ToastUtils.show(NeedInfoActivity.this,"数据解析失败");
                            }

                        }
                    }

                    @Override
                    public void error(Throwable e, String message) {
                        MyToast.show(UIUtils.getContext(), message);
                    }
                });
    }

    /**
     * Grid adapter over bidder entries; update swaps both the list and the owner flag and
     * refreshes every cell.
     */
    static  class BiddingTourAdapter extends BaseAdapter{
        ArrayList<MyBiddingData>  biddingLists;
        private boolean flag=false;
        public  BiddingTourAdapter(ArrayList<MyBiddingData>  biddingLists,boolean flag){
            this.biddingLists = biddingLists;
            this.flag = flag;
        }
        public void update(ArrayList<MyBiddingData>  biddingLists,boolean flag){
            this.biddingLists = biddingLists;
            this.flag = flag;
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return biddingLists.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the entry; callers read biddingLists directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // View-holder reuse: the child views are looked up once per inflated cell and kept in
            // its tag.
            if (convertView ==null){
                convertView = View.inflate(UIUtils.getContext(), R.layout.item_biddingtour,null);
                viewHolder = new ViewHolder();
                viewHolder.item_bidding_head = (CircleImageView) convertView.findViewById(R.id.item_bidding_head);
                viewHolder.item_bidding_name = (TextView) convertView.findViewById(R.id.item_bidding_name);
                viewHolder.item_bidding_money = (TextView) convertView.findViewById(R.id.item_bidding_money);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ImageLoader.getInstance().displayImage("https://images.example/" + biddingLists.get(position).userportrait, viewHolder.item_bidding_head, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
            // Names longer than three characters are cut to three plus "..."; e.g. "Alexander"
            // becomes "Ale...".
            if (biddingLists.get(position).username.length()<=3){
                viewHolder.item_bidding_name.setText(biddingLists.get(position).username);
            }else {
                viewHolder.item_bidding_name.setText(biddingLists.get(position).username.substring(0,3)+"...");
            }
            // Amounts are visible only to the demand owner, but the text is set either way.
            if (flag){
                viewHolder.item_bidding_money.setVisibility(View.VISIBLE);
            }else {
                viewHolder.item_bidding_money.setVisibility(View.GONE);
            }
            viewHolder.item_bidding_money.setText("￥ "+biddingLists.get(position).biddingmoney);
            // A new listener is attached on each bind so the captured position matches the current
            // row; setOnItemClickListener must have been called before an avatar is tapped.
            viewHolder.item_bidding_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(viewHolder.item_bidding_head, position);
                }
            });
            return convertView;
        }
        class ViewHolder{
            CircleImageView item_bidding_head;
            TextView item_bidding_name;
            TextView item_bidding_money;
        }
        public interface OnItemClickListener {
            void onItemClick(View v, int position);
        }

        /**
         * Set by the activity after the adapter is constructed.
         */
        private OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
    }

}
