/*
 * Hosts two collection tabs, for tours and for routes, and swaps the matching fragment into the
 * container view. onCreate reads the "position" extra to choose the first tab, and every tab or
 * back click goes through onViewClicked. mCurrentTab tracks the selected tab, so that repeated
 * taps on it are ignored and its selected state can be moved.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.view.impl.fragment.CollectRouteFragment;
import com.elredex.youtu.view.impl.fragment.CollectTourFragment;

public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.btn_mycolleact_back)
    Button btnMycolleactBack;
    @BindView(R.id.text_collect_tour)
    TextView textCollectTour;
    @BindView(R.id.text_collect_route)
    TextView textCollectRoute;

    /**
     * The tab view that is currently selected; it is null only until onCreate picks the first tab.
     */
    private View mCurrentTab;
    private int postion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        // A position of 0 opens the tour tab, and any other value opens the route tab.
        postion = getIntent().getIntExtra("position", 0);
        if (postion == 0)
            onViewClicked(textCollectTour);
        else
            onViewClicked(textCollectRoute);
    }

    @OnClick({R.id.btn_mycolleact_back, R.id.text_collect_tour, R.id.text_collect_route})
    public void onViewClicked(View view) {
        // Tapping the tab that is already selected does nothing, so its fragment is not rebuilt.
        if (mCurrentTab == view)
            return;
        if (mCurrentTab != null) {
            mCurrentTab.setSelected(false);
        }

        BaseFragment fragment = null;

        // For the back button, fragment stays null and mCurrentTab keeps the previous tab, which
        // the step below marks as selected again.
        switch (view.getId()) {
            case R.id.btn_mycolleact_back:
                finish();
                break;

            case R.id.text_collect_tour:
                mCurrentTab = textCollectTour;
                fragment = new CollectTourFragment();
                break;

            case R.id.text_collect_route:
                mCurrentTab = textCollectRoute;
                fragment = new CollectRouteFragment();
                break;

        }

        mCurrentTab.setSelected(true);
        try {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.container, fragment);
            // commitAllowingStateLoss lets the swap go through even after the activity state has
            // been saved, at the cost of that change not being restored.
            beginTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
