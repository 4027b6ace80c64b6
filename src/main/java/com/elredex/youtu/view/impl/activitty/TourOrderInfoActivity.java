/*
 * Shows one tour order's details, refetching them from the server on every resume and rendering
 * the result into the bound views. The "ordertype" extra (checked against "0" to "3") picks which
 * header rows are shown, which price label is used and where a tap on the header row goes; the
 * "type" extra only picks the contact button's label. The fetch replaces the shared myOrderInfo
 * field and then calls initView. The click handlers and the need-detail request read that field
 * when they run, so before the first successful fetch they see the empty default object. Deleting
 * an order posts to the server and closes the screen when the reply's code is 0.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.FindTourList;
import com.elredex.youtu.modle.bean.MyOrderInfo;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.MyListView;
import com.elredex.youtu.utils.ChatDialog;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.TimeUtils;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 订单详情
 */

public class TourOrderInfoActivity extends BaseActivity {
    @BindView(R.id.btn_myorder_back)
    Button btnMyorderBack;
    @BindView(R.id.text_myorder_head)
    CircleImageView textMyorderHead;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.text_myorder_title)
    TextView textMyorderTitle;
    @BindView(R.id.text_myorder_statue)
    TextView textMyorderStatue;
    @BindView(R.id.image_myorder_space)
    ImageView imageMyorderSpace;
    @BindView(R.id.text_myorder_name)
    TextView textMyorderName;
    @BindView(R.id.text_myorder_sign)
    TextView textMyorderSign;
    @BindView(R.id.text_myorder_money)
    TextView textMyorderMoney;
    @BindView(R.id.text_myorder_num)
    TextView textMyorderNum;
    @BindView(R.id.text_myorder_stime)
    TextView textMyorderStime;
    @BindView(R.id.text_myorder_etime)
    TextView textMyorderEtime;
    @BindView(R.id.text_myorder_persion)
    TextView textMyorderPersion;
    @BindView(R.id.ll_myorder_gone)
    LinearLayout llMyorderGone;
    @BindView(R.id.rv_myorder_info)
    MyListView rvMyorderInfo;

    @BindView(R.id.rv_myorder_name)
    TextView rvMyorderName;
    @BindView(R.id.rv_myorder_phone)
    TextView rvMyorderPhone;
    @BindView(R.id.text_myorder_remarks)
    TextView textMyorderRemarks;
    @BindView(R.id.text_myorder_routetotal)
    TextView textMyorderRoutetotal;
    @BindView(R.id.text_myorder_service)
    TextView textMyorderService;
    @BindView(R.id.text_myorder_totalmoney)
    TextView textMyorderTotalmoney;
    @BindView(R.id.text_myorder_backmoney)
    TextView textMyorderBackmoney;
    @BindView(R.id.text_myorder_relmoney)
    TextView textMyorderRelmoney;

    @BindView(R.id.text_myorder_ordernum)
    TextView textMyorderOrdernum;
    @BindView(R.id.text_myorder_create)
    TextView textMyorderCreate;
    @BindView(R.id.text_myorder_pay)
    TextView textMyorderPay;
    @BindView(R.id.text_myorder_travel)
    TextView textMyorderTravel;
    @BindView(R.id.text_myorder_finish)
    TextView textMyorderFinish;
    @BindView(R.id.text_myorder_name1)
    TextView textMyorderName1;
    @BindView(R.id.text_myorder_copy)
    TextView textMyorderCopy;
    @BindView(R.id.text_myorder_mess)
    LinearLayout textMyorderMess;
    @BindView(R.id.text_myorder_delete)
    TextView textMyorderDelete;

    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_myorder_title)
    LinearLayout llMyorderTitle;
    @BindView(R.id.text_myorder_content)
    TextView textMyorderContent;
    @BindView(R.id.text_type1)
    TextView textType1;
    @BindView(R.id.text_orderinfo_car)
    TextView textOrderinfoCar;
    @BindView(R.id.text_orderinfo_food)
    TextView textOrderinfoFood;
    @BindView(R.id.text_orderinfo_hotel)
    TextView textOrderinfoHotel;
    @BindView(R.id.ll_isselect_title)
    LinearLayout llIsselectTitle;
    @BindView(R.id.text_isselect_title)
    TextView textIsselectTitle;
    @BindView(R.id.view_isselect_title)
    View viewIsselectTitle;
    @BindView(R.id.ll_insurance_title)
    LinearLayout llInsuranceTitle;
    @BindView(R.id.text_insurance_title)
    TextView textInsuranceTitle;
    @BindView(R.id.view_insurance_title)
    View viewInsuranceTitle;
    @BindView(R.id.text_pay_method)
    TextView textPayMethod;
    @BindView(R.id.ll_insurance_name)
    TextView llInsuranceName;

    /**
     * Holds the last successfully parsed order. Each successful fetch replaces it with a new
     * object, so nothing should keep a reference to an older instance.
     */
    private MyOrderInfo myOrderInfo = new MyOrderInfo();
    /**
     * Built on the list of the initial empty order. Because myOrderInfo is later replaced,
     * initView has to pass the new list through update for the rows to change.
     */
    private TourOrderInfoAdapter orderInfoAdapter = new TourOrderInfoAdapter(myOrderInfo.listTripMan);
    /**
     * Order number from the launching intent. It is sent with both the detail request and the
     * delete request.
     */
    private String orderno;
    /**
     * Order category string from the intent. It must be non-null because equals is called on it
     * directly in onCreate, the header click and initView.
     */
    private String ordertype;
    /**
     * Stored user id as text. If no id is stored, the default 0 turns this into "0".
     */
    private String userid;
    /**
     * Replaced by each successful need-detail response and then passed on as a Serializable extra.
     */
    private FindTourList findTourList = new FindTourList();
    /**
     * Created on first use and reused for later taps.
     */
    private ChatDialog mChatDialog = null;
    /**
     * Only compared with "1" in initView, so it must also be present in the intent.
     */
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        ButterKnife.bind(this);
        // The adapter is attached before any data arrives. It starts on the empty list and is
        // filled later by initView.
        rvMyorderInfo.setAdapter(orderInfoAdapter);
        orderno = getIntent().getStringExtra("orderno");
        type = getIntent().getStringExtra("type");

        ordertype = getIntent().getStringExtra("ordertype");

        // Read once here. The chat check reads the preference again rather than using this field.
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        //长线游、需求、定制
        if (ordertype.equals("0")) {

        } else {
            // Only "1" and "2" change visibility here. Any other value leaves these views as the
            // layout inflated them.
            if (ordertype.equals("1")) {
                llMyorderTitle.setVisibility(View.VISIBLE);
            } else if (ordertype.equals("2")) {
                textIsselectTitle.setVisibility(View.VISIBLE);
                llIsselectTitle.setVisibility(View.VISIBLE);
                viewIsselectTitle.setVisibility(View.VISIBLE);
            }
        }
        // The target depends on ordertype and reads myOrderInfo when tapped. Before the first
        // load, the ids it sends come from the empty default order.
        llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ordertype.equals("0")) {
                    Intent intent = new Intent(TourOrderInfoActivity.this, RouteInfosActivity.class);
                    intent.putExtra("routeid", myOrderInfo.routeid);
                    startActivity(intent);

                } else if (ordertype.equals("1")) {
                    // Opens nothing directly. The need screen is started only from the network
                    // callback once its detail has loaded.
                    getNeedInfo();
                } else if (ordertype.equals("2")) {
                    Intent intent = new Intent(TourOrderInfoActivity.this, OtherUserActivity.class);
                    intent.putExtra("userid", myOrderInfo.sid);
                    intent.putExtra("mateid", "0");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start as well as on every return to this screen, so the order is reloaded
        // each time and the views are redrawn.
        getMyorder();
    }

    /**
     * 获取需求详情
     */
    private void getNeedInfo() {
        // Every path through the callback below dismisses this dialog, both on success (even with
        // a null body) and on error.
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid)
                .put("demandid", myOrderInfo.demandid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("https://api.tour.example/demand/getDemandDetail.action", params, 0,
                new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int id, String str) {
                        dismissProgressDialog();
                        // A null body is skipped, and JSON errors show a message after the dialog
                        // is closed.
                        if (str != null) {
                            try {
                                JSONObject json = new JSONObject(str);
                                int code = json.getInt("code");
                                String msg = json.getString("msg");
                                if (code == 0) {
                                    JSONObject data = json.getJSONObject("data");

                                    // Only the "data" object is mapped. "code" and "msg" have
                                    // already been read from the outer JSON, and a missing key
                                    // there throws JSONException, which leads to the parse-failure
                                    // toast.
                                    findTourList = new Gson().fromJson(data.toString(), FindTourList.class);
                                    Intent intent = new Intent(TourOrderInfoActivity.this, NeedInfoActivity.class);
                                    Bundle bundle = new Bundle();
                                    // Passed as a Serializable in a Bundle, so the whole parsed
                                    // object travels with the intent.
                                    bundle.putSerializable("needInfo", findTourList);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.show(TourOrderInfoActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(TourOrderInfoActivity.this, "数据解析失败");
                            }
                        }

                    }

                    @Override
                    public void error(Throwable e, String str) {
                        dismissProgressDialog();
                        // The message is the error string handed over by the HTTP engine and is
                        // shown as given.
                        MyToast.show(UIUtils.getContext(), str);
                    }
                });
    }

    /**
     * 获取我的旅行订单详情
     */
    private void

    getMyorder() {
        showProgressDialog();
        // userid is already a String, so appending "" leaves the value unchanged.
        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("orderno", orderno)
                .put("ordertype", ordertype);
        // This is a GET request, while the need-detail and delete requests use form POSTs.
        OkHttpEngine.getInstance(UIUtils.getContext()).get("https://api.tour.example/order/getGuideOrderInfo.action", params, 0,
                new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int id, String str) {
                        // The dialog is dismissed before parsing. A null body ends the callback
                        // silently, and a JSONException shows a message to the user.
                        dismissProgressDialog();
                        if (str != null) {
                            try {
                                JSONObject json = new JSONObject(str);
                                int code = json.getInt("code");
                                String msg = json.getString("msg");
                                if (code == 0) {
                                    JSONObject data = json.getJSONObject("data");

                                    // The new object replaces the field before initView reads it.
                                    // A non-zero code leaves the earlier order and views
                                    // untouched.
                                    myOrderInfo = new Gson().fromJson(data.toString(), MyOrderInfo.class);
                                    initView();
                                } else {
                                    ToastUtils.show(TourOrderInfoActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(TourOrderInfoActivity.this, "数据解析失败");
                            }
                        }

                    }

                    @Override
                    public void error(Throwable e, String str) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), str);
                    }
                });
    }

    /**
     * Renders every field of myOrderInfo. It is called only after a successful parse, so the
     * fields it calls equals on (orderstatus, safestatus) must be non-null in the response.
     */
    private void initView() {
        if (type.equals("1")) {
            textType.setText("联系游客");
        } else {
            textType.setText("联系优导");
        }
        // The title and status views always receive the same label. Statuses "5" and "8" map to
        // the same text, and any value not listed leaves both views as they were.
        switch (myOrderInfo.orderstatus) {
            case "0":
                textMyorderTitle.setText("待付款");
                textMyorderStatue.setText("待付款");
                break;
            case "1":
                textMyorderTitle.setText("待出行");
                textMyorderStatue.setText("待出行");

                break;
            case "2":
                textMyorderTitle.setText("待结束");
                textMyorderStatue.setText("待结束");

                break;
            case "3":
                textMyorderTitle.setText("出行完成");
                textMyorderStatue.setText("出行完成");

                break;
            case "4":
                textMyorderTitle.setText("退款中");
                textMyorderStatue.setText("退款中");
                break;
            case "5":
                textMyorderTitle.setText("订单关闭");
                textMyorderStatue.setText("订单关闭");

                break;
            case "7":
                textMyorderTitle.setText("退款成功");
                textMyorderStatue.setText("退款成功");
                break;
            case "8":
                textMyorderTitle.setText("订单关闭");
                textMyorderStatue.setText("订单关闭");
                break;

        }
        // Hidden on every render, so the refund button wired in onViewClicked cannot be reached
        // through this view after a load.
        textMyorderBackmoney.setVisibility(View.GONE);
        // Both images are loaded from the media host with the stored relative path appended. Each
        // has its own drawable set up as the display option.
        ImageLoader.getInstance().displayImage("https://media.tour.example/" + myOrderInfo.userportrait, textMyorderHead,
                MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        textMyorderName1.setText(myOrderInfo.username);
        ImageLoader.getInstance().displayImage("https://media.tour.example/" + myOrderInfo.picture, imageMyorderSpace,
                MyApplication.buildDisplayOption(R.drawable.scenery_one));
        textMyorderName.setText(myOrderInfo.title);
        textMyorderSign.setText(myOrderInfo.subtitle);
        // Prices are strings from the server, shown with a currency sign added and no
        // reformatting.
        textMyorderMoney.setText("￥" + myOrderInfo.allprice);

        textMyorderStime.setText(myOrderInfo.starttime);
        textMyorderEtime.setText(myOrderInfo.endtime);
        textMyorderPersion.setText(myOrderInfo.peoplenum + "人");

        // Only "1" shows the insurance rows and builds the per-day line. Any other value hides all
        // four views.
        if (myOrderInfo.safestatus.equals("1")) {
            textInsuranceTitle.setVisibility(View.VISIBLE);
            llInsuranceTitle.setVisibility(View.VISIBLE);
            llMyorderGone.setVisibility(View.VISIBLE);
            viewInsuranceTitle.setVisibility(View.VISIBLE);


            // Both dates must match yyyy-MM-dd. If either fails to parse, the exception is only
            // printed and the count text keeps its previous value.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            //String从网络请求那到的数据（两个时间字段）
            Date mBeginTime = null;
            try {
                mBeginTime = sdf.parse(myOrderInfo.starttime);
                Date mEndTime = sdf.parse(myOrderInfo.endtime);
                int s = TimeUtils.differentDays(mBeginTime, mEndTime);

                // The day count includes both ends. For example, with differentDays returning 2
                // and peoplenum 4, the text reads ￥5.00x4人x3天.
                textMyorderNum.setText("￥5.00x" + myOrderInfo.peoplenum + "人" + "x" + (s + 1) + "天");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            llMyorderGone.setVisibility(View.GONE);
            textInsuranceTitle.setVisibility(View.GONE);
            llInsuranceTitle.setVisibility(View.GONE);
            viewInsuranceTitle.setVisibility(View.GONE);
        }
        // Hands the newly parsed passenger list to the adapter that was built on the old one.
        orderInfoAdapter.update(myOrderInfo.listTripMan);
        rvMyorderName.setText(myOrderInfo.name);
        rvMyorderPhone.setText(myOrderInfo.phone);
        textMyorderRemarks.setText(myOrderInfo.remarks);
        textMyorderRoutetotal.setText("￥" + myOrderInfo.routemoney);
        textMyorderService.setText("￥" + myOrderInfo.safemoney);
        textMyorderTotalmoney.setText("￥" + myOrderInfo.money);
        // The total and the paid amount both come from the same money field.
        textMyorderRelmoney.setText("￥" + myOrderInfo.money);

        textMyorderOrdernum.setText(myOrderInfo.orderno);
        textMyorderCreate.setText(myOrderInfo.createdate);
        textMyorderPay.setText(myOrderInfo.paydate);
        textMyorderTravel.setText(myOrderInfo.tripdate);
        textMyorderFinish.setText(myOrderInfo.lastdate);
        // Only the "1" branch hides the scenery image. The other branches change labels or price
        // rows but not visibility.
        if (ordertype.equals("0")) {
            textType1.setText("路线总价");
        } else if (ordertype.equals("1")) {
            imageMyorderSpace.setVisibility(View.GONE);
            textType1.setText("需求总价");
            textMyorderContent.setText(myOrderInfo.demandremarks);

        } else if (ordertype.equals("2")) {
            textType1.setText("定制总价");
            textOrderinfoCar.setText("￥" + myOrderInfo.carmoney);
            textOrderinfoFood.setText("￥" + myOrderInfo.foodmoney);
            textOrderinfoHotel.setText("￥" + myOrderInfo.hotelmoney);
        } else if (ordertype.equals("3")) {
            textType1.setText("活动总价");
        }

        // The pay method is shown exactly as the server sent it.
        textPayMethod.setText(myOrderInfo.payway);

    }

    /**
     * One handler serves all six bound ids and dispatches on the id of the tapped view.
     */
    @OnClick({R.id.btn_myorder_back, R.id.text_myorder_backmoney, R.id.text_myorder_copy, R.id.text_myorder_mess,
            R.id.text_myorder_delete,
            R.id.text_myorder_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_myorder_back:
                finish();
                break;
            case R.id.text_myorder_backmoney:
                // Only ordertype is forwarded, not the order number.
                Intent intent = new Intent(TourOrderInfoActivity.this, ApplyBackMoneyActivity.class);
                intent.putExtra("ordertype", ordertype);
                startActivity(intent);

                break;
            case R.id.text_myorder_copy:
                ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the order-number view currently shows, so before the first load
                // the copied text is empty.
                cm.setText(textMyorderOrdernum.getText().toString().trim());
                MyToast.show(UIUtils.getContext(), "复制成功");
                break;
            case R.id.text_myorder_mess:
                // Re-reads the stored id, which falls back to "0", and compares it with the
                // order's sid. A null sid never matches, so the dialog opens.
                String myId = SharedPreferencesUtil.getInt("userid", 0) + "";
                String sid = myOrderInfo.sid;
                System.out.println(myId);
                System.out.println(sid);
                if (myId.equals(myOrderInfo.sid)) {
                    ToastUtils.show(TourOrderInfoActivity.this, "不能和自己聊天");
                } else {
                    showChatDialog();
                }

                break;
            case R.id.text_myorder_delete:
                // The request starts at once, without any confirmation step.
                deleteOrder();
                break;
            case R.id.text_myorder_head:
                Intent intent1 = new Intent(TourOrderInfoActivity.this, OtherUserActivity.class);
                intent1.putExtra("userid", myOrderInfo.sid);
                intent1.putExtra("mateid", "0");
                startActivity(intent1);
                break;
        }
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // The dialog is closed in both the success and error callbacks. On success it is closed
        // before any parsing.
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid)
                .put("orderno", orderno);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("https://api.tour.example/order/getDeleteOrder.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String response) {
                dismissProgressDialog();
                if (response != null) {
                    try {
                        JSONObject resObj = new JSONObject(response);
                        // Only code 0 finishes the screen. Other codes show the server's msg, and
                        // a missing key there falls into the parse-failure toast.
                        if (resObj.getInt("code") == 0) {
                            ToastUtils.show(TourOrderInfoActivity.this, "删除成功");
                            finish();
                        } else {
                            ToastUtils.show(TourOrderInfoActivity.this, resObj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(TourOrderInfoActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable exception, String errMsg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), errMsg);
            }
        });
    }

    private void showChatDialog() {
        // The dialog and its listener are created only once. The listener reads myOrderInfo at
        // click time, so it uses the latest order even after later refreshes.
        if (null == mChatDialog) {
            mChatDialog = new ChatDialog(this);
            mChatDialog.setBtn(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat target is "yt" followed by the order's sid, with the order's
                    // username passed alongside it.
                    YxChatActivity.start(TourOrderInfoActivity.this, myOrderInfo.username, "yt" + myOrderInfo.sid, null);

                }
            });
        }
        mChatDialog.show();
    }

}
