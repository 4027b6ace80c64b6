package com.elredex.youtu.modle.bean;

import java.util.ArrayList;

/**
 * 结伴帖子及发布者资料。sid is the poster; sex "0" is male; matetime is "yyyy-MM-dd"; lastdate
 * is the paging cursor. matepicture starts empty.
 */
public class CompanionList {
    public String mateid, sid, lastdate, destination, createdate, matetime, mateday, budget, materemarks;
    public String browsenum, commentnum;
    public String userportrait, username, sex, userAge, profession;
    public ArrayList<String> matepicture = new ArrayList<>();
}
