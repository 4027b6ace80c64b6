/*
 * Drives the login screens through a Host as a user would: it types into views and clicks them by
 * id name, then checks the screen each click ends on, the latest toast, the stored preferences and
 * the backend's users table. SMS codes are read back from the backend after the app has asked for
 * them. Each failing case fixes the field its check refused before going on to the next check.
 */
package com.elredex.youtu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.UserInfoManager;
import com.elredex.youtu.view.impl.activitty.BiddingPhoneActivity;
import com.elredex.youtu.view.impl.activitty.CodeLoginActivity;
import com.elredex.youtu.view.impl.activitty.ForgetPasswordActivity;
import com.elredex.youtu.view.impl.activitty.LoginActivity;
import com.elredex.youtu.view.impl.activitty.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import launcher.Host;

/** Getting in: password and code login, a third-party sign-in that binds a phone, a forgotten password. */
public class LoginTest extends AccountTestBase {

    /**
     * JUnit makes a new test instance for each test, so every test drives its own Host.
     */
    private final Host host = new Host();

    @Test
    public void passwordLoginChecksItsInput() throws Exception {
        host.launch();
        host.click("btn_login");
        assertEquals("手机号或者密码不能为空", toast());
        // Seven digits, so the phone check refuses it and the click leaves the user on the login
        // screen.
        host.type("et_login_phone", "1380000");
        host.type("et_login_pass", "abc123");
        assertTrue(host.click("btn_login") instanceof LoginActivity);
        assertEquals("手机号码不合法", toast());
    }

    @Test
    public void codeLoginRegistersANewPhone() throws Exception {
        host.launch();
        assertTrue(host.click("text_code_login") instanceof CodeLoginActivity);
        host.type("et_code_phone", "13900000101");
        host.click("text_get_code");
        // The button's text turns into a countdown ending in the seconds sign once the code
        // request went through.
        assertTrue(((TextView) host.find("text_get_code")).getText().toString().endsWith("秒"));
        // The code is read from the backend's store after the request, since it exists only once
        // sent.
        host.type("et_code_pass", smsCode("13900000101"));
        assertTrue(host.click("btn_login") instanceof MainActivity);
        // An unknown phone becomes a new user on code login, whose nickname id is "yt" followed by
        // the new user id.
        JsonObject user = row("users", "phone", "13900000101");
        assertNotNull(user);
        assertEquals(user.get("userid").getAsInt(), SharedPreferencesUtil.getInt("userid", 0));
        assertEquals("yt" + user.get("userid").getAsInt(), UserInfoManager.getInstance().nickid);
        assertEquals("13900000101", SharedPreferencesUtil.getString("phone", ""));
    }

    @Test
    public void codeLoginChecksItsInputAndRefusesAWrongCode() throws Exception {
        host.launch();
        host.click("text_code_login");
        host.click("text_get_code");
        assertEquals("请输入手机号", toast());
        host.click("btn_login");
        assertEquals("手机号或者验证码不能为空", toast());
        host.type("et_code_phone", "2390000010");
        host.type("et_code_pass", "123456");
        host.click("btn_login");
        assertEquals("手机号码不合法", toast());
        host.type("et_code_phone", "13900000102");
        // A five-digit code is refused as invalid, while the six-digit one below passes on to the
        // backend's check.
        host.type("et_code_pass", "12345");
        host.click("btn_login");
        assertEquals("您输入的验证码不合法", toast());
        // A well-formed code the backend never sent: the screen stays, and, as the row check after
        // shows, no user is created.
        host.type("et_code_pass", "000000");
        assertTrue(host.click("btn_login") instanceof CodeLoginActivity);
        assertEquals("验证码错误", toast());
        assertEquals(null, row("users", "phone", "13900000102"));
    }

    @Test
    public void aThirdPartySignInBindsAPhone() throws Exception {
        host.launch();
        // The third-party button leads to the phone binding screen, whose intent carries the
        // openid and the type 2 checked below.
        assertTrue(host.click("text_login_qq") instanceof BiddingPhoneActivity);
        String openid = host.top().getIntent().getStringExtra("openid");
        assertEquals(2, host.top().getIntent().getIntExtra("type", 0));
        host.type("bind_phone", "13900000103");
        host.click("get_code");
        host.type("bind_code", smsCode("13900000103"));
        assertTrue(host.click("bind_phone_sub") instanceof MainActivity);
        JsonObject user = row("users", "phone", "13900000103");
        // The bound user keeps the openid the binding screen received, with thirdfrom "1".
        assertEquals(openid, user.get("openid").getAsString());
        assertEquals("1", user.get("thirdfrom").getAsString());
        assertEquals(user.get("userid").getAsInt(), SharedPreferencesUtil.getInt("userid", 0));
        // Binding closes the login screen, so its static instance is gone or finishing.
        assertTrue(LoginActivity.instance == null || LoginActivity.instance.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsSetAgainByCode() throws Exception {
        host.launch();
        // Resets user 4's password by code, then logs in with the new one to show it took effect.
        assertTrue(host.click("text_forget") instanceof ForgetPasswordActivity);
        host.type("et_forget_phone", "13800000004");
        host.click("text_forget_getcode");
        host.type("et_forget_code", smsCode("13800000004"));
        host.type("et_forget_pass", "newpass4");
        host.type("et_reg_apass", "newpass4");
        assertTrue(host.click("bt_forget") instanceof LoginActivity);
        assertEquals("修改成功", toast());
        host.type("et_login_phone", "13800000004");
        host.type("et_login_pass", "newpass4");
        assertTrue(host.click("btn_login") instanceof MainActivity);
        assertEquals(4, SharedPreferencesUtil.getInt("userid", 0));
    }

    @Test
    public void forgetPasswordChecksItsInputAndRefusesAWrongCode() throws Exception {
        host.launch();
        host.click("text_forget");
        host.click("bt_forget");
        assertEquals("请补全所有信息", toast());
        // Nine digits fail the phone check first, though the five-character password below is also
        // bad.
        host.type("et_forget_phone", "138000000");
        host.type("et_forget_code", "123456");
        host.type("et_forget_pass", "abc12");
        host.type("et_reg_apass", "abc12");
        host.click("bt_forget");
        assertEquals("手机号码不合法", toast());
        host.type("et_forget_phone", "13800000001");
        host.click("bt_forget");
        assertEquals("您输入的密码不合法", toast());
        host.type("et_forget_pass", "abc1234");
        host.click("bt_forget");
        assertEquals("两次密码不一致", toast());
        host.type("et_reg_apass", "abc1234");
        // Every local check now passes, so this refusal comes from the backend, which never sent
        // this code.
        assertTrue(host.click("bt_forget") instanceof ForgetPasswordActivity);
        assertEquals("验证码错误", toast());
        // User 1 keeps the seeded password, so nothing was written.
        assertEquals("abc123", row("users", "userid", "1").get("password").getAsString());
    }

    @Test
    public void aRefusedCodeStartsNoCountdown() throws Exception {
        // A code asked for this phone just before makes the backend refuse the app's request with
        // its wait message.
        codeAskedElsewhere("13900000104");
        host.launch();
        host.click("text_forget");
        host.type("et_forget_phone", "13900000104");
        host.click("text_forget_getcode");
        assertEquals("验证码已发送，请60秒后再试", toast());
        TextView getCode = (TextView) host.find("text_forget_getcode");
        assertEquals("发送验证码", getCode.getText().toString());
        // After a refusal the button keeps its label and stays clickable, so the user can ask
        // again.
        assertTrue(getCode.isClickable());
    }
}
