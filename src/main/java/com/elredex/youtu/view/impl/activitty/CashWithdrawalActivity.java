/*
 * Withdraws the wallet balance to either a bank card or an Alipay account. onCreate reads the user
 * id from shared preferences and the balance from the launching intent's "total" extra, then marks
 * the bank-card tab selected. Clicking either tab swaps which form is visible and clears the other
 * form's fields. The submit click picks the method by whether the bank form is visible. Each
 * submit path checks its four fields and requires a whole amount of at least 10, then posts one
 * withdrawal request and closes the screen when the response code is 0.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**提现
 *
 */
public class CashWithdrawalActivity extends BaseActivity{
    @BindView(R.id.btn_mypurse_back)
    Button btnMypurseBack;
    @BindView(R.id.text_purse_money)
    TextView textPurseMoney; //余额
    @BindView(R.id.cash_name)
    ContainsEmojiEditText cashName;
    @BindView(R.id.cash_num)
    ContainsEmojiEditText cashNum;
    /**
     * Clear button for cashNum; textWatcher shows it only while that field has non-blank text.
     */
    @BindView(R.id.cash_delete)
    ImageView cashDelete;
    @BindView(R.id.cash_money)
    ContainsEmojiEditText cashMoney;
    @BindView(R.id.cash_sub)
    TextView cashSub;
    @BindView(R.id.bank_name)
    ContainsEmojiEditText bankName;
    @BindView(R.id.ll_union_pay)
    LinearLayout llUnionPay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout llAliPay;
    @BindView(R.id.ali_num)
    ContainsEmojiEditText aliNum;
    /**
     * Clear button for aliNum, toggled by textWatcher1 the same way.
     */
    @BindView(R.id.cash_delete1)
    ImageView cashDelete1;
    @BindView(R.id.cash_money1)
    ContainsEmojiEditText cashMoney1;
    /**
     * Alipay form container, shown in place of llNomal after the Alipay tab is clicked.
     */
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    /**
     * Bank-card form container; its visibility alone decides which submit path runs.
     */
    @BindView(R.id.ll_nomal)
    LinearLayout llNomal;
    @BindView(R.id.ali_name)
    ContainsEmojiEditText aliName;
    @BindView(R.id.rel_name)
    ContainsEmojiEditText relName;

    /**
     * The stored int as text, so the request always sends a decimal string such as "0" when the
     * default applies.
     */
    private String userid;
    /**
     * Balance text from the launching intent; it is only displayed and is not used in any amount
     * check.
     */
    private String total;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_withdrawal);
        ButterKnife.bind(this);
        // Only the selection state is set here; which form is visible comes from the layout until
        // a tab is clicked.
        llUnionPay.setSelected(true);
        userid = "" + SharedPreferencesUtil.getInt("userid", 0);
        total = getIntent().getStringExtra("total");
        textPurseMoney.setText(total);
        // Each watcher toggles the clear button beside its own account-number field.
        cashNum.addTextChangedListener(textWatcher);
        aliNum.addTextChangedListener(textWatcher1);
    }

    @OnClick({R.id.btn_mypurse_back, R.id.cash_delete, R.id.cash_sub, R.id.ll_ali_pay, R.id.cash_delete1, R.id.ll_union_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_mypurse_back:
                finish();
                //关闭当前Activity
                break;
            case R.id.cash_delete:
                cashNum.setText("");//清除卡号
                break;
            case R.id.cash_sub:
                // The visible form decides the method, and the label passed as way is sent to the
                // server unchanged.
                if (llNomal.getVisibility() == View.VISIBLE) {
                    String way = "银行卡";
                    outMoney(way);
                } else {
                    String way = "支付宝";
                    aliOutMoney(way);
                }
                break;
            // Switching tabs clears every field of the form being hidden and dismisses the
            // keyboard, so no leftover input from the other method can be submitted later.
            case R.id.ll_ali_pay:
                llAliPay.setSelected(true);
                llUnionPay.setSelected(false);
                llNomal.setVisibility(View.GONE);
                llAli.setVisibility(View.VISIBLE);
                cashName.setText("");
                cashNum.setText("");
                cashMoney.setText("");
                bankName.setText("");
                hide();
                break;
            case R.id.ll_union_pay:
                llAliPay.setSelected(false);
                llUnionPay.setSelected(true);
                llNomal.setVisibility(View.VISIBLE);
                llAli.setVisibility(View.GONE);
                aliNum.setText("");
                aliName.setText("");
                cashMoney1.setText("");
                relName.setText("");
                hide();
                break;
            case R.id.cash_delete1:
                aliNum.setText("");//清除卡号
                break;
        }
    }

    /**
     * Validates the bank-card form and posts it; name, card number, amount and bank name are all
     * required after trimming.
     */
    private void outMoney(String way) {
        String name = cashName.getText().toString().trim();
        String number = cashNum.getText().toString().trim();
        String money = cashMoney.getText().toString().trim();
        String bank = bankName.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number) || TextUtils.isEmpty(money) || TextUtils.isEmpty(bank)) {
            ToastUtils.show(this, "填写信息不完善");
            return;
        }
        // The amount must parse as an int: "9" is rejected as below 10, "10" passes, and "10.5" or
        // a number too large for int throws and is reported as incomplete input.
        try {
            if (Integer.parseInt(money) < 10) {
                ToastUtils.show(this, "提现金额不能小于10元");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils.show(this, "填写信息不完善");
            return;
        }
        // Both callbacks dismiss the dialog, so it closes whether the request succeeds or fails.
        showProgressDialog();
        // banktype carries the bank name; the Alipay path sends realName in its place.
        HttpParams params = new HttpParams()
                .put("userid", userid)
                .put("way", way)
                .put("accountname", name)
                .put("accountnumber", number)
                .put("price", money)
                .put("banktype", bank);
        OkHttpEngine.getInstance(UIUtils.getContext()).post("https://api.example/account/getAccountWithdrawalApply.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int requestId, String result) {
                dismissProgressDialog();
                // A null result only hides the dialog and shows nothing.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Code 0 shows a success toast and closes the screen; any other code shows
                        // the server's msg. A response missing code or msg falls into the
                        // JSONException branch.
                        if (code == 0) {
                            ToastUtils.show(CashWithdrawalActivity.this, "提现成功");
                            finish();
                        } else {
                            ToastUtils.show(CashWithdrawalActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(CashWithdrawalActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String errorMsg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), errorMsg);
            }
        });
    }

    /**
     * Same flow as outMoney for the Alipay form, with account number, account name, amount and
     * real name all required.
     */
    private void aliOutMoney(String way) {
        String number = aliNum.getText().toString().trim();
        String name = aliName.getText().toString().trim();
        String money = cashMoney1.getText().toString().trim();
        String realName = relName.getText().toString().trim();
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(name) || TextUtils.isEmpty(money) || TextUtils.isEmpty(realName)) {
            ToastUtils.show(this, "填写信息不完善");
            return;
        }
        try {
            if (Integer.parseInt(money) < 10) {
                ToastUtils.show(this, "提现金额不能小于10元");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils.show(this, "填写信息不完善");
            return;
        }
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid)
                .put("way", way)
                .put("accountname", name)
                .put("accountnumber", number)
                .put("price", money)
                .put("realName", realName);
        // Same endpoint and response handling as the bank-card path, so a change to one callback
        // likely belongs in both.
        OkHttpEngine.getInstance(UIUtils.getContext()).post("https://api.example/account/getAccountWithdrawalApply.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int requestId, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            ToastUtils.show(CashWithdrawalActivity.this, "提现成功");
                            finish();
                        } else {
                            ToastUtils.show(CashWithdrawalActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(CashWithdrawalActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String errorMsg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), errorMsg);
            }
        });
    }

    /**
     * Only afterTextChanged acts. It reads cashNum rather than s, so whitespace-only text counts
     * as empty and hides the clear button.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(cashNum.getText().toString().trim())) {
                cashDelete.setVisibility(View.GONE);
            } else {
                cashDelete.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Mirror of textWatcher for aliNum and cashDelete1.
     */
    private TextWatcher textWatcher1 = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(aliNum.getText().toString().trim())) {
                cashDelete1.setVisibility(View.GONE);
            } else {
                cashDelete1.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Hides the soft keyboard using the decor view's window token, whichever field had focus.
     */
    private void hide() {
        ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(this.getWindow().
                        getDecorView().getWindowToken(), 0);
    }
}
