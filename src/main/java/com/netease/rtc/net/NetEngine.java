/*
 * Wraps the native Netlib calls for an RTC session and routes its callbacks back to an
 * EngineListener. The static methods log through OrcTrace, forward arguments to Netlib and treat a
 * zero return code as success. As the net_callback, most callbacks are posted as tasks to the
 * main-thread Handler; the video, audio and send-frequency callbacks call the listener directly on
 * the calling thread. The static AtomicBoolean flags are shared process-wide, and login and logout
 * update loggedIn, logoutStarted and logoutFinished.
 */
package com.netease.rtc.net;

import android.os.Handler;
import android.os.Looper;

import com.netease.rtc.trace.OrcTrace;

import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 网络层封装
 */
public final class NetEngine implements net_callback {
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static AtomicBoolean started = new AtomicBoolean(false);
    public static AtomicBoolean loggedIn = new AtomicBoolean(false);
    public static AtomicBoolean disposed = new AtomicBoolean(false);
    public static AtomicBoolean logoutStarted = new AtomicBoolean(false);
    public static AtomicBoolean logoutFinished = new AtomicBoolean(false);
    /**
     * Bound to the main Looper in the constructor, so every task posted from a callback runs on
     * the main thread, whichever thread the callback arrived on.
     */
    private Handler mainHandler;
    /**
     * May be null; only the direct-call callbacks check it before use.
     */
    EngineListener listener;

    public NetEngine(EngineListener listener_) {
        mainHandler = new Handler(Looper.getMainLooper());
        listener = listener_;
    }

    public interface EngineListener {
        void onLogin(auth_result ar);
        void onConnected(rtc_parameter rp);
        void onAppNotify(byte[] data);
        void onVideoRecv(byte[] data, long UserId, int TimeStamp);
        void onVoiceRecv(byte[] data, long UserId, int TimeStamp, int Type);
        int onSendFrequencyChange(int Frequency);
        int onVoiceBitrateChange(int rate);
        int onVideoBitrateChange(int rate);

        void onUserJoin(long UserId);
        void onUserLeave(long UserId, int reason);

        void onNetStateChange(int NetType);

        void onPeerNetChange(int NetType);

        void onProtocolIncompatible(int ServerVersion);
        void onServerDisconnected();
        void onLogoutFinished();
    }


    public static void setMode(int mode) {
        OrcTrace.info("NetEngine_Java", "set rtc mode " + mode);
        Netlib.setMode(mode);
    }

    /**
     * OrcTrace.release() runs after the result is logged, so the uninit message is written before
     * tracing shuts down.
     */
    public static boolean uninit() {
        boolean ret = (Netlib.uninit() == 0);
        OrcTrace.info("NetEngine_Java", "uninit -> " + ret);
        OrcTrace.release();
        return ret;
    }

    /**
     * Always returns true, whatever Netlib does. The video call takes its arguments in a different
     * order: lowerbound_bitrate, then key_switch_interval, then lowerbound_fps.
     */
    public static boolean setThresholds(int audio_rate, int audio_rtt, int audio_loss, int audio_jitter, int key_switch_interval, int lowerbound_fps, int lowerbound_bitrate) {
        Netlib.setAudioRateAndRttThreshold(audio_rate, audio_rtt, audio_loss, audio_jitter);
        Netlib.setVideoRateThreshold(lowerbound_bitrate, key_switch_interval, lowerbound_fps);
        return true;
    }

    public static boolean login(net_config cfg) {
        // The config is written to the trace only after Netlib.login returns, line by line from
        // cfg.toLog().
        boolean ret = (Netlib.login(cfg) == 0);
        for (String x: cfg.toLog())
            OrcTrace.info("NetEngine_Java", x);
        OrcTrace.info("NetEngine_Java", "login -> " + ret);
        return ret;
    }

    public static boolean sendNotify(String message) {
        // The length passed is in UTF-8 bytes, not chars; for example, "é" is one char but two
        // bytes.
        byte[] msg = message.getBytes(Charset.forName("UTF-8"));
        return Netlib.sendNotify(msg, msg.length, 0L) == 0;
    }

    public static boolean sendAudio(byte[] buf, int frameLen, int timestamp) {
        return (Netlib.sendAudio(buf, frameLen, timestamp) == 0);
    }

    public static long[] logout(int forceStopFlag, int asynclogout, int section) {
        OrcTrace.info("NetEngine_Java", "logout start");
        // Clears logoutFinished before setting logoutStarted, so a reader that sees started=true
        // never also sees a finished flag left over from an earlier logout.
        logoutFinished.set(false);
        logoutStarted.set(true);
        // The array from Netlib is returned unchanged and is not checked for null here.
        long[] lost_users = Netlib.logout(forceStopFlag, asynclogout, section);
        OrcTrace.info("NetEngine_Java", "logout -> OK");
        return lost_users;
    }
    public static boolean relogin() {
        OrcTrace.info("NetEngine_Java", "relogin start");
        boolean ret = (Netlib.relogin() == 0);
        OrcTrace.info("NetEngine_Java", "relogin -> " + ret);
        return ret;
    }

    public static boolean setNetType(int net_type) {
        return (Netlib.setNetType(net_type) == 0);
    }

    public static boolean sendVideo(byte[] buf, int frameLen, int timestamp) {
        return (Netlib.sendVideo(buf, frameLen, timestamp) == 0);
    }

    @Override
    public final int cb_login(auth_result ar)
    {
        // Only auth code 200 sets loggedIn; other codes leave the flag as it was and are still
        // posted.
        if (ar.code == 200) {
            loggedIn.set(true);
        }

        mainHandler.post(new LoginTask(this, ar));
        return 0;
    }

    @Override
    public final int   cb_connected(rtc_parameter rp) {
        mainHandler.post(new ConnectedTask(this, rp));
        return 0;
    }

    @Override
    public final int   cb_video_key_change(long RtcKey, int keyLen) {
        return 0;
    }

    @Override
    public final int   cb_audio_key_change(long RtcKey, int keyLen) {
        return 0;
    }

    @Override
    public final int   cb_video_recv(byte[] buf, long UserId, int TimeStamp, int FragmentationCnt, int Type) {
        if (listener != null)
            listener.onVideoRecv(buf, UserId, TimeStamp);
        return 0;
    }

    @Override
    public final int   cb_audio_recv(byte[] buf, long UserId, int TimeStamp, int Type ) {
        if (listener != null)
            listener.onVoiceRecv(buf, UserId, TimeStamp, Type);
        return 0;
    }

    @Override
    public final int   cb_app_data_recv(byte[] buf, long UserId, int extendDataLen, int dataType) {
        return 0;
    }

    @Override
    public final int   cb_app_notify_recv(byte[] buf, long UserId) {
        mainHandler.post(new AppNotifyTask(this, buf, UserId));
        return 0;
    }

    @Override
    public final int   cb_send_frequency_change_callback(int Frequency) {
        int ret = -1;
        if (listener != null)
            ret = listener.onSendFrequencyChange(Frequency);
        return ret;
    }
    @Override
    public final int   cb_audio_sendrate_change(int rate) {
        mainHandler.post(new AudioSendRateTask(this, rate));
        return 0;
    }
    @Override
    public final int   cb_video_sendrate_change(int rate) {
        mainHandler.post(new VideoSendRateTask(this, rate));
        return 0;
    }

    @Override
    public final int   cb_user_join(long UserId) {
        mainHandler.post(new UserJoinTask(this, UserId));
        return 0;
    }

    @Override
    public final int   cb_user_leave(long UserId, int reason) {
        mainHandler.post(new UserLeaveTask(this, UserId, reason));
        return 0;
    }

    @Override
    public final int   cb_p2p_state(int state) {
        mainHandler.post(new P2pStateTask(this, state));
        return 0;
    }

    @Override
    public final int   cb_mode_change(int mode) {
        return 0;
    }
    @Override
    public final int cb_netstate_change(int NetType) {
        mainHandler.post(new NetStateTask(this, NetType));
        return 0;
    }
    @Override
    public final int cb_other_net_change(int NetType) {
        mainHandler.post(new OtherNetChangeTask(this, NetType));
        return 0;
    }
    @Override
    public final int   cb_protocal_incompatible(int ServerVersion) {
        mainHandler.post(new ProtocolIncompatibleTask(this, ServerVersion));
        return 0;
    }
    @Override
    public final int   cb_server_disconnected() {
        mainHandler.post(new ServerDisconnectTask(this));
        return 0;
    }

    @Override
    public final int cb_logout_finish_callback() {
        mainHandler.post(new LogoutFinishTask(this));
        return 0;
    }

    @Override
    public final int  cb_voice_disrecv_callback() {
        return 0;
    }
    @Override
    public final int cb_peer_disconnected() {
        mainHandler.post(new PeerDisconnectTask(this));
        return 0;
    }
}
