package com.elredex.youtu.ui.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单中的一项：背景、宽度（像素）和图标。
 */
public class SwipeMenuItem {

    private Drawable mBackground;
    private int mWidth;
    private int mIcon;

    // The context is not needed to describe an item; the list builds the item's view.
    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setIcon(int resId) {
        mIcon = resId;
    }

    Drawable getBackground() {
        return mBackground;
    }

    int getWidth() {
        return mWidth;
    }

    int getIcon() {
        return mIcon;
    }
}
