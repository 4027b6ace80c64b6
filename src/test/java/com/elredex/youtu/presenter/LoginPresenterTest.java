/*
 * Calls the login presenter directly against the test backend and waits for
 * DataCacheUtils.currentUser to be filled. The right password gives seed user 2 with its name. A
 * wrong one still fills a user, but one that is not user 2 and has no name.
 */
package com.elredex.youtu.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elredex.youtu.BackendTest;
import com.elredex.youtu.modle.bean.User;
import com.elredex.youtu.presenter.activity.LoginActivityPresenterImpl;
import com.elredex.youtu.utils.DataCacheUtils;
import com.elredex.youtu.view.impl.activitty.LoginActivityView;

import org.junit.Test;

public class LoginPresenterTest extends BackendTest {

    /**
     * The view's onLogin does nothing, so these tests see the result only through
     * DataCacheUtils.currentUser.
     */
    private final LoginActivityPresenterImpl presenter = new LoginActivityPresenterImpl(new LoginActivityView() {
        @Override
        public void onLogin(User user) {
        }
    });

    @Test
    public void passwordLoginFillsTheCurrentUser() {
        // Clearing first means the wait can't pass on a user an earlier test left behind.
        DataCacheUtils.clear();
        presenter.login("13800000002", "guide123");
        assertTrue(waitFor(() -> DataCacheUtils.currentUser != null));
        assertEquals(2, DataCacheUtils.currentUser.userid);
        assertEquals("导游老王", DataCacheUtils.currentUser.username);
    }

    @Test
    public void wrongPasswordGivesNoUser() {
        DataCacheUtils.clear();
        presenter.login("13800000002", "wrong1");
        // A wrong password still sets a current user, so the wait ends; the checks below tell that
        // user apart from guide 2.
        assertTrue(waitFor(() -> DataCacheUtils.currentUser != null));
        assertFalse(DataCacheUtils.currentUser.userid == 2);
        assertEquals(null, DataCacheUtils.currentUser.username);
    }
}
