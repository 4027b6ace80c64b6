/*
 * Six service flags plus days and a price range, all strings.
 */
package com.elredex.youtu.modle.bean;

public class SearchRoute {
    public String vehicle,bageat,freephoto,movewife,wrap,transfe;
    public String days,maxprice,minprice;
}
