/*
 * Stand-in for the office framework's TextChangeHandler (drawing interface): only the members the viewer calls.
 */
package com.tf.drawing.handler;

public interface TextChangeHandler {
}
