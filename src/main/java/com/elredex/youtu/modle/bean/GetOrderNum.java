/*
 * Nine counter and balance fields, all strings, with no behavior.
 */
package com.elredex.youtu.modle.bean;

public class GetOrderNum {
    public String unpaidnum, refundnum, endnum, todayTrip, tripnum, grade, guidenum,evaluatenum,accountbalance;
}
