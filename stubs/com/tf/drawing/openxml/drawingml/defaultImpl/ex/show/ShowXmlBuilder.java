/*
 * Stand-in for the office framework's DrawingML export builder: opens and closes elements and
 * sets their attributes into a ShowXmlStore.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.ex.show;

import java.util.Stack;

public class ShowXmlBuilder {

    private final ShowXmlStore store;
    private final Object parent;
    private final Stack<ShowXmlStore.Element> open = new Stack<ShowXmlStore.Element>();

    /**
     * @param store where the built elements go
     * @param parent the builder this one writes inside of, or null for a top-level one
     */
    public ShowXmlBuilder(ShowXmlStore store, Object parent) {
        this.store = store;
        this.parent = parent;
    }

    public Object getParent() {
        return parent;
    }

    /** Opens an element inside the open one (or at the top). */
    public ShowXmlBuilder start(String qName) {
        ShowXmlStore.Element e = new ShowXmlStore.Element(qName);
        if (open.isEmpty()) {
            store.addRoot(e);
        } else {
            open.peek().getChildren().add(e);
        }
        open.push(e);
        return this;
    }

    /** Sets an attribute of the open element. */
    public ShowXmlBuilder attribute(String name, Object value) {
        if (value != null) {
            open.peek().getAttributes().put(name, String.valueOf(value));
        }
        return this;
    }

    public ShowXmlBuilder text(String text) {
        open.peek().setText(text);
        return this;
    }

    public ShowXmlBuilder end() {
        open.pop();
        return this;
    }

    /** Writes an element with no content. */
    public ShowXmlBuilder empty(String qName) {
        return start(qName).end();
    }
}
