/*
 * Stand-in for the office framework's DrawingDialog (drawing class): only the members the viewer calls.
 */
package com.tf.drawing.ui.dlg;

public class DrawingDialog {
}
