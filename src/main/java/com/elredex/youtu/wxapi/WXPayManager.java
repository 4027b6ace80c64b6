/*
 * Starts WeChat in-app payments. A lazily created singleton holds one IWXAPI handle, registered
 * under APP_ID when it is built, and every payment method turns prepay fields into a PayReq and
 * sends it through that handle. pay and back first fetch the prepay data from the server using the
 * order number, fee and description. They read a JSON envelope with code, msg and data, and build
 * a request only when code is 0. pay1 skips the network and uses prepay JSON the caller already
 * holds.
 */
package com.elredex.youtu.wxapi;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elredex.youtu.modle.bean.WXPrepay;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayManager{
    public static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";       	// APP_ID 替换为你的应用从官方网站申请到的合法appId

    /**
     * Stays null until the first getInstance call creates it; later calls return the same object
     * and its registered api.
     */
    private static WXPayManager instance;
    private IWXAPI api;

    public static WXPayManager getInstance() {
        if (instance == null) {
            instance = new WXPayManager();
        }
        return instance;
    }

    private WXPayManager() {
        // Uses the application context, so the handle does not depend on any activity; the third
        // argument asks the SDK to check WeChat's signature.
        api = WXAPIFactory.createWXAPI(MyApplication.APPLICATION, APP_ID, true);
        // Registration has to happen before any sendReq, so that WeChat accepts requests under
        // this app id.
        api.registerApp(APP_ID);
    }

    public void pay(String orderno,String total_fee,String body) {
        final HttpParams mParams = new HttpParams();
        mParams.put("orderno",orderno);
        mParams.put("total_fee",total_fee);
        mParams.put("body",body);
        // Sends the three values as a GET to the prepay endpoint with load type 0; the answer
        // comes back in one of the two callback methods below.
        OkHttpEngine.getInstance(UIUtils.getContext()).get("https://pay.example/wxpay/app_pay.action", mParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int loadType, String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // A nonzero code means the server made no prepay order, so its msg is
                        // shown and nothing is sent; for example, a reply with code 1 and a msg
                        // only produces a toast.
                        if (code != 0) {

                            MyToast.show(UIUtils.getContext(), msg);
                        } else {
                            // The data object is turned back into a string so that Gson can map it
                            // onto WXPrepay; each prepay field then fills the PayReq field of the
                            // same meaning, with packageX going to packageValue.
                            JSONObject jsonObjecter = jsonObject.getJSONObject("data");
                            String pay = jsonObjecter.toString();
                            WXPrepay wxPit = new Gson().fromJson(pay,WXPrepay.class);
                            PayReq request = new PayReq();
                            request.appId = wxPit.appid;
                            request.partnerId = wxPit.partnerid;
                            request.prepayId= wxPit.prepayid;
                            request.packageValue = wxPit.packageX;
                            request.nonceStr= wxPit.noncestr;
                            request.timeStamp= wxPit.timestamp;
                            request.sign= wxPit.sign;
                            // This only opens WeChat with the signed order; the payment outcome is
                            // not returned here. When WeChat cannot be opened, nothing is paid.
                            if (!api.sendReq(request)) {
                                MyToast.show(UIUtils.getContext(), "支付失败");
                            }

                        }
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void error(Throwable ex, String result) {
                // Shows the result text from the engine; the Throwable itself is not used.
                MyToast.show(UIUtils.getContext(), result);
            }
        });

    }

    // Sends a payment request built from already prepared prepay JSON
    public void pay1(String jsonObject) {

        String pay = null;
        try {
            // Parsing into a JSONObject first makes input that is not a JSON object end the method
            // before any request is built.
            JSONObject jsonObjecterts = new JSONObject(jsonObject);
            pay = jsonObjecterts.toString();
            WXPrepay wxPit = new Gson().fromJson(pay, WXPrepay.class);
            PayReq request = new PayReq();
            request.appId = wxPit.appid;
            request.partnerId = wxPit.partnerid;
            request.prepayId = wxPit.prepayid;
            request.packageValue = wxPit.packageX;
            request.nonceStr = wxPit.noncestr;
            request.timeStamp = wxPit.timestamp;
            request.sign = wxPit.sign;
            // The return value is ignored, so a failed launch shows no toast here, unlike in pay.
            api.sendReq(request);

        } catch (JSONException e) {
        }


    }

    /**
     * Uses the same endpoint, parameters and field mapping as pay. The only difference is that a
     * false result from sendReq is not reported.
     */
    public void back(String orderno,String total_fee,String body){
        final HttpParams mParams = new HttpParams();
        mParams.put("orderno",orderno);
        mParams.put("total_fee",total_fee);
        mParams.put("body",body);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("https://pay.example/wxpay/app_pay.action", mParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int loadType, String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code != 0) {

                            MyToast.show(UIUtils.getContext(), msg);
                        } else {
                            JSONObject jsonObjecter = jsonObject.getJSONObject("data");
                            String pay = jsonObjecter.toString();

                            WXPrepay wxPit = new Gson().fromJson(pay,WXPrepay.class);
                            PayReq request = new PayReq();
                            request.appId = wxPit.appid;
                            request.partnerId = wxPit.partnerid;
                            request.prepayId= wxPit.prepayid;
                            request.packageValue = wxPit.packageX;
                            request.nonceStr= wxPit.noncestr;
                            request.timeStamp= wxPit.timestamp;
                            request.sign= wxPit.sign;
                            // No toast follows when WeChat cannot be opened; the caller gets no
                            // sign of it.
                            api.sendReq(request);

                        }
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void error(Throwable ex, String result) {
                MyToast.show(UIUtils.getContext(), result);
            }
        });
    }
}
