package com.elredex.youtu.modle.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付预支付参数；the JSON key "package" is a Java keyword, so it is read into packageX.
 */
public class WXPrepay {
    public String appid, partnerid, prepayid, noncestr, timestamp, sign;
    @SerializedName("package")
    public String packageX;
}
