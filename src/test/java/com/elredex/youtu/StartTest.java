/*
 * Checks which screen a launch opens and what a password login leaves behind. The right password
 * reaches the main screen and stores the user id. A wrong one stays at login and stores none, and
 * a stored id alone skips login.
 */
package com.elredex.youtu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.view.impl.activitty.LoginActivity;
import com.elredex.youtu.view.impl.activitty.MainActivity;

import org.junit.Test;

import launcher.Host;

public class StartTest extends BackendTest {

    private final Host host = new Host();

    @Test
    public void startsAtLoginAndAPasswordLoginReachesTheMainScreen() throws Exception {
        assertTrue(host.launch() instanceof LoginActivity);
        host.type("et_login_phone", "13800000001");
        host.type("et_login_pass", "abc123");
        assertTrue(host.click("btn_login") instanceof MainActivity);
        // 0 is the default when nothing is stored, so 1 shows the login saved the seeded user's
        // id.
        assertEquals(1, SharedPreferencesUtil.getInt("userid", 0));
        assertTrue(host.texts().contains("我的"));
    }

    @Test
    public void aWrongPasswordStaysAtLogin() throws Exception {
        host.launch();
        host.type("et_login_phone", "13800000001");
        host.type("et_login_pass", "wrong99");
        assertTrue(host.click("btn_login") instanceof LoginActivity);
        assertEquals(0, SharedPreferencesUtil.getInt("userid", 0));
    }

    @Test
    public void aLoggedInUserStartsAtTheMainScreen() throws Exception {
        // Only the id is written, with no user object, and that is enough for the launch to go to
        // the main screen.
        SharedPreferencesUtil.putInt("userid", 2);
        assertTrue(host.launch() instanceof MainActivity);
    }
}
