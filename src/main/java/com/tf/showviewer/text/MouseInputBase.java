package com.tf.showviewer.text;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * The mouse handling of a text component: a press places the caret, a drag extends the
 * selection.
 */
public class MouseInputBase extends MouseInputAdapter {

    /** The offset the selection of the last drag ended at. */
    protected int endOffset;

    /** Returns the text component of the event. */
    protected Component getEventComponent(MouseEvent e) {
        return (Component) e.getSource();
    }

    /**
     * Returns true if the point of the event lies on the selected text.
     */
    protected boolean isOverSelection(MouseEvent e) {
        Component c = getEventComponent(e);
        if (!(c instanceof LineContext)) {
            return false;
        }
        LineContext text = (LineContext) c;
        int p0 = text.getSelectionStart();
        int p1 = text.getSelectionEnd();
        if (p0 == p1) {
            return false;
        }
        int pos = text.getOffsetAt(e.getPoint());
        // The end is exclusive, so a point on the character just after the selection does not
        // count as over it.
        return pos >= p0 && pos < p1;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        Component c = getEventComponent(e);
        // Only a left press on a LineContext moves the caret; any other button or source is
        // ignored.
        if (!(c instanceof LineContext) || !SwingUtilities.isLeftMouseButton(e)) {
            return;
        }
        LineContext text = (LineContext) c;
        // Focus is asked for before the caret moves, and only when the component accepts focus
        // requests.
        if (text.isRequestFocusEnabled()) {
            text.requestFocus();
        }
        int pos = text.getOffsetAt(e.getPoint());
        // A negative offset means the point has no text position, so the caret and endOffset stay
        // as they were.
        if (pos >= 0) {
            // With Shift the selection runs from the old mark to the press; without Shift the
            // selection collapses.
            if (e.isShiftDown()) {
                text.getCaret().moveDot(pos);
            } else {
                text.getCaret().setDot(pos);
            }
            endOffset = pos;
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        Component c = getEventComponent(e);
        if (!(c instanceof LineContext) || !SwingUtilities.isLeftMouseButton(e)) {
            return;
        }
        LineContext text = (LineContext) c;
        int pos = text.getOffsetAt(e.getPoint());
        if (pos >= 0) {
            text.getCaret().moveDot(pos);
            endOffset = pos;
        }
    }
}
