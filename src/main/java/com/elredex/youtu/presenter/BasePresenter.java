/*
 * Sends every request as a GET through the shared OkHttpEngine and reports back to the view on the
 * main thread, keyed by requestCode. The body is parsed into clazz with a new Gson; a null body,
 * which the engine gives for a failed status, reaches onRequestDataSuccess as null content, while
 * network and parse failures reach onRequestDataFaild.
 */
package com.elredex.youtu.presenter;

import com.google.gson.Gson;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.BaseView;

/**
 * Sends a page's request and hands the answer, parsed as the given bean class, back to its view.
 */
public class BasePresenter {

    private final BaseView mView;

    public BasePresenter(BaseView view) {
        this.mView = view;
    }

    public void requestData(String url, HttpParams params, final int requestCode, final Class clazz) {
        OkHttpEngine.getInstance(UIUtils.getContext()).get(url, params, requestCode, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String result) {
                Object content = null;
                try {
                    // Gson reports malformed JSON with unchecked exceptions, so this catch sends
                    // bad JSON to the failure callback.
                    content = result == null ? null : new Gson().fromJson(result, clazz);
                } catch (RuntimeException e) {
                    mView.onRequestDataFaild(requestCode, e);
                    return;
                }
                mView.onRequestDataSuccess(requestCode, content);
            }

            @Override
            public void error(Throwable e, String message) {
                mView.onRequestDataFaild(requestCode, e);
            }
        });
    }
}
