/*
 * Shows three companion tabs over one container and swaps in a CompanionListFragment built with
 * index 0, 1 or 2 for the tab tapped. onCreate binds the views and then selects the first tab
 * through the same click handler, so mCurrentTab is set before any user click. The handler keeps
 * one tab selected at a time and replaces the container's fragment on each tab change.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.view.impl.fragment.CompanionListFragment;

public class MyCompanion1Activity extends BaseActivity {

    @BindView(R.id.btn_mycom_back)
    Button btnMycomBack;
    @BindView(R.id.text_mycom_one)
    TextView textMycomOne;
    @BindView(R.id.text_mycom_two)
    TextView textMycomTwo;
    @BindView(R.id.text_mycom_three)
    TextView textMycomThree;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Tab whose view is marked selected; null only until onCreate's first call to onViewClicked.
     */
    private View mCurrentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_companion1);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since textMycomOne is null until binding runs.
        onViewClicked(textMycomOne);
    }

    @OnClick({R.id.btn_mycom_back, R.id.text_mycom_one, R.id.text_mycom_three, R.id.text_mycom_two})
    public void onViewClicked(View view) {
        // Tapping the tab that is already selected does nothing, so its fragment is not rebuilt.
        if(mCurrentTab == view)
            return;
        if (mCurrentTab != null) {
            mCurrentTab.setSelected(false);
        }
        Fragment mFragment = null;
        switch (view.getId()) {
            // Back leaves mCurrentTab unchanged, so the tab deselected above is selected again
            // below.
            case R.id.btn_mycom_back:
                finish();
                break;
            case R.id.text_mycom_one:
                mCurrentTab = textMycomOne;
                mFragment = CompanionListFragment.newInstance(0);;
                break;
            case R.id.text_mycom_two:
                mCurrentTab = textMycomTwo;
                mFragment = CompanionListFragment.newInstance(1);;
                break;
            case R.id.text_mycom_three:
                mCurrentTab = textMycomThree;
                mFragment = CompanionListFragment.newInstance(2);
                break;
        }
        mCurrentTab.setSelected(true);
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.container, mFragment);
            // Commits even after the activity's state has been saved, which avoids the exception a
            // plain commit throws there, but the change may not survive a state restore.
            transaction.commitAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
