/*
 * Stand-in for the office framework's ShapeTable (drawing class): only the members the viewer calls.
 */
package com.tf.drawing;

public class ShapeTable {
}
