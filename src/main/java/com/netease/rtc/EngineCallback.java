package com.netease.rtc;

/**
 * Calls from the voice and video engines into RtcEngineImpl.
 */
public interface EngineCallback {

    /** A coded voice frame to send. */
    void onVoiceSend(byte[] data, int start, int len);

    /** A coded video frame to send. */
    void onVideoSend(byte[] data, int start, int len);

    /** A decoder lost its reference: ask the peer for a key frame. */
    void requestIntraFrame();

    /** Quality of the received media. */
    void onNetChange(int state);
}
