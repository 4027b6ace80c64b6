package com.elredex.youtu.modle.bean;

import java.util.ArrayList;

/**
 * 路线/活动下单信息（/order/getRouteOderInfo.action）及用户保存的出行人。
 * routenum is the number of days as text; startTime1..4 are an activity's start timestamps,
 * which the screen copies into tabTitle. Both lists start empty.
 */
public class AddOrderRoute {
    public String picture, title, subtitle, routeprice, sid, allid, routenum;
    public String startTime1, startTime2, startTime3, startTime4;
    public ArrayList<String> tabTitle = new ArrayList<>();
    public ArrayList<PersionInfo> tripMans = new ArrayList<>();

    /**
     * 保存的出行人
     */
    public static class PersionInfo {
        public String tripmanname, idcard, usertripmanid;
    }
}
