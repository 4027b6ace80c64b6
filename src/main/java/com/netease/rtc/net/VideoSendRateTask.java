package com.netease.rtc.net;

/**
 * Hands the net library's video send rate to the engine on the main thread.
 */
final class VideoSendRateTask implements Runnable {
    private final NetEngine engine;
    private final int rate;

    VideoSendRateTask(NetEngine engine, int rate) {
        this.engine = engine;
        this.rate = rate;
    }

    @Override
    public void run() {
        if (engine.listener != null) {
            engine.listener.onVideoBitrateChange(rate);
        }
    }
}
