/*
 * Stand-in for the office framework's ShapeData: data a shape carries (its text, a hyperlink
 * target...).
 */
package com.tf.drawing;

public interface ShapeData {
}
