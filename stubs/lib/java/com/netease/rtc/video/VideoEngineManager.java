/*
 * Stand-in for the engine's native video engine (librtc_engine: camera capture, encoder, decoders,
 * renderers), which is not served and talks to the camera and the codecs: it keeps the senders,
 * receivers and surfaces it is given and answers success. No frame is captured, coded or drawn.
 */
package com.netease.rtc.video;

import android.content.Context;
import android.view.SurfaceView;

import com.netease.rtc.RtcEngineImpl;
import com.netease.rtc.video.support.CameraManager;
import com.netease.rtc.video.support.CropConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoEngineManager {

    public final CameraManager cameraManager;
    public boolean useFallbackCodec;
    public int protocolVersion;
    public int networkQuality;
    public int targetBitrate;
    public int framesSent;
    public int framesReceived;
    public int framesRendered;
    public final Map<Long, Receiver> receivers = new HashMap<Long, Receiver>();
    public Sender sender;

    public VideoEngineManager(Context context, RtcEngineImpl engine) {
        cameraManager = new CameraManager();
    }

    public boolean startReceiver(long userId, int codecIndex, SurfaceView surface) {
        Receiver receiver = receivers.get(userId);
        if (receiver == null) {
            receivers.put(userId, new Receiver(codecIndex, surface));
        } else {
            receiver.surface = surface;
        }
        return true;
    }

    public void setSenderSurface(SurfaceView surface) {
        if (sender != null) {
            sender.surface = surface;
        }
    }

    public void setReceiverSurface(long userId, SurfaceView surface) {
        Receiver receiver = receivers.get(userId);
        if (receiver != null) {
            receiver.surface = surface;
        }
    }

    public static final class Receiver {
        final int codecIndex;
        SurfaceView surface;
        boolean stopped;

        Receiver(int codecIndex, SurfaceView surface) {
            this.codecIndex = codecIndex;
            this.surface = surface;
        }

        public void receive(int jitter, byte[] frame) {
        }

        public void stop() {
            stopped = true;
        }
    }

    public final class Sender {
        public final AtomicBoolean running = new AtomicBoolean(false);
        public final Vie vie = new Vie();
        final int codecIndex;
        final int cameraId;
        final int rotation;
        final int resolutionIndex;
        final SurfaceView preview;
        SurfaceView surface;
        final VideoConfig videoConfig;
        final CropConfig crop;

        public Sender(int codecIndex, int cameraId, int rotation, int resolutionIndex, SurfaceView preview,
                      SurfaceView surface, VideoConfig videoConfig, CropConfig crop) {
            this.codecIndex = codecIndex;
            this.cameraId = cameraId;
            this.rotation = rotation;
            this.resolutionIndex = resolutionIndex;
            this.preview = preview;
            this.surface = surface;
            this.videoConfig = videoConfig;
            this.crop = crop;
        }

        public boolean start() {
            running.set(true);
            vie.acquireRef(true);
            return true;
        }

        public void stop() {
            running.set(false);
            vie.releaseRef();
        }
    }

    /** The native encoder of a sender: created by acquireRef(true), freed with its last reference. */
    public static final class Vie {
        private int refs;
        private boolean created;
        int sendRate;
        int frameRate;
        int intraFrames;

        public synchronized boolean acquireRef(boolean create) {
            refs++;
            if (create) {
                created = true;
            }
            return created;
        }

        public synchronized void releaseRef() {
            if (--refs <= 0) {
                refs = 0;
                created = false;
            }
        }

        public int forceIntraFrame() {
            intraFrames++;
            return 0;
        }

        public void setSendRate(int bitrate, int frameRate) {
            sendRate = bitrate;
            this.frameRate = frameRate;
        }
    }
}
