/*
 * Serializable demand record: service flags, days, budget range, places, times, bidding fields,
 * counts and a user string. Every field is a string and starts null.
 */
package com.elredex.youtu.modle.bean;

import java.io.Serializable;

public class MySendNeed implements Serializable {
    public String transfe, wrap, vehicle, bageat, freephoto, movewife, guidecard, profession;
    public String userid, days, maxbudget, minbudget, etime, eplace, splace, title, stime, demandtype, bidding, peoplenum, remarks;
    public String createdate, lastdate;
    public String demandid, bidcount;
    public String user;
}
