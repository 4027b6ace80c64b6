package com.netease.rtc.video.buffer;

/**
 * A byte buffer that a BufferPool hands out and takes back.
 */
public class PooledBuffer {
    public byte[] data;

    public PooledBuffer() {
    }
}
