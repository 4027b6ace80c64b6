/*
 * Shows a searchable, filterable list of travel demands that it fetches from a server page by
 * page, with tabs for destination, price and departure-time filters. Each filter change stores its
 * value in a field, replaces findTourLists with an empty list and calls getFindTour with "0".
 * getFindTour sends only the non-empty filters, appends the parsed rows to findTourLists and hands
 * that list to the adapter. Paging continues by passing the last row's lastdate as the time
 * parameter. A cursor image under the three tabs is placed using the screen width and slides
 * between positions built from offset and bmpW, while a floating add-need button toggles a small
 * menu with an overlay.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.FindTourList;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.XListView;
import com.elredex.youtu.utils.ChatDialog;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.UserInfoManager;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** *【发现】
 *  *Activity  */

public class FindTourActivity extends BaseActivity {

    @BindView(R.id.text_findtour_search)
    ContainsEmojiEditText textFindtourSearch;
    @BindView(R.id.btn_findtour_search)
    TextView btnFindtourSearch;
    @BindView(R.id.list_findtour)
    XListView listFindtour;
    @BindView(R.id.btn_findtour_back)
    Button btnFindtourBack;
    @BindView(R.id.add_need)
    ImageView addNeed;
    @BindView(R.id.send_need)
    ImageView sendNeed;
    @BindView(R.id.my_need)
    ImageView myNeed;
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.image_add)
    ImageView imageAdd;
    @BindView(R.id.ll_findtour_route)
    LinearLayout llFindtourRoute;
    @BindView(R.id.ll_findtour_price)
    LinearLayout llFindtourPrice;
    @BindView(R.id.ll_findtour_time)
    LinearLayout llFindtourTime;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_route)
    LinearLayout llRoute;
    @BindView(R.id.ll_head_line)
    LinearLayout llHeadLine;
    @BindView(R.id.text_findtour_min)
    ContainsEmojiEditText textFindtourMin;
    @BindView(R.id.text_findtour_max)
    ContainsEmojiEditText textFindtourMax;
    @BindView(R.id.btn_price_sub)
    TextView btnPriceSub;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.btn_time_one)
    TextView btnTimeOne;
    @BindView(R.id.btn_time_two)
    TextView btnTimeTwo;
    @BindView(R.id.btn_time_three)
    TextView btnTimeThree;
    @BindView(R.id.btn_time_four)
    TextView btnTimeFour;
    @BindView(R.id.ll_time)
    LinearLayout llTime;

    /**
     * True while the add-need menu is expanded. The add_need click flips it, and onResume and the
     * overlay tap set it back to false.
     */
    private boolean isOpen = false;

    /**
     * Read from the "new" intent extra in onCreate. A value of 1 switches the screen to the
     * recommendation layout with every filter header hidden. Any other value, including the
     * default 0, shows the headers.
     */
    private int news;

    /**
     * Holds every page fetched since the last reset. Each reset point replaces it with a new list
     * before calling getFindTour("0"), and onLoadMore reads its last element to build the next
     * page cursor.
     */
    private ArrayList<FindTourList> findTourLists = new ArrayList<>();

    /**
     * Built with the initial list. Later lists reach it only through update in the success
     * callback, and the click handlers read rows back through getArr.
     */
    ListAdapter listAdapter = new ListAdapter(findTourLists);

    /**
     * The stored numeric user id as text, captured when the activity object is created, so it can
     * be compared with a row's sid.
     */
    private String userid = "" + SharedPreferencesUtil.getInt("userid", 0);

    /**
     * All four filters are set to empty strings in onCreate. getFindTour adds a parameter only for
     * a non-empty one, so an empty value means no filter.
     */
    private String eplace; //目的地
    private String minprice; //最低价格
    private String maxprice; //最高价格
    private String starttype; //出发时间
    private ImageView cursor;
    /**
     * Left margin that centres the cursor image inside the first third of the screen, computed in
     * InitImageView.
     */
    private int offset = 0;
    private int bmpW;
    /**
     * Selected tab for the cursor: 0 route, 1 price, 2 time. The tab handlers use it to pick the
     * starting x of each slide.
     */
    private int currIndex = 0;//当前页卡编号
    /**
     * Created on the first chat request and reused afterwards.
     */
    private ChatDialog mChatDialog = null;

    /**
     * Adapter index of the row whose chat icon was tapped last. The dialog button reads it when
     * pressed, not when the dialog was built.
     */
    private int chatPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_tour);
        // Binding has to come first, because every listener and visibility change below uses the
        // bound views.
        ButterKnife.bind(this);
        news = getIntent().getIntExtra("new", 0);


        listFindtour.setAdapter(listAdapter);
        // Loading more stays off until a fetched page returns at least one row. The success
        // callback in getFindTour toggles it.
        listFindtour.setPullLoadEnable(false);
        listFindtour.setPullRefreshEnable(true);

        listFindtour.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from the first page. The list is replaced so the new page
                // is not appended to old rows.
                findTourLists = new ArrayList<FindTourList>();
                getFindTour("0");
                // The refresh header is stopped right after the request is sent. The rows arrive
                // later through the callback.
                listFindtour.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // With no rows yet there is no cursor to continue from, so nothing is requested.
                // Otherwise the last row's lastdate is sent as time, and the new page is appended.
                if (findTourLists.size() > 0) {
                    getFindTour(findTourLists.get(findTourLists.size() - 1).lastdate);
                }
                listFindtour .stopLoadMore();
            }
        });

        listFindtour.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FindTourActivity.this, NeedInfoActivity.class);
                Bundle bundle = new Bundle();
                // The list view's position is one higher than the adapter index here, hence
                // position - 1. The adapter's own callback below passes its index directly.
                bundle.putSerializable("needInfo", listAdapter.getArr().get(position - 1));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        listAdapter.setOnItemClickListener(new ListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(FindTourActivity.this, NeedInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("needInfo", listAdapter.getArr().get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemHeadClick(int position) {
                Intent intent = new Intent(FindTourActivity.this, OtherUserActivity.class);
                // Opens the poster's profile using the row's sid. From this screen mateid is
                // always "0".
                intent.putExtra("userid", listAdapter.getArr().get(position).sid);
                intent.putExtra("mateid", "0");
                startActivity(intent);
            }

            @Override
            public void onAtLineClick(int position) {
                // The sid is compared as text with the stored id. For example, a stored 42 becomes
                // "42" and matches a row whose sid is "42", which triggers the toast instead of
                // the dialog.
                if (userid.equals(listAdapter.getArr().get(position).sid)) {
                    ToastUtils.show(FindTourActivity.this, "不能和自己聊天");
                } else {
                    chatPosition = position;
                    showChatDialog();
                }
            }


        });


        // The my-need button is hidden at start for any user type other than "1". The my_need
        // click checks the same rule again.
        if (!UserInfoManager.getInstance().usertype.equals("1")) {
            myNeed.setVisibility(View.GONE);
        }


        // In recommendation mode the buttons, the filter header, its lines and the route panel are
        // hidden. The list's top margin is set to the x100 dimension so it sits directly below the
        // title.
        if (news == 1) {
            llBtn.setVisibility(View.GONE);
            textTitle.setText("最新推荐");

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listFindtour.getLayoutParams();
            layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.x100), 0, 0);
            listFindtour.setLayoutParams(layoutParams);

            llHead.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            llRoute.setVisibility(View.GONE);
            llHeadLine.setVisibility(View.GONE);
        } else {
            // Otherwise the header and the route panel start visible, which matches currIndex 0
            // and the cursor's initial position.
            llHead.setVisibility(View.VISIBLE);
            llHeadLine.setVisibility(View.VISIBLE);
            llRoute.setVisibility(View.VISIBLE);
        }
        // The cursor is placed before the first load. The filters are then cleared and the first
        // page is requested.
        InitImageView();
        eplace = "";
        minprice = "";
        maxprice = "";
        starttype = "";
        findTourLists = new ArrayList<FindTourList>();
        getFindTour("0");
    }

    private void showChatDialog() {
        // The dialog and its button listener are built once. Because the listener reads
        // chatPosition at click time, later taps on other rows still open the matching
        // conversation.
        if (mChatDialog == null) {
            mChatDialog=new ChatDialog(this);
            mChatDialog.setBtn(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chat target id is the row's sid with "yt" in front, and the row's
                    // username is passed along with it.
                    YxChatActivity.start(FindTourActivity.this, listAdapter.getArr().get(chatPosition).username,
                            "yt" + listAdapter.getArr().get(chatPosition).sid, null);
                }
            });
        }
        mChatDialog.show();
    }

    //cursor的长度由bottom_line图片的宽度确定
    private void InitImageView() {
        cursor = (ImageView) findViewById(R.id.cursor);//初始化imageview
        // The cursor width comes from the bottom_line drawable, which is decoded only to read its
        // pixel width.
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_line).getWidth();// 获取图片宽度
        DisplayMetrics dm = new DisplayMetrics();//获取分辨率
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Example: a 1080-pixel screen and a 60-pixel image give a tab width of 360 and an offset
        // of (360 - 60) / 2 = 150, which centres the image under the first tab.
        offset = (screenW/3 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursor.setImageMatrix(matrix);// 设置动画初始位置

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Both onResume and onStop collapse the add-need menu to its closed look: sub-buttons
        // hidden, add icon restored, overlay hidden. onResume also clears isOpen.
        isOpen = false;
        sendNeed.setVisibility(View.GONE);
        myNeed.setVisibility(View.GONE);
        Drawable drawable = getResources().getDrawable(R.drawable.add_need);
        addNeed.setBackgroundDrawable(drawable);
        rlGone.setVisibility(View.GONE);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unlike onResume, this does not reset isOpen.
        sendNeed.setVisibility(View.GONE);
        myNeed.setVisibility(View.GONE);
        Drawable drawable = getResources().getDrawable(R.drawable.add_need);
        addNeed.setBackgroundDrawable(drawable);
        rlGone.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_findtour_back, R.id.ll_findtour_price, R.id.btn_findtour_search, R.id.add_need, R.id.send_need, R.id.ll_findtour_route, R.id.ll_findtour_time, R.id.my_need, R.id.rl_gone, R.id.btn_price_sub, R.id.btn_time_one, R.id.btn_time_two, R.id.btn_time_three, R.id.btn_time_four, R.id.image_add})
    public void onViewClicked(View view) {

        // The x values used as slide start and end points. For example, with offset 150 and bmpW
        // 60, one is 150 * 2 + 60 = 360, a full third of a 1080 screen, and two is 720.
        int one = offset * 2 + bmpW;
        int two = one * 2;
        switch (view.getId()) {
            //重置出行时间
            case R.id.btn_time_one:
                // Each time button acts as a toggle within a group. Picking an unselected one sets
                // starttype to "0" through "3" and deselects the others, while tapping the
                // selected one clears starttype. Both paths reload from page "0".
                if (!btnTimeOne.isSelected()) {
                    starttype = "0";
                    findTourLists = new ArrayList<FindTourList>();
                    getFindTour("0");

                    btnTimeOne.setSelected(true);
                    btnTimeTwo.setSelected(false);
                    btnTimeThree.setSelected(false);
                    btnTimeFour.setSelected(false);

                } else {
                    starttype = "";
                    findTourLists = new ArrayList<FindTourList>();
                    getFindTour("0");
                    btnTimeOne.setSelected(false);
                }

                break;

            //重置出行时间
            case R.id.btn_time_two:
                if (!btnTimeTwo.isSelected()) {
                    starttype = "1";
                    findTourLists = new ArrayList<FindTourList>();
                    getFindTour("0");
                    btnTimeOne.setSelected(false);
                    btnTimeTwo.setSelected(true);
                    btnTimeThree.setSelected(false);
                    btnTimeFour.setSelected(false);

                } else {
                    starttype = "";
                    findTourLists = new ArrayList<FindTourList>();
                    getFindTour("0");
                    btnTimeTwo.setSelected(false);
                }

                break;

            //重置出行时间
            case R.id.btn_time_three:
                if (!btnTimeThree.isSelected()) {
                    starttype = "2";
                    findTourLists = new ArrayList<FindTourList>();
                    getFindTour("0");
                    btnTimeOne.setSelected(false);
                    btnTimeTwo.setSelected(false);
                    btnTimeThree.setSelected(true);
                    btnTimeFour.setSelected(false);

                } else {
                    starttype = "";
                    findTourLists = new ArrayList<FindTourList>();
                    getFindTour("0");
                    btnTimeThree.setSelected(false);
                }

                break;

            //重置出行时间
            case R.id.btn_time_four:
                // Same toggle as the other time buttons, with starttype "3".
                if (!btnTimeFour.isSelected()) {
                    starttype = "3";
                    findTourLists = new ArrayList<FindTourList>();
                    getFindTour("0");
                    btnTimeOne.setSelected(false);
                    btnTimeTwo.setSelected(false);
                    btnTimeThree.setSelected(false);
                    btnTimeFour.setSelected(true);

                } else {
                    starttype = "";
                    findTourLists = new ArrayList<FindTourList>();
                    getFindTour("0");
                    btnTimeFour.setSelected(false);
                }

                break;
            case R.id.btn_price_sub:
                // Which of four cases runs depends on which price boxes still hold text after
                // trimming.
                if (!TextUtils.isEmpty(textFindtourMin.getText().toString().trim()) && !TextUtils.isEmpty(textFindtourMax.getText().toString().trim())) {
                    // Both bounds are compared as numbers. A minimum equal to the maximum is
                    // accepted. Only a minimum above the maximum is rejected, and then the filter
                    // stays unchanged.
                    if (Double.parseDouble(textFindtourMin.getText().toString().trim()) > Double.parseDouble(textFindtourMax.getText().toString().trim())) {
                        ToastUtils.show(this, "最高价钱不能低于最低价钱");
                        return;
                    }
                    minprice = textFindtourMin.getText().toString().trim();
                    maxprice = textFindtourMax.getText().toString().trim();
                    findTourLists = new ArrayList<FindTourList>();
                    getFindTour("0");
                    backJp();

                } else if (!TextUtils.isEmpty(textFindtourMin.getText().toString().trim())) {
                    // Only a minimum is given, so the maximum is filled with "99999" and both
                    // bounds are sent. For example, a minimum of 200 sends 200 to 99999.
                    minprice = textFindtourMin.getText().toString().trim();
                    maxprice = "99999";
                    findTourLists = new ArrayList<FindTourList>();
                    getFindTour("0");

                } else if (!TextUtils.isEmpty(textFindtourMax.getText().toString().trim())) {
                    // Only a maximum is given, so the minimum becomes "0". For example, a maximum
                    // of 500 sends 0 to 500.
                    minprice = "0";
                    maxprice = textFindtourMax.getText().toString().trim();
                    findTourLists = new ArrayList<FindTourList>();
                    getFindTour("0");

                } else {
                    // Both boxes are empty, so the price filter is cleared and getFindTour sends
                    // neither bound.
                    minprice = "";
                    maxprice = "";
                    findTourLists = new ArrayList<FindTourList>();
                    getFindTour("0");

                }
                break;
            //搜索按钮
            case R.id.btn_findtour_search:
                // A non-empty trimmed query becomes the destination filter, and an empty one
                // removes it. Either way the list restarts at page "0", and the keyboard is hidden
                // only when a query was set.
                if (!TextUtils.isEmpty(textFindtourSearch.getText().toString().trim())) {
                    eplace = textFindtourSearch.getText().toString().trim();
                    findTourLists = new ArrayList<FindTourList>();
                    getFindTour("0");
                    backJp();
                } else {
                    eplace = "";
                    findTourLists = new ArrayList<FindTourList>();
                    getFindTour("0");
                }
                break;
            //返回按钮
            case R.id.btn_findtour_back:
                finish();
                break;
            //添加需求
            case R.id.add_need:
                // Opening shows both sub-buttons whatever the user type, swaps the icon to
                // gone_need and shows the overlay so that a tap outside closes the menu.
                if (!isOpen) {
                    isOpen = !isOpen;
                    sendNeed.setVisibility(View.VISIBLE);
                    myNeed.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.drawable.gone_need);
                    addNeed.setBackgroundDrawable(drawable);
                    rlGone.setVisibility(View.VISIBLE);
                } else {
                    isOpen = !isOpen;
                    sendNeed.setVisibility(View.GONE);
                    myNeed.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.drawable.add_need);
                    addNeed.setBackgroundDrawable(drawable);
                    rlGone.setVisibility(View.GONE);
                }
                break;
            //发送需求
            case R.id.send_need:
                startActivity(new Intent(this, SendNeedActivity.class));
                break;
            // image_add opens the same send screen as send_need.
            case R.id.image_add:
                startActivity(new Intent(this, SendNeedActivity.class));
                break;

            //出行路线
            case R.id.ll_findtour_route:
                // Tapping the tab that is already shown does nothing. This return leaves the whole
                // handler, not just the switch.
                if (llRoute.getVisibility() == View.VISIBLE) {
                    return;
                }
                llPrice.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                llRoute.setVisibility(View.VISIBLE);

                // From tab 0 the cursor is already in place, so the handler ends after switching
                // panels.
                if (currIndex == 0) {
                    return;
                }

                // The slide starts at the previous tab's x, one or two, and ends at 0. currIndex
                // is updated before the animation starts.
                Animation animation = null;
                if (currIndex == 1) {
                    animation = new TranslateAnimation(one, 0, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, 0, 0, 0);
                }
                currIndex = 0;
                // Fill-after keeps the cursor at its end position after the 300 ms slide instead
                // of letting it jump back.
                animation.setFillAfter(true);
                animation.setDuration(300);
                cursor.startAnimation(animation);


                break;


            //价格预算
            case R.id.ll_findtour_price:
                if (llPrice.getVisibility() == View.VISIBLE) {
                    return;
                }

                llRoute.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                llPrice.setVisibility(View.VISIBLE);

                if (currIndex == 1) {
                    return;
                }
                Animation animation3 = null;

                if (currIndex == 0) {
                    // Coming from route, the slide starts at offset. Coming from time, it starts
                    // at two. In both cases it ends at one.
                    animation3 = new TranslateAnimation(offset, one, 0, 0);
                } else if (currIndex == 2) {
                    animation3 = new TranslateAnimation(two, one, 0, 0);
                }
                currIndex = 1;
                animation3.setFillAfter(true);
                animation3.setDuration(300);
                cursor.startAnimation(animation3);


                break;
            //出行时间
            case R.id.ll_findtour_time:
                if (llTime.getVisibility() == View.VISIBLE) {
                    return;
                }
                llRoute.setVisibility(View.GONE);
                llPrice.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);

                if (currIndex == 2) {
                    return;
                }

                Animation animation2 = null;
                if (currIndex == 0) {
                    // Coming from route, the slide starts at offset. Coming from price, it starts
                    // at one. In both cases it ends at two.
                    animation2 = new TranslateAnimation(offset, two, 0, 0);
                } else if (currIndex == 1) {
                    animation2 = new TranslateAnimation(one, two, 0, 0);
                }
                currIndex = 2;
                animation2.setFillAfter(true);
                animation2.setDuration(300);
                cursor.startAnimation(animation2);


                break;
            case R.id.my_need:
                // Only user type "1" may open the biddings screen. Other users see a prompt and
                // nothing opens.
                if (!UserInfoManager.getInstance().usertype.equals("1")) {
                    ToastUtils.show(this, "请先认证优导");
                    return;
                }
                startActivity(new Intent(this, MyBiddingsActivity.class));
                break;
            // Tapping the overlay collapses the menu the same way onResume does, and clears
            // isOpen.
            case R.id.rl_gone:
                isOpen = false;
                sendNeed.setVisibility(View.GONE);
                myNeed.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.drawable.add_need);
                addNeed.setBackgroundDrawable(drawable);
                rlGone.setVisibility(View.GONE);
                break;
        }
    }

    private void backJp() {
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's token to hide the soft keyboard for the whole window, whichever
        // text box had focus.
        imm.hideSoftInputFromWindow(FindTourActivity.this.getWindow().getDecorView().getWindowToken(), 0);
    }


    /**
     * 发现-我的发现(getFindTour)
     */
    private void getFindTour(String time) {

        // time is the paging cursor: "0" for the first page, otherwise the lastdate of the last
        // loaded row. The user id is read again here instead of from the userid field.
        final int userId = SharedPreferencesUtil.getInt("userid", 0);
        showProgressDialog();
        HttpParams params = new HttpParams().put("userid", userId + "").put("time", time);

        // Filters go into the request only when non-empty, so a cleared filter is left out rather
        // than sent as an empty value.
        if (!TextUtils.isEmpty(eplace)) {
            params.put("eplace", eplace);
        }

        if (!TextUtils.isEmpty(minprice)) {
            params.put("minprice", minprice);
        }
        if (!TextUtils.isEmpty(maxprice)) {
            params.put("maxprice", maxprice);
        }
        if (!TextUtils.isEmpty(starttype)) {
            params.put("starttype", starttype);
        }

        // The request code 0 comes back as what in the callbacks, which do not read it.
        OkHttpEngine.getInstance(UIUtils.getContext()).post("http://api.example/demand/getSearchDemand.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int what, String response) {

                // The dialog is dismissed before parsing, so it closes even when the body is null
                // or fails to parse.
                dismissProgressDialog();
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // A code of 0 carries the data array. Any other code shows the server's
                        // msg as a toast and leaves the rows as they are.
                        if (code == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            Gson gson = new Gson();
                            // Gson maps the array into FindTourList objects through a TypeToken,
                            // because a generic list type is not kept at runtime.
                            ArrayList<FindTourList> findTourList = gson.fromJson(jsonArray.toString(),
                                    new TypeToken<ArrayList<FindTourList>>() {}
                                            .getType());
                            // A non-empty page turns pull-to-load-more on. An empty page turns it
                            // off, which ends paging until a later request returns rows.
                            if (findTourList.size() > 0) {
                                listFindtour.setPullLoadEnable(true);
                            } else {
                                listFindtour.setPullLoadEnable(false);
                            }

                            // Rows are appended, not replaced, so callers that want a fresh list
                            // must replace findTourLists first. For example, two pages of 10
                            // followed by a page of 4 give 24 rows.
                            for (int i = 0; i < findTourList.size(); i++) {
                                findTourLists.add(findTourList.get(i));
                            }
                            listAdapter.update(findTourLists);
                        } else {
                            ToastUtils.show(FindTourActivity.this, msg);
                        }
                    } catch (JSONException e) {
                    }
                }

            }

            @Override
            public void error(Throwable mThrowable, String mEx) {

                // On failure the current rows stay on screen and only the error text is shown.
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), mEx);
            }
        });


    }

}
