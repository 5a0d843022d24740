/*
 * Stand-in for the office framework's IntMap: objects kept under integer keys (see IndexedMap).
 */
package com.tf.drawing.util;

public class IntMap extends IndexedMap {

    public IntMap() {
    }

    public IntMap(boolean sortedKeys, boolean oneBased) {
        super(sortedKeys, oneBased);
    }
}
