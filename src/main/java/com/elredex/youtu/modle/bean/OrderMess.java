/*
 * One order message with status, number, titles, info and user fields.
 */
package com.elredex.youtu.modle.bean;

public class OrderMess {
    public String orderstatus, orderno, sid;
    public String title, subtitle, userportrait, info, username, lastdate;
}
