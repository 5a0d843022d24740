/*
 * Declares DocumentMarker, an empty class implementing ShapeProvider with no fields or methods of
 * its own.
 */
package com.tf.showviewer.doc;

public class DocumentMarker implements ShapeProvider {

 
}
