/* Stand-in for the NetEase IM SDK's MsgService (see NIMClient): the unread count the app reads. */
package com.netease.nimlib.sdk.msg;

public interface MsgService {
    int getTotalUnreadCount();
}
