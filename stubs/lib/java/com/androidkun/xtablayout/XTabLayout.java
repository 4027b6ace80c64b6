/*
 * Replacement for the XTabLayout library, which is not served. The app uses it as a tab strip
 * bound to a ViewPager (setupWithViewPager, setTabMode, MODE_SCROLLABLE, getTabAt(i).select()),
 * all of which the design library's TabLayout does; this class is that TabLayout under the
 * library's name.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
