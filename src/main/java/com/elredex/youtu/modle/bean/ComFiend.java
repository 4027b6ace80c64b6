package com.elredex.youtu.modle.bean;

/**
 * 参加结伴的用户（/mate/getInterestDetail.action）：sid is the user's id.
 */
public class ComFiend {
    public String sid, userportrait, username;
}
