/*
 * A two-button step in adding a bank card: back closes the screen, and next opens the success
 * screen and closes this one.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;

/**
 * 添加银行卡第二个页面：确认后进入添加成功页面
 */
public class CheckBankActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bank);
        // Binding must follow setContentView so both buttons can be found.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_checkbank_back, R.id.btn_checkbank_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_checkbank_back:
                finish();
                break;
            case R.id.btn_checkbank_next:
                //0 添加银行卡成功
                Intent intent = new Intent(this, AddCardSuccessActivity.class);
                // The type is sent as the string "0", so the success screen must read it as a
                // String extra.
                intent.putExtra("type", "0");
                startActivity(intent);
                // Finishing here means back from the success screen skips this step.
                finish();
                break;
        }
    }
}
