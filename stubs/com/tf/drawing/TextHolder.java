/*
 * Stand-in for the office framework's TextHolder: the text attached to a shape (the project's
 * doc.drawingmodel.TextContainer is one).
 */
package com.tf.drawing;

public interface TextHolder {
}
