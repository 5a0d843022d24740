/*
 * Stand-in for the office framework's ObjectList: objects kept under integer keys (see IndexedMap).
 */
package com.tf.drawing.util;

public class ObjectList extends IndexedMap {

    public ObjectList() {
    }

    public ObjectList(boolean sortedKeys, boolean oneBased) {
        super(sortedKeys, oneBased);
    }
}
