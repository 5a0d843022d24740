/*
 * Stand-in for the office framework's DrawingCursors (drawing class): only the members the viewer calls.
 */
package com.tf.drawing.handler;

public class DrawingCursors {
}
