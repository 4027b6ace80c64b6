package com.elredex.youtu.modle.bean;

/**
 * 收藏的路线（/user/getCollection.action，type 为 "1"）。lastdate is the paging cursor.
 */
public class CollectRouteData {
    public String routeid, picture, title, describes, price, userportrait, username, lastdate;
}
