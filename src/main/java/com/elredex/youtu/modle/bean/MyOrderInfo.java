/*
 * Detail of one order as string fields plus a list of TripMan entries that starts empty. Money,
 * dates, status and contact values stay strings, so any arithmetic or comparison is left to the
 * caller.
 */
package com.elredex.youtu.modle.bean;

import java.util.ArrayList;

public class MyOrderInfo {
    public String orderno, orderstatus, ordertype, money, username, userportrait, createdate, lastdate, sid, endtime, safestatus;
    public String allprice, subtitle, title, starttime, payway, userid, outpaydate, demandremarks, paydate, safemoney;
    public ArrayList<TripMan> listTripMan = new ArrayList<>();
    public String carmoney, foodmoney, hotelmoney, remarks, demandid;
    public String routeid, peoplenum, tripdate, routemoney, name, phone, picture;

    /**
     * One traveller on the order: an id number and a name.
     */
    public static class TripMan {
        public String idnumber, tripname;
    }
}
