package com.elredex.youtu.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * ViewPager的标签栏：每页一个标签（文字取自适配器的getPageTitle），当前页标签下有指示条，标签之间有竖分隔线。
 * The design library's TabLayout does the tab work; this class adds the divider settings.
 */
public class ViewPagerTab extends TabLayout {

    private final GradientDrawable mDivider = new GradientDrawable();

    public ViewPagerTab(Context context) {
        this(context, null);
    }

    public ViewPagerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The tabs sit in the TabLayout's one child, a horizontal LinearLayout.
        ((LinearLayout) getChildAt(0)).setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    public void setViewPager(ViewPager pager) {
        setupWithViewPager(pager);
    }

    public void setIndicatorColorResource(int colorRes) {
        setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setIndicatorHeight(int height) {
        setSelectedTabIndicatorHeight(height);
    }

    public void setDividerColorResource(int colorRes) {
        mDivider.setColor(ContextCompat.getColor(getContext(), colorRes));
        getChildAt(0).invalidate();
    }

    public void setDividerWidth(int width) {
        mDivider.setSize(width, 0);
        // LinearLayout reads the divider's width only when handed a different drawable.
        LinearLayout strip = (LinearLayout) getChildAt(0);
        strip.setDividerDrawable(null);
        strip.setDividerDrawable(mDivider);
    }

    public void setDividerPadding(int padding) {
        ((LinearLayout) getChildAt(0)).setDividerPadding(padding);
    }
}
