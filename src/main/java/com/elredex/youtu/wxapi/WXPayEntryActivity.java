/*
 * Receives WeChat pay results. onCreate and onNewIntent hand the launching intent to the SDK,
 * which calls back onReq or onResp on this activity. onResp sends a pay response to the static
 * myPayListne when Constants.isYxPay is "1", and otherwise shows toasts and, on success, the
 * success screen. It then closes the activity whatever the response.
 */
package com.elredex.youtu.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.Constants;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.impl.activitty.PayOrderSuccessActivity;

/**
 * 微信支付结果回调
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * 优选支付（Constants.isYxPay 为 "1"）的结果监听，由发起支付的页面设置
     */
    public static PayListner myPayListne;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXPayManager.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, later getIntent calls would still return the first intent that
        // started this instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are acted on; any other response type falls straight through to
        // finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // In the WeChat SDK, errCode 0 means the payment went through and -2 that the user
            // cancelled. Both branches treat every other code as a failure.
            if (Constants.isYxPay.equals("1")) {
                //优选支付
                if (resp.errCode == 0) {
                    myPayListne.success();
                } else if (resp.errCode == -2) {
                    myPayListne.cancel();
                } else {
                    myPayListne.failed();
                }
            } else {
                //订单支付
                if (resp.errCode == 0) {
                    MyToast.show(UIUtils.getContext(), "支付成功");
                    startActivity(new Intent(this, PayOrderSuccessActivity.class));
                } else if (resp.errCode == -2) {
                    MyToast.show(UIUtils.getContext(), "用户取消");
                } else {
                    MyToast.show(UIUtils.getContext(), "支付失败");
                }
            }
        }
        finish();
    }

    public interface PayListner {
        void success();

        void cancel();

        void failed();
    }
}
