/*
 * Stand-in for the office framework's DrawingCursors: the mouse cursors of the drawing views.
 */
package com.tf.drawing.handler;

import java.awt.Cursor;

public class DrawingCursors {

    /** Over something that can be clicked. */
    public static final Cursor handCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

    private DrawingCursors() {
    }
}
