/*
 * Serializable record of one demand entry: service flags, budget range, dates, places, remarks,
 * poster details and bid count, all strings.
 */
package com.elredex.youtu.modle.bean;

import java.io.Serializable;

public class FindTourList implements Serializable {
    public String transfe,wrap,vehicle,bageat,freephoto,movewife,guidecard,profession;
    public String userid,days,maxbudget,minbudget,etime,eplace,title,stime,demandid,biddingtype,peoplenum,remarks,sid;
    public String createdate,lastdate;
    public String username,userportrait,bidcount;
}
