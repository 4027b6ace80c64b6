/*
 * Plain mutable tag holder; id and name stay 0 and null until they are set.
 */
package com.elredex.youtu.modle.bean;

/**
 * 一个搜索标签：its position and its text.
 */
public class SearchData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
