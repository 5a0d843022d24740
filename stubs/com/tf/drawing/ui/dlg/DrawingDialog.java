/*
 * Stand-in for the office framework's DrawingDialog: what an editor gives its shape format
 * dialogs (the measuring unit; see DialogUnitProvider). The viewer opens no such dialog.
 */
package com.tf.drawing.ui.dlg;

public interface DrawingDialog {
}
