package com.netease.rtc.net;

/**
 * Hands a peer's notify message to the engine on the main thread.
 */
final class AppNotifyTask implements Runnable {
    private final NetEngine engine;
    private final byte[] data;
    private final long userId;

    AppNotifyTask(NetEngine engine, byte[] data, long userId) {
        this.engine = engine;
        this.data = data;
        this.userId = userId;
    }

    @Override
    public void run() {
        if (engine.listener != null) {
            engine.listener.onAppNotify(data);
        }
    }
}
