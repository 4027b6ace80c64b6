/*
 * Shows the pay-password settings screen: a back button and two rows, one opening
 * UpdatePayPwdActivity and one ForgetPayPwdActivity.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;

public class TSettingPwdActivity extends BaseActivity {

    @BindView(R.id.btn_uinfo_back)
    Button btnUinfoBack;
    @BindView(R.id.ll_update_password)
    LinearLayout llUpdatePassword;
    @BindView(R.id.ll_forget_password)
    LinearLayout llForgetPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tsetting_pwd);
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all three ids and picks the action from the clicked view's id. Back
     * closes this screen; the other two start a new screen on top of it.
     */
    @OnClick({R.id.btn_uinfo_back, R.id.ll_update_password, R.id.ll_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_uinfo_back:
                finish();
                break;
            case R.id.ll_update_password:
                startActivity(new Intent(this, UpdatePayPwdActivity.class));
                break;
            case R.id.ll_forget_password:
                startActivity(new Intent(this,ForgetPayPwdActivity.class));
                break;
        }
    }
}
