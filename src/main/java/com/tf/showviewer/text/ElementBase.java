package com.tf.showviewer.text;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;

/**
 * Base of the element classes of the project's documents: an element of a DocumentModel
 * that keeps its own attributes (resolving to the parent element's) and its place in the
 * element tree. Subclasses give the children and the range.
 */
public abstract class ElementBase extends AbstractDocument.AbstractElement {

    public ElementBase(DocumentModel owner, Element parent, AttributeSet a) {
        // AbstractElement is an inner class of AbstractDocument, so it is built on the owning
        // document instance; owner must not be null.
        owner.super(parent, a);
    }
}
