package com.netease.rtc.video.support;

/**
 * Aspect ratio, long side to short side, that sent video is cropped to so it fills the peer's
 * screen.
 */
public final class CropConfig {
    public final int longSide;
    public final int shortSide;

    public CropConfig(int longSide, int shortSide) {
        this.longSide = longSide;
        this.shortSide = shortSide;
    }

    @Override
    public String toString() {
        return longSide + ":" + shortSide;
    }
}
