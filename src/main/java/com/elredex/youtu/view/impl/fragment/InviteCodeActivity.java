/*
 * Lets the user submit an invite code for the user id stored in SharedPreferences. The submit
 * button posts the trimmed code and the user id as a form. When the server returns code 0, the
 * activity marks the shared user info as invited, returns result code 11 and closes. Any other
 * code shows the server's message, and a parse failure or network error shows a toast instead. The
 * back button only closes the screen.
 */
package com.elredex.youtu.view.impl.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.UserInfoManager;

import org.json.JSONObject;

/**
 * @description ：邀请码
 */
public class InviteCodeActivity extends BaseActivity {
    @BindView(R.id.btn_text_back)
    Button btnTextBack;
    @BindView(R.id.edit_code)
    ContainsEmojiEditText editCode;
    @BindView(R.id.btn_sub)
    TextView btnSub;
    /**
     * Read once in onCreate and sent as the userId form field; it is 0 when no id has been stored.
     */
    private int userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
        ButterKnife.bind(this);
        userid = SharedPreferencesUtil.getInt("userid", 0);
    }

    /**
     * ButterKnife's binding routes clicks on both the back button and the submit button to this
     * one handler, which tells them apart by view id.
     */
    @OnClick({R.id.btn_sub, R.id.btn_text_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_text_back:
                finish();
                break;
            case R.id.btn_sub:
                subCode();
                break;
        }
    }

    /**
     * The progress dialog shown here is dismissed first thing in each callback, so it closes
     * whether the request succeeds, returns null or fails.
     */
    private void subCode() {
        showProgressDialog();
        String url = "http://api.tour.example/user/inviteCode.action";
        HttpParams params = new HttpParams()
                .put("userId", userid + "")
                .put("inviteCode", editCode.getText().toString().trim());
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm(url, params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int statusCode, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 0) {
                            ToastUtils.show(InviteCodeActivity.this, "提交邀请码成功!");
                            // MyFragment reads this flag: "0" shows the invite-code row, and any
                            // other value hides it.
                            UserInfoManager.getInstance().isInvite = "1";
                            Intent intent = new Intent();
                            // MyFragment starts this screen with request code 10 and hides its
                            // invite row when it receives result code 11.
                            setResult(11, intent);
                            finish();
                        } else {
                            ToastUtils.show(InviteCodeActivity.this, msg);
                        }
                    } catch (Exception e) {
                        ToastUtils.show(InviteCodeActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String error) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), error);
            }
        });
    }
}
