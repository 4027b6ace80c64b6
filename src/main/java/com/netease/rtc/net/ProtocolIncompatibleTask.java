package com.netease.rtc.net;

/**
 * Tells the engine on the main thread that the other side speaks another protocol.
 */
final class ProtocolIncompatibleTask implements Runnable {
    private final NetEngine engine;
    private final int serverVersion;

    ProtocolIncompatibleTask(NetEngine engine, int serverVersion) {
        this.engine = engine;
        this.serverVersion = serverVersion;
    }

    @Override
    public void run() {
        if (engine.listener != null) {
            engine.listener.onProtocolIncompatible(serverVersion);
        }
    }
}
