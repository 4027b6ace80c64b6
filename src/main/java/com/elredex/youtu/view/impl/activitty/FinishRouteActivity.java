/*
 * Collects three required free-text fields for a route and posts them to the server, then opens
 * ShowRouteSuccessActivity on success. onCreate binds the views and reads the user ID from
 * preferences and the route ID from the launching intent. The send button runs checkText, which
 * validates, encodes and submits the text. Both the on-screen back button and the hardware back
 * key open one reused confirm dialog whose right button finishes the activity.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.BASE64;
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.ScrollEditText;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FinishRouteActivity extends BaseActivity {

    @BindView(R.id.btn_finish_back)
    Button btnFinishBack;
    @BindView(R.id.et_finish_include)
    ScrollEditText etFinishInclude;
    @BindView(R.id.et_finish_noinclude)
    ScrollEditText etFinishNoinclude;
    @BindView(R.id.et_finish_considerations)
    ScrollEditText etFinishConsiderations;
    @BindView(R.id.btn_finish_send)
    TextView btnFinishSend;
    /**
     * Created on first use in showRetryDialog and reused afterwards, so its buttons are wired only
     * once; only the message is set on each show.
     */
    private ConfirmDialog mRetryDialog = null;
    private String routeid;
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_route);
        ButterKnife.bind(this);
        // Kept as a string because it is sent as a form value: the preference int is concatenated,
        // so 42 becomes "42", with 0 passed as the default.
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        // This is null if the launching intent lacks the extra, and it is sent as is.
        routeid = getIntent().getStringExtra("routeid");
    }

    @OnClick({R.id.btn_finish_back, R.id.btn_finish_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish_back:
                showRetryDialog("确认要放弃编辑?");
                break;
            case R.id.btn_finish_send:
                checkText();
                break;
        }
    }

    /**
     * Each field is trimmed, so input made only of spaces counts as empty. If any of the three is
     * empty, a toast asks for all fields and nothing is sent.
     */
    private void checkText() {
        String include = etFinishInclude.getText().toString().trim();
        String noinclude = etFinishNoinclude.getText().toString().trim();
        String considerations = etFinishConsiderations.getText().toString().trim();
        if (TextUtils.isEmpty(include)||TextUtils.isEmpty(noinclude)||TextUtils.isEmpty(considerations)){
            ToastUtils.show(FinishRouteActivity.this,"请填写全信息后提交");
            return;
        }
        // The progress dialog is dismissed in both callbacks, including when the body is null or
        // fails to parse.
        showProgressDialog();
        // Every value except routeid passes through BASE64.encrypt before sending.
        HttpParams params = new HttpParams()
                .put("nUserId", BASE64.encrypt(userid))
                .put("routeid", routeid)
                .put("contain", BASE64.encrypt(include))
                .put("nocontain", BASE64.encrypt(noinclude))
                .put("careful", BASE64.encrypt(considerations));

        // Request type 0 comes back as requestType in the callback, which does not read it.
        OkHttpEngine.getInstance(UIUtils.getContext()).post("http://api.example/route/getRouteDescription.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int requestType, String content) {
                dismissProgressDialog();
                // A null body only closes the progress dialog; no message is shown and the form
                // stays open.
                if (content != null) {
                    try {
                        JSONObject object = new JSONObject(content);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        // Code 0 means success: the success screen opens with update set to false,
                        // and this activity finishes so back does not return to the form. Any
                        // other code shows the server's msg.
                        if (code == 0) {
                            Intent intent = new Intent(FinishRouteActivity.this, ShowRouteSuccessActivity.class);
                            intent.putExtra("update", false);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.show(FinishRouteActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(FinishRouteActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable e, String error) {
                dismissProgressDialog();
                ToastUtils.show(FinishRouteActivity.this, error);
            }
        });
    }

    private void showRetryDialog(String msg) {
        if (mRetryDialog == null) {
            mRetryDialog = new ConfirmDialog(FinishRouteActivity.this);
            mRetryDialog.setLeftBtn("取消", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mRetryDialog.dismiss();
                }
            });
            mRetryDialog.setRightBtn("确定", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        mRetryDialog.setMessage(msg);
        mRetryDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A delete key press that reaches the activity is consumed. The back key opens the confirm
        // dialog instead of closing the screen. Every other key returns false without calling
        // super.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            showRetryDialog("确认要放弃编辑?");
            return true;
        }
        return false;
    }

}
