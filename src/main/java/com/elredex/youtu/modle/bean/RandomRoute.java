/*
 * Serializable route record: titles, owner, description and text sections as strings, with a
 * picture list that starts empty.
 */
package com.elredex.youtu.modle.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RandomRoute implements Serializable {
    public String title, subtitle, username, userprotrait, userid,describe;
    public String routeid;
    public ArrayList<String> picture = new ArrayList<>();
    public String venue, price, contain, nocontain, explain, careful, type;
}
