/*
 * Public string fields only, so dates and counts are parsed by callers.
 */
package com.elredex.youtu.modle.bean;

/**
 * 导游的一条日程（/order/getNowProgramme.action、/order/getAllProgramme.action）：
 * 订单的路线标题、游客、人数和起止日期，都是字符串。
 */
public class ScheduleData {
    public String title, username, peoplenum, starttime, endtime;
}
