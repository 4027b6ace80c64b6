/*
 * Serializable profile record of string fields plus three string lists. The lists are created
 * empty with each object, so code reading protrait, lable or hobby gets an empty list, not null,
 * unless something assigns null.
 */
package com.elredex.youtu.modle.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GTourData implements Serializable {
    public String sex, username, profession, autograph, onemoney, drivertype, cartype, isVip, yototype;
    public String traveltype, city, guidetype, introduce, areas, sid, userportrait, type, province, idtype, userAge;
    public ArrayList<String> protrait = new ArrayList<>();
    public ArrayList<String> lable = new ArrayList<>();
    public ArrayList<String> hobby = new ArrayList<>();
}
