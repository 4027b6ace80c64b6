/*
 * Five count fields, all held as strings with no parsing here.
 */
package com.elredex.youtu.modle.bean;

public class EvaluateNumData {
    public String allnum,imagenum,goodnum,middenum,badnum;
}
