package com.tf.showviewer.text.event;

import java.util.EventObject;

/**
 * Tells the editor listeners of a text component that its caret or selection changed.
 */
public class EditorEvent extends EventObject {

    private final int dot;
    private final int mark;

    /**
     * Dot and mark are fixed when the event is made. They are equal when nothing is selected, and
     * dot may be below mark.
     */
    public EditorEvent(Object source, int dot, int mark) {
        super(source);
        this.dot = dot;
        this.mark = mark;
    }

    /** Returns the offset of the caret. */
    public int getDot() {
        return dot;
    }

    /** Returns the other end of the selection (the caret's offset when nothing is selected). */
    public int getMark() {
        return mark;
    }
}
