/*
 * Stand-in for the office framework's ShapeContainer (drawing interface): only the members the viewer calls.
 */
package com.tf.drawing;

public interface ShapeContainer {
}
