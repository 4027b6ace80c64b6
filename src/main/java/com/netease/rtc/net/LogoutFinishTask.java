package com.netease.rtc.net;

/**
 * Tells the engine on the main thread that the logout is done, and finishes an uninit that
 * dispose() left waiting for it.
 */
final class LogoutFinishTask implements Runnable {
    private final NetEngine engine;

    LogoutFinishTask(NetEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        // Set here on the main thread, where dispose() reads it, so the uninit runs exactly once.
        NetEngine.logoutFinished.set(true);
        if (engine.listener != null) {
            engine.listener.onLogoutFinished();
        }
        if (NetEngine.disposed.get()) {
            NetEngine.uninit();
        }
    }
}
