package com.tf.showviewer.filter.xml;

import java.awt.Insets;

import com.tf.drawing.ColorValue;
import com.tf.showviewer.text.DocumentModel;

/**
 * Per-slide parse state. Both indexes start at -1 to mean none set yet, and insets and drawing
 * start null.
 */
class SlideParseState {
    
    final PresentationHandler2 owner;
    private DocumentModel textStyle;
    private int currentIndex;
    private int lastIndex;
    private Insets insets;
    ColorValue drawing;

    SlideParseState(PresentationHandler2 owner) {
        this.owner = owner;
        this.currentIndex = -1;
        this.lastIndex = -1;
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
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getRowSpan() {
        return lastIndex;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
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
