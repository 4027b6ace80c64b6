/*
 * Stand-in for ShareSDK's WechatHandlerActivity, which is not served: the base of the activity
 * that WeChat calls back. WeChat's answers go to ShareSDK, which is not here, so it is a plain
 * Activity.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
}
