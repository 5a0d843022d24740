/*
 * Stand-in for the office framework's DrawingML export store (ShowXmlStore), which can't be had:
 * it keeps the elements a ShowXmlBuilder writes, in document order, until an XmlExporter writes them out.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.ex.show;

import java.util.ArrayList;
import java.util.List;

public class ShowXmlStore
{
    /** Each entry is a String[] {kind, name, attributes}: kind "start", "end" or "empty". */
    private final List<String[]> events = new ArrayList<String[]>();

    void add(String kind, String name, String attributes)
    {
        events.add(new String[] { kind, name, attributes });
    }

    public List<String[]> getEvents()
    {
        return events;
    }
}
