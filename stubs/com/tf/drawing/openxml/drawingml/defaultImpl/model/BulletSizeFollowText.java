/*
 * Stand-in for the office framework's DrawingML a:buSzTx model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

public class BulletSizeFollowText {
}
