package com.elredex.youtu.presenter.activity;

/**
 * Sends the phone and password to the server to log in.
 */
public interface LoginActivityPresenter {
    void login(String phone,String password);
}
