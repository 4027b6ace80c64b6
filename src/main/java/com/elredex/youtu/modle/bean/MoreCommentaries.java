/*
 * One comment with its author, text and creation date, as strings.
 */
package com.elredex.youtu.modle.bean;

public class MoreCommentaries {
    public String userid,username,userportrait,commentinformation,createdate;
}
