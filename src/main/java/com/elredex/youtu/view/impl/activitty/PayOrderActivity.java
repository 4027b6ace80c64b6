/*
 * Payment screen for one order. onCreate reads the user id from preferences and the order number
 * and type from the intent, then getMyorder fetches the order and fills in the amount, subject and
 * body. The two option rows switch which payment manager the pay button uses, and pay does nothing
 * until the amount has loaded. The AliPayManager path reports back through this class's callbacks;
 * the WXPayManager path sets Constants.isYxPay and gets no result here.
 */
package com.elredex.youtu.view.impl.activitty;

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
import com.elredex.youtu.R;
import com.elredex.youtu.alipay.AliPayManager;
import com.elredex.youtu.modle.bean.MyOrderInfo;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.Constants;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.wxapi.WXPayManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderActivity extends BaseActivity implements AliPayManager.AliPayCallback {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.iamge_payorder_back)
    Button iamgePayorderBack;
    @BindView(R.id.image_payorder_apliy)
    ImageView imagePayorderApliy;
    @BindView(R.id.image_payorder_vachat)
    ImageView imagePayorderWechat;
    @BindView(R.id.text_payorder_money)
    TextView textPayorderMoney;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.text_payorder_alipay)
    LinearLayout textPayorderAlipay;
    @BindView(R.id.text_payorder_vachat)
    LinearLayout textPayorderVachat;
    @BindView(R.id.ll_payorder_pay)
    LinearLayout llPayorderPay;

    private String outTradeNo;//订单号
    /**
     * Null until the order request succeeds; the pay button checks it before doing anything.
     */
    private String totalAmount;
    private String subject;
    private String body;

    private String ordertype;//订单类型

    /**
     * True selects AliPayManager and false selects WXPayManager; true is the default choice.
     */
    private boolean isApliy = true;
    private String userid;//用户id

    private MyOrderInfo myOrderInfo = new MyOrderInfo();//订单实体类


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        // A missing id falls back to 0, so the string sent is "0".
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        ButterKnife.bind(this);
        outTradeNo = getIntent().getStringExtra("orderno");
        ordertype = getIntent().getStringExtra("ordertype");
        // Copied into the shared static Constants.ordertype, where code outside this class can
        // read it.
        Constants.ordertype = ordertype;
        // Called after binding, because the response callback writes into the bound text views.
        getMyorder();
    }

    /**
     * 支付宝接口回调
     */
    @Override
    public void onPaySuccess() {
        // Opens the success screen without finishing this one.
        MyToast.show(UIUtils.getContext(), "支付成功");
        startActivity(new Intent(this, PayOrderSuccessActivity.class));
    }

    @Override
    public void onPayFailed(String errorInfo) {
        MyToast.show(UIUtils.getContext(), errorInfo);
    }


    @OnClick({R.id.text_payorder_alipay, R.id.text_payorder_vachat, R.id.ll_payorder_pay, R.id.iamge_payorder_back, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_payorder_alipay:
                //支付宝支付
                isApliy = true;
                imagePayorderApliy.setImageResource(R.drawable.checkbox_checked);
                imagePayorderWechat.setImageResource(R.drawable.checkbox_normal);
                break;
            case R.id.text_payorder_vachat:
                //微信支付
                isApliy = false;
                imagePayorderApliy.setImageResource(R.drawable.checkbox_normal);
                imagePayorderWechat.setImageResource(R.drawable.checkbox_checked);
                break;
            case R.id.ll_payorder_pay:
                // The amount is still null if the fetch failed, returned a nonzero code or has not
                // finished, so the tap is ignored.
                if (totalAmount == null) {
                    break;
                }
                if (isApliy) {
                    AliPayManager.getInstance().pay(PayOrderActivity.this, body, userid, outTradeNo, totalAmount, subject, PayOrderActivity.this);
                } else {
                    // Set before starting the WXPayManager path, whose result is not handled in
                    // this class.
                    Constants.isYxPay = "0";
                    WXPayManager.getInstance().pay(outTradeNo, totalAmount, subject);
                }
                break;
            case R.id.back:
            case R.id.iamge_payorder_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 根据订单号获取订单信息
     */
    private void getMyorder() {
        // Dismissed in both callbacks, so the dialog closes whether the request succeeds or fails.
        showProgressDialog();

        HttpParams httpParams = new HttpParams()
                .put("userid", userid + "")
                .put("orderno", outTradeNo)
                .put("ordertype", ordertype);
        // The request code is 0; the callback does not read it.
        OkHttpEngine.getInstance(UIUtils.getContext()).get("https://api.travel-app.example/order/getOrderInfo.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int requestCode, String response) {
                dismissProgressDialog();
                // A null response only closes the dialog and shows nothing.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // Code 0 means the order was found; any other code shows the server's msg
                        // instead.
                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Gson maps the data object onto MyOrderInfo; subtitle becomes body,
                            // money becomes totalAmount and title becomes subject.
                            myOrderInfo = new Gson().fromJson(data.toString(), MyOrderInfo.class);
                            body = myOrderInfo.subtitle;
                            System.out.println(body);
                            totalAmount = myOrderInfo.money;
                            System.out.println(totalAmount);
                            subject = myOrderInfo.title;
                            System.out.println(subject);
                            // The amount string is shown as is after the currency sign, so a money
                            // value of "12.50" displays as ￥12.50 both here and on the pay button.
                            textPayorderMoney.setText("￥" + totalAmount);
                            System.out.println(totalAmount);
                            pay.setText("￥" + totalAmount);
                            System.out.println(totalAmount);
                        } else {
                            ToastUtils.show(PayOrderActivity.this, msg);
                        }
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void error(Throwable error, String content) {
                // Network failures show the content text and leave totalAmount null, so pay stays
                // inactive.
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), content);
            }
        });
    }
}
