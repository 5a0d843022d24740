/*
 * Stand-in for the office framework's DrawingML paragraph content entry (a run, field or line
 * break).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

public class ParagraphContent {

    private final Object value;

    public ParagraphContent(Object value) {
        this.value = value;
    }

    /** @return a TextRun, TextField or LineBreak */
    public Object getValue() {
        return value;
    }
}
