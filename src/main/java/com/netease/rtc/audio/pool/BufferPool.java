/*
 * Recycles byte buffers wrapped in PooledBuffer subclasses, bounded by a maximum count and a total
 * byte size. release inserts buffers in comparator order and evicts from the front of the list
 * when a limit is exceeded. acquire removes the first buffer large enough or creates a new one by
 * reflection. Both methods lock on the pool, so they can be called from several threads.
 */
package com.netease.rtc.audio.pool;

import com.netease.rtc.video.buffer.PooledBuffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class BufferPool<T extends PooledBuffer> {

    /**
     * Orders pooled buffers by size.
     */
    protected static final Comparator<PooledBuffer> sizeComparator = new SizeComparator();

    private List<PooledBuffer> buffers = new ArrayList<PooledBuffer>(64);

    private int maxBytes;

    private int maxCount;

    private int totalBytes;

    private Class<T> elementClass;

    public BufferPool(Class<T> cls, int maxCount, int maxBytes) {
        this.maxBytes = maxBytes;
        this.maxCount = maxCount;
        // Counts from 1 to 64 pass; maxBytes is not checked.
        if (maxCount <= 0 || maxCount > 64) {
            throw new IllegalArgumentException("The pool count must be >0 and <64");
        }
        elementClass = cls;
        if (!PooledBuffer.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("The element type error");
        }
    }

    public final synchronized T acquire(Integer size) {
        // take the first pooled buffer that is large enough
        int i = 0;
        // With an ascending order such as [512, 1024, 4096], a request for 1000 returns the 1024
        // buffer and lowers totalBytes by 1024. The caller may get more capacity than requested.
        for (; i < buffers.size(); i++) {
            PooledBuffer buff = buffers.get(i);
            if (buff.data.length >= size) {
                totalBytes -= buff.data.length;
                buffers.remove(i);
                return (T) buff;
            }
        }
        PooledBuffer element = null;
        try {
            // Needs an accessible no-argument constructor; if reflection fails, the stack trace is
            // printed and null is returned.
            element = elementClass.newInstance();
            element.data = new byte[size];
            return (T) element;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns false for null, for a buffer longer than maxBytes and for one already pooled.
     */
    public final synchronized boolean release(PooledBuffer buff) {
        if (buff != null) {
            if (buff.data.length <= maxBytes && !buffers.contains(buff)) {

                // keep the list sorted by size
                int buffSearchResult = Collections.binarySearch(buffers, buff,
                        sizeComparator);
                // binarySearch returns -(insertion point) - 1 when there is no equal-sized entry,
                // so this recovers the insertion point. When a buffer of equal size is found, the
                // new buffer is inserted at that index.
                int buffIndex = buffSearchResult < 0 ? -buffSearchResult - 1
                        : buffSearchResult;

                buffers.add(buffIndex, buff);

                totalBytes += buff.data.length;
                // Evicts from index 0 until both limits hold. For example, with maxCount 2 and an
                // ascending pool [512, 1024], releasing 2048 appends it and then drops 512. A
                // buffer can be evicted right after it is inserted, yet the call still returns
                // true.
                while (totalBytes > maxBytes || buffers.size() > maxCount) {
                    PooledBuffer remBuff = buffers.remove(0);
                    totalBytes -= remBuff.data.length;
                }
                return true;
            }
        }
        return false;
    }

}
