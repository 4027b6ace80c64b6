/*
 * Public string fields for one user's evaluation labels, each label in its own field, plus ids,
 * dates and the user's name and portrait.
 */
package com.elredex.youtu.modle.bean;

public class EvaluateLableData {
    public String aboriginal,delicious,thoughtful,faceboom,knowall,livemap,dragon,really,hotel,performance,veryheart,politeness,encyclopedia,olddriver;
    public String lableid,userid,createdate,lastdate,username,userportrait;
}
