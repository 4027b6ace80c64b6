package com.netease.rtc.net;

/**
 * Hands the peer's network type to the engine on the main thread.
 */
final class OtherNetChangeTask implements Runnable {
    private final NetEngine engine;
    private final int netType;

    OtherNetChangeTask(NetEngine engine, int netType) {
        this.engine = engine;
        this.netType = netType;
    }

    @Override
    public void run() {
        if (engine.listener != null) {
            engine.listener.onPeerNetChange(netType);
        }
    }
}
