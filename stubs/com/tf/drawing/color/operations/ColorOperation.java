/*
 * Stand-in for the office framework's ColorOperation: one transform of a colour (alpha, tint,
 * shade, luminance...).
 */
package com.tf.drawing.color.operations;

import java.awt.Color;

public interface ColorOperation {

    public Color apply(Color color);
}
