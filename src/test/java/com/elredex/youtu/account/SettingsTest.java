/*
 * Covers what the settings reached from the "my" tab do to the backend's users, feedbacks and
 * invites tables and to the stored preferences. Each test starts logged in as a seeded user.
 * openSettings writes the login state before launching, so the launch lands on the main screen,
 * then walks to the settings screen. The tests go on mostly with host.click, whose returned
 * activity is checked for the screen a click ends on.
 */
package com.elredex.youtu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.UserInfoManager;
import com.elredex.youtu.view.impl.activitty.HelpActivity;
import com.elredex.youtu.view.impl.activitty.LoginActivity;
import com.elredex.youtu.view.impl.activitty.MainActivity;
import com.elredex.youtu.view.impl.activitty.SettingActivity;
import com.elredex.youtu.view.impl.activitty.TextActivity;
import com.elredex.youtu.view.impl.activitty.UpdatePasswordActivity;
import com.elredex.youtu.view.impl.activitty.UpdatePhoneActivity;
import com.elredex.youtu.view.impl.activitty.WriteHelpActivity;
import com.elredex.youtu.view.impl.fragment.InviteCodeActivity;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.MemoryMsgService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import launcher.Host;

/** The settings reached from the "my" tab, and the invite code. */
public class SettingsTest extends AccountTestBase {

    private final Host host = new Host();

    /**
     * Seeds the logged-in state first; launching without it would open the login screen, as the
     * start tests show.
     */
    private Activity openSettings(int userid) throws Exception {
        loggedIn(userid);
        assertTrue(host.launch() instanceof MainActivity);
        host.click("tab_my");
        return host.click("rl_setting");
    }

    @Test
    public void settingsShowTheMaskedPhoneAndSwitchPush() throws Exception {
        assertTrue(openSettings(7) instanceof SettingActivity);
        // The shown phone keeps its first three and last four digits and stars out the four
        // between them.
        assertEquals("138****0007", ((TextView) host.find("text_setting_phone")).getText().toString());
        ImageView push = (ImageView) host.find("image_setting_close");
        // open is the drawable while push is on; each click flips both the icon and the user's
        // push field in the backend, "1" for on and "0" for off.
        assertEquals(R.drawable.open, shadowOf(push.getDrawable()).getCreatedFromResId());
        host.click("image_setting_close");
        assertEquals("0", row("users", "userid", "7").get("push").getAsString());
        assertEquals(R.drawable.closs, shadowOf(push.getDrawable()).getCreatedFromResId());
        host.click("image_setting_close");
        assertEquals("1", row("users", "userid", "7").get("push").getAsString());
        assertEquals(R.drawable.open, shadowOf(push.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void changePhoneByACodeSentToTheNewPhone() throws Exception {
        openSettings(6);
        // The code goes to the new phone, and the change logs the user out: the stored id is
        // cleared and the login screen follows.
        assertTrue(host.click("rl_setting_phone") instanceof UpdatePhoneActivity);
        assertEquals("13800000006", ((TextView) host.find("text_old_phone")).getText().toString());
        host.type("text_new_phone", "13900000106");
        host.click("btn_update_getcode");
        host.type("text_update_code", smsCode("13900000106"));
        assertTrue(host.click("btn_update_phone") instanceof LoginActivity);
        assertEquals("更改手机号码成功", toast());
        assertEquals("13900000106", row("users", "userid", "6").get("phone").getAsString());
        assertEquals(0, SharedPreferencesUtil.getInt("userid", 0));
    }

    @Test
    public void changePhoneChecksItsInputAndRefusesATakenPhoneOrAWrongCode() throws Exception {
        // User 1's attempts fail in turn: empty fields, a seven-digit phone, its own phone, a
        // phone another seeded user holds, and last a free phone with a code the backend never
        // sent. The stored phone stays as it was.
        openSettings(1);
        host.click("rl_setting_phone");
        host.click("btn_update_phone");
        assertEquals("请完善内容", toast());
        host.type("text_new_phone", "1390000");
        host.type("text_update_code", "123456");
        host.click("btn_update_phone");
        assertEquals("手机号码不合法", toast());
        host.type("text_new_phone", "13800000001");
        host.click("btn_update_phone");
        assertEquals("新手机号码与当前手机号一致", toast());
        host.type("text_new_phone", "13800000002");
        host.click("btn_update_phone");
        assertEquals("该手机号已被注册", toast());
        host.type("text_new_phone", "13900000107");
        assertTrue(host.click("btn_update_phone") instanceof UpdatePhoneActivity);
        assertEquals("验证码错误", toast());
        assertEquals("13800000001", row("users", "userid", "1").get("phone").getAsString());
    }

    @Test
    public void changePhoneStartsNoCountdownWhenTheCodeIsRefused() throws Exception {
        // Same refused-code case as on the forget screen: the backend has just sent a code to this
        // phone, so no countdown starts.
        codeAskedElsewhere("13900000108");
        openSettings(1);
        host.click("rl_setting_phone");
        host.type("text_new_phone", "13900000108");
        host.click("btn_update_getcode");
        assertEquals("验证码已发送，请60秒后再试", toast());
        assertEquals("发送验证码", ((TextView) host.find("btn_update_getcode")).getText().toString());
    }

    @Test
    public void changePasswordChecksTheOldOne() throws Exception {
        // The app's own checks come first and in a fixed order: empty fields, old, new, confirm,
        // then whether the two match. Only after them does the backend compare the old password,
        // and a correct one logs the user out.
        openSettings(5);
        assertTrue(host.click("rl_setting_password") instanceof UpdatePasswordActivity);
        host.click("bt_update");
        assertEquals("输入内容不能为空", toast());
        // Three characters fail the old-password check before the new ones are looked at.
        host.type("ed_update_old", "abc");
        host.type("et_update_pass", "newpass5");
        host.type("et_update_apass", "newpass6");
        host.click("bt_update");
        assertEquals("旧密码不合法", toast());
        // Seven characters pass the old-password format check, so the next refusal concerns the
        // new password.
        host.type("ed_update_old", "wrong55");
        host.type("et_update_pass", "new");
        host.click("bt_update");
        assertEquals("新密码不合法", toast());
        host.type("et_update_pass", "newpass5");
        host.type("et_update_apass", "new");
        host.click("bt_update");
        assertEquals("确认密码不合法", toast());
        host.type("et_update_apass", "newpass6");
        host.click("bt_update");
        assertEquals("两次密码不一致", toast());
        host.type("et_update_apass", "newpass5");
        // Well formed but not user 5's password, so the backend refuses it and the screen stays.
        assertTrue(host.click("bt_update") instanceof UpdatePasswordActivity);
        assertEquals("原密码错误", toast());
        host.type("ed_update_old", "abc555");
        assertTrue(host.click("bt_update") instanceof LoginActivity);
        assertEquals("修改密码成功", toast());
        assertEquals("newpass5", row("users", "userid", "5").get("password").getAsString());
    }

    @Test
    public void changePasswordStoresTheCheckedPasswordWithoutATrailingSpace() throws Exception {
        openSettings(7);
        host.click("rl_setting_password");
        host.type("ed_update_old", "abc777");
        // Both fields end with a space, yet the stored password has none, so the value reaches the
        // backend trimmed.
        host.type("et_update_pass", "newpass7 ");
        host.type("et_update_apass", "newpass7 ");
        assertTrue(host.click("bt_update") instanceof LoginActivity);
        assertEquals("newpass7", row("users", "userid", "7").get("password").getAsString());
    }

    @Test
    public void aboutPageAndCallingSupport() throws Exception {
        openSettings(1);
        assertTrue(host.click("rl_setting_about") instanceof TextActivity);
        assertTrue(host.texts().contains("关于我们"));
        assertTrue(host.click("btn_text_back") instanceof SettingActivity);
        // The view is clicked directly rather than through host.click, and the dial intent is then
        // read from the application's shadow.
        host.find("call_me").performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        host.settle();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed.
        assertEquals("tel:000000000000", dial.getData().toString());
    }

    @Test
    public void feedbackFromTheHelpPage() throws Exception {
        openSettings(1);
        // The write screen's send button shares the id btn_help_write with the help screen's write
        // button, hence the same name clicked twice.
        assertTrue(host.click("rl_setting_help") instanceof HelpActivity);
        assertTrue(host.click("btn_help_write") instanceof WriteHelpActivity);
        host.click("btn_help_write");
        assertEquals("填写的标题内容不允许为空", toast());
        host.type("et_write_title", "订单页打不开");
        host.click("btn_help_write");
        assertEquals("填写的反馈内容不允许为空", toast());
        host.type("et_write_content", "点我的订单后一直在加载");
        // A full form returns to the help page and leaves one feedbacks row under user 1, its
        // userid held as a string.
        assertTrue(host.click("btn_help_write") instanceof HelpActivity);
        assertEquals("提交成功", toast());
        JsonObject feedback = row("feedbacks", "title", "订单页打不开");
        assertEquals("1", feedback.get("userid").getAsString());
        assertEquals("点我的订单后一直在加载", feedback.get("content").getAsString());
    }

    @Test
    public void logOutKeepsTheSearchHistoryAndThePushSwitch() throws Exception {
        // Sent before the login so that the in-memory message service holds a recent contact for
        // the logout to clear.
        MemoryMsgService.get().send("yt2", "你好");
        // A search history set before the login, to show that logout leaves it in place.
        SharedPreferencesUtil.putString("history", "西湖");
        openSettings(4);
        assertTrue(host.click("rl_setting_logout") instanceof LoginActivity);
        assertEquals(0, SharedPreferencesUtil.getInt("userid", 0));
        assertEquals("西湖", SharedPreferencesUtil.getString("history", ""));
        JsonObject user = row("users", "userid", "4");
        // Logout empties the user's registrationid in the backend but leaves push either absent or
        // "1".
        assertEquals("", user.get("registrationid").getAsString());
        assertTrue(!user.has("push") || user.get("push").getAsString().equals("1"));
        assertTrue(MemoryMsgService.get().recentContacts().isEmpty());
    }

    @Test
    public void inviteCodeFromTheMyTab() throws Exception {
        loggedIn(7);
        MainActivity main = (MainActivity) host.launch();
        host.click("tab_my");
        assertEquals(View.VISIBLE, host.find("rl_yaoqing_code").getVisibility());
        assertTrue(host.click("rl_yaoqing_code") instanceof InviteCodeActivity);
        Activity invite = host.top();
        host.click("btn_sub");
        // An empty code is refused with a toast.
        assertEquals("请输入邀请码", toast());
        host.type("edit_code", "FRIEND88");
        assertTrue(host.click("btn_sub") instanceof MainActivity);
        assertEquals("提交邀请码成功!", toast());
        // The submit marks user 7 as invited in the backend, adds an invites row for the code, and
        // sets the cached user's isInvite too.
        assertEquals("1", row("users", "userid", "7").get("isInvite").getAsString());
        assertNotNull(row("invites", "inviteCode", "FRIEND88"));
        assertEquals("1", UserInfoManager.getInstance().isInvite);
        // The answer goes back to the "my" tab, which then hides the invite row.
        assertEquals(11, shadowOf(invite).getResultCode());
        // The request intent has to match the one main started for the invite screen, so that the
        // shadow finds the request and calls main's onActivityResult with code 11 and the invite
        // screen's result intent.
        shadowOf(main).receiveResult(new Intent(main, InviteCodeActivity.class), 11, shadowOf(invite).getResultIntent());
        host.settle();
        assertEquals(View.GONE, host.find("rl_yaoqing_code").getVisibility());
    }
}
