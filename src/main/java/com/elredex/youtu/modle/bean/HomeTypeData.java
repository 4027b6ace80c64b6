/*
 * A type id, name and image, held as plain strings.
 */
package com.elredex.youtu.modle.bean;

public class HomeTypeData {
    public String type_id, type_name;
    public String type_img;
}
