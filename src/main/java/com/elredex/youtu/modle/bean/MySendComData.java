/*
 * One posted entry of string fields plus a picture list that starts empty, not null.
 */
package com.elredex.youtu.modle.bean;

import java.util.ArrayList;

public class MySendComData {
    public String mateday,mateid,matetime,matetype,budget,materemarks,sid,destination,browsenum,commentnum,createdate,departure;
    public ArrayList<String> matepicture = new ArrayList<>();
}
