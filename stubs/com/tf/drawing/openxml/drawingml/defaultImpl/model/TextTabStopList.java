/*
 * Stand-in for the office framework's DrawingML a:tabLst model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TextTabStopList {

    private final List<TextTabStop> stops = new ArrayList<TextTabStop>();

    public TextTabStopList(XmlNode node) {
        for (XmlNode t : node.getChildren("tab")) {
            stops.add(new TextTabStop(t));
        }
    }

    /** @return the TextTabStop entries in document order */
    public Iterator getTabStops() {
        return stops.iterator();
    }
}
