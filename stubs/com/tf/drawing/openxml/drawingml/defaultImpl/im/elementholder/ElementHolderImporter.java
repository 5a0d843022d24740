/*
 * Stand-in for the office framework's DrawingML importer of elements read as plain models (text,
 * list styles, connections, hyperlinks, references).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder;

import com.tf.drawing.openxml.drawingml.im.ElementImporter;

public class ElementHolderImporter extends ElementImporter {

    public ElementHolderImporter(ElementHolderContext context) {
        super(context, null, null, null);
    }
}
