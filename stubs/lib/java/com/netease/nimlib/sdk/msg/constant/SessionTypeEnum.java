/* Stand-in for the NetEase IM SDK's SessionTypeEnum (see NIMClient): the app chats one to one. */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
