/* Stand-in for the NetEase IM SDK's MsgAttachment (see NIMClient): the stand-in sends text only. */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
}
