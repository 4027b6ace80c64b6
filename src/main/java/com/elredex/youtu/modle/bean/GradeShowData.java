/*
 * An overall grade, three scores and a total, all strings.
 */
package com.elredex.youtu.modle.bean;

public class GradeShowData {
    public String grade,professionalscore,servicescore,appearancescore,allnum;
}
