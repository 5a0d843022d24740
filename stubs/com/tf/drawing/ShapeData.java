/*
 * Stand-in for the office framework's ShapeData (drawing class): only the members the viewer calls.
 */
package com.tf.drawing;

public class ShapeData {
}
