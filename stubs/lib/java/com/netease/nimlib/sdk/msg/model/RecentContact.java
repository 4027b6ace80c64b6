/* Stand-in for the NetEase IM SDK's RecentContact (see NIMClient): one conversation of the list. */
package com.netease.nimlib.sdk.msg.model;

public interface RecentContact {
    /** The account of the other side. */
    String getContactId();
}
