/*
 * Stand-in for the office framework's DrawingML a:buNone model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

public class NoBullet {
}
