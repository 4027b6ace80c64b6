/*
 * Opens a one-to-one chat built on the NetEase IM UI kit's P2PMessageActivity, with a title taken
 * from a static name and avatar taps that open a profile. start stores the name in the static
 * field and launches the screen with the account and customization extras. onCreate asks for any
 * missing media permissions and installs an avatar callback, both before the parent's onCreate
 * runs. Tapping an avatar calls checkTour, which asks the server for that user's type and opens
 * GtourActivity for type "1" or OtherUserActivity otherwise. requestBuddyInfo uses the stored name
 * as the title when one is set.
 */
package com.elredex.youtu.view.impl.activitty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YxChatActivity extends P2PMessageActivity {
    /**
     * Static, so it is shared by all instances and keeps the last value given to start even after
     * the chat closes; an empty value makes requestBuddyInfo fall back to the parent's lookup.
     */
    public static String username = "";

    /**
     * 启动聊天界面
     *
     * @param context   上下文
     * @param username  用户名
     * @param account   聊天对象帐号
     * @param customization 定制化消息配置项，见{@link SessionCustomization}
     */
    public static void start(Context context, String username, String account, SessionCustomization customization) {
        YxChatActivity.username = username;
        Intent intent = new Intent();
        intent.putExtra("account", account);
        intent.putExtra("customization", customization);
        intent.setClass(context, YxChatActivity.class);
        // With FLAG_ACTIVITY_SINGLE_TOP, Android hands the intent to an instance already at the
        // top of the task via onNewIntent instead of creating another; the static username is
        // overwritten either way.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestPermissions only starts the system prompt and does not wait for the answer, so
        // creation continues at once whatever the user chooses.
        this.requestPermissions();
        //添加自定义消息点击头像的监听事件
        setCallback(new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                // getDirect returns an enum, and concatenation yields its name, so "In" marks a
                // received message whose session id is looked up; for any other direction the
                // current user's nickid from UserInfoManager is looked up instead.
                String direct = message.getDirect() + "";
                if (direct.equals("In")) {
                    checkTour(message.getSessionId());
                } else {
                    checkTour(UserInfoManager.getInstance().nickid);
                }
            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {

            }
        });
        super.onCreate(savedInstanceState);
    }


    /**
     * Only permissions not yet granted are collected; when all four are granted no prompt is
     * shown. The request code 1 identifies this request in any result callback.
     */
    private void requestPermissions() {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 1);
        }
    }

    /**
     * 判断是达人还是普通用户
     */
    private void checkTour(String nickId) {
        // The stored user id defaults to 0 here and is sent as plain text, unlike the parameters
        // passed through BASE64.encrypt in WriteHelpActivity.
        int anInt = SharedPreferencesUtil.getInt("userid", 0);
        String userid = anInt + "";
        String url = "http://api.travelapp.example/contact/getGuideType.action";

        HttpParams params = new HttpParams()
                .put("userid", userid)
                .put("nickid", nickId);

        OkHttpEngine.getInstance(UIUtils.getContext()).postForm(url, params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String result) {
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        int code = json.getInt("code");
                        String msg = json.getString("msg");
                        // For example, a reply of
                        // {"code":0,"msg":"","data":{"usertype":"2","userid":"15"}} opens
                        // OtherUserActivity with userid "15" and mateid "0"; with usertype "1" it
                        // would open GtourActivity with sid "15" and demandid "0".
                        if (code == 0) {
                            JSONObject data = json.getJSONObject("data");
                            String usertype = data.getString("usertype");

                            if (usertype.equals("1")) {
                                Intent intent = new Intent(YxChatActivity.this, GtourActivity.class);
                                intent.putExtra("sid", data.getString("userid"));
                                intent.putExtra("demandid", "0");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(YxChatActivity.this, OtherUserActivity.class);
                                intent.putExtra("userid", data.getString("userid"));
                                intent.putExtra("mateid", "0");
                                startActivity(intent);
                            }
                        } else {
                            ToastUtils.show(YxChatActivity.this, msg);
                        }

                    } catch (JSONException e) {
                        ToastUtils.show(YxChatActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String result) {
                // A failed request shows the result string the engine passes along with the error.
                MyToast.show(UIUtils.getContext(), result);
            }
        });
    }

    /**
     * With a non-empty static username, the title is set to it and the parent's own buddy lookup
     * is skipped.
     */
    @Override
    public void requestBuddyInfo() {
        if (TextUtils.isEmpty(username))
            super.requestBuddyInfo();
        else setTitle(username);
    }
}
