/*
 * Runs a paid membership screen: one view opens a payment panel where the user picks WeChat or
 * Alipay, and paying asks the server to create an order. The order's returned data string goes to
 * the matching payment manager. The two payment options stay mutually exclusive through their
 * selected state, with WeChat chosen by default. The isexpire intent extra picks the artwork of
 * the opening view. When either payment route reports success, clearMain shows a toast and reveals
 * the rlMengban overlay.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.alipay.AliPayManager;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.Constants;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.UserInfoManager;
import com.elredex.youtu.wxapi.WXPayEntryActivity;
import com.elredex.youtu.wxapi.WXPayManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveYxActivity extends BaseActivity {

    @BindView(R.id.view_show)
    View viewShow;
    @BindView(R.id.rl_mengban)
    RelativeLayout rlMengban;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    /**
     * The value "1" selects the pay-again artwork; any other value selects the normal pay artwork.
     */
    private String isexpire;
    /**
     * Empty until pay is tapped, then "1" for WeChat or "2" for Alipay. It is sent to the server
     * and read again when the response arrives to pick the payment route.
     */
    private String payType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_yx);
        ButterKnife.bind(this);
        isexpire = getIntent().getStringExtra("isexpire");
        // WeChat starts selected, so paying without touching either option goes through WeChat.
        llWeixin.setSelected(true);
        if (isexpire.equals("1")) {
            viewShow.setBackgroundResource(R.drawable.btn_again_pay);
        } else {
            viewShow.setBackgroundResource(R.drawable.btn_pay);
        }
    }


    @OnClick({R.id.btn_approve_back, R.id.view_show, R.id.text_ok, R.id.view_mengban2,R.id.ll_weixin, R.id.ll_ali, R.id.text_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_approve_back:
                finish();
                break;
            case R.id.view_show:
                // view_show opens the payment panel and view_mengban2 closes it.
                rlPay.setVisibility(View.VISIBLE);
                break;
            case R.id.text_ok:
                finish();
                break;
            case R.id.view_mengban2:
                rlPay.setVisibility(View.GONE);
                break;
            // Selecting one option always deselects the other, so exactly one stays selected after
            // any tap.
            case R.id.ll_weixin:
                llWeixin.setSelected(true);
                llAli.setSelected(false);
                break;
            case R.id.ll_ali:
                llWeixin.setSelected(false);
                llAli.setSelected(true);
                break;
            case R.id.text_pay:

                // The panel is hidden before the request. Any state where WeChat is not selected
                // counts as Alipay.
                rlPay.setVisibility(View.GONE);
                if (llWeixin.isSelected()) {
                    payType = "1";
                    makeOrder();
                } else {
                    payType = "2";
                    makeOrder();
                }
                break;
        }
    }

    private void makeOrder() {
        int userid = UserInfoManager.getInstance().userid;

        HttpParams params = new HttpParams();
        params.put("userid", "" + userid)
                .put("paytype", payType);

        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).post("https://api.example/guide/getVipIdentity.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int statusCode, String result) {

                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // Only code 0 starts a payment; any other code shows the server's msg.
                        if (code == 0) {
                            // data is the order payload handed unchanged to the payment manager.
                            String data = jsonObject.getString("data").toString();
                            if (payType.equals("1")) {//微信支付
                                Constants.isYxPay = "1";
                                // The listener goes on a static field of WXPayEntryActivity before
                                // the payment starts, so the result delivered there can reach this
                                // screen. Success leads to clearMain, while cancel and failure
                                // each show a short toast.
                                WXPayEntryActivity.myPayListne = new WXPayEntryActivity.PayListner() {
                                    @Override
                                    public void success() {
                                        clearMain();
                                    }

                                    @Override
                                    public void cancel() {
                                        Toast.makeText(ApproveYxActivity.this, "用户取消", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void failed() {
                                        Toast.makeText(ApproveYxActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                    }
                                };
                                WXPayManager.getInstance().pay1(data);
                            } else {//支付宝支付
                                // Alipay receives the same data string, but its result comes back
                                // through the callback passed in aliPay.
                                aliPay(data);
                            }

                        } else {
                            ToastUtils.show(ApproveYxActivity.this, msg);
                        }

                    } catch (JSONException e) {
                        // a malformed response starts no payment and is reported as a failure
                        ToastUtils.show(ApproveYxActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable exception, String message) {
                // Request failures show the engine's message; no payment is started.
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), message);
            }
        });
    }

    //支付宝支付
    private void aliPay(String data) {
        // Success leads to the same clearMain as WeChat; failure shows the error code the manager
        // reports.
        AliPayManager.getInstance().setRequestString(this, data, new AliPayManager.AliPayCallback() {
            @Override
            public void onPaySuccess() {
                clearMain();
            }

            @Override
            public void onPayFailed(String errorCode) {
                MyToast.show(ApproveYxActivity.this, errorCode);
            }
        });
    }

    //支付成功后
    public void clearMain() {
        MyToast.show(UIUtils.getContext(), "支付成功!");
        // Revealing rlMengban is the only visible change after payment; the screen stays open
        // until back or text_ok closes it.
        rlMengban.setVisibility(View.VISIBLE);
    }
}
