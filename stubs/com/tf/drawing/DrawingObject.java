/*
 * Stand-in for the office framework's DrawingObject (drawing interface): only the members the viewer calls.
 */
package com.tf.drawing;

public interface DrawingObject {
}
