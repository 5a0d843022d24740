/*
 * Stand-in for the office framework's DrawingDialog: the shape format dialog of an editor. The
 * viewer never opens one.
 */
package com.tf.drawing.ui.dlg;

public class DrawingDialog {
}
