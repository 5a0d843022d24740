/*
 * Stand-in for the office framework's DrawingPanel: the panel that shows and edits a drawing.
 */
package com.tf.drawing;

public interface DrawingPanel {
}
