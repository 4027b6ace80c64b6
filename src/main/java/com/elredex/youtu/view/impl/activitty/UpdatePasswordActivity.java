/*
 * Lets a signed-in user change their password by entering the old one and the new one twice.
 * onViewClicked runs local checks in a fixed order and stops at the first failure with a toast.
 * Only when all checks pass does it call updatePass, which posts the old and new passwords with
 * the stored user id. On a code 0 reply it clears the stored preferences and restarts at
 * LoginActivity in a fresh task.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.ValidateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePasswordActivity extends BaseActivity {

    @BindView(R.id.btn_update_back)
    Button btnUpdateBack;
    @BindView(R.id.ed_update_old)
    ContainsEmojiEditText edUpdateOld;
    @BindView(R.id.et_update_pass)
    ContainsEmojiEditText etUpdatePass;
    @BindView(R.id.et_update_apass)
    ContainsEmojiEditText etUpdateApass;
    @BindView(R.id.bt_update)
    TextView btUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_update_back, R.id.bt_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update_back:
                finish();
                break;
            case R.id.bt_update:
                // The emptiness test uses the untrimmed text, so a field holding only spaces gets
                // past it and is then judged by validatePassword on its trimmed form.
                if (TextUtils.isEmpty(edUpdateOld.getText().toString().toString()) || TextUtils.isEmpty(etUpdatePass.getText().toString().toString()) || TextUtils.isEmpty(etUpdateApass.getText().toString().toString())) {
                    ToastUtils.show(this, "输入内容不能为空");
                    return;
                }
                // Each field is checked separately, in the order old, new, confirmation, so the
                // toast names the field that failed.
                if (!ValidateUtils.validatePassword(edUpdateOld.getText().toString().trim())) {
                    ToastUtils.show(this, "旧密码不合法");
                    return;
                }
                if (!ValidateUtils.validatePassword(etUpdatePass.getText().toString().trim())) {
                    ToastUtils.show(this, "新密码不合法");
                    return;
                }
                if (!ValidateUtils.validatePassword(etUpdateApass.getText().toString().trim())) {
                    ToastUtils.show(this, "确认密码不合法");
                    return;
                }
                // This match check runs after validation, so only two valid entries are compared.
                // The values are trimmed first, so "abc123 " equals "abc123".
                if (!etUpdatePass.getText().toString().trim().equals(etUpdateApass.getText().toString().trim())) {
                    ToastUtils.show(this, "两次密码不一致");
                    return;
                }
                updatePass();


                break;
        }
    }

    private void updatePass() {
        // userid falls back to 0 when nothing is stored. The confirmation field is not sent,
        // because it was already found equal to the new password.
        int userid = SharedPreferencesUtil.getInt("userid", 0);
        String old_pass = edUpdateOld.getText().toString().trim();
        String new_pass = etUpdatePass.getText().toString().trim();
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("password", new_pass)
                .put("oldpassword", old_pass);
        OkHttpEngine.getInstance(UIUtils.getContext()).post("https://api.example/user/getModifyPassWord.action", params,
                0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int statusCode, String response) {
                        dismissProgressDialog();
                        try {
                            if (response != null) {
                                JSONObject object = new JSONObject(response);
                                int code = object.getInt("code");
                                String msg = object.getString("msg");
                                if (code == 0) {
                                    ToastUtils.show(UpdatePasswordActivity.this, "修改密码成功");
                                    // The stored preferences are cleared before login is launched.
                                    // NEW_TASK with CLEAR_TASK removes every existing activity in
                                    // the task, so the back button cannot return to any earlier
                                    // screen.
                                    SharedPreferencesUtil.removeAll();
                                    Intent intent = new Intent(UpdatePasswordActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    ToastUtils.show(UpdatePasswordActivity.this, msg);
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.show(UpdatePasswordActivity.this, "数据解析失败");
                        }
                    }

                    // On failure the form stays filled, so the user can submit again.
                    @Override
                    public void error(Throwable e, String message) {
                        dismissProgressDialog();
                        ToastUtils.show(UpdatePasswordActivity.this, message);
                    }
                });

    }
}
