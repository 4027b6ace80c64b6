/*
 * Account data; userid is an int defaulting to 0, unlike the string fields.
 */
package com.elredex.youtu.modle.bean;

public class User {
    public int userid;
    public String username, yxtoken, realname, userportrait, isInvite, phone, email, usertype, nickid, autograph, profession;
    public String introduce;
    public String sex;
}
