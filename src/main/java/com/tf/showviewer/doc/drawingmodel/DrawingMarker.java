package com.tf.showviewer.doc.drawingmodel;

/**
 * Marker for drawing
 */
public interface DrawingMarker {
}
