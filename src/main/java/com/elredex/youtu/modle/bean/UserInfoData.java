/*
 * Serializable user profile: personal, location, price and type fields as strings, plus protrait
 * and hobbylist lists that start empty, so both can be read without a null check unless replaced.
 */
package com.elredex.youtu.modle.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserInfoData implements Serializable {
    public String sex, username, phone, email, realname, profession, autograph, userbirth;
    public String cartype, idtype, carmoney, foodmoney, hotelmoney, onemoney, province, city, usertype, county, userportrait;
    public String areas, introduce, detailed;
    public ArrayList<String> protrait = new ArrayList<>();
    public ArrayList<String> hobbylist = new ArrayList<>();
}
