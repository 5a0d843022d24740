/*
 * Stand-in for the office framework's ITextContainer: what holds shape text.
 */
package com.tf.drawing;

public interface ITextContainer {
}
