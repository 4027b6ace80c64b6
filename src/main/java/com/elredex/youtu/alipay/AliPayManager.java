/*
 * Runs an Alipay payment in three stages: pay posts the order fields to a server, which returns a
 * prepared order string; setRequestString hands that string to the Alipay SDK on a background
 * thread; handleResult, posted back to the main thread through the shared Handler, maps the SDK's
 * status code onto the caller's callback. A single lazily created instance owns that main-looper
 * Handler. Server rejections and network errors surface only as toasts and never reach the
 * callback.
 */
package com.elredex.youtu.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付管理
 */
public class AliPayManager {
    // 商户PID
    public static final String PARTNER = "";
    // 商户收款账号
    public static final String SELLER = "";
    // 商户私钥
    public static final String RSA_PRIVATE = "";
    // 支付宝公钥
    public static final String RSA_PUBLIC = "";

    public static final String NOTIFY_URL = "";

    private static AliPayManager instance;
    /**
     * Bound to the main looper so handleResult runs on the UI thread even though PayTask returns
     * on a worker thread.
     */
    private Handler mHandler;

    private AliPayManager() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AliPayManager getInstance() {
        if (instance == null) {
            instance = new AliPayManager();
        }
        return instance;
    }

    /**
     * 支付
     */
    public void pay(final Activity activity, String body, String userId, String outTradeNo, String totalAmount, String subject, final AliPayCallback callback) {
        HttpParams params = new HttpParams().put("userid",userId)
                .put("body", body)
                .put("outTradeNo", outTradeNo)
                .put("totalAmount", totalAmount)
                .put("subject", subject);
        OkHttpEngine.getInstance(UIUtils.getContext()).post("https://api.example/alipay/getOrderpay.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int requestId, String response) {
                // A null response is silently ignored: no toast, no callback.
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        // Code 0 means the server accepted the order and its data field holds the
                        // order string for the SDK; any other code only shows the server's msg.
                        if (code == 0) {
                            String data = object.getString("data");
                            setRequestString(activity,data,callback);
                        }
                        else{
                            MyToast.show(UIUtils.getContext(),msg);
                        }
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void error(Throwable ex, String exception) {
                MyToast.show(UIUtils.getContext(),exception);
            }
        });
    }

    /**
     * 实例化订单信息
     * @param activity
     * @param result
     * @param callback
     */
    public void setRequestString(final Activity activity,final String result,final AliPayCallback callback) {
        Runnable payRunnable = new Runnable() {

            // PayTask.pay blocks until the user finishes or leaves the Alipay flow, which is why
            // it runs on its own thread; the true flag asks the SDK to show its loading indicator.
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口
                final String result2 = alipay.pay(result, true);

                // Switches back to the main thread before the callback is touched, so callers can
                // update views directly.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleResult(result2, callback);
                    }
                });
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付结果处理
     * @param rawResult
     * @param callback
     */
    private void handleResult(String rawResult, AliPayCallback callback) {
        // With no callback the result is dropped, although the payment itself has already been
        // attempted.
        if(callback == null){
            return;
        }
        // PayResult splits the raw SDK string into fields; only the status is used to pick the
        // outcome.
        PayResult payResult = new PayResult(rawResult);
        String resultInfo = payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            callback.onPaySuccess();
        } else {
            // 判断resultStatus 为非"9000"则代表可能支付失败
            // "8000"代表支付结果还在等待确认
            if (TextUtils.equals(resultStatus, "8000")) {
                callback.onPayFailed("支付结果确认中");
            } else {
                callback.onPayFailed("支付失败");
            }
        }
    }


    /**
     * create the order info. 创建订单信息
     */
    private String getOrderInfo(String subject,String body,String totalFee,String outTradeNo) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + outTradeNo + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + totalFee + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + NOTIFY_URL + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        // Each value is quoted and joined as key="value" pairs with &, so outTradeNo 123
        // contributes &out_trade_no="123".
        return orderInfo;
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    private String getSignType() {
        // Uses the same quoted key="value" form as getOrderInfo so it can be joined to that
        // string.
        return "sign_type=\"RSA\"";
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     */
    private String sign(String content) {
        // Signs with the RSA_PRIVATE constant through SignUtils.
        return SignUtils.sign(content, RSA_PRIVATE);
    }

    /**
     * onPaySuccess fires only for status 9000; onPayFailed receives a ready-to-show message for
     * every other status.
     */
    public interface AliPayCallback {
        void onPaySuccess();

        void onPayFailed(String msg);
    }

    /**
     * Holds one payment's fields and callback; pay itself takes these as separate arguments rather
     * than this object.
     */
    public static class AliPayRequest {
        /**
         * 商品描述
         */
        public String body;
        /**
         * 商品标题
         */
        public String subject;
        /**
         * 订单号
         */
        public String orderNo;
        /**
         * 支付金额
         */
        public String price;
        /**
         * 支付结果回调
         */
        public AliPayCallback callback;
    }
}
