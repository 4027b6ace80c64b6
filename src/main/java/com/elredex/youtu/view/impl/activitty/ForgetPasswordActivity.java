/*
 * Handles a password reset. The screen takes a phone number, an SMS code and the new password
 * typed twice, checks them on the device and posts them to the server's forgotten-password
 * endpoint. Tapping the code label asks the server to send a code; when the server answers with
 * code 0, a TimeThread counts the label down from 60 seconds while the label cannot be clicked.
 * Both network callbacks close the progress dialog opened before the request, parse a JSON body
 * with "code" and "msg", and show msg when code is non-zero.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.ValidateUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 忘记密码页面
 */

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.btn_forget_back)
    Button btnForgetBack;
    @BindView(R.id.et_forget_phone)
    ContainsEmojiEditText etForgetPhone;
    @BindView(R.id.et_forget_code)
    ContainsEmojiEditText etForgetCode;
    @BindView(R.id.et_forget_pass)
    ContainsEmojiEditText etForgetPass;
    @BindView(R.id.et_reg_apass)
    ContainsEmojiEditText etRegOldpass;
    @BindView(R.id.bt_forget)
    Button btForget;
    @BindView(R.id.text_forget_getcode)
    TextView textForgetGetcode;
    /**
     * Seconds left in the resend countdown. It is static, so every instance of this screen and its
     * threads share it. It is volatile because TimeThread changes it off the main thread.
     * TimeThread sets it back to 60 when a countdown ends.
     */
    private static volatile int time = 60;

    /**
     * Read from the launching Intent's "isSet" extra, and false if that extra is absent. When
     * true, a successful reset also stores the new password in shared preferences.
     */
    private boolean isSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Binding has to come after setContentView so the ids resolve in the inflated layout; it
        // fills the @BindView fields and wires onViewClicked.
        ButterKnife.bind(this);

        isSet = getIntent().getBooleanExtra("isSet", false);
    }

    @OnClick({R.id.btn_forget_back, R.id.bt_forget, R.id.text_forget_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_back:
                finish();
                break;
            case R.id.bt_forget:
                // The checks run in order and stop at the first failure with one toast: all four
                // fields non-empty, then a valid phone, then a valid password, then matching
                // passwords. Because of trim, a field holding only spaces counts as empty.
                if (TextUtils.isEmpty(etForgetPhone.getText().toString().trim())
                        || TextUtils.isEmpty(etForgetCode.getText().toString().trim())
                        || TextUtils.isEmpty(etForgetPass.getText().toString().trim())
                        || TextUtils.isEmpty(etRegOldpass.getText().toString().trim())) {
                    ToastUtils.show(this, "请补全所有信息");
                    return;
                }

                if (!ValidateUtils.validatePNumber(etForgetPhone.getText().toString().trim())) {
                    ToastUtils.show(this, "手机号码不合法");
                    return;
                }
                if (!ValidateUtils.validatePassword(etForgetPass.getText().toString().trim())) {
                    ToastUtils.show(this, "您输入的密码不合法");
                    return;
                }

                // Compares the trimmed strings, so "abc " and "abc" count as the same password.
                if (!etForgetPass.getText().toString().trim().equals(etRegOldpass.getText().toString().trim())){
                    ToastUtils.show(this, "两次密码不一致");
                    return;
                }

                froget();

                break;
            case R.id.text_forget_getcode:
                getCode();
                break;
        }
    }

    /**
     * Reads the fields again at submit time. password is final because the success callback stores
     * it.
     */
    private void froget() {
        final String phone = etForgetPhone.getText().toString().trim();
        String code = etForgetCode.getText().toString().trim();
        final String password = etForgetPass.getText().toString().trim();

        // Shown before the request. Every callback path dismisses it first, including the case
        // where data is null.
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("phone", phone)
                .put("password", password)
                .put("authcode", code);

        // Sends phone, password and authcode as form fields. The id 0 comes back as the first
        // argument of success but is not checked there.
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("https://travel-api.example/user/getForgotPassword.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void error(Throwable e, String errorMsg) {
                dismissProgressDialog();
                ToastUtils.show(ForgetPasswordActivity.this, errorMsg);
            }

            @Override
            public void success(int id, String data) {
                dismissProgressDialog();
                // A null body only closes the dialog: no toast appears and the screen stays open.
                if (data != null) {
                    try {
                        JSONObject object = new JSONObject(data);
                        // getInt and getString throw JSONException if a key is missing or has the
                        // wrong type, which leads to the parse-failure toast below.
                        int code = object.getInt("code");
                        String msg = object.getString("msg");

                        if (code == 0) {
                            ToastUtils.show(ForgetPasswordActivity.this, "修改成功");

                            // The stored password changes only when the screen was opened with
                            // isSet. For example, isSet=true with password "abc123" puts "abc123"
                            // under the "password" key.
                            if (isSet) {
                                SharedPreferencesUtil.putString("password", password);
                            }

                            // The screen closes only on code 0; for any other code the user stays
                            // on the screen and sees the server's msg.
                            finish();
                        } else {
                            ToastUtils.show(ForgetPasswordActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(ForgetPasswordActivity.this, "数据解析失败");
                    }
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String phone = etForgetPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "请输入手机号");
            return;
        }

        // Same phone checks as the submit path, so a code is requested only for a non-empty, valid
        // number.
        if (!ValidateUtils.validatePNumber(phone)) {
            ToastUtils.show(this, "手机号码不合法");
            return;
        }

        showProgressDialog();
        HttpParams params = new HttpParams().put("phone", phone);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://travel-api.example/phoneCode/getVerification.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void error(Throwable e, String errorMsg) {
                dismissProgressDialog();
                ToastUtils.show(ForgetPasswordActivity.this, errorMsg);
            }

            @Override
            public void success(int id, String data) {
                dismissProgressDialog();
                if (data != null) {
                    try {
                        JSONObject object = new JSONObject(data);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");

                        // The countdown starts only on code 0, so after a refusal the label stays
                        // clickable and can be tapped again.
                        if (code != 0) {
                            ToastUtils.show(ForgetPasswordActivity.this, msg);
                        } else {
                            new TimeThread().start();
                        }

                    } catch (JSONException e) {
                        ToastUtils.show(ForgetPasswordActivity.this, "数据解析失败");
                    }
                }
            }
        });


    }

    /**
     * Runs the resend countdown on a background thread and posts every view change through
     * runOnUiThread, because views may only be touched on the main thread.
     */
    class TimeThread extends Thread {

        @Override
        public void run() {

            // Disabled first, so further taps cannot start another request while the countdown
            // runs.
            runOnUiThread(new Runnable() {
                public void run() {
                    textForgetGetcode.setClickable(false);
                }
            });

            // time only goes down inside the loop, so the condition stays true and the loop ends
            // through the break below. Starting from 60, it shows "60 秒", sets time to 59 and
            // sleeps a second. This repeats until it shows "1 秒" and time becomes 0, which makes
            // 60 ticks.
            while (time <= 60) {
                // Copied to a final local because the Runnable runs later, after time has already
                // been decremented.
                final int current = time;
                runOnUiThread(new Runnable() {
                    public void run() {
                        textForgetGetcode.setText(current + " 秒");
                    }
                });
                time--;

                try {
                    // Sleeps only while time is still positive. At 0 it skips the sleep,
                    // re-enables the views and reaches the break.
                    if (time != 0) {
                        Thread.sleep(1000);
                        continue;
                    }

                    runOnUiThread(new Runnable() {
                        public void run() {
                            etForgetPhone.setFocusable(true);
                            etForgetPhone.setFocusableInTouchMode(true);

                            textForgetGetcode.setClickable(true);
                        }
                    });

                } catch (InterruptedException e) {
                    // An interrupted sleep moves straight on to the next tick; it shortens that
                    // second but does not end the countdown.
                    e.printStackTrace();
                    continue;
                }
                break;
            }

            // Reset so the next countdown starts from 60 again.
            time = 60;
            // Restores the label text and makes it clickable again after the loop exits.
            runOnUiThread(new Runnable() {
                public void run() {
                    textForgetGetcode.setText("发送验证码");
                    textForgetGetcode.setClickable(true);
                }
            });

        }
    }
}
