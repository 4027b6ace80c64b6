package com.netease.rtc.sdk;

/**
 * 通话事件回调, set with IRtcEngine.setObserver. The engine calls it on the main thread while a
 * call is running.
 */
public interface IRtcEventHandler {

    /**
     * Result of joinChannel: code 200 when the server took the login. filePath and fileName name
     * the server's recording of the call, when it keeps one.
     */
    void onJoinedChannel(int code, String filePath, String fileName);

    void onCallEstablished();

    /**
     * bits: 0 when both devices opened; 1 = voice failed, 4 = video failed.
     */
    void onDeviceOpened(int bits);

    void onUserJoined(long userId);

    void onUserLeave(long userId, int timeout);

    void onNetworkQuality(int quality);

    void onProtocolIncompatible(int version);

    void onLeaveChannel();
}
