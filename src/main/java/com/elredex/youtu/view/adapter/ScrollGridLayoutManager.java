/*
 * Provides a GridLayoutManager whose vertical scrolling can be switched off at run time, for
 * example so a grid placed inside another scrolling view does not scroll on its own.
 */
package com.elredex.youtu.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

/**
 * 可关闭竖直滑动的GridLayoutManager
 */

public class ScrollGridLayoutManager extends GridLayoutManager{

    /**
     * Scrolling starts enabled, so the manager behaves like a plain GridLayoutManager until
     * setScrollEnabled(false) is called.
     */
    private boolean isScrollEnabled = true;

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public ScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean isScrollEnabled) {
        this.isScrollEnabled = isScrollEnabled;
    }

    /**
     * Vertical scrolling needs both the flag and the grid's own answer; a horizontal grid stays
     * unscrollable vertically even when the flag is true.
     */
    @Override
    public boolean canScrollVertically() {
        //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
        return isScrollEnabled && super.canScrollVertically();
    }
}
