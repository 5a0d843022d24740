/*
 * Stand-in for the office framework's ObjectMap: objects kept under integer keys (see IndexedMap).
 */
package com.tf.drawing.util;

public class ObjectMap extends IndexedMap {

    public ObjectMap() {
    }

    public ObjectMap(boolean sortedKeys, boolean oneBased) {
        super(sortedKeys, oneBased);
    }
}
