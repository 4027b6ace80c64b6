package com.netease.rtc.net;

/**
 * Hands the net library's audio send rate to the engine on the main thread.
 */
final class AudioSendRateTask implements Runnable {
    private final NetEngine engine;
    private final int rate;

    AudioSendRateTask(NetEngine engine, int rate) {
        this.engine = engine;
        this.rate = rate;
    }

    @Override
    public void run() {
        if (engine.listener != null) {
            engine.listener.onVoiceBitrateChange(rate);
        }
    }
}
