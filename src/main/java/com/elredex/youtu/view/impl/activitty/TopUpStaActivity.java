/*
 * Shows the top-up result screen: it runs the base activity setup and inflates
 * activity_top_up_sta, with no data loading or click handling.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;

/**
 * 充值结果
 */
public class TopUpStaActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up_sta);
    }
}
