package com.elredex.youtu.view.impl.activitty;

import com.elredex.youtu.modle.bean.User;

/**
 * The login screen, as the login presenter sees it.
 */
public interface LoginActivityView {

    /** The user the server answered with; without a userid when the login was refused. */
    void onLogin(User user);
}
