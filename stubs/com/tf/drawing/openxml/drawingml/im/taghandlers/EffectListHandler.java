/*
 * Stand-in for the office framework's DrawingML tag handler of a:effectLst.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.model.EffectList;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class EffectListHandler extends TagHandler {

    public EffectListHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        return new EffectList(node);
    }
}
