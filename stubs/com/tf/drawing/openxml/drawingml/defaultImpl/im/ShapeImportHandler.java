/*
 * Stand-in for the office framework's callback through which the DrawingML importers reach the
 * document being built (pictures).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im;

public interface ShapeImportHandler {

    /**
     * Loads the picture the relationship id of the part being read points at into the document.
     * @return the picture's index in the document's pictures
     */
    int loadImageRelation(String relationshipId);
}
