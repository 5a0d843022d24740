/*
 * Stand-in for the office framework's ITextContainer: what holds the text of a shape (the
 * project's doc.drawingmodel.TextContainer is one, through DrawingText).
 */
package com.tf.drawing;

public interface ITextContainer extends TextHolder {
}
