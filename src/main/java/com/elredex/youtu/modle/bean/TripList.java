/*
 * One trip-day entry with picture, text, title and id.
 */
package com.elredex.youtu.modle.bean;

public class TripList {
    public String day, landscapepictures, sceneryIntroduction, tripTitle,tripid;
}
