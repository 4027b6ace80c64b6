package com.elredex.youtu.modle.bean;

/**
 * 退款记录及其订单（/order/getRefundInfo.action，导游端 /order/getGuideRefundInfo.action）。
 * orderstatus is "4", "6" or "7"; sid is the guide, userid the tourist; creatdate is spelled as
 * the server sends it. username and userportrait (the tourist) and payway are read on the guide
 * side only.
 */
public class BackOrderData {
    public String orderstatus, orderno, picture, title, subtitle, refundmoney, creatdate, cause;
    public String sid, guidename, userid;
    public String username, userportrait, payway;
}
