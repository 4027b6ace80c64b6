/*
 * Counts, grade, summed money and user display fields as strings.
 */
package com.elredex.youtu.modle.bean;

public class GoodTourData {
    public String guidenum,evaluationcount, grade;
    public String summoney;
    public String username, userportrait;
}
