/*
 * Stand-in for the office framework's TextSource: a source of shape text (the project's
 * doc.drawingmodel.TextContainer is one).
 */
package com.tf.drawing;

public interface TextSource {
}
