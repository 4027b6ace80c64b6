package com.elredex.youtu.presenter.activity;

import com.google.gson.Gson;
import com.elredex.youtu.modle.bean.User;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.utils.DataCacheUtils;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.impl.activitty.LoginActivityView;

public class LoginActivityPresenterImpl implements LoginActivityPresenter {
    private LoginActivityView mLoginActivityView;

    public LoginActivityPresenterImpl(LoginActivityView context) {
        this.mLoginActivityView = context;
    }

    @Override
    public void login(String phone, String password) {
        HttpParams params = new HttpParams()
                .put("phone", phone)
                .put("password", password);
        // The request id 101 is passed along and echoed back to success(), which checks it before
        // parsing.
        OkHttpEngine.getInstance(UIUtils.getContext()).post("https://api.example/userlogin/login.action", params, 101, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String result) {
                // A null body or a different id is not parsed and shows a generic server-error
                // toast.
                if (id == 101 && result != null){
                    // The parsed user is stored in a static field, so it outlives this presenter.
                    DataCacheUtils.currentUser = new Gson().fromJson(result, User.class);
                    mLoginActivityView.onLogin(DataCacheUtils.currentUser);
                }else {
                    MyToast.show(UIUtils.getContext(), "服务器错误");
                }
            }

            @Override
            public void error(Throwable e, String error) {
                // Shows the error text from the engine as it is.
                MyToast.show(UIUtils.getContext(), error);
            }
        });
    }
}
