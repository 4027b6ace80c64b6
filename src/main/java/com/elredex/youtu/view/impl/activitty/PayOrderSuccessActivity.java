package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;

/**
 * 订单支付成功
 */
public class PayOrderSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order_success);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_paysuccess_back)
    public void onViewClicked() {
        finish();
    }
}
