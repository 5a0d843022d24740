/*
 * Stand-in for the office framework's DrawingML import context of presentation DrawingML (what
 * the importer of such elements is made with).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im;

public class ShowImportContext {

    public ShowImportContext() {
    }
}
