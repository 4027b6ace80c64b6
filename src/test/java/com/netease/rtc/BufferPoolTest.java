/*
 * Checks BufferPool's acquire and release against buffer size, the pool's byte limit and repeated
 * releases, using the buffer identity that assertSame sees.
 */
package com.netease.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.netease.rtc.audio.pool.BufferPool;
import com.netease.rtc.video.buffer.PooledBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The buffer pool: the smallest pooled buffer that is large enough, the limits, one place per buffer.
 */
@RunWith(RobolectricTestRunner.class)
public class BufferPoolTest {

    @Test
    public void acquireTakesTheSmallestPooledBufferThatFits() {
        // Both buffers are freshly made at the sizes asked for, since the pool starts empty.
        BufferPool<PooledBuffer> pool = new BufferPool<PooledBuffer>(PooledBuffer.class, 4, 1000);
        PooledBuffer large = pool.acquire(300);
        PooledBuffer small = pool.acquire(100);
        assertEquals(300, large.data.length);
        pool.release(large);
        pool.release(small);
        // 100 is the smallest pooled buffer that holds 80, and once it is taken the 300 one is
        // next.
        assertSame(small, pool.acquire(80));
        assertSame(large, pool.acquire(80));
        // With the pool now empty, a new buffer is made with exactly 80 bytes.
        assertEquals(80, pool.acquire(80).data.length);
    }

    @Test
    public void releaseKeepsTheLimitsAndEachBufferOnce() {
        BufferPool<PooledBuffer> pool = new BufferPool<PooledBuffer>(PooledBuffer.class, 4, 1000);
        PooledBuffer a = pool.acquire(500);
        PooledBuffer b = pool.acquire(600);
        assertTrue(pool.release(a));
        // A second release of the same buffer is refused, so a buffer is held at most once.
        assertFalse(pool.release(a));
        // A 1200-byte buffer exceeds the 1000 limit on its own and is refused.
        assertFalse(pool.release(pool.acquire(1200)));
        assertTrue(pool.release(b));
        // 500 + 600 bytes are over the limit: the smaller one went
        assertSame(b, pool.acquire(100));
        assertNotSame(a, pool.acquire(100));
    }
}
