/*
 * Stand-in for the office framework's DrawingUtils (drawing class): only the members the viewer calls.
 */
package com.tf.drawing.util;

public class DrawingUtils {
}
