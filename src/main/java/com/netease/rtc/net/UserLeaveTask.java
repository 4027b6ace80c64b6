package com.netease.rtc.net;

/**
 * Tells the engine on the main thread that a user left the channel.
 */
final class UserLeaveTask implements Runnable {
    private final NetEngine engine;
    private final long userId;
    private final int reason;

    UserLeaveTask(NetEngine engine, long userId, int reason) {
        this.engine = engine;
        this.userId = userId;
        this.reason = reason;
    }

    @Override
    public void run() {
        if (engine.listener != null) {
            engine.listener.onUserLeave(userId, reason);
        }
    }
}
