/*
 * Order screen data for a guide's custom service: its title, its prices as text and the saved
 * travellers to pick from.
 */
package com.elredex.youtu.modle.bean;

import java.util.ArrayList;

/**
 * 导游定制服务下单信息（/order/getCustomized.action）及用户保存的出行人；tripMans starts empty.
 */
public class AddOrderTour {
    public String picture, title, subtitle, onemoney, carmoney, hotelmoney, foodmoney, allid;
    public ArrayList<PersionInfo> tripMans = new ArrayList<>();

    /**
     * 保存的出行人
     */
    public static class PersionInfo {
        public String tripmanname, idcard, usertripmanid;
    }
}
