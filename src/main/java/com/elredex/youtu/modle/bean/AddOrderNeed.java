package com.elredex.youtu.modle.bean;

import java.util.ArrayList;

/**
 * 需求下单信息（/order/getDemandOderInfo.action）：需求、所选导游的报价 demandmoney 和用户保存的出行人。
 * peoplenum is integer text; tripMans starts empty.
 */
public class AddOrderNeed {
    public String title, subtitle, starttime, endtime, peoplenum, demandremarks, demandmoney, allid;
    public ArrayList<PersionInfo> tripMans = new ArrayList<>();

    /**
     * 保存的出行人
     */
    public static class PersionInfo {
        public String tripmanname, idcard, usertripmanid;
    }
}
