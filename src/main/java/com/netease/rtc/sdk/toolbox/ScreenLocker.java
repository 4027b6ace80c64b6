package com.netease.rtc.sdk.toolbox;

/**
 * 锁屏: the caller's screen locker, handed to the engine with IRtcEngine.setScreenLocker.
 */
public interface ScreenLocker {
}
