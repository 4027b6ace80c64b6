/*
 * Shows the details of one order fetched from the server by user id, order number and order type,
 * and offers actions on it: contacting the other party, copying the order number, requesting a
 * refund, deleting the order, or opening the related route, demand or guide page. onCreate reads
 * the intent extras, shows the sections for the order type, resets the shared static MyOrderInfo
 * and starts getMyorder. A successful response replaces that object and calls initView, which
 * fills every view from it. The click handlers read the same object, so before the response
 * arrives they see the empty MyOrderInfo created in onCreate.
 */
package com.elredex.youtu.view.impl.activitty;

import android.app.Activity;
import android.content.ClipboardManager;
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
 * 订单详情
 * */
public class OrderInfoActivity extends BaseActivity {

    @BindView(R.id.text_myorder_title)
    TextView textMyorderTitle;
    @BindView(R.id.text_myorder_backmoney)
    TextView textMyorderBackmoney;
    @BindView(R.id.text_myorder_head)
    CircleImageView textMyorderHead;
    @BindView(R.id.text_myorder_statue)
    TextView textMyorderStatue;
    @BindView(R.id.btn_myorder_back)
    Button btnMyorderBack;
    @BindView(R.id.text_type1)
    TextView textType1;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.text_isselect_title)
    TextView textIsselectTitle;
    @BindView(R.id.ll_isselect_title)
    LinearLayout llIsselectTitle;
    @BindView(R.id.view_isselect_title)
    View viewIsselectTitle;
    @BindView(R.id.text_myorder_name1)
    TextView textMyorderName1;
    @BindView(R.id.text_myorder_name)
    TextView textMyorderName;
    @BindView(R.id.text_myorder_sign)
    TextView textMyorderSign;
    @BindView(R.id.text_myorder_persion)
    TextView textMyorderPersion;
    @BindView(R.id.text_myorder_stime)
    TextView textMyorderStime;
    @BindView(R.id.text_myorder_etime)
    TextView textMyorderEtime;
    @BindView(R.id.text_myorder_money)
    TextView textMyorderMoney;
    @BindView(R.id.text_myorder_num)
    TextView textMyorderNum;
    @BindView(R.id.ll_myorder_title)
    LinearLayout llMyorderTitle;
    @BindView(R.id.rv_myorder_name)
    TextView rvMyorderName;
    @BindView(R.id.rv_myorder_phone)
    TextView rvMyorderPhone;
    @BindView(R.id.rv_myorder_info)
    MyListView rvMyorderInfo;
    @BindView(R.id.image_myorder_space)
    ImageView imageMyorderSpace;
    @BindView(R.id.ll_insurance_title)
    LinearLayout llInsuranceTitle;
    @BindView(R.id.text_insurance_title)
    TextView textInsuranceTitle;
    @BindView(R.id.view_insurance_title)
    View viewInsuranceTitle;
    @BindView(R.id.text_myorder_content)
    TextView textMyorderContent;
    @BindView(R.id.text_myorder_remarks)
    TextView textMyorderRemarks;
    @BindView(R.id.text_myorder_travel)
    TextView textMyorderTravel;
    @BindView(R.id.text_myorder_finish)
    TextView textMyorderFinish;
    @BindView(R.id.ll_insurance_name)
    TextView llInsuranceName;
    @BindView(R.id.text_myorder_totalmoney)
    TextView textMyorderTotalmoney;
    @BindView(R.id.text_myorder_routetotal)
    TextView textMyorderRoutetotal;
    @BindView(R.id.text_orderinfo_car)
    TextView textOrderinfoCar;
    @BindView(R.id.text_orderinfo_hotel)
    TextView textOrderinfoHotel;
    @BindView(R.id.text_orderinfo_food)
    TextView textOrderinfoFood;
    @BindView(R.id.text_myorder_service)
    TextView textMyorderService;
    @BindView(R.id.text_myorder_relmoney)
    TextView textMyorderRelmoney;
    @BindView(R.id.text_pay_method)
    TextView textPayMethod;
    @BindView(R.id.text_myorder_ordernum)
    TextView textMyorderOrdernum;
    @BindView(R.id.text_myorder_create)
    TextView textMyorderCreate;
    @BindView(R.id.text_myorder_pay)
    TextView textMyorderPay;
    @BindView(R.id.text_myorder_copy)
    TextView textMyorderCopy;
    @BindView(R.id.text_myorder_delete)
    TextView textMyorderDelete;
    @BindView(R.id.text_myorder_mess)
    LinearLayout textMyorderMess;
    @BindView(R.id.ll_myorder_gone)
    LinearLayout llMyorderGone;

    /**
     * Order number from the intent extras; it is sent by both the fetch and the delete request and
     * passed on to the refund screen.
     */
    private String orderno;
    /**
     * Only its comparison with "1" matters: "1" selects the 联系游客 label in initView, and any other
     * non-null value selects 联系优导.
     */
    private String type;
    /**
     * Intent extra that selects the variant. "0" route, "1" demand, "2" custom and "3" activity,
     * judging by the total-price labels initView sets. It must be present, because onCreate calls
     * equals on it directly.
     */
    private String ordertype;
    /**
     * Read from preferences as an int and kept as text for the request parameters; a missing key
     * gives "0".
     */
    private String userid;
    /**
     * Static, so every instance of this screen shares one object; onCreate replaces it and each
     * successful fetch in getMyorder replaces it again.
     */
    public static MyOrderInfo myOrderInfo = new MyOrderInfo();
    /**
     * Built when the instance is created, before onCreate runs, from whatever traveller list the
     * shared static object holds at that moment; initView later hands it the fetched list through
     * update.
     */
    private OrderInfoAdapter orderInfoAdapter = new OrderInfoAdapter(myOrderInfo.listTripMan);
    /**
     * Filled by getNeedInfo and passed to NeedInfoActivity as a Serializable extra.
     */
    private FindTourList findTourList = new FindTourList();
    /**
     * Created on the first showChatDialog call and reused on later calls.
     */
    private ChatDialog mChatDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        // Binding must happen before 157, which is the first line to touch a bound view.
        ButterKnife.bind(this);
        rvMyorderInfo.setAdapter(orderInfoAdapter);
        orderno = getIntent().getStringExtra("orderno");
        type = getIntent().getStringExtra("type");
        ordertype = getIntent().getStringExtra("ordertype");
        userid = "" + SharedPreferencesUtil.getInt("userid", 0);
        // Only types "1" and "2" reveal extra sections here; for any other type those views keep
        // the visibility the layout gives them.
        if (!ordertype.equals("0")) {
            if (ordertype.equals("1")) {
                llMyorderTitle.setVisibility(View.VISIBLE);
            } else if (ordertype.equals("2")) {
                textIsselectTitle.setVisibility(View.VISIBLE);
                llIsselectTitle.setVisibility(View.VISIBLE);
                viewIsselectTitle.setVisibility(View.VISIBLE);
            }
        }
        // Empties the previous order's traveller list before the shared object is replaced, so the
        // list from the last order is cleared rather than left in the old object.
        if (myOrderInfo.listTripMan.size() > 0) {
            myOrderInfo.listTripMan.clear();
        }
        // Until getMyorder succeeds, the click handlers read this fresh object's default fields
        // instead of the previously viewed order.
        myOrderInfo = new MyOrderInfo();

        // The action depends on ordertype: "0" opens the route page with routeid, "1" fetches the
        // demand detail first, and "2" opens the guide page with sid and demandid "0". Type "3"
        // and other values do nothing.
        llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ordertype.equals("0")) {
                    Intent intent = new Intent(OrderInfoActivity.this, RouteInfosActivity.class);
                    intent.putExtra("routeid", myOrderInfo.routeid);
                    startActivity(intent);
                } else if (ordertype.equals("1")) {
                    getNeedInfo();
                } else if (ordertype.equals("2")) {
                    Intent intent = new Intent(OrderInfoActivity.this, GtourActivity.class);
                    intent.putExtra("sid", myOrderInfo.sid);
                    intent.putExtra("demandid", "0");
                    startActivity(intent);
                }
            }
        });
        // Called last, after the views are bound and the listeners are set, so initView can fill
        // them when the response comes back.
        getMyorder();
    }

    /**
     * Sends a GET with userid, orderno and ordertype. A code of 0 parses data into a new shared
     * MyOrderInfo and calls initView. Any other code shows the server's msg, and a malformed body
     * shows a parse-error toast.
     */
    private void getMyorder() {
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", "" + userid)
                .put("orderno", orderno)
                .put("ordertype", ordertype);
        OkHttpEngine.HttpCallback httpCallback = new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String response) {
                // Dismissed first so the progress dialog closes on every outcome, including a null
                // response, which is otherwise ignored.
                dismissProgressDialog();
                if (response != null) {
                    try {
                        JSONObject resObj = new JSONObject(response);
                        int code1 = resObj.getInt("code");
                        // msg is read before code is checked, so a body with code 0 but no msg key
                        // still ends in the parse-error toast.
                        String mess = resObj.getString("msg");
                        if (code1 == 0) {
                            JSONObject data = resObj.getJSONObject("data");
                            // The data object is turned back into text so Gson can map it onto
                            // MyOrderInfo.
                            myOrderInfo = new Gson().fromJson(data.toString(), MyOrderInfo.class);
                            initView();
                        } else {
                            ToastUtils.show(OrderInfoActivity.this, mess);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(OrderInfoActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable exception, String errMsg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), errMsg);
            }
        };
        OkHttpEngine.getInstance(UIUtils.getContext()).get("https://travel-api.example/order/getOrderInfo.action", params, 0, httpCallback);
    }

    private void initView() {
        // Requires the type extra to be non-null.
        if (type.equals("1")) {
            textType.setText("联系游客");
        } else {
            textType.setText("联系优导");
        }

        //订单状态 0待付款 1待出行 2待结束 3出行完成 4退款中 5、8订单关闭
        switch (myOrderInfo.orderstatus) {
            // The refund entry textMyorderBackmoney is made visible only for statuses "1" and "2".
            // A status that matches no case leaves the title, the status text and the refund entry
            // as they were.
            case "0":
                textMyorderBackmoney.setVisibility(View.GONE);
                textMyorderTitle.setText("待付款");
                textMyorderStatue.setText("待付款");
                break;

            case "1":
                textMyorderTitle.setText("待出行");
                textMyorderBackmoney.setVisibility(View.VISIBLE);
                textMyorderStatue.setText("待出行");
                break;

            case "2":
                textMyorderBackmoney.setVisibility(View.VISIBLE);
                textMyorderTitle.setText("待结束");
                textMyorderStatue.setText("待结束");
                break;

            case "3":
                textMyorderBackmoney.setVisibility(View.GONE);
                textMyorderTitle.setText("出行完成");
                textMyorderStatue.setText("出行完成");
                break;

            case "4":
                textMyorderBackmoney.setVisibility(View.GONE);
                textMyorderTitle.setText("退款中");
                textMyorderStatue.setText("退款中");
                break;

            case "5":
                textMyorderBackmoney.setVisibility(View.GONE);
                textMyorderTitle.setText("订单关闭");
                textMyorderStatue.setText("订单关闭");
                break;

            case "8":
                textMyorderBackmoney.setVisibility(View.GONE);
                textMyorderTitle.setText("订单关闭");
                textMyorderStatue.setText("订单关闭");
                break;
        }

        //优导头像
        ImageLoader.getInstance().displayImage("https://travel-images.example/" + myOrderInfo.userportrait, textMyorderHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        textMyorderName1.setText(myOrderInfo.username);
        //优导空间背景图
        ImageLoader.getInstance().displayImage("https://travel-images.example/" + myOrderInfo.picture, imageMyorderSpace, MyApplication.buildDisplayOption(R.drawable.scenery_one));
        textMyorderName.setText(myOrderInfo.title);
        textMyorderSign.setText(myOrderInfo.subtitle);
        textMyorderMoney.setText("￥" + myOrderInfo.allprice);
        textMyorderStime.setText(myOrderInfo.starttime);
        textMyorderEtime.setText(myOrderInfo.endtime);
        // Shows the count with 人 appended; for example, peoplenum 2 shows "2人".
        textMyorderPersion.setText(myOrderInfo.peoplenum + "人");

        //保险状态为1时有保险
        if (myOrderInfo.safestatus.equals("1")) {
            // Insurance is present only when safestatus is exactly "1"; this branch reveals the
            // four insurance views, and the else branch hides them.
            textInsuranceTitle.setVisibility(View.VISIBLE);
            llInsuranceTitle.setVisibility(View.VISIBLE);
            llMyorderGone.setVisibility(View.VISIBLE);
            viewInsuranceTitle.setVisibility(View.VISIBLE);
            //计算总天数
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // Both dates must be in yyyy-MM-dd form; any other form throws ParseException.
                Date sDate = simpleDateFormat.parse(myOrderInfo.starttime);
                Date eDate = simpleDateFormat.parse(myOrderInfo.endtime);

                // Adding 1 counts the start and end day both, so a differentDays result of 2 is
                // shown as 3 days.
                int days = TimeUtils.differentDays(sDate, eDate) + 1;

                // The line only lists the factors and does not compute their product; for 2 people
                // over 3 days it reads "￥5.00x2人x3天", with the 5.00 fixed in the text.
                textMyorderNum.setText("￥5.00x" + myOrderInfo.peoplenum + "人x" + days + "天");
            } catch (ParseException e) {
                // If parsing fails, the insurance views stay visible but textMyorderNum keeps its
                // previous text.
                e.printStackTrace();
            }
        } else {
            llMyorderGone.setVisibility(View.GONE);
            textInsuranceTitle.setVisibility(View.GONE);
            llInsuranceTitle.setVisibility(View.GONE);
            viewInsuranceTitle.setVisibility(View.GONE);
        }

        // Hands the newly parsed traveller list to the adapter that was bound in onCreate.
        orderInfoAdapter.update(myOrderInfo.listTripMan);
        rvMyorderName.setText(myOrderInfo.name);
        rvMyorderPhone.setText(myOrderInfo.phone);
        textMyorderRemarks.setText(myOrderInfo.remarks);
        textMyorderRoutetotal.setText("￥" + myOrderInfo.routemoney);
        textMyorderService.setText("￥" + myOrderInfo.safemoney);
        // The total and the paid amount both show the same money field.
        textMyorderTotalmoney.setText("￥" + myOrderInfo.money);
        textMyorderRelmoney.setText("￥" + myOrderInfo.money);
        textMyorderOrdernum.setText(myOrderInfo.orderno);
        textMyorderCreate.setText(myOrderInfo.createdate);
        textMyorderPay.setText(myOrderInfo.paydate);
        textMyorderTravel.setText(myOrderInfo.tripdate);
        textMyorderFinish.setText(myOrderInfo.lastdate);

        // Sets the price label for each order type. Type "1" also hides the guide-space image and
        // shows the demand remarks, and type "2" fills in the car, food and hotel costs.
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
        // Written after the branches, so the payment method is shown for every order type.
        textPayMethod.setText(myOrderInfo.payway);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 matches the refund screen started from onViewClicked; a successful refund
        // closes this screen, while a cancelled one leaves it open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 5) {
                finish();
            }
        }

    }

    @OnClick({R.id.btn_myorder_back, R.id.text_myorder_backmoney, R.id.text_myorder_mess, R.id.text_myorder_copy, R.id.text_myorder_delete, R.id.text_myorder_head})
    public void onViewClicked(View view) {
        // The avatar click opens the same guide page as the ordertype "2" branch of the llType
        // listener, but for every order type.
        switch (view.getId()) {
            case R.id.btn_myorder_back:
                finish();
                break;

            case R.id.text_myorder_backmoney:
                Intent intent1 = new Intent(OrderInfoActivity.this, ApplyBackMoneyActivity.class);
                intent1.putExtra("ordertype", ordertype);
                intent1.putExtra("orderno", orderno);
                startActivityForResult(intent1, 5);
                break;
            case R.id.text_myorder_head:
                Intent intent = new Intent(OrderInfoActivity.this, GtourActivity.class);
                intent.putExtra("sid", myOrderInfo.sid);
                intent.putExtra("demandid", "0");
                startActivity(intent);
                break;
            case R.id.text_myorder_mess:
                showChatDialog();
                break;
            case R.id.text_myorder_copy:
                // Copies the text currently shown in the order-number view rather than the orderno
                // field, so before the fetch completes it copies whatever that view holds.
                ClipboardManager cmb = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
                cmb.setText(textMyorderOrdernum.getText().toString().trim());
                MyToast.show(UIUtils.getContext(), "复制成功");
                break;
            case R.id.text_myorder_delete:
                // Sends the delete request at once, with no confirmation step in between.
                deleteOrder();
                break;
        }
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // Posts userid and orderno as a form. A code of 0 shows a success toast and closes the
        // screen; otherwise the server's msg is shown. Unlike getMyorder, msg is read only when
        // the code is not 0.
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid)
                .put("orderno", orderno);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://travel-api.example/order/getDeleteOrder.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String response) {
                dismissProgressDialog();
                if (response != null) {
                    try {
                        JSONObject resObj = new JSONObject(response);
                        if (resObj.getInt("code") == 0) {
                            ToastUtils.show(OrderInfoActivity.this, "删除成功");
                            finish();
                        } else {
                            ToastUtils.show(OrderInfoActivity.this, resObj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(OrderInfoActivity.this, "数据解析失败");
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
        // The click listener reads myOrderInfo when clicked, not when the dialog is created, so
        // the reused dialog always targets the order loaded at that time.
        if (mChatDialog == null){
            mChatDialog = new ChatDialog(this);
            mChatDialog.setBtn(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat target id is "yt" followed by the order's sid, and the chat title
                    // is the username.
                    YxChatActivity.start(OrderInfoActivity.this,myOrderInfo.username,"yt" + myOrderInfo.sid,null);
                }
            });
        }
        mChatDialog.show();
    }

    /**
     * Reached only from the llType click for ordertype "1". It posts userid and the loaded order's
     * demandid. On code 0 it parses data into findTourList and opens NeedInfoActivity with it
     * under the "needInfo" key; any other code shows msg.
     */
    private void getNeedInfo() {
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid)
                .put("demandid", myOrderInfo.demandid);
        OkHttpEngine.HttpCallback httpCallback = new OkHttpEngine.HttpCallback() {

            @Override
            public void success(int code, String response) {
                dismissProgressDialog();
                // A null response only dismisses the dialog, so nothing opens and no message is
                // shown.
                if (response != null) {
                    try {
                        JSONObject resObj = new JSONObject(response);
                        int code1 = resObj.getInt("code");
                        String mess = resObj.getString("msg");
                        if (code1 == 0) {
                            JSONObject data = resObj.getJSONObject("data");
                            // The next screen is opened only after this parse succeeds, so it
                            // never gets a partly filled object from this call.
                            findTourList = new Gson().fromJson(data.toString(), FindTourList.class);
                            Intent intent = new Intent(OrderInfoActivity.this, NeedInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("needInfo", findTourList);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            ToastUtils.show(OrderInfoActivity.this,mess);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(OrderInfoActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable exception, String errMsg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), errMsg);
            }
        };
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://travel-api.example/demand/getDemandDetail.action", params, 0, httpCallback);
    }

}
