/*
 * Stand-in for the NetEase IM UIKit (see com.netease.nimlib.sdk.NIMClient for the SDK side):
 * startChatting opens the stand-in's one-to-one chat screen on an account.
 */
package com.netease.nim.uikit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class NimUIKit {

    public static void startChatting(Context context, String account, SessionTypeEnum sessionType,
                                     SessionCustomization customization) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("customization", customization);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
