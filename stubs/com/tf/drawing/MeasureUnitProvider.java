/*
 * Stand-in for the office framework's MeasureUnitProvider (drawing interface): only the members the viewer calls.
 */
package com.tf.drawing;

public interface MeasureUnitProvider {
}
