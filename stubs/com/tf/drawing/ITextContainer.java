/*
 * Stand-in for the office framework's ITextContainer (drawing interface): only the members the viewer calls.
 */
package com.tf.drawing;

public interface ITextContainer {
}
