/*
 * Stand-in for the office framework's DrawingML run properties: the text character properties of
 * a run or level.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class RunProperties extends TextCharacterProperties {

    public RunProperties(XmlNode node) {
        super(node);
    }
}
