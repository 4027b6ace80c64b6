/*
 * A title, content and date, held as strings.
 */
package com.elredex.youtu.modle.bean;

public class SystemMess {
    public String title, content, date;
}
