package com.elredex.youtu.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.umeng.analytics.MobclickAgent;
import com.elredex.youtu.R;
import com.elredex.youtu.utils.StatusBarUtils;

/**
 * Base for the WeChat callback activity. It sets the status bar color and orientation.
 */
public abstract class BaseWechatActivity extends WechatHandlerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, R.color.base_color_A);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A landscape request is kept. Any other orientation is forced to portrait.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //友盟统计
        MobclickAgent.onResume(this);
    }
}
