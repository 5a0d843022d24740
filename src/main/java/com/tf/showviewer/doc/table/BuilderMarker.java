package com.tf.showviewer.doc.table;

/**
 * Marker type for the package-level constructors of BorderLine.
 */
class BuilderMarker
{}
