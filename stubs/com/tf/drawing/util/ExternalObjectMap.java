/*
 * Stand-in for the office framework's ExternalObjectMap: objects kept under integer keys (see
 * IndexedMap).
 */
package com.tf.drawing.util;

public class ExternalObjectMap extends IndexedMap {

    public ExternalObjectMap() {
    }

    public ExternalObjectMap(boolean sortedKeys, boolean oneBased) {
        super(sortedKeys, oneBased);
    }
}
