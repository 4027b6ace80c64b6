/*
 * One money record: amount, type, note, date and user id.
 */
package com.elredex.youtu.modle.bean;

public class MoneyList {
    public String price,type,changemeno,createdate,userid;
}
