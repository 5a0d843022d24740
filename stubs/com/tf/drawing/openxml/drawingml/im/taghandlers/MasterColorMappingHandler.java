/*
 * Stand-in for the office framework's DrawingML tag handler of a:masterClrMapping: the result is
 * an empty map (the master's map applies).
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import java.util.HashMap;
import java.util.Map;

import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class MasterColorMappingHandler extends TagHandler {

    public MasterColorMappingHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        Map map = new HashMap();
        for (String key : new String[] {"bg1", "tx1", "bg2", "tx2", "accent1", "accent2", "accent3", "accent4",
                "accent5", "accent6", "hlink", "folHlink"}) {
            if (node.getAttribute(key) != null) {
                map.put(key, node.getAttribute(key));
            }
        }
        return map;
    }
}
