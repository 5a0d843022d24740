/*
 * Stand-in for the office framework's DrawingML importer of a theme part.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.theme;

import com.tf.drawing.openxml.drawingml.im.ElementImporter;

public class ThemeImporter extends ElementImporter {

    public ThemeImporter(ThemeImportContext context) {
        super(context, null, null, null);
    }
}
