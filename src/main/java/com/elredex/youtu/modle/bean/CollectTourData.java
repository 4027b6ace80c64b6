package com.elredex.youtu.modle.bean;

/**
 * 收藏的导游（/user/getCollection.action）。sid is the guide's user id; lastdate is the paging
 * cursor; username, userportrait, city and profession are what the list row shows.
 */
public class CollectTourData {
    public String sid, lastdate;
    public String username, userportrait, city, profession;
}
