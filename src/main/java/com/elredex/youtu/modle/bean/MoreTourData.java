/*
 * One profile entry with rating, location and personal fields as strings.
 */
package com.elredex.youtu.modle.bean;

public class MoreTourData {
    public String userid,userprtrait,username,grade,collection,lastdate,province,city,rate,rownum,service;
    public String profession,isVip,sex,userAge;
}
