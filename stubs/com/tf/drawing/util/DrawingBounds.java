/*
 * Stand-in for the office framework's DrawingBounds (drawing class): only the members the viewer calls.
 */
package com.tf.drawing.util;

public class DrawingBounds {
}
