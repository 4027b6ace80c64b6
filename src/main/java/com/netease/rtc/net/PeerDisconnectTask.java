package com.netease.rtc.net;

import com.netease.rtc.trace.OrcTrace;

/**
 * Traces on the main thread that the peer's connection dropped; the engine learns about users
 * leaving from onUserLeave.
 */
final class PeerDisconnectTask implements Runnable {
    private final NetEngine engine;

    PeerDisconnectTask(NetEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        OrcTrace.info("NetEngine_Java", "peer disconnected");
    }
}
