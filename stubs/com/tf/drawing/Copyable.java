/*
 * Stand-in for the office framework's Copyable: an object that can be copied.
 */
package com.tf.drawing;

public interface Copyable {
}
