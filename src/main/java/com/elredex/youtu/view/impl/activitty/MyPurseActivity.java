/*
 * Wallet screen: ButterKnife binds its seven views, and one click handler sends the back button
 * and the menu rows to other screens.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;

public class MyPurseActivity extends BaseActivity {

    @BindView(R.id.btn_mypurse_back)
    Button btnMypurseBack;
    @BindView(R.id.text_purse_money)
    TextView textPurseMoney;
    @BindView(R.id.ll_purse_input)
    LinearLayout llPurseInput;//我要充值
    @BindView(R.id.ll_purse_output)
    LinearLayout llPurseOutput;//我要提现
    @BindView(R.id.ll_purse_order)
    LinearLayout llPurseOrder;//流水记录
    @BindView(R.id.ll_purse_card)
    LinearLayout llPurseCard;//我的银行卡
    @BindView(R.id.ll_purse_payset)
    LinearLayout llPursePayset;//支付设置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_purse);
        // Binding has to come after setContentView, because the views are looked up in the content
        // just set.
        ButterKnife.bind(this);

    }


    /**
     * All six ids are routed here, and the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.btn_mypurse_back, R.id.ll_purse_input, R.id.ll_purse_output, R.id.ll_purse_order, R.id.ll_purse_card, R.id.ll_purse_payset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_mypurse_back:
                finish();
                break;
            // The recharge, withdraw and statement rows each open their own activity, and this
            // screen stays on the back stack.
            case R.id.ll_purse_input:
                startActivity(new Intent(this,InputMoneyActivity.class));
                break;
            case R.id.ll_purse_output:
                startActivity(new Intent(this,OutMoneyActivity.class));
                break;
            case R.id.ll_purse_order:
                startActivity(new Intent(this,NewMoneyListActivity.class));
                break;
            // The bank card and payment settings rows consume the click without doing anything.
            case R.id.ll_purse_card:
                break;
            case R.id.ll_purse_payset:
                break;
        }
    }
}
