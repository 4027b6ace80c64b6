/*
 * Replaces the user's stored phone number. It shows the current number, requests a verification
 * code for a new one, then submits the new number with that code. Both requests validate input
 * first and show a progress dialog, which both callbacks dismiss. After the server accepts a code
 * request, TimeThread counts the shared time field down once per second on the code button while
 * blocking its clicks. A successful change clears all stored preferences and restarts the task at
 * LoginActivity.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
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

public class UpdatePhoneActivity extends BaseActivity {

    @BindView(R.id.btn_phone_back)
    Button btnPhoneBack;
    @BindView(R.id.text_old_phone)
    TextView textOldPhone;
    @BindView(R.id.text_new_phone)
    ContainsEmojiEditText textNewPhone;
    @BindView(R.id.btn_update_getcode)
    TextView btnUpdateGetcode;
    @BindView(R.id.btn_update_phone)
    TextView btnUpdatePhone;
    @BindView(R.id.text_update_code)
    ContainsEmojiEditText textUpdateCode;

    /**
     * This counter is static, so every instance and thread shares one value. TimeThread reads it
     * on its own thread, and UI-thread tasks decrement it and reset it. 60 is both the starting
     * count in seconds and the reset value.
     */
    private static volatile int time = 60;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
        ButterKnife.bind(this);
        // When no phone is stored, the default "" is shown. isChange later compares against this
        // displayed text.
        String phone = SharedPreferencesUtil.getString("phone", "");
        textOldPhone.setText(phone);
    }
    @OnClick({R.id.btn_phone_back, R.id.btn_update_getcode, R.id.btn_update_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_phone_back:
                finish();
                break;
            case R.id.btn_update_getcode:
                getCode();
                break;
            case R.id.btn_update_phone:
                updatePhone();
                break;
        }
    }
    /**
     * 发送验证码
     */
    private void getCode() {
        // The number is trimmed, so input made only of spaces is treated as empty and rejected.
        String mPhone = textNewPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.show(this, "请输入手机号");
            return;
        }
        //验证手机号码
        boolean isTrue = ValidateUtils.validatePNumber(mPhone);
        if (!isTrue) {
            ToastUtils.show(this, "手机号码不合法");
            return;
        }
        // The dialog is dismissed in both the success and the error callbacks below.
        showProgressDialog();
        HttpParams params = new HttpParams().put("phone", mPhone);
        // 0 is passed as the callback id. success receives it as callbackId but does not use it.
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.example/phoneCode/getVerification.action", params, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int callbackId, String result) {
                        dismissProgressDialog();
                        //成功回调
                        if (result != null) {
                            try {
                                // The reply must be JSON with an int "code" and a string "msg".
                                // Malformed text or a missing key lands in the catch and shows a
                                // parse-failure toast.
                                JSONObject json = new JSONObject(result);
                                int code = json.getInt("code");
                                String msg = json.getString("msg");
                                // Code 0 means the code was sent. Any other value shows the
                                // server's msg; for example, code 1 with msg "busy" toasts "busy"
                                // and starts no countdown.
                                if (code != 0) {
                                    ToastUtils.show(UpdatePhoneActivity.this, msg);
                                } else {
                                    // The countdown starts only after the server accepts the
                                    // request, so the button stays clickable while a request is
                                    // failing.
                                    TimeThread Timer = new TimeThread();
                                    Timer.start();
                                }

                            } catch (JSONException e1) {
                                ToastUtils.show(UpdatePhoneActivity.this, "数据解析失败");
                            }
                        }
                    }

                    @Override
                    public void error(Throwable ex, String msg) {
                        //失败回调
                        dismissProgressDialog();
                        ToastUtils.show(UpdatePhoneActivity.this, msg);
                    }
                }
        );
    }
    /**
     * 验证码倒计时
     */
    class TimeThread extends Thread {
        /**
         * Runs the countdown off the UI thread. Each loop pass posts a task that shows the current
         * count (for example "60s") and then decrements time. Between passes the thread sleeps one
         * second while time is above zero. When time reaches zero it re-enables input and leaves
         * the loop, and the final post restores the label.
         */
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Blocking clicks stops a second code request, and a second thread, from
                    // starting during the countdown.
                    btnUpdateGetcode.setClickable(false);
                }
            });
            // time stays at or below 60 throughout the count, so the loop is left through the
            // break below, not through this condition.
            while (time <= 60) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnUpdateGetcode.setText(time + "s");
                        time--;
                    }
                });
                try {
                    if (time > 0) {
                        Thread.sleep(1000);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This makes the new-phone field focusable again and lets the
                                // button accept clicks.
                                textNewPhone.setFocusable(true);
                                textNewPhone.setFocusableInTouchMode(true);
                                btnUpdateGetcode.setClickable(true);
                            }
                        });
                        break;
                    }
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and the loop keeps counting.
                    e.printStackTrace();
                }
            }
            // Resetting time to 60 on the UI thread makes the next countdown start from the full
            // count. This task also restores the original label.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    btnUpdateGetcode.setText("发送验证码");
                    time = 60;
                    btnUpdateGetcode.setClickable(true);
                }
            });
        }
    }
    //修改绑定手机号码
    private void updatePhone(){
        // The number and the code are both required, and each is checked after trimming.
        if (TextUtils.isEmpty(textNewPhone.getText().toString().trim()) ||TextUtils.isEmpty(textUpdateCode.getText().toString().trim())){
            ToastUtils.show(UpdatePhoneActivity.this, "请完善内容");
            return;
        }
        //验证手机号码
        boolean isTrue = ValidateUtils.validatePNumber(textNewPhone.getText().toString().trim());
        if (!isTrue) {
            ToastUtils.show(UpdatePhoneActivity.this, "手机号码不合法");
            return;
        }
        // userid defaults to 0 when none is stored, and is sent as a string.
        int userid = SharedPreferencesUtil.getInt("userid", 0);
        final String newphone = textNewPhone.getText().toString().trim();

        String authcode = textUpdateCode.getText().toString().trim();

        // isChange returns true when the new number equals the displayed current one. In that case
        // nothing is sent, because the request would change nothing.
        if (isChange(newphone)) {
            ToastUtils.show(UpdatePhoneActivity.this, "新手机号码与当前手机号一致");
            return;
        }
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", "" + userid)
                .put("phone", newphone)
                .put("authcode", authcode);

        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.example/user/getModifyPhone.action", params, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int callbackId, String result) {
                        dismissProgressDialog();
                        //成功回调
                        if (result != null) {
                            try {
                                JSONObject json = new JSONObject(result);
                                int code = json.getInt("code");
                                String msg = json.getString("msg");
                                if (0 == code) {
                                    ToastUtils.show(UpdatePhoneActivity.this, "更改手机号码成功");
                                    // Clearing every stored preference removes the userid and
                                    // phone, so the user must sign in again.
                                    SharedPreferencesUtil.removeAll();
                                    //跳回登录页面
                                    Intent intent = new Intent(UpdatePhoneActivity.this,LoginActivity.class);
                                    // CLEAR_TASK with NEW_TASK makes LoginActivity the only
                                    // activity in a fresh task, so back cannot return to screens
                                    // from the old session.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    ToastUtils.show(UpdatePhoneActivity.this, msg);
                                }
                            } catch (JSONException e1) {
                                ToastUtils.show(UpdatePhoneActivity.this, "数据解析失败");
                            }
                        }
                    }

                    @Override
                    public void error(Throwable ex, String msg) {
                        //失败回调
                        dismissProgressDialog();
                        ToastUtils.show(UpdatePhoneActivity.this, msg);
                    }}
        );
    }
    /***
     * 判断更换的手机号码是否一致
     */
    private boolean isChange(String newphone) {
        // The comparison is exact on trimmed strings, so "123" and "123 " count as the same number
        // and "0123" does not match "123".
        String oldp = textOldPhone.getText().toString().trim();
        if (newphone.equals(oldp)) {
            return true;
        } else {
            return false;
        }
    }
}
