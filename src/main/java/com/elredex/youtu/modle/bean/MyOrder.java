/*
 * One order row combining amounts, times, titles, status and user fields.
 */
package com.elredex.youtu.modle.bean;

public class MyOrder {
    public String allid, money, time, title, createdate, username, userportrait,orderstatus, picture,lastdate;
    public String subtitle, ordertype, orderno, sid;
}
