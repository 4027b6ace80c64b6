package com.elredex.youtu.modle.bean;

import java.util.ArrayList;

/**
 * 一天的行程（/routeEdit/getEchoRouteTwo.action 带 day 时的 data）。tripAddress and tripId are
 * camelCase; landscapepictures is the uploaded path, landscapepictures1 the local file shown
 * before upload. tripday starts empty.
 */
public class AddTripData {
    public String tripAddress, tripId;
    public ArrayList<Space> tripday = new ArrayList<>();

    /**
     * 一个景点
     */
    public static class Space {
        public String triptitle, sceneryintroduction, landscapepictures, landscapepictures1, dayid;
    }
}
