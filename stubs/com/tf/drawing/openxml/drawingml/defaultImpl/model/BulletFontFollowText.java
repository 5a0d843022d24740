/*
 * Stand-in for the office framework's DrawingML a:buFontTx model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

public class BulletFontFollowText {
}
