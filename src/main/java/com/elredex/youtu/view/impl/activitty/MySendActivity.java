/*
 * Hosts two tabs and puts a new fragment into the container each time a different tab is tapped.
 * onCreate reads the boolean "isNeed" extra and picks the starting tab by calling the same click
 * handler the binding attaches to the views, so the first selection and later taps follow one
 * path. mCurrentTab holds the selected view. The handler clears the old selection, marks the new
 * tab and replaces the fragment.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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
import com.elredex.youtu.view.impl.fragment.MySendCompanionFragment;
import com.elredex.youtu.view.impl.fragment.MySendFragment;

public class MySendActivity extends BaseActivity {

    @BindView(R.id.btn_mysend_back)
    Button btnMysendBack;
    @BindView(R.id.btn_mysend_need)
    TextView btnMysendNeed;
    @BindView(R.id.text_mysend_companion)
    TextView textMysendCompanion;
    /**
     * Selected tab view. It is null until onCreate picks the first tab, and it lets the handler
     * ignore repeat taps on the same tab.
     */
    private View mCurrentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_send);
        ButterKnife.bind(this);

        // A missing extra defaults to false, so the companion tab opens first.
        boolean isNeed = getIntent().getBooleanExtra("isNeed", false);
        if (isNeed) {
            // This must run after ButterKnife.bind, because both tab fields are null before it.
            onViewClicked(btnMysendNeed);
        } else {
            onViewClicked(textMysendCompanion);
        }
    }

    @OnClick({R.id.btn_mysend_back, R.id.btn_mysend_need, R.id.text_mysend_companion})
    public void onViewClicked(View view) {
        // Tapping the tab that is already selected returns early, so no new fragment is created or
        // committed.
        if (mCurrentTab == view) {
            return;
        }
        if (mCurrentTab != null) mCurrentTab.setSelected(false);
        BaseFragment fragment = null;
        switch (view.getId()) {
            case R.id.btn_mysend_back:
                // Returns instead of breaking, so the selection marking and the fragment
                // transaction below are skipped.
                finish();
                return;
            case R.id.btn_mysend_need:
                mCurrentTab = btnMysendNeed;
                fragment = new MySendFragment();
                break;
            case R.id.text_mysend_companion:
                mCurrentTab = textMysendCompanion;
                fragment = new MySendCompanionFragment();
                break;
        }
        mCurrentTab.setSelected(true);
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, fragment);
            // Allowing state loss stops a commit made after the activity saved its state from
            // throwing. Any other exception from the transaction is only printed.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
