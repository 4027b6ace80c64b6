/*
 * Serializable route detail: string fields for type, price, owner, counts and text sections, with
 * two lists, picture and server, created empty with each object.
 */
package com.elredex.youtu.modle.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RouteInfo implements Serializable {
    public String routeid, type, title, venue, username, userprotrait, price, contain, nocontain, explain, careful, userid, destination, peopleNum, routeNum, isVip;
    public String describe;
    public ArrayList<String> picture = new ArrayList<>();
    public ArrayList<String> server = new ArrayList<>();
}
