/*
 * Stand-in for the office framework's DrawingML r:id attribute value: a relationship id of the
 * part being read.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers.base;

public class RelationshipIdValue {

    private final String id;

    public RelationshipIdValue(String id) {
        this.id = id;
    }

    /** @return the relationship id */
    public String getId() {
        return id;
    }

    public String toString() {
        return id;
    }
}
