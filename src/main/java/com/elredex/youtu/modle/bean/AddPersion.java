/*
 * Request body adding travellers for one user; each entry pairs an ID card number with a name.
 */
package com.elredex.youtu.modle.bean;

import java.util.ArrayList;

/**
 * 添加出行人请求体（/order/insertTripMan.action）；tripMans starts empty.
 */
public class AddPersion {
    public String userid;
    public ArrayList<PersionInfo> tripMans = new ArrayList<>();

    public static class PersionInfo {
        public String idcard, tripmanname;
    }
}
