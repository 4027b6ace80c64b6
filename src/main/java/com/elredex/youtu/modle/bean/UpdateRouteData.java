/*
 * Same nested shape as SendRouteData but without static instances, so callers create and own each
 * object. OneNext adds routeid and subtitle, and Trip and its Space carry tripid and dayid to
 * point at entries that already exist.
 */
package com.elredex.youtu.modle.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UpdateRouteData implements Serializable {

    /**
     * Route fields for an update; the six service flags start as "0" rather than null.
     */
    public static class OneNext {
        public String routeid;
        public String transfe, bageat, wrap, freephoto, movewife, vehicle;
        public String title, subtitle;
        public String type_name, nUserId;
        public String destination;
        public String price, describe;
        public String departure, city, peoplenum, routenum;

        public OneNext() {
            transfe = "0";
            bageat = "0";
            wrap = "0";
            freephoto = "0";
            movewife = "0";
            vehicle = "0";
        }

    }

    public static class TwoNext {
        public ArrayList<Trip> trip = new ArrayList<>();

        /**
         * One day of the route with its ids and a Space list that starts empty.
         */
        public static class Trip {
            public String day, routeid, tripid;
            public String tripaddress;

            public static class Space {
                public String dayid, landscapepictures, sceneryintroduction, triptitle;
            }

            public ArrayList<Space> tripday = new ArrayList<>();
        }
    }
}
