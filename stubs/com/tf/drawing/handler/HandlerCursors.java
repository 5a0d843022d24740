/*
 * Stand-in for the office framework's HandlerCursors: the mouse cursors of the shape handles.
 */
package com.tf.drawing.handler;

import java.awt.Cursor;

public class HandlerCursors {

    /** Over no handle. */
    public static final Cursor DEFAULT = Cursor.getDefaultCursor();

    private HandlerCursors() {
    }
}
