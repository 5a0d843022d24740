/*
 * Stand-in for the office framework's DrawingText: the text of a shape (implemented by the
 * project's doc.drawingmodel.TextContainer).
 */
package com.tf.drawing;

public interface DrawingText extends ITextContainer, TextSource, DrawingModel, ShapeData, ShapeModel {
}
