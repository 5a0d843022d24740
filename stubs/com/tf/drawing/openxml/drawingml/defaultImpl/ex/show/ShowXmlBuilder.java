/*
 * Stand-in for the office framework's DrawingML export builder (ShowXmlBuilder), which can't be had:
 * it records elements with their attributes into a ShowXmlStore; the namespace prefix is added on export.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.ex.show;

public class ShowXmlBuilder
{
    private final ShowXmlStore store;

    /**
     * @param store where the elements go
     * @param context the export context of the package being written (none for a single shape)
     */
    public ShowXmlBuilder(ShowXmlStore store, Object context)
    {
        this.store = store;
    }

    /** Opens an element; attributes come as name, value pairs. */
    public void start(String name, String... attributes)
    {
        store.add("start", name, format(attributes));
    }

    public void end(String name)
    {
        store.add("end", name, "");
    }

    /** Writes an element without content; attributes come as name, value pairs. */
    public void empty(String name, String... attributes)
    {
        store.add("empty", name, format(attributes));
    }

    private static String format(String[] attributes)
    {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i + 1 < attributes.length; i += 2) {
            text.append(' ').append(attributes[i]).append("=\"").append(escape(attributes[i + 1])).append('"');
        }
        return text.toString();
    }

    private static String escape(String value)
    {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
