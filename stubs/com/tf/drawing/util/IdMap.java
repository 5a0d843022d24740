/*
 * Stand-in for the office framework's IdMap: objects kept under integer keys (see IndexedMap).
 */
package com.tf.drawing.util;

public class IdMap extends IndexedMap {

    public IdMap() {
    }

    public IdMap(boolean sortedKeys, boolean oneBased) {
        super(sortedKeys, oneBased);
    }
}
