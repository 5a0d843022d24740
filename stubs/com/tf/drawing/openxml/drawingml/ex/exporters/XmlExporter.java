/*
 * Stand-in for the office framework's DrawingML exporter (XmlExporter), which can't be had: it writes
 * the elements a ShapeWriter stored as XML text, each name with the given namespace prefix.
 */
package com.tf.drawing.openxml.drawingml.ex.exporters;

import java.io.IOException;
import java.io.Writer;

import com.tf.drawing.openxml.drawingml.defaultImpl.ex.picture.model.ShapeWriter;

public class XmlExporter
{
    private final ShapeWriter writer;
    private final String prefix;

    public XmlExporter(ShapeWriter writer, String prefix)
    {
        this.writer = writer;
        this.prefix = prefix;
    }

    public void export(Writer out) throws IOException
    {
        for (String[] event : writer.getStore().getEvents()) {
            String name = prefix + ":" + event[1];
            if ("start".equals(event[0])) {
                out.write("<" + name + event[2] + ">");
            } else if ("end".equals(event[0])) {
                out.write("</" + name + ">");
            } else {
                out.write("<" + name + event[2] + "/>");
            }
        }
    }
}
