/*
 * Fixes the calling surface of the engine with only abstract methods, so all behavior lives in a
 * subclass. The configuration and the observer are given before joinChannel. Events then reach the
 * caller through IRtcEventHandler, and the mute, speaker and audio-mode setters each have a
 * matching query.
 */
package com.netease.rtc.sdk;

import android.view.SurfaceView;

import com.netease.rtc.sdk.toolbox.ScreenLocker;

/**
 * 音视频引擎: create it, give it an RtcConfig and an IRtcEventHandler, then join and leave the
 * channel; dispose it when done.
 */
public abstract class IRtcEngine {

    public abstract int versionCode();

    /**
     * The fields of the given RtcConfig are checked here, as RtcConfig's own comment states.
     */
    public abstract void setRtcConfig(RtcConfig config);

    public abstract void setLocalExtraConfigPath(String path);

    /**
     * Only the groups that are set override the engine; null groups leave its choices alone.
     */
    public abstract void setExperimentalConfig(ExperimentalConfig config);

    /**
     * The handler's methods are invoked on the main thread while a call runs.
     */
    public abstract void setObserver(IRtcEventHandler handler);

    /**
     * The final outcome comes later through IRtcEventHandler.onJoinedChannel, with code 200 when
     * the server took the login.
     */
    public abstract boolean joinChannel();

    public abstract void leaveChannel();

    public abstract void rejoinChannel();

    public abstract void dispose();

    public abstract StatisticInfo getStatistic();

    public abstract void setMute(boolean on);

    public abstract boolean muteEnabled();

    public abstract void setSpeaker(boolean on);

    public abstract boolean speakerEnabled();

    public abstract void setAudioMode(int mode);

    public abstract int getAudioMode();

    public abstract void adjustVolumeRaise();

    public abstract void adjustVolumeLower();

    /**
     * ScreenLocker declares no methods, so the engine gets only the object itself.
     */
    public abstract void setScreenLocker(ScreenLocker locker);

    public abstract void setCapturePreview(SurfaceView preview);

    /**
     * Render views are looked up by a String peer, whereas setVideoReceive identifies users by a
     * long id.
     */
    public abstract SurfaceView getSurfaceRender(String peer);

    public abstract void switchRender(String peer1, String peer2);

    public abstract boolean setVideoSend(boolean on);

    public abstract boolean setVideoReceive(long userId, boolean on);

    public abstract void switchCamera();

    public abstract boolean hasMultipleCameras();

    public abstract boolean frontCameraIsSet();

    public abstract boolean isSendingVideo();

    public abstract boolean isReceivingVideo();

    public abstract boolean isVideoSendEnable();

    public abstract boolean isVideoRunning();

    public abstract boolean isVoiceRunning();

    public abstract void setDeviceOrientation(int orientation);

    public abstract boolean switchToAudioMode();

    public abstract boolean switchToVideoMode();
}
