/*
 * Five filter fields, each held as a string.
 */
package com.elredex.youtu.modle.bean;

public class SearchTour {
    public String sex,traveltype,drivertype,guidetype,scoretype;
}
