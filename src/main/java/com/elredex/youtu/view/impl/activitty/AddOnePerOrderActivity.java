/*
 * Lets a user fill in and submit an order for a one-person customized trip. onCreate binds the
 * views, sets up a shared date picker and three list adapters, then getUserInfo loads the trip and
 * the user's saved travelers. Each change to the dates, head count, car, food, hotel or insurance
 * calls openOrClose, which asks the server for a trial price and stores safemoney and price in
 * addOrderData. Bottom panels add a saved traveler (addPersion), offer another add, or let the
 * user tick saved travelers; deleting a saved one goes through lessPersion. submitOrder validates
 * the form, fills addOrderData (whose listTripMan is the same list as tripMan), posts it and opens
 * PayOrderActivity with the returned order number.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.elredex.youtu.modle.bean.AddOnePerData;
import com.elredex.youtu.modle.bean.AddOrderTour;
import com.elredex.youtu.modle.bean.AddPersion;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ContainsEmojiEditText;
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
import com.elredex.youtu.view.adapter.OnePersionNumAdapter;
import com.elredex.youtu.view.adapter.SelectAdapter;
import com.elredex.youtu.view.adapter.TravelNumAdapter;
import com.elredex.youtu.view.base.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 填写订单
 */

public class AddOnePerOrderActivity extends BaseActivity {

    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until that call, so no code
     * here may touch them before it.
     */
    @BindView(R.id.btn_oneper_back)
    Button btnOneperBack;
    @BindView(R.id.image_oneper_pic)
    ImageView imageOneperPic;
    @BindView(R.id.ll_oneper_name)
    TextView llOneperName;
    @BindView(R.id.text_oneper_name)
    TextView textOneperName;
    @BindView(R.id.text_oneper_sign)
    TextView textOneperSign;
    @BindView(R.id.text_oneper_money)
    TextView textOneperMoney;
    @BindView(R.id.text_oneper_num)
    TextView textOneperNum;
    @BindView(R.id.ll_oneper_stime)
    LinearLayout llOneperStime;
    @BindView(R.id.text_oneper_stime)
    TextView textOneperStime;
    @BindView(R.id.ll_oneper_etime)
    LinearLayout llOneperEtime;
    @BindView(R.id.text_oneper_etime)
    TextView textOneperEtime;
    @BindView(R.id.image_oneper_less)
    ImageView imageOneperLess;
    @BindView(R.id.text_oneper_people)
    TextView textOneperPeople;
    @BindView(R.id.image_oneper_add)
    ImageView imageOneperAdd;
    @BindView(R.id.ll_oneper_car)
    LinearLayout llOneperCar;
    @BindView(R.id.text_oneper_car)
    TextView textOneperCar;
    @BindView(R.id.text_oneper_car1)
    TextView textOneperCar1;
    @BindView(R.id.text_oneper_car2)
    TextView textOneperCar2;
    @BindView(R.id.ll_oneper_food)
    LinearLayout llOneperFood;
    @BindView(R.id.text_oneper_food)
    TextView textOneperFood;
    @BindView(R.id.text_oneper_food1)
    TextView textOneperFood1;
    @BindView(R.id.text_oneper_food2)
    TextView textOneperFood2;
    @BindView(R.id.ll_oneper_hotel)
    LinearLayout llOneperHotel;
    @BindView(R.id.text_oneper_hotel1)
    TextView textOneperHotel1;
    @BindView(R.id.text_oneper_hotel)
    TextView textOneperHotel;
    @BindView(R.id.text_oneper_hotel2)
    TextView textOneperHotel2;
    @BindView(R.id.text_oneper_pname)
    ContainsEmojiEditText textOneperPname;
    @BindView(R.id.text_oneper_phone)
    ContainsEmojiEditText textOneperPhone;
    /**
     * Shows the travelers chosen for this order, the tripMan list, through
     * travelPersionNumAdapter.
     */
    @BindView(R.id.rv_order)
    MyListView rvOrder;
    @BindView(R.id.ll_select_persion)
    LinearLayout llSelectPersion;
    @BindView(R.id.ll_order_insurance)
    LinearLayout llOrderInsurance;
    @BindView(R.id.btn_oneper_insurance)
    ImageView btnOneperInsurance;
    @BindView(R.id.text_oneper_remarks)
    ContainsEmojiEditText textOneperRemarks;
    @BindView(R.id.text_oneper_total)
    TextView textOneperTotal;
    @BindView(R.id.text_oneper_submit)
    TextView textOneperSubmit;
    @BindView(R.id.ll_add_bottom)
    LinearLayout llAddBottom;
    @BindView(R.id.text_add_cancel)
    TextView textAddCancel;
    @BindView(R.id.view_add_persion)
    View viewAddPersion;
    @BindView(R.id.et_name)
    ContainsEmojiEditText etName;
    @BindView(R.id.et_idcard)
    ContainsEmojiEditText etIdcard;
    @BindView(R.id.text_add_finish)
    TextView textAddFinish;
    @BindView(R.id.text_add_persion)
    TextView textAddPersion;
    /**
     * Saved-traveler list inside the add panel, fed from addOrderTour.tripMans through
     * travelNumAdapter; its delete button leads to lessPersion.
     */
    @BindView(R.id.my_add_list)
    ListView myAddList;
    @BindView(R.id.ll_again_add)
    LinearLayout llAgainAdd;
    @BindView(R.id.ll_again_bottom)
    LinearLayout llAgainBottom;
    @BindView(R.id.text_again_cancel)
    TextView textAgainCancel;
    @BindView(R.id.view_again_persion)
    View viewAgainPersion;
    @BindView(R.id.text_again_finish)
    TextView textAgainFinish;
    @BindView(R.id.ll_select_bottom)
    LinearLayout llSelectBottom;
    @BindView(R.id.text_select_cancel)
    TextView textSelectCancel;
    @BindView(R.id.view_select_persion)
    View viewSelectPersion;
    /**
     * Tickable saved-traveler list inside the select panel; selectAdapter keeps one tick per row
     * index in its isSelected map, and the loops here expect a key for every index.
     */
    @BindView(R.id.my_select_list)
    ListView mySelectList;
    @BindView(R.id.text_select_finish)
    TextView textSelectFinish;

    /**
     * Backs rvOrder with tripMan; its remove callback also unticks the matching saved traveler.
     */
    private OnePersionNumAdapter travelPersionNumAdapter;//行程里添加的人数

    private TravelNumAdapter travelNumAdapter; //手动添加的人数

    /**
     * Request body for insertTripMan; its userid is set once in onCreate, and its tripMans list is
     * cleared and refilled with the single new entry before each add.
     */
    private AddPersion addPersion = new AddPersion();//添加的出行人

    private SelectAdapter selectAdapter;//添加的出行人

    /**
     * Head count shown in textOneperPeople and kept at 1 or more; it caps how many saved travelers
     * may be ticked, and with insurance on submitOrder requires it to equal tripMan.size().
     */
    private int persionNum = 1; //出行人数

    /**
     * Every price refresh passes 0 while this is true and 1 while it is false, and submitOrder
     * sends the same mapping as safestatus.
     */
    private boolean flag = true; //为true时未选择保险

    /**
     * Order body built by submitOrder; openOrClose writes safemoney and price into it beforehand,
     * so those two come from the latest successful trial price.
     */
    private AddOnePerData addOrderData = new AddOnePerData();

    /**
     * Same list object as addOrderData.listTripMan, so every add or remove here is what
     * submitOrder serializes; it must stay declared after addOrderData because field initializers
     * run in source order.
     */
    private ArrayList<AddOnePerData.TripMan> tripMan = addOrderData.listTripMan;

    /**
     * Trip id from the launching Intent; sent with the load, price and order requests.
     */
    private String sid = "";

    /**
     * User id stored as an int in SharedPreferences and turned into text, so a missing key gives
     * "0".
     */
    private String userid = "";

    /**
     * Tells the shared date picker which field to fill: true for the start date, false for the end
     * date; each date row sets it just before show().
     */
    private boolean isStart = true;

    private TimeSelector timeSelector;

    /**
     * Trip details and saved travelers; getUserInfo replaces the whole object, then hands its
     * tripMans list to both saved-traveler adapters via update.
     */
    private AddOrderTour addOrderTour = new AddOrderTour();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_one_per_order);
        ButterKnife.bind(this);

        // getStringExtra gives null when the extra is absent, which then replaces the empty
        // default.
        sid = getIntent().getStringExtra("sid");
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";

        addPersion.userid = userid;

        // Both dates start as the first ten characters of TimeUtils.getDate(), the date part that
        // the yyyy-MM-dd parsers below read.
        textOneperStime.setText(TimeUtils.getDate().substring(0, 10));
        textOneperEtime.setText(TimeUtils.getDate().substring(0, 10));

        // The handler checks the picked day against the other date field, stores it and refreshes
        // the price; a rejected pick returns early and leaves both fields and the price as they
        // were.
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                if (isStart) {
                    // Start picked while an end date exists: a start after the end, such as the
                    // 10th against an end on the 8th, is refused; otherwise it is stored and
                    // re-priced. With an empty end date the start is stored without re-pricing.
                    if (!TextUtils.isEmpty(textOneperEtime.getText().toString().trim())) {
                        try {
                            SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd");

                            Date s = myFmt2.parse(time.substring(0, 10));
                            Date d = myFmt2.parse(textOneperEtime.getText().toString().trim());

                            if (s.after(d)) {  //s在d后。
                                ToastUtils.show(AddOnePerOrderActivity.this, "出发时间不能大于结束时间");
                                return;
                            }

                        } catch (ParseException e) {
                            //日期解析失败时不做校验
                        }
                        textOneperStime.setText(time.substring(0, 10));
                        if (flag == false) {
                            openOrClose(1);
                        } else {
                            openOrClose(0);
                        }
                    } else {
                        textOneperStime.setText(time.substring(0, 10));
                    }
                } else {
                    // End picked: refused when the current start lies after it; an equal start and
                    // end pass because after() is strict.
                    try {
                        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd");

                        Date s = myFmt2.parse(textOneperStime.getText().toString());
                        Date d = myFmt2.parse(time.substring(0, 10));

                        if (s.after(d)) {  //s在d后。
                            ToastUtils.show(AddOnePerOrderActivity.this, "结束时间不能小于出发时间");
                            return;
                        }

                    } catch (ParseException e) {
                        //日期解析失败时不做校验
                    }

                    textOneperEtime.setText(time.substring(0, 10));
                    if (flag == false) {
                        openOrClose(1);
                    } else {
                        openOrClose(0);
                    }
                }

            }
        }, TimeUtils.getDate(), (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1) + "-12-31 23:59:59");
        // Looping is turned off and only year, month and day columns are offered; the bounds given
        // above run from now to the last day of the following calendar year.
        timeSelector.setIsLoop(false);
        timeSelector.setMode(TimeSelector.MODE.YMD);

        travelPersionNumAdapter = new OnePersionNumAdapter(tripMan);
        rvOrder.setAdapter(travelPersionNumAdapter);
        travelPersionNumAdapter.setmItemOnClickListener(new OnePersionNumAdapter.ItemOnClickListener() {
            @Override
            public void checkClickListener(int postion) {

                // Removing a chosen traveler also unticks every saved entry whose idcard equals
                // its idnumber, so the select panel and the rvOrder list stay in step.
                for (int i = 0; i < addOrderTour.tripMans.size(); i++) {
                    if (tripMan.get(postion).idnumber.equals(addOrderTour.tripMans.get(i).idcard)) {
                        selectAdapter.isSelected.put(i, false);
                        selectAdapter.update1(addOrderTour.tripMans);
                    }
                }
                tripMan.remove(postion);
                travelPersionNumAdapter.update(tripMan);
            }
        });

        // Both saved-traveler adapters start on the tripMans list of the initial AddOrderTour;
        // getUserInfo later hands them the loaded list.
        travelNumAdapter = new TravelNumAdapter(addOrderTour.tripMans);
        myAddList.setAdapter(travelNumAdapter);
        travelNumAdapter.setmItemOnClickListener(new TravelNumAdapter.ItemOnClickListener() {
            @Override
            public void deleteClickListener(int postion) {
                // The delete goes to the server first; lessPersion removes the row locally only
                // after a success response.
                lessPersion(addOrderTour.tripMans.get(postion).usertripmanid, postion);
            }
        });

        selectAdapter = new SelectAdapter(addOrderTour.tripMans);
        mySelectList.setAdapter(selectAdapter);
        selectAdapter.setmItemOnClickListener(new SelectAdapter.ItemOnClickListener() {
            @Override
            public void checkClickListener(int position, ImageView btn_select, String name, String idnumber) {

                // A tap toggles the row's ImageView and its isSelected entry together. A new tick
                // is refused once the ticked count reaches persionNum, e.g. with persionNum 2 and
                // two rows ticked a third tap only shows a toast.
                boolean isSelect = btn_select.isSelected();

                if (isSelect) {
                    selectAdapter.isSelected.put(position, false);
                    btn_select.setSelected(false);
                } else {
                    int num = 0;
                    // Counts ticks by index from 0 to size-1, so isSelected must hold a Boolean
                    // for each index or the unboxing fails.
                    for (int i = 0; i < selectAdapter.isSelected.size(); i++) {
                        if (selectAdapter.isSelected.get(i)) {
                            num++;
                        }
                    }
                    if (persionNum <= num) {
                        ToastUtils.show(AddOnePerOrderActivity.this, "选择的出行人数量不能超过出行人数量");
                        return;
                    }
                    selectAdapter.isSelected.put(position, true);
                    btn_select.setSelected(true);
                }

            }
        });

        // Loads the trip and saved travelers; its success handler also runs the first price
        // calculation.
        getUserInfo();

        // Prefills the contact phone from the stored "phone" value, empty when none is stored.
        textOneperPhone.setText(SharedPreferencesUtil.getString("phone",""));
    }

    @OnClick({R.id.btn_oneper_back, R.id.ll_oneper_stime, R.id.ll_oneper_etime, R.id.image_oneper_less,
            R.id.image_oneper_add, R.id.ll_oneper_car, R.id.ll_oneper_food, R.id.ll_oneper_hotel,
            R.id.ll_select_persion, R.id.btn_oneper_insurance, R.id.text_oneper_submit,R.id.ll_again_add,
            R.id.text_add_cancel,R.id.text_add_persion,R.id.text_add_finish,R.id.view_add_persion,R.id.text_select_finish,
            R.id.text_select_cancel,R.id.view_select_persion,R.id.text_again_cancel,R.id.text_again_finish,R.id.view_again_persion})
    public void onViewClicked(View view) {
        // Each control that affects the price first demands an end date, then changes its own
        // state and re-prices, with flag choosing openOrClose's argument.
        switch (view.getId()) {
            case R.id.btn_oneper_back:
                showRetryDialog("您是否确定要离开当前页面?");
                break;
            case R.id.ll_oneper_stime:
                // One TimeSelector serves both rows; isStart tells its handler which field to
                // fill.
                isStart = true;
                timeSelector.show();
                break;
            case R.id.ll_oneper_etime:
                isStart = false;
                timeSelector.show();
                break;
            case R.id.image_oneper_less:
                if (TextUtils.isEmpty(textOneperEtime.getText().toString().trim())) {
                    ToastUtils.show(AddOnePerOrderActivity.this, "请选择结束时间");
                    return;
                }
                // Head count stops at 1. When every slot holds a chosen traveler, the last chosen
                // one is dropped and unticked first, e.g. persionNum 3 with three chosen becomes 2
                // with two, keeping tripMan.size() no larger than persionNum.
                if (persionNum > 1) {

                    if (persionNum==tripMan.size()) {
                        for (int i = 0; i < addOrderTour.tripMans.size(); i++) {
                            if (tripMan.get(tripMan.size()-1).idnumber.equals(addOrderTour.tripMans.get(i).idcard)) {
                                selectAdapter.isSelected.put(i, false);
                                selectAdapter.update1(addOrderTour.tripMans);
                            }
                        }
                        tripMan.remove(tripMan.size()-1);
                        travelPersionNumAdapter.update(tripMan);
                    }

                    persionNum--;
                    textOneperPeople.setText(persionNum + "");
                    if (flag == false) {
                        openOrClose(1);
                    } else {
                        openOrClose(0);
                    }
                }
                break;
            case R.id.image_oneper_add:
                if (TextUtils.isEmpty(textOneperEtime.getText().toString().trim())) {
                    ToastUtils.show(AddOnePerOrderActivity.this, "请选择结束时间");
                    return;
                }
                // Raising the count only frees a slot; the user fills it later through the select
                // panel.
                persionNum++;
                textOneperPeople.setText(persionNum + "");
                if (flag == false) {
                    openOrClose(1);
                } else {
                    openOrClose(0);
                }
                break;
            case R.id.ll_oneper_car:
                if (TextUtils.isEmpty(textOneperEtime.getText().toString().trim())) {
                    ToastUtils.show(AddOnePerOrderActivity.this, "请选择结束时间");
                    return;
                }
                // The row's selected state marks the extra as included, with text at 16 when on
                // and 12 when off; submitOrder reads llOneperCar.isSelected() to send carmoney or
                // "0".
                if (!llOneperCar.isSelected()) {
                    llOneperCar.setSelected(true);
                    textOneperCar.setTextSize(16);
                    textOneperCar1.setTextSize(16);
                    textOneperCar2.setTextSize(16);
                } else {
                    llOneperCar.setSelected(false);
                    textOneperCar.setTextSize(12);
                    textOneperCar1.setTextSize(12);
                    textOneperCar2.setTextSize(12);
                }
                if (flag == false) {
                    openOrClose(1);
                } else {
                    openOrClose(0);
                }
                break;
            case R.id.ll_oneper_food:
                if (TextUtils.isEmpty(textOneperEtime.getText().toString().trim())) {
                    ToastUtils.show(AddOnePerOrderActivity.this, "请选择结束时间");
                    return;
                }
                // Same toggle for food; submitOrder sends foodmoney only while llOneperFood is
                // selected.
                if (!llOneperFood.isSelected()) {
                    llOneperFood.setSelected(true);
                    textOneperFood.setTextSize(16);
                    textOneperFood1.setTextSize(16);
                    textOneperFood2.setTextSize(16);
                } else {
                    llOneperFood.setSelected(false);
                    textOneperFood.setTextSize(12);
                    textOneperFood1.setTextSize(12);
                    textOneperFood2.setTextSize(12);
                }
                if (flag == false) {
                    openOrClose(1);
                } else {
                    openOrClose(0);
                }
                break;
            case R.id.ll_oneper_hotel:
                if (TextUtils.isEmpty(textOneperEtime.getText().toString().trim())) {
                    ToastUtils.show(AddOnePerOrderActivity.this, "请选择结束时间");
                    return;
                }
                // Same toggle for hotel; submitOrder sends hotelmoney only while llOneperHotel is
                // selected.
                if (!llOneperHotel.isSelected()) {
                    llOneperHotel.setSelected(true);
                    textOneperHotel1.setTextSize(16);
                    textOneperHotel.setTextSize(16);
                    textOneperHotel2.setTextSize(16);
                } else {
                    llOneperHotel.setSelected(false);
                    textOneperHotel.setTextSize(12);
                    textOneperHotel1.setTextSize(12);
                    textOneperHotel2.setTextSize(12);
                }
                if (flag == false) {
                    openOrClose(1);
                } else {
                    openOrClose(0);
                }
                break;
            case R.id.ll_select_persion:

                // The select panel opens only while a slot is free, e.g. persionNum 2 with one
                // chosen traveler opens it, with two it shows the toast.
                if (persionNum <= tripMan.size()) {
                    ToastUtils.show(AddOnePerOrderActivity.this, "请增加出行人数量后,再继续选择出行人");
                    return;
                }
                llSelectBottom.setVisibility(View.VISIBLE);

                break;
            case R.id.btn_oneper_insurance:
                if (TextUtils.isEmpty(textOneperEtime.getText().toString().trim())) {
                    ToastUtils.show(AddOnePerOrderActivity.this, "请选择结束时间");
                    return;
                }
                // Flips flag, swaps the icon, shows or hides the insurance block, then re-prices
                // with 1 when insurance is on and 0 when it is off.
                if (flag) {
                    flag = !flag;
                    btnOneperInsurance.setImageResource(R.drawable.open);
                    llOrderInsurance.setVisibility(View.VISIBLE);
                    openOrClose(1);
                } else {
                    flag = !flag;
                    btnOneperInsurance.setImageResource(R.drawable.closs);
                    llOrderInsurance.setVisibility(View.GONE);
                    openOrClose(0);

                }
                break;
            case R.id.text_oneper_submit:  //提交订单点击
                submitOrder();
                break;
            // The "again" panel appears after a successful add; choosing to add another swaps it
            // for the add form.
            case R.id.ll_again_add:
                llAddBottom.setVisibility(View.VISIBLE);
                llAgainBottom.setVisibility(View.GONE);
                break;
            // Cancelling clears both inputs so the form opens blank next time.
            case R.id.text_add_cancel:
                llAddBottom.setVisibility(View.GONE);
                etIdcard.setText("");
                etName.setText("");
                break;
            case R.id.text_add_finish:
                // The name must be non-blank and the id number must pass ValidateUtils.checkIdCard
                // before anything is sent; the request then carries only this one traveler.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.show(AddOnePerOrderActivity.this, "姓名不允许为空");
                    return;
                }
                if (!ValidateUtils.checkIdCard(etIdcard.getText().toString().trim())) {
                    ToastUtils.show(AddOnePerOrderActivity.this, "输入的身份证不合法");
                    return;
                }

                AddPersion.PersionInfo persionInfo=new AddPersion.PersionInfo();
                persionInfo.idcard=etIdcard.getText().toString().trim();
                persionInfo.tripmanname=etName.getText().toString().trim();
                addPersion.tripMans.clear();
                addPersion.tripMans.add(persionInfo);

                addPersion();
                break;
            // Tapping the dimmed area behaves like cancel and also hides the keyboard.
            case R.id.view_add_persion:
                llAddBottom.setVisibility(View.GONE);
                etIdcard.setText("");
                etName.setText("");
                KeyBoardUtils.hide(this);
                break;
            case R.id.text_add_persion:
                llAddBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.text_again_cancel:
                llAgainBottom.setVisibility(View.GONE);
                break;
            case R.id.view_again_persion:
                llAgainBottom.setVisibility(View.GONE);
                break;
            case R.id.text_again_finish:
                llAgainBottom.setVisibility(View.GONE);
                break;
            case R.id.text_select_cancel:
                llSelectBottom.setVisibility(View.GONE);
                break;
            case R.id.view_select_persion:
                llSelectBottom.setVisibility(View.GONE);
                break;
            // Confirming rebuilds tripMan from scratch in ascending row order of the ticked saved
            // travelers, copying name and id card, so entries that were unticked drop out; the
            // tick limit keeps the result within persionNum.
            case R.id.text_select_finish:
                llSelectBottom.setVisibility(View.GONE);

                tripMan.clear();
                for (int i = 0; i < selectAdapter.isSelected.size(); i++) {
                    if (selectAdapter.isSelected.get(i)) {
                        AddOnePerData.TripMan addPersion = new AddOnePerData.TripMan();
                        addPersion.tripname = addOrderTour.tripMans.get(i).tripmanname;
                        addPersion.idnumber = addOrderTour.tripMans.get(i).idcard;
                        tripMan.add(addPersion);

                    }
                }
                travelPersionNumAdapter.update(tripMan);
                break;
        }
    }

    /**
     * Created on first use and reused afterwards, so the buttons are wired once and only the
     * message changes between calls.
     */
    private ConfirmDialog mRetryDialog = null;

    /**
     * 离开页面确认弹框
     */
    private void showRetryDialog(String msg) {
        if (null == mRetryDialog) {
            mRetryDialog = new ConfirmDialog(this);
            mRetryDialog.setLeftBtn("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRetryDialog.dismiss();
                }
            });
            mRetryDialog.setRightBtn("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming closes the activity; the left button only dismisses the dialog.
                    finish();
                }
            });
        }
        mRetryDialog.setMessage(msg);
        mRetryDialog.show();
    }

    /**
     * Swallows delete-key presses that reach the activity, turns the back key into the leave
     * confirmation, and reports any other key as not handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
//        当EditText不获取焦点时,拦截键盘事件
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;//拦截该键盘事件
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            showRetryDialog("您是否确定要离开当前页面?");
            return true;//拦截该键盘事件
        }
        return false;
    }

    /**
     * Fetches the trip by userid and sid with a GET. On code 0 it replaces addOrderTour, fills the
     * header, shows onemoney as the starting total, runs openOrClose(0) and hands the saved
     * travelers to both adapters; any other code shows the server msg.
     */
    private void getUserInfo() {
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("sid", sid);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.example/order/getCustomized.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int status, String json) {
                //请求成功
                dismissProgressDialog();
                // A null body only dismisses the dialog; a body missing code, msg or data ends in
                // the parse-failure toast.
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            JSONObject jo = jsonObject.getJSONObject("data");
                            // From here on addOrderTour is the parsed object, so later reads of
                            // tripMans, allid, picture and the prices use server data.
                            addOrderTour = new Gson().fromJson(jo.toString(), AddOrderTour.class);

                            // The picture value is appended to a fixed image base address, with a
                            // placeholder drawable while loading.
                            String url = "https://images.example/" + addOrderTour.picture;
                            ImageLoader.getInstance().displayImage(url, imageOneperPic,
                                    MyApplication.buildDisplayOption(R.drawable.scenery_one));
                            textOneperName.setText(addOrderTour.title);
                            textOneperSign.setText(addOrderTour.subtitle);
                            textOneperMoney.setText("￥" + addOrderTour.onemoney);
                            // The starting total is the one-person price until the trial price
                            // response overwrites it.
                            textOneperTotal.setText(addOrderTour.onemoney);
                            textOneperCar.setText(addOrderTour.carmoney);
                            textOneperHotel.setText(addOrderTour.hotelmoney);
                            textOneperFood.setText(addOrderTour.foodmoney);

                            // Priced without insurance, matching flag's starting value of true.
                            openOrClose(0);

                            selectAdapter.update(addOrderTour.tripMans);
                            travelNumAdapter.update(addOrderTour.tripMans);
                        } else {
                            ToastUtils.show(AddOnePerOrderActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(AddOnePerOrderActivity.this, "数据解析失败");
                    }
                }
            }

            // On network failure the dialog is dismissed and the engine's content text is shown.
            @Override
            public void error(Throwable e, String content) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), content);
            }
        });
    }

    /**
     * 下单
     */
    private void submitOrder() {
        // Checks run in this order and stop at the first failure: required fields, start not after
        // end, phone format, insurance needing exactly persionNum travelers, at least one
        // traveler. Only then is addOrderData filled and posted.
        String pname = textOneperPname.getText().toString().trim();
        String phone = textOneperPhone.getText().toString().trim();
        // Remarks are not trimmed and may be empty; total is whatever the last trial price wrote
        // into the label.
        String remarks = textOneperRemarks.getText().toString();
        String total = textOneperTotal.getText().toString();
        String starttime = textOneperStime.getText().toString().trim();
        String endtime = textOneperEtime.getText().toString().trim();
        String peopleNum = persionNum + "";

        String isinsurance = flag ? "0" : "1";

        if (TextUtils.isEmpty(starttime) || TextUtils.isEmpty(endtime) || TextUtils.isEmpty(peopleNum) ||
                TextUtils.isEmpty(pname) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(total) ||
                TextUtils.isEmpty(isinsurance)) {
            ToastUtils.show(AddOnePerOrderActivity.this, "请完善订单信息后提交订单");
            return;
        }

        try {
            SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd");

            Date s = myFmt2.parse(textOneperStime.getText().toString());
            Date d = myFmt2.parse(textOneperEtime.getText().toString());

            if (s.after(d)) {  //s在d后。
                ToastUtils.show(AddOnePerOrderActivity.this, "出发时间必须小于结束时间");
                return;
            }

        } catch (ParseException e) {
            //日期解析失败时不做校验
        }

        //验证手机号码
        if (!ValidateUtils.validatePNumber(phone)) {
            ToastUtils.show(AddOnePerOrderActivity.this, "手机号码错误");
            return;
        }

        //选择了买保险，但人数不等于出行人数量
        if (isinsurance.equals("1") && Integer.parseInt(peopleNum) != tripMan.size()) {
            ToastUtils.show(AddOnePerOrderActivity.this, "请选择足够的出行人,以便我们为您购买保险");
            return;
        }

        if (tripMan.size()==0){
            ToastUtils.show(AddOnePerOrderActivity.this, "请至少选择一个出行人");
            return;
        }

        // Start and end time, user id, contact name, remarks, title and subtitle pass through
        // BASE64.encrypt, while phone, the money values, peoplenum and picture go as they are.
        addOrderData.allid = addOrderTour.allid;
        addOrderData.sid = sid;
        addOrderData.nUserId = BASE64.encrypt(userid);
        addOrderData.starttime = BASE64.encrypt(starttime);
        addOrderData.endtime = BASE64.encrypt(endtime);
        addOrderData.peoplenum = peopleNum;
        addOrderData.name = BASE64.encrypt(pname);
        addOrderData.phone = phone;
        addOrderData.routemoney = total;
        addOrderData.safestatus = isinsurance;
        addOrderData.remarks = BASE64.encrypt(remarks);
        // Order type 2 is the same value later handed to the payment screen.
        addOrderData.ordertype = "2";
        addOrderData.picture = addOrderTour.picture;
        addOrderData.title = BASE64.encrypt(addOrderTour.title);
        addOrderData.subtitle = BASE64.encrypt(addOrderTour.subtitle);

        // An extra left unselected is sent as "0" instead of its price.
        if (llOneperCar.isSelected()) {
            addOrderData.carmoney = addOrderTour.carmoney;
        } else {
            addOrderData.carmoney = "0";
        }

        if (llOneperFood.isSelected()) {
            addOrderData.foodmoney = addOrderTour.foodmoney;
        } else {
            addOrderData.foodmoney = "0";
        }

        if (llOneperHotel.isSelected()) {
            addOrderData.hotelmoney = addOrderTour.hotelmoney;
        } else {
            addOrderData.hotelmoney = "0";
        }

        // The chosen travelers go along inside addOrderData.listTripMan, because it and tripMan
        // are one list.
        String json = GsonUtils.GsonString(addOrderData);
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).post("https://api.example/order/getCreateOrder.action", json, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int status, String json) {
                //请求成功
                dismissProgressDialog();
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            JSONObject jo = jsonObject.getJSONObject("data");
                            // On success the payment screen gets the returned orderno and order
                            // type 2; this activity stays open beneath it.
                            Intent intent = new Intent(AddOnePerOrderActivity.this, PayOrderActivity.class);
                            intent.putExtra("orderno", jo.getString("orderno"));
                            intent.putExtra("ordertype", "2");
                            startActivity(intent);
                        } else {
                            ToastUtils.show(AddOnePerOrderActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(AddOnePerOrderActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable e, String content) {
                dismissProgressDialog();
                ToastUtils.show(AddOnePerOrderActivity.this, content);
            }
        });
    }

    /**
     * Walks tripMan and returns -1 when every entry has a name and an id number passing
     * checkIdCard, 0 at the first entry missing either, and 1 at the first with a failing id
     * number.
     */
    private int checkArr() {
        int status = -1;

        for (int i = 0; i < tripMan.size(); i++) {
            String name = tripMan.get(i).tripname;
            String idc = tripMan.get(i).idnumber;

            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idc)) {
                status = 0;
                break;
            }
            if (!ValidateUtils.checkIdCard(idc)) {
                status = 1;
                break;
            }
        }
        return status;
    }

    /**
     * 价格试算
     */
    private void openOrClose(int isclosehotel) {
        String hotelmoneyType = textOneperCar.isSelected() ? "1" : "0";
        String foodmoneyType = textOneperHotel.isSelected() ? "1" : "0";
        String carmoneyType = textOneperFood.isSelected() ? "1" : "0";

        // Posts the head count, dates, insurance type and extra flags as a form. On code 0 it
        // writes routemoney to the total, shows the per-person-per-day line, and stores safemoney
        // and price in addOrderData for submitOrder. peoplenum is read from the label, so callers
        // must set textOneperPeople first, as the plus and minus handlers do.
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("sid", sid)
                .put("peoplenum", textOneperPeople.getText().toString().trim())
                .put("type", isclosehotel + "")
                .put("hotelmoneytype", foodmoneyType)
                .put("foodmoneytype", carmoneyType)
                .put("carmoneytype", hotelmoneyType)
                .put("starttime", textOneperStime.getText().toString().trim())
                .put("endtime", textOneperEtime.getText().toString().trim());
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/order/getPriceCalculation.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int status, String json) {
                //请求成功
                dismissProgressDialog();
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            JSONObject jo = jsonObject.getJSONObject("data");
                            textOneperTotal.setText(jo.getString("routemoney"));
                            // Example: three people and a day value of 2 give ￥5.00x3人x2天; the
                            // 5.00 is fixed text, not taken from the response.
                            textOneperNum.setText("￥5.00x" + textOneperPeople.getText().toString().trim() + "人x" +
                                    jo.getString("day") + "天");
                            addOrderData.safemoney = jo.getString("safemoney");
                            addOrderData.price = jo.getString("price");

                        } else {
                            ToastUtils.show(AddOnePerOrderActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(AddOnePerOrderActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable e, String content) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), content);
            }
        });
    }

    /**
     * Posts addPersion as JSON. On code 0 it hides the add form, shows the "again" panel, clears
     * the inputs, appends the new traveler to addOrderTour.tripMans and registers it unticked at
     * the new last index, so the tick loops find a key for every row.
     */
    private void addPersion() {
        showProgressDialog();
        String json = GsonUtils.GsonString(addPersion);
        OkHttpEngine.getInstance(UIUtils.getContext()).post("https://api.example/order/insertTripMan.action", json, 0, new OkHttpEngine.HttpCallback() {

            @Override
            public void success(int status, String json) {
                //请求成功
                dismissProgressDialog();
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = object.getJSONArray("tripManList");
                            llAddBottom.setVisibility(View.GONE);
                            llAgainBottom.setVisibility(View.VISIBLE);
                            etIdcard.setText("");
                            etName.setText("");

                            // Takes the last element of the returned tripManList as the new
                            // traveler; an empty list makes getJSONObject(-1) throw JSONException,
                            // which ends in the parse-failure toast.
                            AddOrderTour.PersionInfo persionInfo= new Gson().fromJson(jsonArray.getJSONObject(jsonArray.length()-1).toString(),
                                    AddOrderTour.PersionInfo.class);
                            addOrderTour.tripMans.add(persionInfo);
                            travelNumAdapter.update(addOrderTour.tripMans);

                            selectAdapter.isSelected.put(addOrderTour.tripMans.size()-1,false);

                            selectAdapter.update1(addOrderTour.tripMans);
                            ToastUtils.show(AddOnePerOrderActivity.this, "添加成功");
                        } else {
                            ToastUtils.show(AddOnePerOrderActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(AddOnePerOrderActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable e, String content) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), content);
            }
        });
    }


    /**
     * Deletes a saved traveler on the server by usertripmanid, then removes it from tripMan, from
     * addOrderTour.tripMans and from the tick map; postion is the row index at the time of the
     * tap.
     */
    private void lessPersion(String usertripmanid, int postion) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("usertripmanid", usertripmanid);

        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.example/order/deleteTripMan.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int status, String json) {
                //请求成功
                dismissProgressDialog();
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            ToastUtils.show(AddOnePerOrderActivity.this, "删除成功");
                            // The chosen-traveler match reads addOrderTour.tripMans.get(postion),
                            // so the saved entry may only be removed after this loop.
                            for (int j = 0; j < tripMan.size(); j++) {
                                if (tripMan.get(j).idnumber.equals(addOrderTour.tripMans.get(postion).idcard)) {
                                    tripMan.remove(j);
                                    travelPersionNumAdapter.update(tripMan);
                                }
                            }
                            addOrderTour.tripMans.remove(postion);
                            travelNumAdapter.update(addOrderTour.tripMans);

                            //删除后把后面的选中状态前移一位
                            HashMap<Integer, Boolean> map = new HashMap<>();
                            // Shift example: ticks {0:T,1:F,2:T} with row 1 deleted lose key 1 and
                            // leave size 2; then j=0 copies key 0 and j=1 copies key 2, giving
                            // {0:T,1:T}.
                            selectAdapter.isSelected.remove(Integer.valueOf(postion));
                            for (int j = 0; j < selectAdapter.isSelected.size(); j++) {
                                if (postion>j){
                                    map.put(j,selectAdapter.isSelected.get(j));
                                }else{
                                    map.put(j,selectAdapter.isSelected.get(j+1));
                                }
                            }
                            selectAdapter.isSelected.clear();
                            // The adapter's map field now points at the rebuilt map, whose keys
                            // run 0 to n-1 like the shortened list.
                            selectAdapter.isSelected = map;
                            selectAdapter.update1(addOrderTour.tripMans);
                        } else {
                            ToastUtils.show(AddOnePerOrderActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(AddOnePerOrderActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable e, String content) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), content);
            }
        });
    }

}
