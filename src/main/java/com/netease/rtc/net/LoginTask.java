package com.netease.rtc.net;

/**
 * Hands a login result to the engine on the main thread.
 */
final class LoginTask implements Runnable {
    private final NetEngine engine;
    private final auth_result ar;

    LoginTask(NetEngine engine, auth_result ar) {
        this.engine = engine;
        this.ar = ar;
    }

    @Override
    public void run() {
        if (engine.listener != null) {
            engine.listener.onLogin(ar);
        }
    }
}
