/*
 * Called with an empty menu for each newly built row, to add that row's items.
 */
package com.elredex.youtu.ui.swipemenulistview;

/**
 * 为列表的每一行建侧滑菜单：往传入的SwipeMenu里添加菜单项。
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
