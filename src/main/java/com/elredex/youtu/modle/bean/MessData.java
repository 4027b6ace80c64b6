/*
 * Just a portrait and a username for one message sender.
 */
package com.elredex.youtu.modle.bean;

public class MessData {
    public String userportrait, username;
}
