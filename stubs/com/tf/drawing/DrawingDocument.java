/*
 * Stand-in for the office framework's DrawingDocument: a document of drawings, with the model
 * (slide or document) that owns it.
 */
package com.tf.drawing;

public interface DrawingDocument {

    public Object getOwnerModel();
}
