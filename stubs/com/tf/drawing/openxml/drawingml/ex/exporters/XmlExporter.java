/*
 * Stand-in for the office framework's DrawingML XML exporter: writes what a shape writer built as
 * XML text.
 */
package com.tf.drawing.openxml.drawingml.ex.exporters;

import com.tf.drawing.openxml.drawingml.defaultImpl.ex.picture.model.ShapeWriter;
import com.tf.drawing.openxml.drawingml.defaultImpl.ex.show.ShowXmlStore;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class XmlExporter {

    private static final String PML = "http://schemas.openxmlformats.org/presentationml/2006/main";
    private static final String DML = "http://schemas.openxmlformats.org/drawingml/2006/main";

    private final ShapeWriter writer;
    private final String prefix;

    /**
     * @param writer the shape writer whose elements are exported
     * @param prefix the namespace prefix of the PresentationML elements ("p")
     */
    public XmlExporter(ShapeWriter writer, String prefix) {
        this.writer = writer;
        this.prefix = prefix;
    }

    /** Writes the elements as XML, the namespaces declared on each top-level element. */
    public void export(Writer out) throws IOException {
        out.write("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
        for (ShowXmlStore.Element e : writer.getStore().getRoots()) {
            write(out, e, true);
        }
        out.flush();
    }

    private void write(Writer out, ShowXmlStore.Element e, boolean top) throws IOException {
        String name = e.getName();
        if (name.startsWith("p:") && !"p".equals(prefix)) {
            name = prefix + name.substring(1);
        }
        out.write("<" + name);
        if (top) {
            out.write(" xmlns:" + prefix + "=\"" + PML + "\" xmlns:a=\"" + DML + "\"");
        }
        for (Map.Entry<String, String> a : e.getAttributes().entrySet()) {
            out.write(" " + a.getKey() + "=\"" + escape(a.getValue()) + "\"");
        }
        if (e.getChildren().isEmpty() && e.getText() == null) {
            out.write("/>");
            return;
        }
        out.write(">");
        if (e.getText() != null) {
            out.write(escape(e.getText()));
        }
        for (ShowXmlStore.Element c : e.getChildren()) {
            write(out, c, false);
        }
        out.write("</" + name + ">");
    }

    private static String escape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '<') {
                b.append("&lt;");
            } else if (c == '>') {
                b.append("&gt;");
            } else if (c == '&') {
                b.append("&amp;");
            } else if (c == '"') {
                b.append("&quot;");
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }
}
