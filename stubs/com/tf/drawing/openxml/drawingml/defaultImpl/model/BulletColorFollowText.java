/*
 * Stand-in for the office framework's DrawingML a:buClrTx model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

public class BulletColorFollowText {
}
