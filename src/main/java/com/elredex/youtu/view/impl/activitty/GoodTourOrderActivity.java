/*
 * Shows the user's tour orders as five swipeable tabs, each a GoodOrderListFragment filtered by a
 * status value. The pager adapter maps tab position p to newInstance(p - 1), so the first tab
 * passes -1 and the rest pass 0 to 3. After the tab strip is styled and linked to the pager, the
 * tab named by the "curPos" intent extra is selected, defaulting to the first.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ViewPagerTab;
import com.elredex.youtu.view.impl.fragment.GoodOrderListFragment;

public class GoodTourOrderActivity extends BaseActivity {
    private ViewPager mViewPager;
    private ViewPagerTab mTabView;
    private int curPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_tour_order);

        findViewById(R.id.btn_myorder_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mViewPager = (ViewPager) findViewById(R.id.vr_myorder);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {

                // Must match the branches in getItem and getPageTitle, which handle only positions
                // 0 to 4.
                return 5;
            }

            @Override
            public Fragment getItem(int position) {

                if (position==0){
                    return GoodOrderListFragment.newInstance(-1);
                }else if (position==1){
                    return GoodOrderListFragment.newInstance(0);
                }else if (position==2){
                    return GoodOrderListFragment.newInstance(1);
                }else if (position==3){
                    return GoodOrderListFragment.newInstance(2);
                }else if (position==4){
                    return GoodOrderListFragment.newInstance(3);
                }


                // Not reached while getCount returns 5; any position above 4 would get null here.
                return null;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "全部" : position == 1 ? "待付款" : position == 2 ? "待出行" : position == 3 ? "待结束" : position == 4 ? "待评价" :
                        null;
            }
        });
        mTabView = (ViewPagerTab) findViewById(R.id.tab_layout);
        mTabView.setDividerColorResource(R.color.touming);
        mTabView.setDividerWidth(2);
        mTabView.setDividerPadding(getResources().getDimensionPixelSize(R.dimen.y20));
        mTabView.setIndicatorHeight(4);
        mTabView.setIndicatorColorResource(R.color.colorPrimaryDark);
        mTabView.setViewPager(mViewPager);

        // For example, curPos 2 opens the third tab, whose fragment was created with 1; a missing
        // extra gives 0, the first tab.
        curPos = getIntent().getIntExtra("curPos", 0);
        mViewPager.setCurrentItem(curPos);
    }

}
