/*
 * Builds and submits an order for a route or, when the intent's isplay flag is set, for an
 * activity. onCreate wires the lists and the date picker and calls getRouteInfo, which loads the
 * route, the saved traveller roster and the sid that later price and order calls need. Two
 * traveller lists work together: addOrderRoute.tripMans is the roster saved on the server, and
 * tripMan is the subset chosen for this order, linked through the static
 * SelectRouteAdapter.isSelected map, which is keyed by roster position. Changing the traveller
 * count, or toggling insurance, re-requests the price through openOrClose. submitOrder then
 * validates the form, posts addOrderData and opens PayOrderActivity with the returned order
 * number.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.AddOrderData;
import com.elredex.youtu.modle.bean.AddOrderRoute;
import com.elredex.youtu.modle.bean.AddPersion;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.ui.MyListView;
import com.elredex.youtu.utils.BASE64;
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.GsonUtils;
import com.elredex.youtu.utils.KeyBoardUtils;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.TimeUtils;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.ValidateUtils;
import com.elredex.youtu.view.adapter.GvTimeAdapter;
import com.elredex.youtu.view.adapter.SelectRouteAdapter;
import com.elredex.youtu.view.adapter.TravelNumRouteAdapter;
import com.elredex.youtu.view.adapter.TravelPersionNumAdapter;
import com.elredex.youtu.view.base.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加订单页面
 */
public class AddOrderActivity extends BaseActivity {


    @BindView(R.id.btn_order_back)
    Button btnOrderBack;
    @BindView(R.id.image_order_pic)
    ImageView imageOrderPic;
    @BindView(R.id.text_order_name)
    TextView textOrderName;
    @BindView(R.id.text_order_money)
    TextView textOrderMoney;
    @BindView(R.id.text_order_stime)
    TextView textOrderStime;
    @BindView(R.id.text_order_etime)
    TextView textOrderEtime;
    @BindView(R.id.text_order_people)
    TextView textOrderPeople;
    @BindView(R.id.image_order_add)
    ImageView imageOrderAdd;
    @BindView(R.id.image_order_less)
    ImageView imageOrderLess;
    @BindView(R.id.text_order_pname)
    ContainsEmojiEditText textOrderPName;
    @BindView(R.id.text_order_phone)
    ContainsEmojiEditText textOrderPhone;
    @BindView(R.id.btn_order_insurance)
    ImageView btnOrderInsurance;
    @BindView(R.id.text_insurance_money)
    TextView textInsuranceMoney;
    @BindView(R.id.text_order_total)
    TextView textOrderTotal;
    @BindView(R.id.text_order_submit)
    TextView textOrderSubmit;
    @BindView(R.id.rv_order)
    MyListView rvOrder;
    @BindView(R.id.view_add_persion)
    View viewAddPersion;
    @BindView(R.id.text_add_cancel)
    TextView textAddCancel;
    @BindView(R.id.text_add_finish)
    TextView textAddFinish;
    @BindView(R.id.ll_add_bottom)
    LinearLayout llAddBottom;
    @BindView(R.id.text_order_remarks)
    ContainsEmojiEditText textOrderRemarks;
    @BindView(R.id.image_persion_ico)
    ImageView imagePersionIco;
    @BindView(R.id.my_add_list)
    ListView myAddList;
    @BindView(R.id.text_again_cancel)
    TextView textAgainCancel;
    @BindView(R.id.text_again_finish)
    TextView textAgainFinish;
    @BindView(R.id.view_again_persion)
    View viewAgainPersion;
    @BindView(R.id.ll_again_bottom)
    LinearLayout llAgainBottom;
    @BindView(R.id.ll_again_add)
    LinearLayout llAgainAdd;
    @BindView(R.id.view_persion_num)
    View viewPersionNum;
    @BindView(R.id.text_select_cancel)
    TextView textSelectCancel;
    @BindView(R.id.text_select_finish)
    TextView textSelectFinish;
    @BindView(R.id.my_select_list)
    ListView mySelectList;
    @BindView(R.id.ll_select_bottom)
    LinearLayout llSelectBottom;
    @BindView(R.id.view_select_persion)
    View viewSelectPersion;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.et_name)
    ContainsEmojiEditText etName;
    @BindView(R.id.et_idcard)
    ContainsEmojiEditText etIdcard;
    @BindView(R.id.ll_order_insurance)
    LinearLayout llOrderInsurance;
    @BindView(R.id.text_order_sign)
    TextView textOrderSign;
    @BindView(R.id.ll_insurance_name)
    TextView llInsuranceName;
    @BindView(R.id.my_grid_time)
    MyGridView myGridTime;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;


    /**
     * Shows tripMan, the travellers chosen for this order, and reports taps that remove one of
     * them.
     */
    private TravelPersionNumAdapter travelPersionNumAdapter;
    /**
     * Tick-box list over the saved roster; its tick state lives in the static
     * SelectRouteAdapter.isSelected map, keyed by roster index.
     */
    private SelectRouteAdapter selectAdapter;
    //选择出发时间Dialog
    private TimeSelector timeSelector;
    //添加出行人
    private AddPersion addPersion = new AddPersion();
    //记录人的数量
    private int persionNum = 1;
    //保险是否收起
    private boolean flag = true;
    /**
     * Request body for the order: openOrClose fills safemoney and price, and submitOrder fills the
     * rest just before posting it.
     */
    private AddOrderData addOrderData = new AddOrderData();
    /**
     * The same list object as addOrderData.listTripMan, so adding to or clearing tripMan directly
     * changes what submitOrder serializes; reassigning this field would break that link.
     */
    private ArrayList<AddOrderData.TripMan> tripMan = addOrderData.listTripMan;

    /**
     * Comes from the intent and is sent as routeid, or as roleActivityId in activity mode.
     */
    private String routeid = "";
    /**
     * The stored int id turned into text; with nothing stored it becomes "0".
     */
    private String userid = "";
    /**
     * Tells the shared TimeSelector callback which date field the picked value belongs to; the two
     * date click cases set it just before show().
     */
    private boolean isStart = true;
    /**
     * Replaced by the object parsed in getRouteInfo; until then it holds empty defaults, so the
     * adapters built in onCreate start empty.
     */
    private AddOrderRoute addOrderRoute = new AddOrderRoute();

    /**
     * Lists the saved roster with a delete action per row.
     */
    private TravelNumRouteAdapter travelNumAdapter;
    /**
     * Created only in activity mode once the route loads; its curPosition gives the departure slot
     * that submitOrder uses.
     */
    private GvTimeAdapter gvTypeAdapter;
    /**
     * Built on the first showRetryDialog call and reused after that.
     */
    private ConfirmDialog mRetryDialog = null;
    /**
     * Server-issued value from getRouteInfo, needed by openOrClose and submitOrder, so pricing
     * cannot run before the route has loaded.
     */
    private String sid;
    private boolean isplay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order);
        ButterKnife.bind(this);
        // Both extras drive the page: routeid picks what to load, and isplay switches between
        // route mode and activity mode.
        routeid = getIntent().getStringExtra("routeid");
        isplay = getIntent().getBooleanExtra("isplay", false);
        // Activity mode swaps the two date pickers for a grid of fixed departure slots and hides
        // the roster management view and its icon; route mode does the reverse.
        if (isplay) {
            llTime.setVisibility(View.GONE);
            llSelectTime.setVisibility(View.VISIBLE);
            viewPersionNum.setVisibility(View.GONE);
            imagePersionIco.setVisibility(View.GONE);
            textOrderSign.setText("活动");
            textName.setText("活动明细");
        } else {
            llTime.setVisibility(View.VISIBLE);
            llSelectTime.setVisibility(View.GONE);
            viewPersionNum.setVisibility(View.VISIBLE);
            imagePersionIco.setVisibility(View.VISIBLE);
            textOrderSign.setText("路线");
            textName.setText("路线明细");
        }
        // The stored user id is also copied into addPersion so every insert request carries it.
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        addPersion.userid = userid;
        // 需要初始化下
        timeSelector = new TimeSelector(AddOrderActivity.this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Picking a start date also moves the end date to start plus routenum minus 1
                // days; with routenum "3", a chosen day D gives an end of D+2.
                if (isStart) {
                    // The first 10 characters are the yyyy-MM-dd part, which the later parse and
                    // submitOrder's date check expect.
                    textOrderStime.setText(time.substring(0, 10));
                    // Any parse or number error here is swallowed, so the end date keeps its
                    // previous text.
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date nowDate = sdf.parse(textOrderStime.getText().toString().trim());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(nowDate);
                        calendar.add(Calendar.DATE, Integer.parseInt(addOrderRoute.routenum) - 1);
                        textOrderEtime.setText(sdf.format(calendar.getTime()));

                    } catch (Exception ex) {
                    }
                } else {
                    // An end date picked by hand is taken as-is; submitOrder later rejects it if
                    // it falls before the start.
                    textOrderEtime.setText(time.substring(0, 10));
                }
            }

        }, TimeUtils.getDate(), (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-12-31 23:59:59");
        // Year-month-day mode only, and no wrap-around when scrolling the wheels.
        timeSelector.setIsLoop(false);
        timeSelector.setMode(TimeSelector.MODE.YMD);
        travelPersionNumAdapter = new TravelPersionNumAdapter(tripMan);
        rvOrder.setAdapter(travelPersionNumAdapter);
        // Removing a chosen traveller also clears the roster tick with the same ID card, so the
        // select panel stays consistent with tripMan.
        travelPersionNumAdapter.setmItemOnClickListener(new TravelPersionNumAdapter.ItemOnClickListener() {
            @Override
            public void checkClickListener(int position) {
                for (int i = 0; i < addOrderRoute.tripMans.size(); i++) {
                    if (tripMan.get(position).idnumber.equals(addOrderRoute.tripMans.get(i).idcard)) {
                        SelectRouteAdapter.isSelected.put(i, false);
                        selectAdapter.update1(addOrderRoute.tripMans);
                    }
                }
                tripMan.remove(position);
                travelPersionNumAdapter.update(tripMan);
            }
        });
        // Both roster adapters start on the same tripMans list; getRouteInfo later hands them the
        // loaded list.
        travelNumAdapter = new TravelNumRouteAdapter(addOrderRoute.tripMans);
        myAddList.setAdapter(travelNumAdapter);

        // Deleting from the roster goes through the server first; local lists change only in
        // lessPersion's success handler.
        travelNumAdapter.setmItemOnClickListener(new TravelNumRouteAdapter.ItemOnClickListener() {
            @Override
            public void deleteClickListener(int position) {
                lessPersion(addOrderRoute.tripMans.get(position).usertripmanid, position);
            }
        });

        selectAdapter = new SelectRouteAdapter(addOrderRoute.tripMans);
        mySelectList.setAdapter(selectAdapter);
        // Ticking a roster row is capped at persionNum: k counts the ticked entries, and with
        // persionNum 2 and two already ticked, a third tick is refused with a toast; unticking is
        // always allowed.
        selectAdapter.setmItemOnClickListener(new SelectRouteAdapter.ItemOnClickListener() {
            @Override
            public void checkClickListener(int position, ImageView imageView, String name, String idCard) {
                if (imageView.isSelected()) {
                    SelectRouteAdapter.isSelected.put(position, false);
                    imageView.setSelected(false);
                } else {
                    int k = 0;
                    for (int j = 0; j < SelectRouteAdapter.isSelected.size(); j++) {
                        // Unboxing get(j) assumes every key from 0 to size-1 is present in the
                        // map.
                        if (SelectRouteAdapter.isSelected.get(j)) {
                            k++;
                        }
                    }
                    if (persionNum <= k) {
                        ToastUtils.show(AddOrderActivity.this, "选择的出行人数量不能超过出行人数量");
                        return;
                    }
                    SelectRouteAdapter.isSelected.put(position, true);
                    imageView.setSelected(true);
                }
            }
        });
        // Loads the route asynchronously; price, dates and roster fill in when the response
        // arrives.
        getRouteInfo();

        // Pre-fills the contact phone with the one saved in preferences, or empty text if none is
        // saved.
        textOrderPhone.setText(SharedPreferencesUtil.getString("phone", ""));
    }


    @OnClick({R.id.btn_order_back, R.id.text_order_submit, R.id.text_add_persion, R.id.text_add_cancel, R.id.ll_select_persion, R.id.image_order_less,
            R.id.view_add_persion, R.id.text_add_finish, R.id.image_order_add, R.id.ll_again_add, R.id.text_again_cancel, R.id.text_again_finish, R.id.ll_addorder_stime, R.id.ll_addorder_etime
            , R.id.text_select_cancel, R.id.text_select_finish, R.id.btn_order_insurance, R.id.view_select_persion, R.id.view_again_persion, R.id.ll_again_bottom
    })
    public void onViewClicked(View view) {
        // One handler for every clickable view; each case either toggles a bottom panel or starts
        // a network step.
        switch (view.getId()) {
            case R.id.btn_order_back:
                // Leaving goes through the same confirm dialog that onKeyDown uses for the back
                // key.
                showRetryDialog("您是否确定要离开当前页面?");
                break;
            case R.id.text_order_submit:
                submitOrder();
                break;
            case R.id.text_add_persion:
                llAddBottom.setVisibility(View.VISIBLE);
                break;
            // Tapping the dimmed area behind the add panel closes it, discards the typed name and
            // ID card, and hides the keyboard.
            case R.id.view_add_persion:
                llAddBottom.setVisibility(View.GONE);
                etIdcard.setText("");
                etName.setText("");
                KeyBoardUtils.hide(this);

                break;
            case R.id.view_select_persion:
                llSelectBottom.setVisibility(View.GONE);
                break;
            case R.id.view_again_persion:
                llAgainBottom.setVisibility(View.GONE);
                break;
            // Lets the user add another traveller straight from the follow-up panel.
            case R.id.ll_again_add:
                llAddBottom.setVisibility(View.VISIBLE);
                llAgainBottom.setVisibility(View.GONE);
                break;
            // Selecting is blocked once the chosen count reaches the traveller count; with 2
            // travellers and 2 already chosen, the panel does not open.
            case R.id.ll_select_persion:
                if (persionNum <= tripMan.size()) {
                    ToastUtils.show(AddOrderActivity.this, "请增加出行人数量后,再继续选择出行人");
                    return;
                }
                llSelectBottom.setVisibility(View.VISIBLE);
                break;
            // flag true means insurance is collapsed and not bought. Each tap flips it, swaps the
            // icon, shows or hides the insurance section, and re-requests the price with type 1 or
            // type 0.
            case R.id.btn_order_insurance:
                if (flag) {
                    flag = !flag;
                    btnOrderInsurance.setImageResource(R.drawable.open);
                    llOrderInsurance.setVisibility(View.VISIBLE);
                    openOrClose(1);
                    travelPersionNumAdapter.update(tripMan);
                } else {
                    flag = !flag;
                    btnOrderInsurance.setImageResource(R.drawable.closs);
                    llOrderInsurance.setVisibility(View.GONE);
                    openOrClose(0);
                    travelPersionNumAdapter.update(tripMan);
                }
                break;
            case R.id.text_add_cancel:
                llAddBottom.setVisibility(View.GONE);
                etIdcard.setText("");
                etName.setText("");
                break;
            // The name must be non-empty and the ID card must pass checkIdCard before anything is
            // sent.
            case R.id.text_add_finish:
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.show(AddOrderActivity.this, "姓名不允许为空");
                    return;
                } else if (!ValidateUtils.checkIdCard(etIdcard.getText().toString().trim())) {
                    ToastUtils.show(AddOrderActivity.this, "输入的身份证不合法");
                    return;
                }
                AddPersion.PersionInfo persion = new AddPersion.PersionInfo();
                persion.idcard = etIdcard.getText().toString().trim();
                persion.tripmanname = etName.getText().toString().trim();
                // Cleared first so each insert request carries exactly the one new person.
                addPersion.tripMans.clear();
                addPersion.tripMans.add(persion);
                addPersion();
                break;
            case R.id.text_again_finish:
                llAgainBottom.setVisibility(View.GONE);
                break;
            case R.id.text_again_cancel:
                llAgainBottom.setVisibility(View.GONE);
                break;
            case R.id.text_select_cancel:
                llSelectBottom.setVisibility(View.GONE);

                break;
            // Rebuilds the chosen list from scratch out of the ticked roster entries, in roster
            // order, copying only the name and ID card.
            case R.id.text_select_finish:
                llSelectBottom.setVisibility(View.GONE);

                tripMan.clear();
                for (int i = 0; i < SelectRouteAdapter.isSelected.size(); i++) {
                    if (SelectRouteAdapter.isSelected.get(i)) {
                        AddOrderData.TripMan trip = new AddOrderData.TripMan();
                        trip.tripname = addOrderRoute.tripMans.get(i).tripmanname;
                        trip.idnumber = addOrderRoute.tripMans.get(i).idcard;
                        tripMan.add(trip);
                    }
                }
                travelPersionNumAdapter.update(tripMan);
                break;
            // Lowers the count but never below 1. If the chosen list is full, its last traveller
            // is dropped and unticked in the roster, so chosen never exceeds the count: with 3
            // travellers and 3 chosen, the third chosen entry goes and the count becomes 2.
            case R.id.image_order_less:
                if (persionNum > 1) {
                    if (persionNum == tripMan.size()) {
                        for (int i = 0; i < addOrderRoute.tripMans.size(); i++) {
                            if (tripMan.get(tripMan.size() - 1).idnumber.equals(addOrderRoute.tripMans.get(i).idcard)) {
                                SelectRouteAdapter.isSelected.put(i, false);
                                selectAdapter.update1(addOrderRoute.tripMans);
                            }
                        }
                        tripMan.remove(tripMan.size() - 1);
                        travelPersionNumAdapter.update(tripMan);
                    }
                    // The new count is written to textOrderPeople before openOrClose runs, because
                    // that method reads the count from the view.
                    persionNum--;
                    textOrderPeople.setText(persionNum + "");
                    // Reprices with the current insurance state: type 1 when expanded (flag
                    // false), type 0 otherwise.
                    if (!flag) {
                        openOrClose(1);
                    } else {
                        openOrClose(0);
                    }
                }
                break;
            // Raising the count has no upper limit here; each step is repriced by the server.
            case R.id.image_order_add:
                persionNum++;
                textOrderPeople.setText(persionNum + "");
                if (!flag) {
                    openOrClose(1);
                } else {
                    openOrClose(0);
                }
                break;

            // Both date rows share one picker; isStart routes the result to the right field.
            case R.id.ll_addorder_stime:
                isStart = true;
                timeSelector.show();
                break;
            case R.id.ll_addorder_etime:
                isStart = false;
                timeSelector.show();
                break;
        }
    }

    /**
     * Only the message changes between calls; confirming finishes the activity, cancelling just
     * dismisses the dialog.
     */
    private void showRetryDialog(String msg) {
        if (mRetryDialog == null) {
            mRetryDialog = new ConfirmDialog(this);
            mRetryDialog.setLeftBtn("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRetryDialog.dismiss();
                }
            });
            mRetryDialog.setRightBtn("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        mRetryDialog.setMessage(msg);
        mRetryDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete-key presses that reach the activity are consumed on key-down.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return true;
            }
        }

        // Back is always intercepted for the confirm dialog, so the activity closes only through
        // its confirm button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showRetryDialog("您是否确定要离开当前页面?");
            return true;
        }
        return false;
    }

    /**
     * Fetches route or activity details, with styletype "1" for activity mode and "0" for route
     * mode, then fills the header, dates or slots, roster lists and the initial price.
     */
    private void getRouteInfo() {
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", "" + userid)
                .put("routeid", routeid);
        if (isplay) {
            params.put("styletype", "1");
        } else {
            params.put("styletype", "0");
        }
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.booking.example/order/getRouteOderInfo.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int statusCode, String json) {
                dismissProgressDialog();
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // A nonzero code shows the server message and leaves the page in its empty
                        // state.
                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            Gson gson = new Gson();
                            // Replaces the whole object; the adapters are pointed at the new
                            // roster list further down.
                            addOrderRoute = gson.fromJson(data.toString(), AddOrderRoute.class);
                            ImageLoader.getInstance().displayImage("https://images.booking.example/" + addOrderRoute.picture, imageOrderPic, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                            textOrderName.setText(addOrderRoute.title);
                            // The route price shows as both the unit price and the total until
                            // openOrClose replaces the total.
                            textOrderMoney.setText("￥" + addOrderRoute.routeprice);
                            textOrderTotal.setText(addOrderRoute.routeprice);
                            sid = addOrderRoute.sid;
                            // Route mode defaults the start to today and the end to today plus
                            // routenum minus 1 days; with routenum "1", start and end are the same
                            // day.
                            if (!isplay) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                Calendar calendar = Calendar.getInstance();
                                textOrderStime.setText(sdf.format(calendar.getTime()));
                                calendar.add(Calendar.DATE, Integer.parseInt(addOrderRoute.routenum) - 1);
                                textOrderEtime.setText(sdf.format(calendar.getTime()));
                            } else {
                                // Activity mode turns the four fixed start-time fields into the
                                // grid entries; a tap marks that position in gvTypeAdapter, which
                                // submitOrder reads as curPosition.
                                addOrderRoute.tabTitle.add(addOrderRoute.startTime1);
                                addOrderRoute.tabTitle.add(addOrderRoute.startTime2);
                                addOrderRoute.tabTitle.add(addOrderRoute.startTime3);
                                addOrderRoute.tabTitle.add(addOrderRoute.startTime4);
                                gvTypeAdapter = new GvTimeAdapter(addOrderRoute.tabTitle);
                                myGridTime.setAdapter(gvTypeAdapter);
                                myGridTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                        gvTypeAdapter.update(position, addOrderRoute.tabTitle);

                                    }
                                });
                            }
                            // First price request without insurance; it has to come after sid is
                            // set a few lines above.
                            openOrClose(0);

                            selectAdapter.update(addOrderRoute.tripMans);
                            travelNumAdapter.update(addOrderRoute.tripMans);

                        } else {
                            ToastUtils.show(AddOrderActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(AddOrderActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable throwable, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), msg);
            }
        });
    }

    /**
     * Validates the form in order (required fields, date order, phone, travellers), builds
     * addOrderData and posts it; any failed check shows a toast and returns without a request.
     */
    private void submitOrder() {
        String stime = textOrderStime.getText().toString().trim();
        String etime = textOrderEtime.getText().toString().trim();

        String peoplenum = persionNum + "";
        String name = textOrderPName.getText().toString().trim();
        String phone = textOrderPhone.getText().toString().trim();
        String total = textOrderTotal.getText().toString();
        String remarks = textOrderRemarks.getText().toString();
        // "0" when insurance is collapsed (flag true), "1" when it is expanded.
        String safestatus = "";
        if (flag) {
            safestatus = "0";//不购买保险
        } else {
            safestatus = "1";//购买保险
        }

        // peoplenum and safestatus are never empty at this point, so in practice this checks name,
        // phone and total.
        if (TextUtils.isEmpty(peoplenum) || TextUtils.isEmpty(name) ||
                TextUtils.isEmpty(phone) ||
                TextUtils.isEmpty(total) || TextUtils.isEmpty(safestatus)) {
            ToastUtils.show(this, "请完善订单信息后提交订单");
            return;
        }
        // A start after the end is rejected. Text that fails to parse, such as an empty date
        // field, skips this check.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date startTime = sdf.parse(textOrderStime.getText().toString());
            Date endTime = sdf.parse(textOrderEtime.getText().toString());
            if (startTime.after(endTime)) {
                ToastUtils.show(this, "出发时间必须小于结束时间");
                return;
            }
        } catch (ParseException e) {
        }


        if (!ValidateUtils.validatePNumber(phone)) {
            ToastUtils.show(this, "手机号码错误");
            return;
        }

        // Buying insurance requires a named traveller for each seat: 3 travellers with only 2
        // chosen is refused.
        if (safestatus.equals("1")) {
            if (Integer.parseInt(peoplenum) != tripMan.size()) {
                ToastUtils.show(this, "请选择足够的出行人,以便我们为您购买保险");
                return;
            }

        }
        if (tripMan.size() == 0) {
            ToastUtils.show(this, "请至少选择一个出行人");
            return;
        }
        // Activity orders send the chosen slot, converted by TimeUtils.stampToDate, with ordertype
        // "3" and no end time. Route orders require both dates and use ordertype "0".
        if (isplay) {
            addOrderData.starttime = BASE64.encrypt(TimeUtils.stampToDate(addOrderRoute.tabTitle.get(gvTypeAdapter.curPosition)));
            addOrderData.ordertype = "3";
        } else {
            if (TextUtils.isEmpty(stime) || TextUtils.isEmpty(etime)) {
                ToastUtils.show(this, "请完善出行时间");
                return;
            }
            addOrderData.starttime = BASE64.encrypt(stime);
            addOrderData.endtime = BASE64.encrypt(etime);
            addOrderData.ordertype = "0";

        }
        // Free-text and identity fields go through BASE64.encrypt, while phone, counts, money,
        // picture and ids are sent as plain strings.
        addOrderData.allid = addOrderRoute.allid;
        addOrderData.sid = sid;
        addOrderData.nUserId = BASE64.encrypt(userid);
        addOrderData.peoplenum = peoplenum;
        addOrderData.name = BASE64.encrypt(name);
        addOrderData.phone = phone;
        addOrderData.routemoney = total;
        addOrderData.safestatus = safestatus;
        addOrderData.remarks = BASE64.encrypt(remarks);
        addOrderData.picture = addOrderRoute.picture;
        addOrderData.title = BASE64.encrypt(addOrderRoute.title);
        addOrderData.subtitle = BASE64.encrypt(addOrderRoute.subtitle);
        // The serialized body also carries the chosen travellers (through the shared tripMan list)
        // and the safemoney and price from the last openOrClose response.
        String json = GsonUtils.GsonString(addOrderData);
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).post("https://api.booking.example/order/getCreateOrder.action", json, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int statusCode, String json) {
                dismissProgressDialog();
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // On success, the payment page gets the order number and the same
                        // ordertype that was sent; this page is not finished, so it stays on the
                        // back stack.
                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            Intent intent = new Intent(AddOrderActivity.this, PayOrderActivity.class);
                            intent.putExtra("orderno", data.getString("orderno"));
                            if (isplay) {
                                intent.putExtra("ordertype", "3");
                            } else {
                                intent.putExtra("ordertype", "0");
                            }
                            startActivity(intent);

                        } else {
                            ToastUtils.show(AddOrderActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(AddOrderActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable throwable, String msg) {
                dismissProgressDialog();
                ToastUtils.show(AddOrderActivity.this, msg);
            }
        });


    }

    /**
     * Scans the chosen travellers in order and returns for the first failing one: 0 when its name
     * or ID card is empty, 1 when the ID card fails checkIdCard. If all pass it returns -1, so an
     * empty list also gives -1.
     */
    private int checkArr() {
        for (int i = 0; i < tripMan.size(); i++) {
            String desc = tripMan.get(i).tripname;
            String remark = tripMan.get(i).idnumber;
            if (TextUtils.isEmpty(desc) || TextUtils.isEmpty(remark)) {
                return 0;
            } else if (!ValidateUtils.checkIdCard(remark)) {
                return 1;
            }
        }
        return -1;
    }

    /**
     * 获取保险价格
     *
     * @param type 1打开 0关闭
     */
    private void openOrClose(int type) {
        // The count comes from the on-screen text, so callers must update textOrderPeople before
        // calling.
        String peoplenum = textOrderPeople.getText().toString().trim();
        showProgressDialog();
        HttpParams httpParams = new HttpParams()
                .put("userid", "" + userid)
                .put("sid", sid)
                .put("peoplenum", peoplenum)
                .put("type", type + "");
        // The id goes under a different parameter name depending on mode: roleActivityId for
        // activities, routeid for routes.
        if (isplay) {
            httpParams.put("roleActivityId", routeid);
        } else {
            httpParams.put("routeid", routeid);
        }
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.booking.example/order/getInsurance.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int statusCode, String json) {
                dismissProgressDialog();
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // The server's total replaces the displayed total. The insurance line is
                        // built from the fixed per-person text, the current count and the server's
                        // day count, so 2 people over 3 days reads "￥5.00x2人x3天".
                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            String routemoney = data.getString("routemoney");
                            textOrderTotal.setText(routemoney);
                            textInsuranceMoney.setText("￥5.00x" + textOrderPeople.getText().toString().trim() + "人x" + data.getString("day") + "天");
                            // Stored for submitOrder, which sends whatever the most recent price
                            // response returned.
                            addOrderData.safemoney = data.getString("safemoney");
                            addOrderData.price = data.getString("price");

                        } else {
                            ToastUtils.show(AddOrderActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(AddOrderActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable throwable, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), msg);
            }
        });
    }

    /**
     * Posts addPersion, holding the user id and the single new person, to the insert endpoint.
     */
    private void addPersion() {
        showProgressDialog();
        String json = GsonUtils.GsonString(addPersion);
        OkHttpEngine.getInstance(UIUtils.getContext()).post("https://api.booking.example/order/insertTripMan.action", json, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int statusCode, String json) {
                dismissProgressDialog();
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The response lists the whole roster; only its last element is taken
                            // as the new person and appended locally.
                            JSONArray jsonArray = data.getJSONArray("tripManList");
                            // Closes the add form, clears its fields, and opens the follow-up
                            // panel offering to add another traveller.
                            llAddBottom.setVisibility(View.GONE);
                            llAgainBottom.setVisibility(View.VISIBLE);
                            etIdcard.setText("");
                            etName.setText("");
                            Gson gson = new Gson();
                            AddOrderRoute.PersionInfo persionInfo = gson.fromJson(jsonArray.getJSONObject(jsonArray.length() - 1).toString(), AddOrderRoute.PersionInfo.class);
                            addOrderRoute.tripMans.add(persionInfo);
                            travelNumAdapter.update(addOrderRoute.tripMans);
                            // The new roster entry gets an unticked key at the end, keeping
                            // isSelected keys aligned with roster indices.
                            SelectRouteAdapter.isSelected.put(addOrderRoute.tripMans.size() - 1, false);
                            selectAdapter.update1(addOrderRoute.tripMans);
                            ToastUtils.show(AddOrderActivity.this, "添加成功");

                        } else {
                            ToastUtils.show(AddOrderActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(AddOrderActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable throwable, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), msg);
            }
        });
    }

    /**
     * index is the roster position of the deleted traveller; local state changes only after the
     * server confirms.
     */
    private void lessPersion(String usertripmanid, int index) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("usertripmanid", usertripmanid);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.booking.example/order/deleteTripMan.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int statusCode, String json) {
                dismissProgressDialog();
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            ToastUtils.show(AddOrderActivity.this, "删除成功");
                            // Chosen entries are matched by ID card against the roster entry,
                            // which must still be in the list here; that is why the roster removal
                            // comes after this loop.
                            for (int j = 0; j < tripMan.size(); j++) {
                                if (tripMan.get(j).idnumber.equals(addOrderRoute.tripMans.get(index).idcard)) {
                                    tripMan.remove(j);
                                    travelPersionNumAdapter.update(tripMan);
                                }
                            }
                            addOrderRoute.tripMans.remove(index);
                            travelNumAdapter.update(addOrderRoute.tripMans);
                            // 删除后把后面的选中状态整体前移一位
                            HashMap<Integer, Boolean> hashMap = new HashMap<>();
                            // Drops the deleted key, then rebuilds the map so later keys move down
                            // by one: a roster of 4 with index 1 deleted gives new keys 0←0, 1←2,
                            // 2←3.
                            SelectRouteAdapter.isSelected.remove(Integer.valueOf(index));
                            for (int j = 0; j < SelectRouteAdapter.isSelected.size(); j++) {
                                if (index > j) {
                                    hashMap.put(j, SelectRouteAdapter.isSelected.get(j));
                                } else {
                                    hashMap.put(j, SelectRouteAdapter.isSelected.get(j + 1));
                                }
                            }
                            SelectRouteAdapter.isSelected.clear();
                            // The static field is replaced by the rebuilt map, so the adapter's
                            // shared tick state now has keys 0 to size-1 again.
                            SelectRouteAdapter.isSelected = hashMap;
                            selectAdapter.update1(addOrderRoute.tripMans);
                        } else {
                            ToastUtils.show(AddOrderActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(AddOrderActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable throwable, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), msg);
            }
        });
    }
}
