/*
 * Stand-in for the office framework's DrawingML tag handler: told of the start, text and end of
 * one element and handing out the handlers of its children; the root handler of each supported
 * element builds its result model.
 */
package com.tf.drawing.openxml.drawingml.im;

import org.xml.sax.Attributes;

public class TagHandler {

    protected final ElementImporter importer;
    protected TagHandler drawingMLHandler;
    protected XmlNode node;
    private XmlNode parentNode;
    private Object result;

    public TagHandler(ElementImporter importer) {
        this.importer = importer;
    }

    /** The handler that nested DrawingML content may be handed to. */
    public void setDrawingMLHandler(TagHandler handler) {
        this.drawingMLHandler = handler;
    }

    public ElementImporter getImporter() {
        return importer;
    }

    public XmlNode getNode() {
        return node;
    }

    public void onStartElement(String localName, Attributes attributes) {
        node = new XmlNode(localName, attributes);
        if (parentNode != null) {
            parentNode.add(node);
        }
    }

    public void onCharacters(String text) {
        if (node != null) {
            node.appendText(text);
        }
    }

    public void onEndElement(String localName) {
    }

    /**
     * Every child gets a handler that records it under this element, so the handler stack always
     * follows the element nesting.
     */
    public TagHandler getChildHandler(String localName) {
        TagHandler child = new TagHandler(importer);
        child.parentNode = node;
        child.drawingMLHandler = drawingMLHandler;
        return child;
    }

    /**
     * @return the model of the element, made once; it reads the element when its getters are
     *         called, so it is complete after the element has ended
     */
    public Object getResult() {
        if (result == null) {
            result = createResult();
        }
        return result;
    }

    /** @return the model of this element; null for a plain child */
    protected Object createResult() {
        return null;
    }
}
