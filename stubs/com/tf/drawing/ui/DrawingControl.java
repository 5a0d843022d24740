/*
 * Stand-in for the office framework's DrawingControl (drawing interface): only the members the viewer calls.
 */
package com.tf.drawing.ui;

public interface DrawingControl {
}
