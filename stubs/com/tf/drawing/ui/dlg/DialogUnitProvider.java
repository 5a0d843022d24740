/*
 * Stand-in for the office framework's DialogUnitProvider (drawing interface): only the members the viewer calls.
 */
package com.tf.drawing.ui.dlg;

public interface DialogUnitProvider {
}
