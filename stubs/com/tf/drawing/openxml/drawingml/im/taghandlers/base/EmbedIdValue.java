/*
 * Stand-in for the office framework's DrawingML r:embed attribute value: a relationship id of the
 * part being read.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers.base;

public class EmbedIdValue {

    private final String id;

    public EmbedIdValue(String id) {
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
