/*
 * Holds one row's menu items in the order added; the list builds their buttons from left to right
 * in that order.
 */
package com.elredex.youtu.ui.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的侧滑菜单，从左到右依次是添加的菜单项。
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
