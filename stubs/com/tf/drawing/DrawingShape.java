/*
 * Stand-in for the office framework's DrawingShape: the host application's data attached to a
 * shape (the client shape; the project's doc.drawingmodel.ShapeModel is one).
 */
package com.tf.drawing;

public interface DrawingShape extends ShapeData {
}
