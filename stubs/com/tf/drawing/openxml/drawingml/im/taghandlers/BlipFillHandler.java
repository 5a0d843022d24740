/*
 * Stand-in for the office framework's DrawingML tag handler of a:blipFill / p:blipFill: the
 * picture of a picture shape (with a picture importer) or a picture fill.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.PictureImporter;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.PictureBlipFillModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.model.ShowBlipFillModel;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class BlipFillHandler extends TagHandler {

    public BlipFillHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        if (importer instanceof PictureImporter) {
            return new PictureBlipFillModel(node, importer);
        }
        return new ShowBlipFillModel(node, importer);
    }
}
