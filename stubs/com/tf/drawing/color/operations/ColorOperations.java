/*
 * Stand-in for the office framework's ColorOperations (drawing class): only the members the viewer calls.
 */
package com.tf.drawing.color.operations;

public class ColorOperations {
}
