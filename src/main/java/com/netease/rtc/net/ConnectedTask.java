package com.netease.rtc.net;

/**
 * Tells the engine on the main thread that the call connected.
 */
final class ConnectedTask implements Runnable {
    private final NetEngine engine;
    private final rtc_parameter rp;

    ConnectedTask(NetEngine engine, rtc_parameter rp) {
        this.engine = engine;
        this.rp = rp;
    }

    @Override
    public void run() {
        if (engine.listener != null) {
            engine.listener.onConnected(rp);
        }
    }
}
