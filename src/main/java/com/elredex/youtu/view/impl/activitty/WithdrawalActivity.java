/*
 * Withdrawal screen: as an amount is typed, a watcher enables the confirm control and turns the
 * hint red once the whole number reaches 1000. Confirming parses the amount, accepts 10 through
 * 999 and then shows the check panel; a finished entry in the password grid opens
 * WithdrawalStaActivity. The back control finishes the screen, and the check view and delete image
 * hide the panel again.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.utils.ToastUtils;

public class WithdrawalActivity extends BaseActivity {

    @BindView(R.id.btn_uinfo_back)
    Button btnUinfoBack;
    @BindView(R.id.text_bank_num)
    TextView textBankNum;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.et_money)
    ContainsEmojiEditText etMoney;
    @BindView(R.id.text_out_money)
    TextView textOutMoney;
    @BindView(R.id.text_out_all)
    TextView textOutAll;
    @BindView(R.id.text_out_ok)
    TextView textOutOk;
    @BindView(R.id.ll_check)
    RelativeLayout llCheck;
    @BindView(R.id.gridpassword)
    GridPasswordView gridpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
        // textWatcher is a field initialiser, so it already exists by the time onCreate registers
        // it.
        etMoney.addTextChangedListener(textWatcher);

        gridpassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            // Opens the status screen once the grid reports that the entry is finished.
            @Override
            public void onInputFinish(String psw) {
                startActivity(new Intent(WithdrawalActivity.this,WithdrawalStaActivity.class));
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String trim = etMoney.getText().toString().trim();
            // Whitespace alone counts as empty, so "  " keeps confirm disabled.
            if (TextUtils.isEmpty(trim)){
                textOutOk.setEnabled(false);
            }else{
                textOutOk.setEnabled(true);
            }

            if (!TextUtils.isEmpty(trim)){
                // The trimmed text is read as a whole number; text that is not one shows the
                // grey maximum hint.
                int i;
                try {
                    i = Integer.parseInt(trim);
                } catch (NumberFormatException e) {
                    i = 0;
                }
                // Examples: "1500" shows the red message, "999" the grey maximum, and "12a" parses
                // to 0 and also shows grey.
                if (i >= 1000){
                    textOutMoney.setText("输入金额超过钱包余额");
                    textOutMoney.setTextColor(Color.parseColor("#FF3333"));
                }else{
                    textOutMoney.setText("最大的提现金额￥523823.10");
                    textOutMoney.setTextColor(Color.parseColor("#999999"));
                }
            }else{
                textOutMoney.setText("最大的提现金额￥523823.10");
                textOutMoney.setTextColor(Color.parseColor("#999999"));
            }

        }
    };

    @OnClick({R.id.btn_uinfo_back, 2131297026, R.id.text_out_all, R.id.text_out_ok, R.id.view_check, R.id.image_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_uinfo_back:
                finish();
                break;
            case R.id.text_out_all:
                // setText runs textWatcher, which enables confirm and recolours the hint for the
                // new value.
                etMoney.setText("1000");
                break;
            case R.id.text_out_ok:
                int i;
                // Text that is not a whole number makes the tap do nothing, with no message.
                try {
                    i = Integer.parseInt(etMoney.getText().toString().trim());
                } catch (NumberFormatException e) {
                    return;
                }
                // Examples: "5" is refused with the minimum-amount toast, "1000" with the same
                // text the watcher shows in red, and "50" reaches the panel.
                if (i < 10){
                    ToastUtils.show(this,"提现金额不能小于10元");
                    return;
                }
                if (i >= 1000){
                    ToastUtils.show(this,"输入金额超过钱包余额");
                    return;
                }
                // Only amounts from 10 to 999 reach here.
                llCheck.setVisibility(View.VISIBLE);
                break;
            // The check view and the delete image both close the panel and leave the entered
            // amount in place.
            case R.id.view_check:
                llCheck.setVisibility(View.GONE);
                break;
            case R.id.image_del:
                llCheck.setVisibility(View.GONE);
                break;
        }
    }
}
