package com.netease.rtc.audio.pool;

import com.netease.rtc.video.buffer.PooledBuffer;

import java.util.Comparator;

/**
 * Orders pooled buffers by the length of their data, smallest first.
 */
final class SizeComparator implements Comparator<PooledBuffer> {

    @Override
    public int compare(PooledBuffer a, PooledBuffer b) {
        return Integer.compare(a.data.length, b.data.length);
    }
}
