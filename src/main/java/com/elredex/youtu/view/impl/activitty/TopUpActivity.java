/*
 * Lets the user enter a top-up amount and choose the ali, wechat or bank payment row, with two
 * overlay panels: one for choosing a card and one for the payment step. onCreate binds views,
 * watches the amount field and sets up the card row and the card list; the buttons then all go
 * through one onViewClicked switch. The panels are layouts toggled between VISIBLE and GONE. A
 * non-empty amount other than "0" opens TopUpStaActivity, while the payment steps here only show
 * toasts.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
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
import com.elredex.youtu.ui.MyListView;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.view.adapter.BankListAdapter;

import java.util.ArrayList;

public class TopUpActivity extends BaseActivity {
    @BindView(R.id.btn_uinfo_back)
    Button btnUinfoBack;
    @BindView(R.id.ll_add_select)
    LinearLayout llAddSelect;
    @BindView(R.id.ll_ali_pay)
    LinearLayout llAliPay;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout llWechatPay;
    @BindView(R.id.ll_bank_pay)
    LinearLayout llBankPay;
    @BindView(R.id.et_topup_money)
    ContainsEmojiEditText etTopupMoney;
    @BindView(R.id.text_topup_ok)
    TextView textTopupOk;
    @BindView(R.id.text_add_select)
    TextView textAddSelect;
    @BindView(R.id.image_ali)
    ImageView imageAli;
    @BindView(R.id.image_wechat)
    ImageView imageWechat;
    @BindView(R.id.image_bank)
    ImageView imageBank;
    @BindView(R.id.gridpassword)
    GridPasswordView gridpassword;
    @BindView(R.id.bank_list)
    MyListView bankList;
    @BindView(R.id.ll_add_bank)
    LinearLayout llAddBank;
    @BindView(R.id.image_del)
    ImageView imageDel;
    @BindView(R.id.view_check)
    View viewCheck;
    @BindView(R.id.ll_select_bank)
    RelativeLayout llSelectBank;
    @BindView(R.id.image_del1)
    ImageView imageDel1;
    @BindView(R.id.text_bank_name)
    TextView textBankName;
    @BindView(R.id.view_check1)
    View viewCheck1;
    @BindView(R.id.ll_select_bank1)
    LinearLayout llSelectBank1;
    @BindView(R.id.ll_in_money)
    RelativeLayout llInMoney;

    /**
     * Selects the initial card row. A value of 1 shows the bank row with the add-card label, 0
     * hides it with the same label, and anything else shows it with the choose-card label. num is
     * set to 2 and not changed in this class, so the last branch runs.
     */
    private int num = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        ButterKnife.bind(this);
        // The watcher enables textTopupOk only while the amount has non-blank text.
        etTopupMoney.addTextChangedListener(textWatcher);
        if (num == 1) {
            llBankPay.setVisibility(View.VISIBLE);
            textAddSelect.setText("添加银行卡");
        } else if (num == 0) {
            llBankPay.setVisibility(View.GONE);
            textAddSelect.setText("添加银行卡");
        } else {
            llBankPay.setVisibility(View.VISIBLE);
            textAddSelect.setText("选择银行卡");
        }
        // The card list starts from an empty ArrayList.
        BankListAdapter adapter = new BankListAdapter(this, new ArrayList<>());
        bankList.setAdapter(adapter);
        //条目点击
        bankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A card tap acts only while the card chooser panel is open, and then it swaps
                // that panel for the payment panel llInMoney.
                if (llSelectBank.getVisibility() == View.VISIBLE) {
                    llSelectBank.setVisibility(View.GONE);
                    llInMoney.setVisibility(View.VISIBLE);
                    ToastUtils.show(TopUpActivity.this,"吊起支付");

                }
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
            // Reads the field itself rather than s and trims it, so an amount of only spaces
            // counts as empty and keeps the confirm button disabled.
            if (TextUtils.isEmpty(etTopupMoney.getText().toString().trim())) {
                textTopupOk.setEnabled(false);
            } else {
                textTopupOk.setEnabled(true);
            }
        }
    };


    @OnClick({R.id.btn_uinfo_back, R.id.ll_add_select, R.id.ll_ali_pay, R.id.ll_wechat_pay, R.id.ll_bank_pay, R.id.ll_add_bank, R.id.image_del, R.id.view_check, R.id.ll_select_bank1, R.id.image_del1, R.id.view_check1, R.id.text_topup_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_uinfo_back://返回
                finish();
                break;
            case R.id.ll_add_select://添加银行卡  选择银行卡
                // The branch is chosen by comparing the label set in onCreate with "添加银行卡". With
                // num at 2 the label is "选择银行卡", so this opens the card chooser panel.
                if (textAddSelect.getText().toString().trim().equals("添加银行卡")) {
                    ToastUtils.show(this,"添加银行卡");
                } else {
                    ToastUtils.show(this,"选择银行卡");
                    llSelectBank.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_ali_pay://支付宝
                // The three payment rows are exclusive: each one shows its own check image and
                // hides the other two.
                imageAli.setVisibility(View.VISIBLE);
                imageWechat.setVisibility(View.GONE);
                imageBank.setVisibility(View.GONE);
                break;
            case R.id.ll_wechat_pay://微信
                imageAli.setVisibility(View.GONE);
                imageWechat.setVisibility(View.VISIBLE);
                imageBank.setVisibility(View.GONE);
                break;
            case R.id.ll_bank_pay://银行卡
                imageAli.setVisibility(View.GONE);
                imageWechat.setVisibility(View.GONE);
                imageBank.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_add_bank://添加银行卡
                ToastUtils.show(this,"添加银行卡");
                break;
            case R.id.image_del://选择银行卡弹窗关闭按钮
                llSelectBank.setVisibility(View.GONE);
                break;
            case R.id.view_check://选择银行卡弹窗空白处
                llSelectBank.setVisibility(View.GONE);
                break;
            // Reverses a card tap: the chooser panel comes back and the payment panel hides.
            case R.id.ll_select_bank1://调起支付弹窗
                llSelectBank.setVisibility(View.VISIBLE);
                llInMoney.setVisibility(View.GONE);
                ToastUtils.show(this,"吊起支付");
                break;
            case R.id.image_del1://调起支付弹窗关闭
                llInMoney.setVisibility(View.GONE);
                break;
            case R.id.view_check1://调起支付弹窗空白出
                llInMoney.setVisibility(View.GONE);
                break;
            case R.id.text_topup_ok:
                // Checked again on click because the watcher reacts only to edits, so before any
                // typing the button's enabled state comes from the layout.
                if (TextUtils.isEmpty(etTopupMoney.getText().toString().trim())) {
                    ToastUtils.show(this,"充值金额不允许为空");
                } else {
                    // The zero test compares text, so only input that trims to exactly "0" is
                    // refused, for example " 0 ". Any other non-empty text starts
                    // TopUpStaActivity.
                    if (etTopupMoney.getText().toString().trim().equals("0")) {
                        ToastUtils.show(this,"充值金额不允许为0");
                    } else {
                        startActivity(new Intent(this, TopUpStaActivity.class));
                    }
                }
                break;
        }
    }
}
