/*
 * Profile fields as strings plus two lists, protrait and hobby, that start empty.
 */
package com.elredex.youtu.modle.bean;

import java.util.ArrayList;

public class OtherData {
    public String sex, username, profession, autograph, province, city, county, userportrait;
    public String introduce, userAge;
    public ArrayList<String> protrait = new ArrayList<>();
    public ArrayList<String> hobby = new ArrayList<>();
}
