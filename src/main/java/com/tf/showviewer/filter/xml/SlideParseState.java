/*
 * Plain mutable holder that a PresentationHandler2 keeps for slide content being parsed, carrying
 * a text style, spans, insets and a fill colour between parse callbacks, with no checks on the
 * values set.
 */
package com.tf.showviewer.filter.xml;

import java.awt.Insets;

import com.tf.drawing.ColorValue;
import com.tf.showviewer.text.DocumentModel;

/**
 * Per-slide parse state. Both spans start at -1 to mean none set yet, and insets and drawing
 * start null.
 */
class SlideParseState {
    
    /**
     * Handler that created this state; it is final, so a state never moves to another handler.
     */
    final PresentationHandler2 owner;
    private DocumentModel textStyle;
    private int colSpan;
    private int rowSpan;
    private Insets insets;
    /**
     * Backs getFill and setFill; it is package-private, so code in this package can also read or
     * write it directly.
     */
    ColorValue drawing;

    SlideParseState(PresentationHandler2 owner) {
        this.owner = owner;
        this.colSpan = -1;
        this.rowSpan = -1;
        this.insets = null;
        this.drawing = null;
    }

    public DocumentModel getText() {
        return textStyle;
    }

    public void setText(DocumentModel textStyle) {
        this.textStyle = textStyle;
    }

    public int getColSpan() {
        return colSpan;
    }

    public void setColSpan(int colSpan) {
        this.colSpan = colSpan;
    }

    public int getRowSpan() {
        return rowSpan;
    }

    public void setRowSpan(int rowSpan) {
        this.rowSpan = rowSpan;
    }

    public Insets getInsets() {
        return insets;
    }

    public void setInsets(Insets insets) {
        this.insets = insets;
    }

    public ColorValue getFill() {
        return drawing;
    }

    public void setFill(ColorValue drawing) {
        this.drawing = drawing;
    }
    
}
