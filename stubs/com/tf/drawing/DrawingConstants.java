/*
 * Stand-in for the office framework's DrawingConstants (drawing interface): only the members the viewer calls.
 */
package com.tf.drawing;

public interface DrawingConstants {
}
