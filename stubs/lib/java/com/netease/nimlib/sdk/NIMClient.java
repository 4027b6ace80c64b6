/*
 * Stand-in for the NetEase IM SDK (NIM), whose IM cloud can't be had here and whose native core
 * does not load on the JVM. getService hands back in-memory services: messages that this device
 * sends are kept in memory for the session, nothing goes out and nothing comes in.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MemoryMsgService;
import com.netease.nimlib.sdk.msg.MsgService;

public class NIMClient {

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == MsgService.class) {
            return (T) MemoryMsgService.get();
        }
        if (clazz == AuthService.class) {
            return (T) new AuthService() {
                @Override
                public void logout() {
                    // The account leaves: its conversations held in memory go with it.
                    MemoryMsgService.get().clear();
                }
            };
        }
        throw new IllegalArgumentException("no such service in the IM stand-in: " + clazz.getName());
    }
}
