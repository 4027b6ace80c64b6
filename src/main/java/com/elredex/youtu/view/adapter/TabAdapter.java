/*
 * Backs a ViewPager with a fixed fragment list: page i is fragment i, and the count is the list
 * size. Titles come from the home fragment's static type list.
 */
package com.elredex.youtu.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elredex.youtu.view.impl.fragment.HomeFragment;

import java.util.List;

/**
 * 首页路线分类的ViewPager适配器：第i页是第i个分类，标题取HomeFragment.tabTitle里的分类名。
 */
public class TabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public TabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Needs HomeFragment.tabTitle to have an entry for every page, in the same order as the
        // fragments.
        return HomeFragment.tabTitle.get(position).type_name;
    }
}
