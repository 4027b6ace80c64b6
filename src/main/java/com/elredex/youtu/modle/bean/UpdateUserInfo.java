/*
 * Editable user fields as strings plus a hobby list that starts empty.
 */
package com.elredex.youtu.modle.bean;

import java.util.ArrayList;

public class UpdateUserInfo{
    public String username,profession,autograph,userbirth,cartype,email,sex;
    public  String introduce,detailed,phone;
    public  String nUserId;
    public ArrayList<String> hobbylist = new ArrayList<>();
}
