/*
 * Stand-in for the office framework's ShapeTable: which model owns which drawing. Shape ids are
 * given out in clusters of 1024 per drawing (the Office drawing format's id clusters), so the
 * drawing of a shape id is the id divided by 1024.
 */
package com.tf.drawing;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShapeTable {

    /** Shape ids per id cluster. */
    public static final int CLUSTER_SIZE = 1024;

    private final Map owners = new LinkedHashMap();

    /**
     * Returns the id of the drawing (id cluster) a shape id belongs to.
     */
    public int getParentId(int shapeId) {
        return shapeId / CLUSTER_SIZE;
    }

    /**
     * Records the owner of a drawing id.
     */
    public void register(Integer id, Object owner) {
        owners.put(id, owner);
    }

    public Object getOwner(int id) {
        return owners.get(Integer.valueOf(id));
    }

    /**
     * Forgets the owner of the drawing the shape id belongs to.
     */
    public void release(int shapeId) {
        owners.remove(Integer.valueOf(getParentId(shapeId)));
    }

    /**
     * Returns the drawing id the owner is recorded under, -1 if it is not.
     */
    public int indexOf(Object owner) {
        for (Iterator i = owners.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            if (entry.getValue() == owner) {
                return ((Integer) entry.getKey()).intValue();
            }
        }
        return -1;
    }

    public void clear() {
        owners.clear();
    }
}
