/*
 * Stand-in for the office framework's DrawingML import context of a theme part (what the importer
 * of such elements is made with).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.theme;

public class ThemeImportContext {

    public ThemeImportContext() {
    }
}
