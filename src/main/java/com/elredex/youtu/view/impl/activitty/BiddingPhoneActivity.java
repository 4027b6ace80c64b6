/*
 * Completes a login that arrives with an openid and a numeric type in the launching intent, by
 * collecting a phone number and a verification code. get_code asks the server to send a code; on
 * success it starts TimeThread, which counts the button down once per second through the shared
 * static time before enabling it again. bind_phone_sub validates both inputs and posts them with
 * the openid and a thirdfrom value derived from type. On success it stores the returned User,
 * saves the phone and user id, opens MainActivity in a fresh task, and finishes both this screen
 * and LoginActivity.instance.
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

import com.google.gson.Gson;
import com.elredex.youtu.R;
import com.elredex.youtu.app.AppController;
import com.elredex.youtu.modle.bean.User;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.utils.AppUtils;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.UserInfoManager;
import com.elredex.youtu.utils.ValidateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BiddingPhoneActivity extends BaseActivity {
    @BindView(R.id.btn_sendfroute_back)
    Button btnSendfrouteBack;
    @BindView(R.id.bind_phone)
    ContainsEmojiEditText bindPhone;
    @BindView(R.id.bind_code)
    ContainsEmojiEditText bindCode;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.bind_phone_sub)
    TextView bindPhoneSub;

    /**
     * Static, so the remaining seconds are shared by every instance of the activity and by
     * TimeThread; it is decremented on the UI thread for each label update and reset to 60 when a
     * countdown ends.
     */
    private static int time = 60;
    /**
     * Read from the intent extra "type", defaulting to 0 when absent; login maps it to thirdfrom.
     */
    private int type;
    /**
     * Read from the intent and passed as is into the login parameters; it is null if the extra is
     * missing.
     */
    private String openid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_phone);
        ButterKnife.bind(this);

        type = getIntent().getIntExtra("type", 0);
        openid = getIntent().getStringExtra("openid");

    }

    /**
     * A single handler for all three ids, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.btn_sendfroute_back, R.id.bind_phone_sub, R.id.get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sendfroute_back:
                finish();
                break;
            case R.id.bind_phone_sub:
                login();
                break;
            case R.id.get_code:
                getCode();
                break;
        }
    }

    /**
     * Returns at once if validation fails, so no dialog or request starts; otherwise the progress
     * dialog shown here is dismissed in both callbacks.
     */
    private void login(){
        if(!validateInfo()){
            return;
        }

        // Final so the success callback can still save it to preferences once the request
        // completes.
        final String pNumber = bindPhone.getText().toString().trim();
        String code = bindCode.getText().toString().trim();

        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("phone",pNumber)
                .put("registrationid", AppController.getInstance().getDeviceID())
                .put("code",code)
                .put("openid",openid)
                .put("userEquipment", "android")
                .put("channel", AppUtils.getChannelName(this))
                .put("type","0");

        // Example: type 2 sends thirdfrom "1", while type 0, the default when the extra is
        // missing, adds no thirdfrom at all.
        if(type == 1){
            params.put("thirdfrom","3");
        }else if(type == 2){
            params.put("thirdfrom","1");
        }else if(type == 3){
            params.put("thirdfrom","2");
        }
        // Request code 101 is passed here and checked in success; a different code or a null body
        // is reported as a server error.
        OkHttpEngine.getInstance(UIUtils.getContext())
                .postForm("https://app.example/user/app_login_regist.action", params, 101, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int requescode, String data) {
                        dismissProgressDialog();
                        if(requescode == 101 && data != null){
                            try {
                                JSONObject object = new JSONObject(data);
                                int mCode = object.getInt("code");
                                String msg = object.getString("msg");
                                // Only code 0 counts as success; any other code shows the server's
                                // msg.
                                if(mCode == 0){
                                    User user = new Gson().fromJson(object.getJSONObject("data").toString(), User.class);
                                    UserInfoManager.setUser(user);
                                    SharedPreferencesUtil.putString("phone", pNumber);
                                    SharedPreferencesUtil.putInt("userid", UserInfoManager.getInstance().userid);
                                    Intent intent = new Intent(BiddingPhoneActivity.this,MainActivity.class);
                                    // NEW_TASK together with CLEAR_TASK removes every activity in
                                    // the task before MainActivity starts, so back does not return
                                    // to these login screens.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                    // Also closes the LoginActivity held in its static instance
                                    // field.
                                    LoginActivity.instance.finish();
                                }else {
                                    ToastUtils.show(BiddingPhoneActivity.this,msg);
                                }
                            } catch (JSONException e) {
                                // Catches a missing code, msg or data key as well as malformed
                                // JSON, since getInt, getString and getJSONObject all throw
                                // JSONException.
                                ToastUtils.show(BiddingPhoneActivity.this,"数据解析失败");
                            }
                        }else{
                            ToastUtils.show(BiddingPhoneActivity.this,"服务器错误");
                        }
                    }

                    @Override
                    public void error(Throwable error,String message) {
                        dismissProgressDialog();
                        ToastUtils.show(BiddingPhoneActivity.this,message);
                    }
                });
    }
    /**
     * Checks in order: both fields non-empty, phone accepted by validatePNumber, then code exactly
     * six characters after trimming. The first failure shows a toast and returns false. Example:
     * code "12345" passes the first two checks and is rejected at the length check.
     */
    private  boolean validateInfo(){
        if(TextUtils.isEmpty(bindPhone.getText().toString().trim())||TextUtils.isEmpty(bindCode.getText().toString().trim())){
            ToastUtils.show(this,"手机号或者验证码不能为空");
            return false;
        } else if(!ValidateUtils.validatePNumber(bindPhone.getText().toString().trim())){
            ToastUtils.show(this,"手机号码不合法");
            return false;
        }else{
            String dd=bindCode.getText().toString().trim();
            if(dd.length()!=6){
                ToastUtils.show(this,"您输入的验证码不合法");
                return false;
            }
        }
        return true;
    }
    /**
     * Runs the countdown off the main thread and posts each view change through runOnUiThread,
     * because views may only be changed on the UI thread.
     */
    class TimeThread extends Thread {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getCode.setClickable(false);
                }
            });
            // Count down once per second until the resend button is re-enabled
            int left = time;
            // left counts the passes starting from time, and the loop ends only through the break
            // once left reaches 0. Example with time at 60: 60 label updates are posted, 59
            // one-second sleeps occur, and the final pass enables the button again and breaks.
            while (left <= 60) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads and then decrements the static time on the UI thread, so the label
                        // shows 60, 59 and so on in the order the updates were posted.
                        getCode.setText(time + " 秒");
                        time--;
                    }
                });
                left--;
                try {
                    if (left != 0) {
                        Thread.sleep(1000);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bindPhone.setFocusable(true);
                                bindPhone.setFocusableInTouchMode(true);
                                getCode.setClickable(true);
                            }
                        });
                        break;
                    }
                } catch (InterruptedException e) {
                    // An interrupt only prints the trace, and the loop carries on with the next
                    // pass rather than stopping.
                    e.printStackTrace();
                }
            }
            // Posted after the loop; it resets the label and restores time to 60 so the next
            // countdown starts from the full value.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getCode.setText("获取验证码");
                    time = 60;
                    getCode.setClickable(true);

                }
            });
        }
    }

    /**
     * Validates only the phone number, then requests a code by GET with type "0"; the countdown
     * starts only when the server answers with code 0.
     */
    private void getCode(){
        final String phone = bindPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ToastUtils.show(this,"请输入手机号");
            return;
        }
        if(!ValidateUtils.validatePNumber(phone)){
            ToastUtils.show(this,"手机号码不合法");
            return;
        }
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("phone",phone)
                .put("type","0");

        OkHttpEngine.getInstance(UIUtils.getContext())
                .get("http://app.example/phoneCode/getVerification.action", params, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int requescode, String data) {
                        dismissProgressDialog();
                        // A null body closes the dialog without showing any message.
                        if(data != null){

                            try {
                                JSONObject object = new JSONObject(data);
                                int mCode = object.getInt("code");
                                String msg = object.getString("msg");
                                if(mCode == 0) {
                                    // Starting the countdown only here, and not on click, leaves
                                    // the button usable when sending the code fails.
                                    new TimeThread().start();
                                }else {
                                    ToastUtils.show(BiddingPhoneActivity.this,msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(BiddingPhoneActivity.this,"数据解析失败");
                            }
                        }
                    }

                    @Override
                    public void error(Throwable error,String message) {
                        dismissProgressDialog();
                        ToastUtils.show(BiddingPhoneActivity.this,message);
                    }
                });
    }
}
