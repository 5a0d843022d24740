/*
 * Stand-in for the office framework's HandleProvider: what a shape view factory makes for the
 * handles of a view (handle lists and controllers).
 */
package com.tf.drawing;

public interface HandleProvider {
}
