/*
 * Tab screen: each of three tabs swaps a new fragment into R.id.container, and further buttons go
 * back or open SendRouteActivity. onCreate selects the first tab by passing textRouteUp to the
 * click handler. mCurrentTab records the selected tab view, so a repeated tap on that tab does
 * nothing.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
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
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.view.impl.fragment.SendRouteDownFragment;
import com.elredex.youtu.view.impl.fragment.SendRouteNoFragment;
import com.elredex.youtu.view.impl.fragment.SendRouteUpFragment;

public class MySendRoute1Activity extends BaseActivity {

    @BindView(R.id.btn_route_back)
    Button btnRouteBack;
    @BindView(R.id.text_route_up)
    TextView textRouteUp;
    @BindView(R.id.text_route_down)
    TextView textRouteDown;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.text_route_no)
    TextView textRouteNo;
    /**
     * The selected tab view; null until onCreate picks the first tab.
     */
    private View mCurrentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_send_route1);
        ButterKnife.bind(this);
        onViewClicked(textRouteUp);
    }

    //发布路线
    @OnClick(R.id.text_send_route)
    public void onSendRouteClicked() {
        startActivity(new Intent(this, SendRouteActivity.class));
    }

    @OnClick({R.id.btn_route_back, R.id.text_route_up, R.id.text_route_down, R.id.text_route_no})
    public void onViewClicked(View view) {
        // A repeated tap on the selected tab returns early, so its fragment is not recreated.
        if (mCurrentTab == view) {
            return;
        }
        if (mCurrentTab != null) {
            //把原来的按钮视图设置为正常状态
            mCurrentTab.setSelected(false);
        }
        BaseFragment fragment = null;
        // Each tab builds a fresh fragment, so switching away and back does not keep the earlier
        // fragment instance.
        switch (view.getId()) {
            case R.id.btn_route_back:
                finish();
                break;
            case R.id.text_route_up:
                mCurrentTab = textRouteUp;
                //取出对应的Fragment
                fragment = new SendRouteUpFragment();
                break;
            case R.id.text_route_down:
                //记录当前点击条目
                mCurrentTab = textRouteDown;
                fragment = new SendRouteDownFragment();
                break;
            case R.id.text_route_no:
                mCurrentTab = textRouteNo;
                fragment = new SendRouteNoFragment();
                break;
        }

        mCurrentTab.setSelected(true);
        //替换
        try {
            // commitAllowingStateLoss lets the swap go through even after the activity's state has
            // been saved, though the swap may then be missing when the activity is restored.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
