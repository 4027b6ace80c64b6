/*
 * Reuses TabAdapter's pages and count and changes only where the titles come from.
 */
package com.elredex.youtu.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elredex.youtu.view.impl.activitty.RouteTypeActivity;

import java.util.List;

/**
 * 路线分类页的ViewPager适配器，标题取RouteTypeActivity.tabTitle里的分类名。
 */
public class TabRouteTypeAdapter extends TabAdapter {

    public TabRouteTypeAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // RouteTypeActivity.tabTitle must hold an entry for every page, in fragment order.
        return RouteTypeActivity.tabTitle.get(position).type_name;
    }
}
