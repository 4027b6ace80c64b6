package com.netease.rtc.net;

import com.netease.rtc.trace.OrcTrace;

/**
 * Traces the net library's peer-to-peer state on the main thread; the engine has no use for it.
 */
final class P2pStateTask implements Runnable {
    private final NetEngine engine;
    private final int state;

    P2pStateTask(NetEngine engine, int state) {
        this.engine = engine;
        this.state = state;
    }

    @Override
    public void run() {
        OrcTrace.info("NetEngine_Java", "p2p state -> " + state);
    }
}
