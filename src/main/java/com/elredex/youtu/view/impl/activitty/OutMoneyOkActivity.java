/*
 * Withdrawal result screen whose single back button closes it.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;

//提现结果
public class OutMoneyOkActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_money_ok);
        ButterKnife.bind(this);
    }

    /**
     * Takes no View argument because only one view routes clicks here.
     */
    @OnClick(R.id.btn_outinfo_back)
    public void onViewClicked() {
        finish();
    }
}
