/*
 * Tab fragments are created lazily and kept in tabs, indexed as show uses them: 0 home, 1
 * messages, 2 guide home, 3 my, 4 route types. Switching hides the current fragment and shows or
 * adds the chosen one in a single transaction, so each tab keeps its state. After recreation,
 * fragments are recovered by their tags and hidden before the first show.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.UserInfoManager;
import com.elredex.youtu.view.impl.fragment.GoodTourFragment;
import com.elredex.youtu.view.impl.fragment.HomeFragment;
import com.elredex.youtu.view.impl.fragment.MyFragment;
import com.elredex.youtu.view.impl.fragment.RouteTypeFragment;
import com.elredex.youtu.view.impl.fragment.YxFragment;

/**
 * The main screen: the home, route types (目的地), message and "my" tabs, and for a guide the guide
 * home tab. messNum is the message tab's badge; its text is always a number.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Held statically, so it points at the badge of the most recently created MainActivity.
     */
    public static TextView messNum;

    /**
     * One slot per tab index. A null slot means the fragment has not been created or recovered
     * yet.
     */
    private final Fragment[] tabs = new Fragment[5];
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        messNum = (TextView) findViewById(R.id.mess_num);
        messNum.setText("0");
        messNum.setVisibility(View.GONE);
        findViewById(R.id.tab_home).setOnClickListener(this);
        findViewById(R.id.tab_message).setOnClickListener(this);
        findViewById(R.id.tab_goodtour).setOnClickListener(this);
        findViewById(R.id.tab_my).setOnClickListener(this);
        findViewById(R.id.tab_type).setOnClickListener(this);
        // Only a guide has the guide home.
        findViewById(R.id.tab_goodtour).setVisibility("1".equals(UserInfoManager.getInstance().usertype) ? View.VISIBLE : View.GONE);
        // After recreation the fragment manager restores the added fragments itself. Picking them
        // up by tag stops show from adding duplicates, and hiding them all lets show(0) start
        // clean, since current is still null.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < tabs.length; i++) {
                tabs[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (tabs[i] != null) transaction.hide(tabs[i]);
            }
            transaction.commit();
        }
        show(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                show(0);
                break;
            case R.id.tab_message:
                show(1);
                break;
            case R.id.tab_goodtour:
                show(2);
                break;
            case R.id.tab_my:
                show(3);
                break;
            case R.id.tab_type:
                show(4);
                break;
        }
    }

    /**
     * Index 3 takes the default branch and gets MyFragment.
     */
    private void show(int index) {
        if (tabs[index] == null) {
            switch (index) {
                case 0:
                    tabs[index] = new HomeFragment();
                    break;
                case 1:
                    tabs[index] = new YxFragment();
                    break;
                case 2:
                    tabs[index] = new GoodTourFragment();
                    break;
                case 4:
                    tabs[index] = new RouteTypeFragment();
                    break;
                default:
                    tabs[index] = new MyFragment();
                    break;
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // current is null on the first call, so nothing is hidden then.
        if (current != null) transaction.hide(current);
        if (tabs[index].isAdded()) {
            transaction.show(tabs[index]);
        } else {
            // The tag "tab" plus the index, such as tab2, is what onCreate looks up after
            // recreation.
            transaction.add(R.id.main_container, tabs[index], "tab" + index);
        }
        transaction.commit();
        current = tabs[index];
    }
}
