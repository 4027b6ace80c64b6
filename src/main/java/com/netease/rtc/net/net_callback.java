/*
 * Declares every entry point through which the net library calls back into Java. These cover the
 * login and connect results, received audio, video and app data, send-rate and network changes,
 * user joins and leaves, and the logout and disconnect events.
 */
package com.netease.rtc.net;

/**
 * Calls from the net library (Netlib) back into Java. Each returns 0 when handled.
 */
public interface net_callback {
    /**
     * ar carries the login outcome in its code field, with 200 or 101 as described on auth_result.
     */
    int cb_login(auth_result ar);

    /**
     * rp holds what both ends settled on when the call connected, which is the same rtc_parameter
     * object ConnectedTask passes on.
     */
    int cb_connected(rtc_parameter rp);

    int cb_video_key_change(long RtcKey, int keyLen);

    int cb_audio_key_change(long RtcKey, int keyLen);

    int cb_video_recv(byte[] buf, long UserId, int TimeStamp, int FragmentationCnt, int Type);

    int cb_audio_recv(byte[] buf, long UserId, int TimeStamp, int Type);

    int cb_app_data_recv(byte[] buf, long UserId, int extendDataLen, int dataType);

    int cb_app_notify_recv(byte[] buf, long UserId);

    int cb_send_frequency_change_callback(int Frequency);

    int cb_audio_sendrate_change(int rate);

    int cb_video_sendrate_change(int rate);

    int cb_user_join(long UserId);

    int cb_user_leave(long UserId, int reason);

    int cb_p2p_state(int state);

    int cb_mode_change(int mode);

    int cb_netstate_change(int NetType);

    int cb_other_net_change(int NetType);

    int cb_protocal_incompatible(int ServerVersion);

    int cb_server_disconnected();

    int cb_logout_finish_callback();

    int cb_voice_disrecv_callback();

    int cb_peer_disconnected();
}
