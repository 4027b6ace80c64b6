/*
 * Builds an in-memory list of the device's cameras once, at construction, each with its id and
 * facing, and answers the front-camera question by scanning that list; the camera API is not read
 * again afterwards.
 */
package com.netease.rtc.video.support;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's cameras, read once.
 */
public final class CameraManager {

    public final List<CameraEntry> cameras = new ArrayList<CameraEntry>();

    public CameraManager() {
        int count = Camera.getNumberOfCameras();
        for (int id = 0; id < count; id++) {
            // A fresh CameraInfo for each id, so every entry keeps its own facing value.
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            cameras.add(new CameraEntry(id, info.facing));
        }
    }

    public boolean hasFrontCamera() {
        for (CameraEntry camera : cameras) {
            if (camera.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }

    public static final class CameraEntry {
        public final int cameraId;
        public final int facing;

        CameraEntry(int cameraId, int facing) {
            this.cameraId = cameraId;
            this.facing = facing;
        }
    }
}
