/*
 * One day of a trip with its ids and address, plus a list of Space entries that starts empty.
 */
package com.elredex.youtu.modle.bean;

import java.util.ArrayList;

public class SendTripData {
    public String day, nUserId, tripid, tripaddress, routeid;
    public static class Space {
        public String dayid, landscapepictures, sceneryintroduction, triptitle;
    }
    public ArrayList<Space> tripday = new ArrayList<>();
}
