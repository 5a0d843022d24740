/*
 * Stand-in for the office framework's DrawingML a:p model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TextParagraph {

    private final XmlNode node;

    public TextParagraph(XmlNode node) {
        this.node = node;
    }

    public ParagraphProperties getParagraphProperties() {
        XmlNode p = node.getChild("pPr");
        return p == null ? null : new ParagraphProperties(p);
    }

    /** @return the ParagraphContent entries (runs, fields, line breaks) in document order */
    public Iterator getContents() {
        List<ParagraphContent> list = new ArrayList<ParagraphContent>();
        for (XmlNode c : node.getChildren()) {
            String n = c.getName();
            if (n.equals("r")) {
                list.add(new ParagraphContent(new TextRun(c)));
            } else if (n.equals("fld")) {
                list.add(new ParagraphContent(new TextField(c)));
            } else if (n.equals("br")) {
                list.add(new ParagraphContent(new LineBreak(c)));
            }
        }
        return list.iterator();
    }

    public RunProperties getEndParagraphRunProperties() {
        XmlNode r = node.getChild("endParaRPr");
        return r == null ? null : new RunProperties(r);
    }
}
