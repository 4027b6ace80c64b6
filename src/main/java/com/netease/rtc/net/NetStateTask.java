package com.netease.rtc.net;

/**
 * Hands the local network state to the engine on the main thread.
 */
final class NetStateTask implements Runnable {
    private final NetEngine engine;
    private final int netType;

    NetStateTask(NetEngine engine, int netType) {
        this.engine = engine;
        this.netType = netType;
    }

    @Override
    public void run() {
        if (engine.listener != null) {
            engine.listener.onNetStateChange(netType);
        }
    }
}
