/*
 * Stand-in for the office framework's DrawingML export store: the elements a shape writer has
 * built, kept until an exporter writes them out.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.ex.show;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShowXmlStore {

    /** One element: its qualified name, attributes in order, children and text. */
    public static class Element {

        private final String name;
        private final Map<String, String> attributes = new LinkedHashMap<String, String>();
        private final List<Element> children = new ArrayList<Element>();
        private String text;

        public Element(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public Map<String, String> getAttributes() {
            return attributes;
        }

        public List<Element> getChildren() {
            return children;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    private final List<Element> roots = new ArrayList<Element>();

    /** @return the top-level elements written so far */
    public List<Element> getRoots() {
        return roots;
    }

    public void addRoot(Element e) {
        roots.add(e);
    }
}
