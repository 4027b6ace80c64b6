/*
 * Shows the payment success screen. Its order button opens MyOrderActivity with a true "clear"
 * extra and closes this screen, and its back button only closes it.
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
 * 订单支付成功：可以查看订单（返回时回到首页，不再回到下单和支付页面），或完成
 */
public class PayOrderSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order_success);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_paysuccess_back, R.id.btn_paysuccess_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_paysuccess_order:
                Intent intent = new Intent(this, MyOrderActivity.class);
                intent.putExtra("clear", true);
                startActivity(intent);
                // Finishing after startActivity takes this screen off the back stack, so leaving
                // the order list does not come back here.
                finish();
                break;
            case R.id.btn_paysuccess_back:
                finish();
                break;
        }
    }
}
