package com.elredex.youtu.modle.bean;

/**
 * 收藏的导游（/user/getCollection.action）。lastdate is the paging cursor.
 */
public class CollectTourData {
    public String sid, lastdate;
}
