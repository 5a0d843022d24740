/*
 * Stand-in for the office framework's DrawingControl: a component that stands for another one
 * (its owner) in the drawing user interface.
 */
package com.tf.drawing.ui;

import java.awt.Component;

public interface DrawingControl {

    public Component getOwnerComponent();
}
