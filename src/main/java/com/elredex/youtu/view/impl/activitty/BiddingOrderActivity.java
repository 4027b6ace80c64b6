/*
 * Loads one travel demand from the server, shows its details and lets the user choose travellers,
 * switch trip insurance on or off and submit a bidding order that then opens payment. Saved
 * contacts live in addOrderNeed.tripMans and fill both the deletable contact list and the checkbox
 * list. Their check state sits in the shared SelectNeedAdapter.isSelected map, keyed by the same
 * list index. Chosen travellers are copied into tripMan, the list that goes out with the order.
 * Every server call shows a progress dialog and closes it in both callbacks. The insurance quote
 * and order submit read addOrderNeed, so they depend on getNeedInfo having loaded it first.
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
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.AddNeedOrderData;
import com.elredex.youtu.modle.bean.AddOrderNeed;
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
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.ValidateUtils;
import com.elredex.youtu.view.adapter.AddNeedOrderAdapter;
import com.elredex.youtu.view.adapter.SelectNeedAdapter;
import com.elredex.youtu.view.adapter.TravelNumNeedAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that turns a posted demand into an order; the views below are bound by ButterKnife in
 * onCreate, so they are null until bind runs.
 */
public class BiddingOrderActivity extends BaseActivity {

    @BindView(R.id.btn_needoder_back)
    Button btnNeedoderBack;
    @BindView(R.id.btn_needorder_insurance)
    ImageView btnNeedorderInsurance;
    @BindView(R.id.ll_needoder_insurance)
    LinearLayout llNeedoderInsurance;
    @BindView(R.id.ll_needoder_name)
    TextView llNeedoderName;
    @BindView(R.id.et_name)
    ContainsEmojiEditText etName;
    @BindView(R.id.et_idcard)
    ContainsEmojiEditText etIdcard;
    @BindView(R.id.rv_order)
    MyListView rvOrder;
    @BindView(R.id.text_needoder_phone)
    ContainsEmojiEditText textNeedoderPhone;
    @BindView(R.id.text_needoder_total)
    TextView textNeedoderTotal;
    @BindView(R.id.text_needoder_remarks)
    ContainsEmojiEditText textNeedoderRemarks;
    @BindView(R.id.text_needoder_submit)
    TextView textNeedoderSubmit;
    @BindView(R.id.ll_oneper_stime)
    LinearLayout llOneperStime;
    @BindView(R.id.ll_oneper_etime)
    LinearLayout llOneperEtime;
    @BindView(R.id.text_needoder_pname)
    ContainsEmojiEditText textNeedoderPname;
    @BindView(R.id.view_add_persion)
    View viewAddPersion;
    @BindView(R.id.text_add_cancel)
    TextView textAddCancel;
    @BindView(R.id.text_add_finish)
    TextView textAddFinish;
    @BindView(R.id.ll_add_bottom)
    LinearLayout llAddBottom;
    @BindView(R.id.view_select_persion)
    View viewSelectPersion;
    @BindView(R.id.text_select_cancel)
    TextView textSelectCancel;
    @BindView(R.id.text_select_finish)
    TextView textSelectFinish;
    @BindView(R.id.ll_select_bottom)
    LinearLayout llSelectBottom;
    @BindView(R.id.view_again_persion)
    View viewAgainPersion;
    @BindView(R.id.text_again_cancel)
    TextView textAgainCancel;
    @BindView(R.id.text_again_finish)
    TextView textAgainFinish;
    @BindView(R.id.ll_again_bottom)
    LinearLayout llAgainBottom;
    @BindView(R.id.my_add_list)
    ListView myAddList;
    @BindView(R.id.ll_again_add)
    LinearLayout llAgainAdd;
    @BindView(R.id.my_select_list)
    ListView mySelectList;
    @BindView(R.id.text_needoder_etime)
    TextView textNeedoderEtime;
    @BindView(R.id.text_needoder_stime)
    TextView textNeedoderStime;
    @BindView(R.id.text_needoder_persion)
    TextView textNeedoderPersion;
    @BindView(R.id.text_needoder_money)
    TextView textNeedoderMoney;
    @BindView(R.id.text_needoder_num)
    TextView textNeedoderNum;
    @BindView(R.id.text_needoder_title)
    TextView textNeedoderTitle;
    @BindView(R.id.text_needoder_subtitle)
    TextView textNeedoderSubtitle;
    @BindView(R.id.text_needoder_content)
    TextView textNeedoderContent;
    /**
     * Adapter for the contact list with delete buttons, fed from addOrderNeed.tripMans.
     */
    private TravelNumNeedAdapter travelNumAdapter;
    /**
     * Adapter for the checkbox picker; its static isSelected map must stay index-aligned with
     * addOrderNeed.tripMans.
     */
    private SelectNeedAdapter selectAdapter;
    /**
     * Adapter for the travellers chosen for this order, backed by tripMan.
     */
    private AddNeedOrderAdapter travelPersionNumAdapter;
    /**
     * Request body for adding a contact; it carries the user id and a one-entry tripMans list per
     * request.
     */
    private AddPersion addPersion = new AddPersion();//添加联系人
    /**
     * Number of travellers the demand allows; starts at 1 and is replaced by the parsed peoplenum
     * once the demand loads, capping how many contacts can be checked.
     */
    private int persionNum = 1;//出行人数
    /**
     * True while insurance is off; the insurance button flips it, and submitOrder maps true to
     * safestatus "0" and false to "1".
     */
    private boolean flag = true;
    /**
     * Order body that submitOrder fills and serializes; safemoney is written earlier by the
     * insurance quote.
     */
    private AddNeedOrderData addOrderData = new AddNeedOrderData();
    /**
     * Same list object as addOrderData.listTripMan, so every add, remove or clear on tripMan
     * changes the traveller list sent with the order; addOrderData is never replaced, so the alias
     * holds.
     */
    private ArrayList<AddNeedOrderData.TripMan> tripMan = addOrderData.listTripMan;
    private String demandid = "";
    private String sid = "";
    private String userid = "";
    /**
     * Replaced wholesale by getNeedInfo, which is why adapters built in onCreate are given the new
     * tripMans list again after loading.
     */
    private AddOrderNeed addOrderNeed = new AddOrderNeed();
    /**
     * Created lazily on first use and reused for every leave prompt.
     */
    private ConfirmDialog mRetryDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_order);
        ButterKnife.bind(this);
        // demandid and sid come from the starting Intent and are sent with every demand, insurance
        // and order call.
        demandid = getIntent().getStringExtra("demandid");
        sid = getIntent().getStringExtra("sid");
        // Stored user id is an int, turned into text; with nothing stored it becomes "0".
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        addPersion.userid = userid;
        //添加出行人
        travelPersionNumAdapter = new AddNeedOrderAdapter(tripMan);
        rvOrder.setAdapter(travelPersionNumAdapter);
        // Removing a chosen traveller also unchecks the matching saved contact, matched by ID card
        // number, so the picker stays in step with tripMan.
        travelPersionNumAdapter.setmItemOnClickListener(new AddNeedOrderAdapter.ItemOnClickListener() {
            @Override
            public void checkClickListener(int positon) {
                // Runs before the removal at the end, because it needs tripMan.get(positon) to
                // read the ID card being removed.
                for (int i = 0; i < addOrderNeed.tripMans.size(); i++) {
                    if (tripMan.get(positon).idnumber.equals(addOrderNeed.tripMans.get(i).idcard)) {
                        SelectNeedAdapter.isSelected.put(i, false);
                        selectAdapter.update1(addOrderNeed.tripMans);
                    }
                }
                tripMan.remove(positon);
                travelPersionNumAdapter.update(tripMan);
            }
        });
        travelNumAdapter = new TravelNumNeedAdapter(addOrderNeed.tripMans);
        myAddList.setAdapter(travelNumAdapter);
        travelNumAdapter.setmItemOnClickListener(new TravelNumNeedAdapter.ItemOnClickListener() {
            @Override
            public void deleteClickListener(int positon) {
                // Deletion of a saved contact happens on the server first; local lists change only
                // in lessPersion's success callback.
                lessPersion(addOrderNeed.tripMans.get(positon).usertripmanid, positon);
            }
        });
        selectAdapter = new SelectNeedAdapter(addOrderNeed.tripMans);
        selectAdapter.update(addOrderNeed.tripMans);
        mySelectList.setAdapter(selectAdapter);
        selectAdapter.setmItemOnClickListener(new SelectNeedAdapter.ItemOnClickListener() {
            @Override
            public void checkClickListener(int postion, ImageView ivCheck, String idnumber, String name) {
                // Clicking a checked row always unchecks it; checking is limited by persionNum.
                if (ivCheck.isSelected()) {
                    SelectNeedAdapter.isSelected.put(postion, false);
                    ivCheck.setSelected(false);
                } else {
                    // Counts checked entries by index 0 to size-1. With persionNum 2 and one
                    // contact checked, chooks is 1 and 2 > 1 allows a second; with two checked, 2
                    // > 2 fails and the toast is shown.
                    int chooks = 0;
                    for (int i = 0; i < SelectNeedAdapter.isSelected.size(); i++) {
                        if (SelectNeedAdapter.isSelected.get(i)) {
                            chooks++;
                        }
                    }
                    if (persionNum > chooks) {
                        SelectNeedAdapter.isSelected.put(postion, true);
                        ivCheck.setSelected(true);
                    } else {
                        ToastUtils.show(BiddingOrderActivity.this,"选择的出行人数量不能超过出行人数量");
                    }
                }
            }
        });
        // Starts the demand load; the insurance quote and adapter refresh follow from its success
        // callback.
        getNeedInfo();
        // Pre-fills the contact phone from the stored value, or leaves it empty.
        textNeedoderPhone.setText(SharedPreferencesUtil.getString("phone",""));
    }



    @OnClick({R.id.btn_needoder_back, R.id.btn_needorder_insurance, R.id.text_add_persion, R.id.text_needoder_submit, R.id.text_select_finish, R.id.text_select_cancel, R.id.text_add_finish, R.id.text_add_cancel, R.id.text_again_finish, R.id.text_again_cancel, R.id.ll_select_persion, R.id.ll_again_add, R.id.view_add_persion, R.id.view_select_persion, R.id.view_again_persion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_needoder_back:
                // Back button asks before leaving, same as the hardware back key in onKeyDown.
                showRetryDialog("您是否确定要离开当前页面?");
                break;
            case R.id.btn_needorder_insurance:
                // Turning insurance on asks the server for a quote with type 1, turning it off
                // asks with type 0; both redraw the chosen traveller list.
                if (flag) {
                    flag = !flag;
                    btnNeedorderInsurance.setImageResource(R.drawable.open);
                    llNeedoderInsurance.setVisibility(View.VISIBLE);
                    openOrClose(1);
                    travelPersionNumAdapter.update(tripMan);
                } else {
                    flag = !flag;
                    llNeedoderInsurance.setVisibility(View.GONE);
                    btnNeedorderInsurance.setImageResource(R.drawable.closs);
                    openOrClose(0);
                    travelPersionNumAdapter.update(tripMan);
                }
                break;
            case R.id.text_add_persion:
                // Opens the add-contact panel; the panel is closed by the cancel text, the dimmed
                // background, or a successful add.
                llAddBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.view_add_persion:
                llAddBottom.setVisibility(View.GONE);
                // Tapping the background also clears the inputs and hides the keyboard, so a
                // reopened panel starts empty.
                etIdcard.setText("");
                etName.setText("");
                KeyBoardUtils.hide(this);
                break;
            case R.id.text_add_cancel:
                llAddBottom.setVisibility(View.GONE);
                etIdcard.setText("");
                etName.setText("");
                break;
            case R.id.text_add_finish:
                String name = etName.getText().toString().trim();
                String idcard = etIdcard.getText().toString().trim();
                // Name must be non-blank and the ID card must pass ValidateUtils.checkIdCard
                // before anything is sent.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(this, "姓名不允许为空");
                    return;
                }
                if (!ValidateUtils.checkIdCard(idcard)) {
                    ToastUtils.show(this, "输入的身份证不合法");
                    return;
                }
                AddPersion.PersionInfo addinfo = new AddPersion.PersionInfo();
                addinfo.idcard = etIdcard.getText().toString().trim();
                addinfo.tripmanname = etName.getText().toString().trim();
                // Cleared first so each request carries only the contact just typed.
                addPersion.tripMans.clear();
                addPersion.tripMans.add(addinfo);
                addPersion();
                break;
            case R.id.view_again_persion:
                llAgainBottom.setVisibility(View.GONE);
                break;
            case R.id.text_again_finish:
                llAgainBottom.setVisibility(View.GONE);
                break;
            case R.id.text_again_cancel:
                llAgainBottom.setVisibility(View.GONE);
                break;
            // From the "added" panel, the user can go straight back to adding another contact.
            case R.id.ll_again_add:
                llAddBottom.setVisibility(View.VISIBLE);
                llAgainBottom.setVisibility(View.GONE);
                break;
            case R.id.text_needoder_submit:
                submitOrder();
                break;
            case R.id.view_select_persion:
                llSelectBottom.setVisibility(View.GONE);
                break;
            case R.id.ll_select_persion:
                // The picker opens only while fewer travellers are chosen than persionNum. With
                // persionNum 2 and two already chosen, 2 <= 2 shows the toast instead.
                if (persionNum <= tripMan.size()) {
                    ToastUtils.show(BiddingOrderActivity.this, "请增加出行人数量后,再继续选择出行人");
                } else {
                    llSelectBottom.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.text_select_cancel:
                llSelectBottom.setVisibility(View.GONE);
                break;
            case R.id.text_select_finish:
                llSelectBottom.setVisibility(View.GONE);
                // Rebuilds the chosen list from scratch from the checked indices, so unchecked
                // contacts drop out and order follows the saved contact list.
                tripMan.clear();
                for (int i = 0; i < SelectNeedAdapter.isSelected.size(); i++) {
                    if (SelectNeedAdapter.isSelected.get(i)) {
                        AddNeedOrderData.TripMan addMan = new AddNeedOrderData.TripMan();
                        // Index i of isSelected is taken as index i of addOrderNeed.tripMans,
                        // which is why add and delete keep the map aligned.
                        addMan.tripname = addOrderNeed.tripMans.get(i).tripmanname;
                        addMan.idnumber = addOrderNeed.tripMans.get(i).idcard;
                        tripMan.add(addMan);
                    }
                }
                travelPersionNumAdapter.update(tripMan);
                break;
        }
    }


    /**
     * 显示离开页面的确认对话框
     */
    private void showRetryDialog(String msg) {
        // Built once; later calls only change the message and show the same dialog.
        if (mRetryDialog == null) {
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
                    BiddingOrderActivity.this.finish();
                }
            });
        }
        mRetryDialog.setMessage(msg);
        mRetryDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete key presses that reach the activity are consumed and do nothing here.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        // Back is consumed and replaced by the leave prompt; the activity only finishes through
        // the dialog's confirm button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showRetryDialog("您是否确定要离开当前页面?");
            return true;
        }
        return false;
    }


    /**
     * 购买保险
     */
    private void openOrClose(int type) {
        // Sends the demand, user and people count with type 0 or 1 and shows the returned route
        // money as the order total.
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("sid", sid)
                .put("demandid", demandid)
                .put("type", type + "")
                .put("peoplenum", addOrderNeed.peoplenum);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.travel.example/order/getInsurance.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code1 = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code1 == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            String routemoney = dataObject.getString("routemoney");
                            // The total shown here is what submitOrder later sends as routemoney,
                            // so the last quote received sets the submitted price.
                            textNeedoderTotal.setText(routemoney);
                            // Builds the per-person daily breakdown from the fixed 5.00 rate text;
                            // for peoplenum 3 and day 4 it shows "￥5.00x3人x4天".
                            textNeedoderNum.setText("￥5.00x" + addOrderNeed.peoplenum + "人x" + dataObject.getString("day") + "天");
                            // Kept on the order body so the insurance amount is sent with the
                            // order.
                            addOrderData.safemoney = dataObject.getString("safemoney");
                        } else {
                            ToastUtils.show(BiddingOrderActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        // A malformed body or a missing key gives one generic parse-failure toast.
                        ToastUtils.show(BiddingOrderActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(),msg);
            }
        });
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Collects the contact name, phone, displayed total and remarks, then checks them in
        // order: blanks, phone format, insurance traveller count, at least one traveller.
        String name = textNeedoderPname.getText().toString().trim();
        String phone = textNeedoderPhone.getText().toString().trim();
        String price = textNeedoderTotal.getText().toString();
        String remarks = textNeedoderRemarks.getText().toString();
        String safeStatus = "";
        // safeStatus is always "0" or "1", so the emptiness check below only rejects on name,
        // phone or price.
        if (flag) {
            safeStatus = "0";
        } else {
            safeStatus = "1";
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(price) || TextUtils.isEmpty(safeStatus)) {
            ToastUtils.show(BiddingOrderActivity.this, "请完善订单信息后提交订单");
            return;
        }
        if (!ValidateUtils.validatePNumber(phone)) {
            ToastUtils.show(BiddingOrderActivity.this, "手机号码错误");
            return;
        }
        // With insurance on, the number of chosen travellers must equal persionNum exactly; with 3
        // allowed and 2 chosen, submit is refused.
        if (safeStatus.equals("1")) {
            if (persionNum != tripMan.size()) {
                ToastUtils.show(this, "请选择足够的出行人,以便我们为您购买保险");
                return;
            }
        }
        if (tripMan.size() == 0) {
            ToastUtils.show(BiddingOrderActivity.this, "请至少选择一个出行人");
            return;
        }


        addOrderData.allid = addOrderNeed.allid;
        addOrderData.sid = sid;
        // userid, times, name, remarks, title and subtitle go through BASE64.encrypt; phone,
        // prices and ids are sent as they are.
        addOrderData.nUserId = BASE64.encrypt(userid);
        addOrderData.starttime = BASE64.encrypt(addOrderNeed.starttime);
        addOrderData.endtime = BASE64.encrypt(addOrderNeed.endtime);
        addOrderData.peoplenum = addOrderNeed.peoplenum;
        addOrderData.name = BASE64.encrypt(name);
        addOrderData.phone = phone;
        // Route money comes from the displayed total, which the insurance quote may have changed
        // from the demand price.
        addOrderData.routemoney = price;
        addOrderData.safestatus = safeStatus;
        addOrderData.remarks = BASE64.encrypt(remarks);
        // Order type "1" is also passed to the payment screen on success.
        addOrderData.ordertype = "1";
        addOrderData.title = BASE64.encrypt(addOrderNeed.title);
        addOrderData.subtitle = BASE64.encrypt(addOrderNeed.subtitle);
        // price keeps the demand's own money, separate from routemoney above.
        addOrderData.price = addOrderNeed.demandmoney;

        String json = GsonUtils.GsonString(addOrderData);
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).post("https://api.travel.example/order/getCreateOrder.action", json, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code1 = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code1 == 0) {
                            JSONObject dataobject = jsonObject.getJSONObject("data");
                            String orderno = dataobject.getString("orderno");
                            // On success the new order number goes to the payment screen, this
                            // screen reports RESULT_OK and closes.
                            Intent intent = new Intent(BiddingOrderActivity.this, PayOrderActivity.class);
                            intent.putExtra("orderno", orderno);
                            intent.putExtra("ordertype","1");
                            startActivity(intent);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.show(BiddingOrderActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(BiddingOrderActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String msg) {
                dismissProgressDialog();
                ToastUtils.show(BiddingOrderActivity.this, msg);
            }
        });
    }

    /**
     * 检查输入的姓名和身份证信息是否正确
     */
    private int checkArr() {
        for (int i = 0; i < tripMan.size(); i++) {
            String name = tripMan.get(i).tripname;
            String idcard = tripMan.get(i).idnumber;
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idcard)) {
                return 0;
            }
            if (!ValidateUtils.checkIdCard(idcard)) {
                return 1;
            }
        }
        return -1;
    }

    //获取订单信息
    private void getNeedInfo() {
        // Fetches the demand by user, demand and sid, fills the header views and then triggers the
        // first insurance quote.
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("demandid", demandid)
                .put("sid", sid);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.travel.example/order/getDemandOderInfo.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code1 = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code1 == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            Gson gson = new Gson();
                            // Replaces addOrderNeed with a new object, so lists held from the old
                            // one are stale until the adapters are updated below.
                            addOrderNeed = gson.fromJson(dataObject.toString(), AddOrderNeed.class);
                            textNeedoderTitle.setText(addOrderNeed.title);
                            textNeedoderSubtitle.setText(addOrderNeed.subtitle);
                            textNeedoderStime.setText(addOrderNeed.starttime);
                            textNeedoderEtime.setText(addOrderNeed.endtime);
                            textNeedoderPersion.setText(addOrderNeed.peoplenum + "人");
                            textNeedoderContent.setText(addOrderNeed.demandremarks);
                            textNeedoderTotal.setText(addOrderNeed.demandmoney);
                            textNeedoderMoney.setText("￥" + addOrderNeed.demandmoney);
                            // peoplenum must be a decimal integer string for parseInt; it becomes
                            // the cap on chosen travellers.
                            persionNum = Integer.parseInt(addOrderNeed.peoplenum);
                            // Runs only after addOrderNeed is set, because the quote sends its
                            // peoplenum; type 0 matches insurance being off.
                            openOrClose(0);
                            // Both contact adapters are pointed at the freshly parsed tripMans
                            // list.
                            selectAdapter.update(addOrderNeed.tripMans);
                            travelNumAdapter.update(addOrderNeed.tripMans);
                        } else {
                            ToastUtils.show(BiddingOrderActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(BiddingOrderActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(),msg);
            }
        });
    }


    /**
     * 添加联系人
     */
    private void addPersion() {
        // Posts the one-contact request; on success the server's returned contact is appended
        // locally instead of reloading the demand.
        showProgressDialog();
        String json = GsonUtils.GsonString(addPersion);
        OkHttpEngine.getInstance(UIUtils.getContext()).post("https://api.travel.example/order/insertTripMan.action", json, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code1 = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code1 == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = dataObject.getJSONArray("tripManList");
                            // Switches from the add panel to the "added" panel and clears the
                            // inputs for the next entry.
                            llAddBottom.setVisibility(View.GONE);
                            llAgainBottom.setVisibility(View.VISIBLE);
                            etIdcard.setText("");
                            etName.setText("");
                            // The last entry of tripManList is taken as the new contact; an empty
                            // array makes getJSONObject throw, which ends in the parse-failure
                            // toast.
                            JSONObject object = jsonArray.getJSONObject(jsonArray.length() - 1);
                            Gson gson = new Gson();
                            AddOrderNeed.PersionInfo info = gson.fromJson(object.toString(), AddOrderNeed.PersionInfo.class);
                            addOrderNeed.tripMans.add(info);
                            travelNumAdapter.update(addOrderNeed.tripMans);
                            // Adds an unchecked entry at the new last index so the selection map
                            // grows with the contact list and indices stay aligned.
                            SelectNeedAdapter.isSelected.put(addOrderNeed.tripMans.size()-1,false);
                            selectAdapter.update1(addOrderNeed.tripMans);
                            ToastUtils.show(BiddingOrderActivity.this,"添加成功");
                        } else {
                            ToastUtils.show(BiddingOrderActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(BiddingOrderActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(),msg);
            }
        });
    }

    /**
     * 删除指定的联系人
     */
    private void lessPersion(String usertripmanid, int postion) {
        // Deletes the contact on the server by its usertripmanid, then mirrors the delete in the
        // chosen travellers, the contact list and the selection map.
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("usertripmanid", usertripmanid);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.travel.example/order/deleteTripMan.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code1 = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code1 == 0) {
                            ToastUtils.show(BiddingOrderActivity.this, "删除成功");
                            // Matches chosen travellers by ID card against the contact at postion,
                            // which must still be in addOrderNeed.tripMans, so this loop runs
                            // before the removal below.
                            for (int i=0;i<tripMan.size();i++){
                                if (tripMan.get(i).idnumber.equals(addOrderNeed.tripMans.get(postion).idcard)){
                                    tripMan.remove(i);
                                    travelPersionNumAdapter.update(tripMan);
                                }
                            }
                            // Removing at postion shifts later contacts down one index, which the
                            // map rebuild below follows.
                            addOrderNeed.tripMans.remove(postion);
                            travelNumAdapter.update(addOrderNeed.tripMans);
                            // 删除后将后面的选中状态前移一位
                            HashMap<Integer, Boolean> map = new HashMap<>();
                            // After dropping key postion the map has one fewer entry. For {0:a,
                            // 1:b, 2:c} and postion 1, size is 2: i=0 copies a, i=1 takes key 2,
                            // giving {0:a, 1:c}.
                            SelectNeedAdapter.isSelected.remove(postion);
                            for (int i = 0; i < SelectNeedAdapter.isSelected.size(); i++) {
                                if (postion>i){
                                    map.put(i, SelectNeedAdapter.isSelected.get(i));
                                }else {
                                    map.put(i, SelectNeedAdapter.isSelected.get(i+1));
                                }
                            }
                            SelectNeedAdapter.isSelected.clear();
                            // The static field now points to the rebuilt map, so any code holding
                            // the old map reference does not see the change.
                            SelectNeedAdapter.isSelected = map;
                            selectAdapter.update1(addOrderNeed.tripMans);
                        } else {
                            ToastUtils.show(BiddingOrderActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(BiddingOrderActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(),msg);
            }
        });
    }
}
