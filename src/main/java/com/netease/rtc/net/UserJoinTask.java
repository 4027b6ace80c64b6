package com.netease.rtc.net;

/**
 * Tells the engine on the main thread that a user joined the channel.
 */
final class UserJoinTask implements Runnable {
    private final NetEngine engine;
    private final long userId;

    UserJoinTask(NetEngine engine, long userId) {
        this.engine = engine;
        this.userId = userId;
    }

    @Override
    public void run() {
        if (engine.listener != null) {
            engine.listener.onUserJoin(userId);
        }
    }
}
