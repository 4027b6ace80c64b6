/*
 * Saved preferences tie launches together: onLogin stores the userid and phone, so a later launch
 * with a nonzero userid jumps to MainActivity before any layout is set. Otherwise the phone field
 * is prefilled. Password login checks input locally, then hands it to the presenter, whose answer
 * arrives in onLogin. Third-party sign-in goes through the platform's listener and moves to the UI
 * thread before acting.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.User;
import com.elredex.youtu.presenter.activity.LoginActivityPresenter;
import com.elredex.youtu.presenter.activity.LoginActivityPresenterImpl;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UserInfoManager;
import com.elredex.youtu.utils.ValidateUtils;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * The start screen: password login, and the ways to code login, password recovery and sign-in
 * with WeChat, QQ or Weibo (which then binds a phone in BiddingPhoneActivity). A user who is
 * already logged in goes straight to the main screen.
 */
public class LoginActivity extends BaseActivity implements LoginActivityView, View.OnClickListener {

    /**
     * Set at the start of onCreate, even when the screen forwards at once. It is cleared in
     * onDestroy only if it still points at this instance.
     */
    public static LoginActivity instance;

    private EditText etPhone;
    private EditText etPassword;
    private LoginActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Zero is the default and means no one is logged in. Returning before setContentView
        // leaves the views and presenter unset while the activity finishes.
        if (SharedPreferencesUtil.getInt("userid", 0) != 0) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        etPhone = (EditText) findViewById(R.id.et_login_phone);
        etPassword = (EditText) findViewById(R.id.et_login_pass);
        // Prefills the phone saved by the last successful login, and is empty on first use.
        etPhone.setText(SharedPreferencesUtil.getString("phone", ""));
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.text_code_login).setOnClickListener(this);
        findViewById(R.id.text_forget).setOnClickListener(this);
        findViewById(R.id.text_login_wechat).setOnClickListener(this);
        findViewById(R.id.text_login_qq).setOnClickListener(this);
        findViewById(R.id.text_login_weibo).setOnClickListener(this);
        presenter = new LoginActivityPresenterImpl(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Checks run in order: both fields must be non-empty after trimming, then the
                // phone must match the format, and only then does the presenter get the request.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                    ToastUtils.show(this, "手机号或者密码不能为空");
                    return;
                }
                if (!ValidateUtils.validatePNumber(phone)) {
                    ToastUtils.show(this, "手机号码不合法");
                    return;
                }
                presenter.login(phone, password);
                break;
            case R.id.text_code_login:
                startActivity(new Intent(this, CodeLoginActivity.class));
                break;
            case R.id.text_forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class).putExtra("isSet", false));
                break;
            // BiddingPhoneActivity's type: 1 WeChat, 2 QQ, 3 Weibo.
            case R.id.text_login_wechat:
                thirdLogin(1, "Wechat");
                break;
            case R.id.text_login_qq:
                thirdLogin(2, "QQ");
                break;
            case R.id.text_login_weibo:
                thirdLogin(3, "SinaWeibo");
                break;
        }
    }

    /**
     * Signs in on the platform, then binds a phone to the platform's user id (openid).
     */
    private void thirdLogin(final int type, String platformName) {
        // The listener is attached before showUser starts the sign-in, so the result reaches one
        // of the three callbacks below.
        Platform platform = ShareSDK.getPlatform(this, platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int action, HashMap<String, Object> result) {
                // The platform callback may not run on the UI thread, so starting the next screen
                // is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(LoginActivity.this, BiddingPhoneActivity.class);
                        intent.putExtra("type", type);
                        // The platform's user id goes along as openid, and type tells which
                        // platform it came from.
                        intent.putExtra("openid", platform.getDb().getUserId());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(LoginActivity.this, "授权失败");
                    }
                });
            }

            // A cancelled sign-in is ignored, and the user stays on this screen.
            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        platform.showUser(null);
    }

    @Override
    public void onLogin(User user) {
        // A null user or a userid of 0 counts as a refused login.
        if (user == null || user.userid == 0) {
            ToastUtils.show(this, "手机号或密码错误");
            return;
        }
        UserInfoManager.setUser(user);
        SharedPreferencesUtil.putString("phone", user.phone);
        // Saving the userid is what lets the check in onCreate forward on the next launch.
        SharedPreferencesUtil.putInt("userid", user.userid);
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task removes this screen and anything beneath it, so back from the main
        // screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compares first so that destroying an older instance does not clear a newer instance's
        // reference.
        if (instance == this) instance = null;
    }
}
