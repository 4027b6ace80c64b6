/*
 * Area, price fields and a user id as strings.
 */
package com.elredex.youtu.modle.bean;

public class TourServiceData {
    public String areas ,onemoney;
    public String nUserId, hotelmoney ,carmoney ,foodmoney;
}
