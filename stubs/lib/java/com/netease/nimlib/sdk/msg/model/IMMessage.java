/* Stand-in for the NetEase IM SDK's IMMessage (see NIMClient): the members the app reads. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

public interface IMMessage {
    /** The account of the other side of the conversation. */
    String getSessionId();

    /** In for a received message, Out for a sent one. */
    MsgDirectionEnum getDirect();
}
