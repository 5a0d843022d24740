/*
 * Stand-in for the office framework's DialogUnitProvider: what gives the drawing dialogs their
 * measuring unit.
 */
package com.tf.drawing.ui.dlg;

public interface DialogUnitProvider extends DrawingDialog {
}
