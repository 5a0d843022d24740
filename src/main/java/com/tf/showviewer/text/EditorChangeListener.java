package com.tf.showviewer.text;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;

/**
 * Keeps the input attributes of a TextEditorKit equal to the attributes of the run before the
 * caret of its component, as the caret moves or the document is replaced.
 */
public class EditorChangeListener implements CaretListener, PropertyChangeListener {

    private final TextEditorKit kit;

    public EditorChangeListener(TextEditorKit kit) {
        this.kit = kit;
    }

    /**
     * Takes the attributes of the run at the dot (of the run before it when the dot is not at
     * a paragraph start and nothing is selected).
     */
    void updateInputAttributes(int dot, int mark, LineContext c) {
        DocumentModel doc = c.getTextSource();
        if (doc == null) {
            return;
        }
        // The read lock keeps the elements stable during the lookups and is released in finally,
        // even when a lookup throws.
        doc.readLock();
        try {
            Element run;
            int start = Math.min(dot, mark);
            Element paragraph = doc.getParagraphElement(start);
            if (paragraph.getStartOffset() == start || dot != mark) {
                run = doc.getCharacterElement(start);
            } else {
                // For example, a dot at 5 inside a paragraph takes the run holding offset 4; the
                // result is never below 0.
                run = doc.getCharacterElement(Math.max(start - 1, 0));
            }
            // The attributes are copied only when the run or the document's root element has
            // changed, so a caret move within one run leaves them as they are.
            if (run != kit.lastElement || doc.getDefaultRootElement() != kit.rootElement) {
                kit.lastElement = run;
                kit.rootElement = doc.getDefaultRootElement();
                MutableAttributeSet inputAttributes = kit.getInputAttributes();
                kit.addElementAttributes(run, inputAttributes);
            }
        } finally {
            doc.readUnlock();
        }
    }

    public void caretUpdate(CaretEvent e) {
        updateInputAttributes(e.getDot(), e.getMark(), (LineContext) e.getSource());
    }

    public void propertyChange(PropertyChangeEvent evt) {
        Object source = evt.getSource();
        if ((source instanceof LineContext) && "document".equals(evt.getPropertyName())) {
            // A new document takes its input attributes from offset 0.
            updateInputAttributes(0, 0, (LineContext) source);
        }
    }
}
