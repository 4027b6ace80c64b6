/* Stand-in for the NetEase IM SDK's AuthService (see NIMClient): the log-out the app calls. */
package com.netease.nimlib.sdk.auth;

public interface AuthService {
    void logout();
}
