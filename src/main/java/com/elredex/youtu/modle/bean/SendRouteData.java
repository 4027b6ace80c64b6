/*
 * Holds the data of a multi-step route form in static objects that any screen can reach.
 * getMainInstance, getOneInstance, getTwoInstance and getThreeInstance each lazily create one
 * object and return that same object on later calls. OneNext holds the basic fields and pictures,
 * TwoNext the per-day trips, ThreeNext the text sections. These four holders do not depend on each
 * other; filling one does not touch another. Static fields are not written when a SendRouteData
 * object is serialized.
 */
package com.elredex.youtu.modle.bean;

import com.elredex.youtu.view.adapter.RvSpaceInfoAdapter;

import java.io.Serializable;
import java.util.ArrayList;

public class SendRouteData implements Serializable {

    /**
     * Shared through the static getter; SendRouteData itself declares no instance fields.
     */
    private static SendRouteData mainInstance;
    private static OneNext instance;
    private static TwoNext instanceTwo;
    private static ThreeNext instanceThree;

    /**
     * Creates the object on the first call only; this class offers no way to clear it, so values
     * set earlier stay until overwritten.
     */
    public static SendRouteData getMainInstance() {
        if (mainInstance == null) {
            mainInstance = new SendRouteData();
        }
        return mainInstance;
    }

    /**
     * Same lazy pattern: the first call builds a OneNext with its flags at "0", later calls return
     * that object with whatever was set since.
     */
    public static OneNext getOneInstance() {
        if (instance == null) {
            instance = new OneNext();
        }
        return instance;
    }

    public static TwoNext getTwoInstance() {
        if (instanceTwo == null) {
            instanceTwo = new TwoNext();
        }
        return instanceTwo;
    }

    public static ThreeNext getThreeInstance() {
        if (instanceThree == null) {
            instanceThree = new ThreeNext();
        }
        return instanceThree;
    }

    /**
     * Basic route fields and a picture list that starts empty.
     */
    public static class OneNext {
        public String transfe, bageat, wrap, freephoto, movewife, vehicle;
        public String title;
        public String type_name, nUserId;
        public String destination;
        public String price, describe;
        public String departure, city, peoplenum, routenum;
        public String randompicture;
        public ArrayList<String> picture = new ArrayList<>();

        /**
         * The six service flags start as "0" rather than null, so they can be read or sent before
         * the user sets them.
         */
        public OneNext() {
            transfe = "0";
            bageat = "0";
            wrap = "0";
            freephoto = "0";
            movewife = "0";
            vehicle = "0";
        }

    }

    /**
     * Holds the trip list, which starts empty.
     */
    public static class TwoNext {
        public ArrayList<Trip> trip = new ArrayList<>();

        /**
         * One day of the route, holding its Space entries and the adapter that shows them.
         */
        public static class Trip {
            public String day, nUserId, tripaddress, routeid;

            public static class Space {
                public String landscapepictures, landscapepictures1, sceneryintroduction, triptitle;
            }

            public ArrayList<Space> tripday = new ArrayList<>();

            /**
             * Returns null until setAdapter has been called on this trip.
             */
            public RvSpaceInfoAdapter getAdapter() {
                return adapter;
            }

            public void setAdapter(RvSpaceInfoAdapter adapter) {
                this.adapter = adapter;
            }

            private RvSpaceInfoAdapter adapter;
        }
    }

    /**
     * Five free-text sections of the route, all starting null.
     */
    public static class ThreeNext {
        public String explain, careful, venue, contain, nocontain;
    }
}
