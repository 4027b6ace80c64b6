/*
 * Signs a user in with a phone number and a six-digit SMS code. Tapping the get-code view checks
 * the phone, asks the server for a code, and on success starts a TimeThread that counts that view
 * down from 60 seconds while it is unclickable. Tapping login checks both fields and posts them
 * with the device ID and channel. On a zero result code it stores the parsed User in
 * UserInfoManager, saves the phone and userid to shared preferences, and opens MainActivity in a
 * fresh task. Each network reply or error closes the progress dialog before doing anything else.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elredex.youtu.R;
import com.elredex.youtu.app.AppController;
import com.elredex.youtu.modle.bean.User;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.utils.AppUtils;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.UserInfoManager;
import com.elredex.youtu.utils.ValidateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeLoginActivity extends BaseActivity {

    @BindView(R.id.image_code_back)
    ImageView imageCodeBack;
    @BindView(R.id.et_code_phone)
    ContainsEmojiEditText etCodePhone;
    @BindView(R.id.et_code_pass)
    ContainsEmojiEditText etCodePass;
    @BindView(R.id.text_get_code)
    TextView textGetCode;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    /**
     * Seconds left on the resend countdown. It is static, so one value is shared by every instance
     * of this activity and outlives any one of them. TimeThread decrements it on the UI thread and
     * sets it back to 60 when the countdown ends.
     */
    private static int time = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login);
        // Binding must come after setContentView so that views with these IDs exist; after this
        // call the annotated fields and onViewClicked are wired.
        ButterKnife.bind(this);
    }


    /**
     * One handler serves all three bound views and dispatches on the clicked view's ID; any other
     * ID falls through and does nothing.
     */
    @OnClick({R.id.image_code_back, R.id.text_get_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_code_back:
                finish();
                break;
            case R.id.text_get_code:
                getCode();
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    private void login() {
        // validateInfo shows its own toast when a check fails, so this method only has to return.
        if (!validateInfo()) {
            return;
        }
        // pNumber is final because the callback below captures it, to save the phone once login
        // succeeds.
        final String pNumber = etCodePhone.getText().toString().trim();
        String pass = etCodePass.getText().toString().trim();
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("phone", pNumber);
        params.put("registrationid", AppController.getInstance().getDeviceID());
        params.put("code", pass);
        params.put("userEquipment", "android");
        params.put("channel", AppUtils.getChannelName(this));
        params.put("type", "0");
        String url = "https://api.app.example/user/app_login_regist.action";
        // Posts the form with request code 101. success treats the reply as a login result only
        // when that same code comes back with a non-null body; otherwise it shows the server-error
        // toast.
        OkHttpEngine.getInstance(UIUtils.getContext())
                .postForm(url,
                        params,
                        101,
                        new OkHttpEngine.HttpCallback() {
                            @Override
                            public void success(int requestCode, String body) {
                                dismissProgressDialog();
                                if (requestCode == 101 && body != null) {
                                    JSONObject obj;
                                    try {
                                        obj = new JSONObject(body);
                                        // getInt and getString throw JSONException when code or
                                        // msg is missing, which ends in the parse-failure toast
                                        // below.
                                        int code = obj.getInt("code");
                                        String msg = obj.getString("msg");
                                        if (code == 0) {
                                            // The data object is turned back into a string so Gson
                                            // can map it onto User. The userid saved two lines
                                            // down is read from UserInfoManager after this setUser
                                            // call.
                                            UserInfoManager.setUser(new Gson().fromJson(obj.getJSONObject("data").toString(), User.class));
                                            SharedPreferencesUtil.putString("phone", pNumber);
                                            SharedPreferencesUtil.putInt("userid", UserInfoManager.getInstance().userid);
                                            Intent intent = new Intent(CodeLoginActivity.this, MainActivity.class);
                                            // NEW_TASK together with CLEAR_TASK removes this
                                            // activity and any others in the task, so pressing
                                            // back in MainActivity does not return to the login
                                            // screen.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.show(CodeLoginActivity.this, msg);
                                        }
                                    } catch (JSONException e) {
                                        ToastUtils.show(CodeLoginActivity.this, "数据解析失败");
                                    }
                                } else {
                                    ToastUtils.show(CodeLoginActivity.this, "服务器错误");
                                }
                            }

                            // Transport failures close the dialog and show the engine's error
                            // text; no retry is made.
                            @Override
                            public void error(Throwable e, String error) {
                                dismissProgressDialog();
                                ToastUtils.show(CodeLoginActivity.this, error);
                            }
                        });
    }

    //验证数据
    private boolean validateInfo() {
        // Runs three checks in order: both fields are non-empty, the phone passes
        // ValidateUtils.validatePNumber, and the code is exactly 6 characters. Example: a valid
        // phone with code "12345" passes the first two checks and fails only the length check.
        String phoneNumber = etCodePhone.getText().toString().trim();
        String vertifyCode = etCodePass.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber) ||
                TextUtils.isEmpty(vertifyCode)) {
            ToastUtils.show(this, "手机号或者验证码不能为空");
            return false;
        }
        if (!ValidateUtils.validatePNumber(phoneNumber)) {
            ToastUtils.show(this, "手机号码不合法");
            return false;
        }
        // Length is measured after trimming, so " 123456 " passes; nothing here checks that the
        // characters are digits.
        if (etCodePass.getText().toString().trim().length() != 6) {
            ToastUtils.show(this, "您输入的验证码不合法");
            return false;
        }
        return true;
    }

    private void getCode() {
        // Requesting a code needs only a valid phone; the code field is not read here.
        final String phone = etCodePhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "请输入手机号");
            return;
        }
        if (!ValidateUtils.validatePNumber(phone)) {
            ToastUtils.show(this, "手机号码不合法");
            return;
        }
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("type", "1");
        String url = "http://api.app.example/phoneCode/getVerification.action";
        // Sends a GET with request code 0. Unlike login, success does not check the request code,
        // and a null body just closes the dialog with no toast.
        OkHttpEngine.getInstance(UIUtils.getContext())
                .get(url,
                        params,
                        0,
                        new OkHttpEngine.HttpCallback() {
                            @Override
                            public void success(int requestCode, String body) {
                                dismissProgressDialog();
                                if (body != null) {
                                    JSONObject obj;
                                    try {
                                        obj = new JSONObject(body);
                                        int code = obj.getInt("code");
                                        String msg = obj.getString("msg");
                                        if (code == 0) {
                                            // Only a zero result code starts the countdown, and
                                            // each successful request creates a new thread.
                                            new TimeThread().start();
                                        } else {
                                            ToastUtils.show(CodeLoginActivity.this, msg);
                                        }
                                    } catch (JSONException e) {
                                        ToastUtils.show(CodeLoginActivity.this, "数据解析失败");
                                    }
                                }
                            }

                            @Override
                            public void error(Throwable e, String error) {
                                dismissProgressDialog();
                                ToastUtils.show(CodeLoginActivity.this, error);
                            }
                        });
    }

    // Counts down the resend timer on the "get code" button once per second
    class TimeThread extends Thread {
        @Override
        public void run() {
            // Clickability is turned off first, so another code cannot be requested while the
            // countdown runs.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    textGetCode.setClickable(false);
                }
            });
            // Each pass posts the label update and the decrement to the UI thread and then sleeps
            // one second. time only ever drops from 60, so the loop ends through the break below
            // rather than through this condition.
            while (time <= 60) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: the first pass shows "60 秒" and leaves time at 59.
                        textGetCode.setText(time + " 秒");
                        time--;
                    }
                });
                try {
                    // At zero, phone-field focus and the view's clickability are restored before
                    // leaving the loop.
                    if (time <= 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                etCodePhone.setFocusable(true);
                                etCodePhone.setFocusableInTouchMode(true);
                                textGetCode.setClickable(true);
                            }
                        });
                        break;
                    }
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt is only printed, and the loop keeps counting.
                    e.printStackTrace();
                }
            }
            // After the loop the label goes back to the get-code prompt and time returns to 60,
            // ready for the next request.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    textGetCode.setText("获取验证码");
                    time = 60;
                    textGetCode.setClickable(true);
                }
            });
        }
    }
}
