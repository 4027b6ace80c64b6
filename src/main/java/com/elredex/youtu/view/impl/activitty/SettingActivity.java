/*
 * Settings screen that shows the stored phone number masked, switches push notifications on the
 * server, opens the phone, password, about and help screens, places a call and logs out. On
 * creation it fetches the current push state into flag and the toggle icon. Each tap on the toggle
 * sends the opposite state and flips flag only when the server replies with code 0. Logout asks
 * the server first and, on success, clears the stored preferences except "history", signs out of
 * the NIM auth service and restarts at LoginActivity in a fresh task.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.CallPhoneUtils;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.impl.fragment.MyFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.image_setting_close)
    ImageView imageSettingClose;
    @BindView(R.id.text_setting_phone)
    TextView textSettingPhone;
    @BindView(R.id.call_me)
    RelativeLayout callMe;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Loads the push state once per creation; the toggle icon keeps its layout default until
        // the reply arrives.
        getSendStatue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a number changed in UpdatePhoneActivity shows on return;
        // nothing is set while no phone is stored.
        String phone = SharedPreferencesUtil.getString("phone", "");
        if (!phone.equals("")) {
            StringBuilder stringBuilder = new StringBuilder();
            // Keeps the first 3 characters and everything from index 7 on, so the stored phone
            // needs at least 7 characters: "12345678901" becomes "123****8901".
            stringBuilder.append(phone.substring(0, 3));
            stringBuilder.append("****");
            stringBuilder.append(phone.substring(7));
            textSettingPhone.setText(stringBuilder.toString());
        }
    }

    /**
     * Mirrors the server's push state, where true means on; getSendStatue sets it from the server
     * and setStatue flips it after a confirmed change.
     */
    private boolean flag = true;

    /**
     * One handler for all eight clickable views; each id either opens a screen or starts one of
     * the network calls below.
     */
    @OnClick({R.id.btn_setting_back, R.id.rl_setting_phone, R.id.rl_setting_password, R.id.image_setting_close, R.id.rl_setting_about, R.id.rl_setting_help, R.id.rl_setting_logout, R.id.call_me})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_setting_back:
                finish();
                break;
            case R.id.rl_setting_phone:
                intent = new Intent(SettingActivity.this, UpdatePhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_setting_password:
                intent = new Intent(SettingActivity.this, UpdatePasswordActivity.class);
                intent.putExtra("isSet",true);
                startActivity(intent);
                break;
            case R.id.image_setting_close:
                setStatue();
                break;
            case R.id.rl_setting_about:
                intent = new Intent(SettingActivity.this, TextActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_setting_help:
                intent = new Intent(SettingActivity.this, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.call_me:
                CallPhoneUtils.call(this,"000000000000");
                break;
            case R.id.rl_setting_logout:
                loginout();
                break;
        }
    }


    /**
     * 设置推送状态
     */
    private void setStatue(){
        // userid falls back to 0 when none is stored.
        int userid = SharedPreferencesUtil.getInt("userid", 0);
        String statue;
        // Sends the state opposite to flag: when push is on (true) it sends "0" to turn it off,
        // and when it is off it sends "1".
        if(flag){
            statue = "0";
        }else{
            statue = "1";
        }
        showProgressDialog();
        HttpParams httpParams = new HttpParams().put("userid", userid + "").put("type", statue);
        OkHttpEngine.getInstance(UIUtils.getContext()).get(
                "http://api.example/user/getIsPush.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int tag, String result) {
                        // The progress dialog is dismissed first on both success and error, so it
                        // never stays up after a reply.
                        dismissProgressDialog();
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 0) {
                                  // flag and the icon change only after the server confirms, so a
                                  // failed request leaves the toggle as it was.
                                  flag = !flag;
                                    if(flag){
                                        imageSettingClose.setImageResource(R.drawable.open);
                                    }else{
                                        imageSettingClose.setImageResource(R.drawable.closs);
                                    }
                                } else {
                                    ToastUtils.show(SettingActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                // A reply that cannot be parsed shows a toast and leaves flag
                                // unchanged.
                                ToastUtils.show(SettingActivity.this, "数据解析失败");
                            }

                        }
                    }

                    @Override
                    public void error(Throwable ex, String errorMsg) {
                        dismissProgressDialog();
                        ToastUtils.show(SettingActivity.this, errorMsg);
                    }
                });
    }

    /**
     * 获取推送状态
     */
    private void getSendStatue(){
        int userid = SharedPreferencesUtil.getInt("userid", 0);
        showProgressDialog();
        HttpParams httpParams = new HttpParams().put("userid", userid + "");
        OkHttpEngine.getInstance(UIUtils.getContext()).get(
                "http://api.example/user/getPushUse.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int tag, String result) {
                        dismissProgressDialog();
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                // Only code 0 updates flag and the icon; otherwise flag keeps its
                                // starting value of true.
                                if (code == 0) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String push = data.getString("push");
                                    //push 0表示关闭  其他表示打开
                                    if(push.equals("0")){
                                        flag = false;
                                        imageSettingClose.setImageResource(R.drawable.closs);
                                    }else{
                                        flag = true;
                                        imageSettingClose.setImageResource(R.drawable.open);
                                    }
                                } else {
                                    ToastUtils.show(SettingActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(SettingActivity.this, "数据解析失败");
                            }

                        }
                    }

                    @Override
                    public void error(Throwable ex, String errorMsg) {
                        dismissProgressDialog();
                        ToastUtils.show(SettingActivity.this, errorMsg);
                    }
                });
    }

    /**
     * 退出登录
     */
    private void loginout(){
        // Logout posts only the userid; local state is cleared only after the server returns code
        // 0.
        int userid = SharedPreferencesUtil.getInt("userid", 0);
        HttpParams httpParams = new HttpParams().put("userid", userid + "");
        OkHttpEngine.getInstance(UIUtils.getContext()).post(
                "http://api.example/userlogin/outLogin.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int tag, String result) {
                      dismissProgressDialog();
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 0) {
                                    // history is read before removeAll wipes the preferences and
                                    // written back afterwards, so it is the only stored entry that
                                    // survives logout.
                                    String history = SharedPreferencesUtil.getString("history", "");
                                    SharedPreferencesUtil.removeAll();
                                    SharedPreferencesUtil.putString("history",history);
                                    MyFragment.isGoodTour = true;
                                    //登出IM
                                    NIMClient.getService(AuthService.class).logout();
                                    //启动登录界面
                                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                    // NEW_TASK together with CLEAR_TASK removes every activity
                                    // already in the task, so pressing back on the login screen
                                    // cannot return here.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // With a non-zero code only the server's msg is shown, and
                                    // nothing stored on the device is cleared.
                                    ToastUtils.show(SettingActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(SettingActivity.this, "数据解析失败");
                            }

                        }
                    }

                    @Override
                    public void error(Throwable ex, String errorMsg) {
                        dismissProgressDialog();
                        ToastUtils.show(SettingActivity.this, errorMsg);
                    }
                });
    }


}
