package com.tf.showviewer.text;

import java.util.ArrayList;

import javax.swing.text.Segment;

/**
 * A shared pool of Segments, so that the views measuring and painting text do not make a
 * new one for each call. Take one with getSegment and give it back with releaseSegment.
 */
public class SegmentPool {

    /**
     * A raw list guarded by its own lock. Nothing bounds its size: every release adds one entry.
     */
    private static final ArrayList pool = new ArrayList();

    private SegmentPool() {
    }

    /**
     * Returns a Segment from the pool, or a new one when the pool is empty.
     */
    public static Segment getSegment() {
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                // Taking from the end avoids shifting the other elements.
                return (Segment) pool.remove(size - 1);
            }
        }
        // When the pool is empty, a new Segment is made outside the lock.
        return new Segment();
    }

    /**
     * Gives a Segment back to the pool. It must not be used after this.
     */
    public static void releaseSegment(Segment segment) {
        // Nothing checks whether a segment is already pooled, so each segment must be released
        // exactly once.
        if (segment == null) {
            return;
        }
        // The offset and the iteration index are left as they are: callers may still read the
        // index of the character they stopped at right after giving the segment back.
        segment.array = null;
        segment.count = 0;
        synchronized (pool) {
            pool.add(segment);
        }
    }

    /**
     * Same as releaseSegment.
     */
    public static void release(Segment segment) {
        releaseSegment(segment);
    }
}
