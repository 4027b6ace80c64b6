package com.netease.rtc.net;

/**
 * Tells the engine on the main thread that the server went away.
 */
final class ServerDisconnectTask implements Runnable {
    private final NetEngine engine;

    ServerDisconnectTask(NetEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        if (engine.listener != null) {
            engine.listener.onServerDisconnected();
        }
    }
}
