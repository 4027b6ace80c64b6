/*
 * One route entry with its type, price, counts and owner, as strings.
 */
package com.elredex.youtu.modle.bean;

public class HomeRouteData {

    public String routeid, title, picture, type_name, destination, playernum, username, userportrait, price, routenum, rate,rowNum;
}
