/*
 * Callback pair for a data request's result or failure, tagged by request code.
 */
package com.elredex.youtu.view;

public interface BaseView {

    void onRequestDataSuccess(int what, Object result);
    void onRequestDataFaild(int what, Throwable error);

}
