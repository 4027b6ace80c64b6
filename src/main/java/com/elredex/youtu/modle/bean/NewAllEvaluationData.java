/*
 * One evaluation with grade, three scores, comment text, author and a picture list that starts
 * empty.
 */
package com.elredex.youtu.modle.bean;

import java.util.ArrayList;

public class NewAllEvaluationData {
    public String grade,professionalscore,servicescore,appearancescore,comment,createdate;
    public String username,userportrait;
    public ArrayList<String> commentpicture = new ArrayList<>();
}
