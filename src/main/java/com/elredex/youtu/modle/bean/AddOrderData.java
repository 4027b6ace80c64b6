package com.elredex.youtu.modle.bean;

import java.util.ArrayList;

/**
 * 下单请求体（/order/getCreateOrder.action），由 Gson 转成 JSON 发送。
 * starttime, endtime, nUserId, name, remarks, title and subtitle are sent BASE64-encoded.
 */
public class AddOrderData {
    public ArrayList<TripMan> listTripMan = new ArrayList<>();
    public String starttime, endtime, ordertype, allid, sid, nUserId, peoplenum, name, phone;
    public String routemoney, safestatus, remarks, picture, title, subtitle, safemoney, price;

    /**
     * 出行人
     */
    public static class TripMan {
        public String tripname, idnumber;
    }
}
