package com.elredex.youtu.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens. Subclasses set their own content and bind their own views; this
 * class only holds the progress dialog shown while a request runs.
 */
public class BaseActivity extends AppCompatActivity {

    private Dialog mProgressDialog;

    protected void showProgressDialog() {
        // The dialog is created once and reused. It cannot be cancelled with back.
        if (null == mProgressDialog) {
            mProgressDialog = new ProgressDialog(this, android.R.style.Theme_DeviceDefault_Dialog);
            mProgressDialog.setCancelable(false);
        }
        if (!isFinishing()) mProgressDialog.show();
    }

    protected void dismissProgressDialog() {
        if (mProgressDialog == null || !mProgressDialog.isShowing()) return;
        mProgressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
