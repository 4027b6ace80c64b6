/*
 * One bid amount with the bidder's id, portrait and name.
 */
package com.elredex.youtu.modle.bean;

public class MyBiddingData {
    public String biddingmoney;
    public String sid, userportrait, username;
}
