/*
 * Stand-in for the office framework's DrawingML import context of text and connection elements
 * (what the importer of such elements is made with).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder;

public class ElementHolderContext {

    public ElementHolderContext() {
    }
}
