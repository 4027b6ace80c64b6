/*
 * One route entry with its type, picture, price and counts.
 */
package com.elredex.youtu.modle.bean;

public class RouteTypeData {
    public String routeid, title, picture, type_name, destination, playernum, rate, price;
}
