/*
 * Shows the user's orders in five tabs, each an OrderListFragment created with its own status code
 * inside a ViewPager linked to a ViewPagerTab strip. The "curPos" extra chooses the first tab
 * shown, and the "clear" extra decides what the on-screen back button does. The hardware back key
 * always opens MainActivity with clear set to true, and the delete key is swallowed.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ViewPagerTab;
import com.elredex.youtu.view.impl.fragment.OrderListFragment;

public class MyOrderActivity extends BaseActivity {

    /**
     * 全部 待付款 待出行 待结束 待评价
     */
    private ViewPager mViewPager;
    /**
     * Tab strip drawn above the pager; it is linked to mViewPager only after the adapter has been
     * installed.
     */
    private ViewPagerTab mTabView;
    /**
     * Index of the page to open first, read from the "curPos" extra; the adapter only has pages 0
     * to 4.
     */
    private int curPos= 0;
    /**
     * True when the activity was started with the "clear" extra, which changes how the back button
     * leaves.
     */
    private boolean clear = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        clear = getIntent().getBooleanExtra("clear",false);
        findViewById(R.id.btn_myorder_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With clear set, MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP, which
                // drops any activities above an existing MainActivity in the task, and this
                // activity then finishes; otherwise it only finishes.
                if(clear) {
                    Intent intent = new Intent(MyOrderActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });

        mViewPager = (ViewPager) findViewById(R.id.vr_myorder);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The status passed is position minus one, except page 0, which passes -1 for the
                // "全部" tab. For example, page 3 ("待结束") calls newInstance(2).
                if(position == 0) {
                    return OrderListFragment.newInstance(-1);
                } else if(position == 1) {
                    return OrderListFragment.newInstance(0);
                } else if(position == 2) {
                    return OrderListFragment.newInstance(1);
                } else if(position == 3) {
                    return OrderListFragment.newInstance(2);
                } else if(position == 4) {
                    return OrderListFragment.newInstance(3);
                }
                // Not reached for the pager's own requests, because getCount limits positions to 0
                // through 4.
                return null;
            }

            @Override
            public int getCount() {
                // Must stay equal to the number of branches in getItem and getPageTitle, or pages
                // would get null fragments or titles.
                return 5;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are in the same order as the statuses chosen in getItem.
                if(position == 0) {
                    return "全部";
                } else if(position == 1) {
                    return "待付款";
                } else if(position == 2) {
                    return "待出行";
                } else if(position == 3) {
                    return "待结束";
                } else if(position == 4) {
                    return "待评价";
                }
                return null;
            }
        });

        mTabView = (ViewPagerTab) findViewById(R.id.tab_layout);
        mTabView.setDividerColorResource(R.color.touming);
        mTabView.setDividerWidth(2);
        mTabView.setDividerPadding(getResources().getDimensionPixelSize(R.dimen.y20));
        mTabView.setIndicatorHeight(4);
        mTabView.setIndicatorColorResource(R.color.colorPrimaryDark);
        mTabView.setViewPager(mViewPager);

        // Without the extra this defaults to 0, the "全部" tab.
        curPos = getIntent().getIntExtra("curPos",0);
        mViewPager.setCurrentItem(curPos);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete key presses are consumed so that nothing else reacts to them.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back opens MainActivity with clear set to true and returns true. The default back
            // handling therefore does not run, and this activity is not finished here.
            Intent intent = new Intent(MyOrderActivity.this, MainActivity.class);
            intent.putExtra("clear", true);
            startActivity(intent);
            return true;
        }
        // Keys other than delete and back are reported as unhandled.
        return false;
    }
}
