/*
 * Stand-in for the office framework's DrawingML import context of a picture shape (what the
 * importer of such elements is made with).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture;

public class PictureImportContext {

    public PictureImportContext() {
    }
}
