/*
 * Withdrawal screen showing a balance and an amount field. The back button closes it, the bank row
 * opens SelectBankActivity on top of it, and submit opens OutMoneyOkActivity and then closes this
 * screen.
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
import com.elredex.youtu.ui.ContainsEmojiEditText;

//提现
public class OutMoneyActivity extends BaseActivity {

    @BindView(R.id.btn_outmoney_back)
    Button btnOutmoneyBack;
    @BindView(R.id.ll_select_bank)
    LinearLayout llSelectBank;
    @BindView(R.id.text_have_money)
    TextView textHaveMoney;
    @BindView(R.id.text_out_money)
    ContainsEmojiEditText textOutMoney;
    @BindView(R.id.btn_out_submit)
    Button btnOutSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_money);
        // Binding after setContentView is required, because the views must already exist in the
        // layout when they are looked up.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_outmoney_back, R.id.ll_select_bank, R.id.btn_out_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_outmoney_back:
                OutMoneyActivity.this.finish();
                break;
            case R.id.btn_out_submit:
                startActivity(new Intent(OutMoneyActivity.this, OutMoneyOkActivity.class));
                // Finishing here means Back on the result screen does not return to this form.
                finish();
                break;
            case R.id.ll_select_bank:
                startActivity(new Intent(OutMoneyActivity.this, SelectBankActivity.class));
                break;
        }
    }
}
