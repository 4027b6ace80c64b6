/*
 * One order row with title, dates, money, status and user fields.
 */
package com.elredex.youtu.modle.bean;

public class NearOrder {
    public String title, userportrait, peoplenum, starttime, endtime, money,orderstatus, ordertype,orderno,userid;
    public String username;
}
