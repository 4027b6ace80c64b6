/*
 * A screen with two buttons: one closes it and the other opens InputSuccessActivity. Clicks reach
 * onViewClicked through the ButterKnife bindings set up in onCreate.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;

public class InputMoneyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_money);
        ButterKnife.bind(this);
    }

    /**
     * Both ids share this handler and are told apart by view id. The second button opens
     * InputSuccessActivity without finishing this one.
     */
    @OnClick({R.id.btn_input_back, R.id.btn_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_input_back:
                finish();
                break;
            case R.id.btn_input:
                startActivity(new Intent(this, InputSuccessActivity.class));
                break;
        }
    }
}
