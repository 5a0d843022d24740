/*
 * Stand-in for the office framework's DrawingActionUtils (drawing class): only the members the viewer calls.
 */
package com.tf.drawing.action;

public class DrawingActionUtils {
}
