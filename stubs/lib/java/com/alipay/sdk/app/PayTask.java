/*
 * Stand-in for the Alipay SDK's PayTask (billing), which is not served. No payment can be made
 * here: pay always answers unpaid, with the result of a payment the user cancelled
 * (resultStatus 6001), never a paid one (9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers, for any order string, that the payment was cancelled and nothing was paid. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
