package com.tf.showviewer.text.outlinetext;

import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.SizeRequirements;
import javax.swing.event.DocumentEvent;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position.Bias;

import com.tf.showviewer.text.TabExpander;
import com.tf.showviewer.text.view.BaseView;
import com.tf.showviewer.text.view.BoxLayoutView;
import com.tf.showviewer.text.view.RowContainerView;
import com.tf.showviewer.text.view.ViewFactory;

/**
 * A paragraph of the outline: its runs (held unbroken in the layout pool) are flowed into
 * rows by a RowFormatter, each row as wide as the paragraph less its indent. Subclasses make
 * the rows and say where each row starts.
 */
public abstract class OutlineFlowView extends BoxLayoutView {

    /** The unbroken views of the runs; the rows hold fragments of them. */
    protected BaseView layoutPool;

    /** The indent of the text, in pixels, from the left of the paragraph. */
    protected int leftIndent;

    /** Where the rows start; tab stops count from here. */
    protected float originX;

    /** The width the rows are flowed into. */
    protected int layoutSpan = Integer.MAX_VALUE;

    /** Fills the rows. */
    protected RowFormatter strategy = new RowFormatter();

    public OutlineFlowView(Element elem, int axis) {
        super(elem, axis);
    }

    /** Returns the width of the gutter before the text (numbers, boxes, bullets). */
    public abstract short computeWidth();

    /** Makes a new, empty row. */
    protected abstract BaseView createView();

    /** Returns the axis the runs flow along in a row (the other axis than the rows'). */
    public int getLayoutAxis() {
        // Rows stack along the view's own axis and runs flow along the other. A Y_AXIS paragraph
        // flows its runs along X.
        return (getAxis() == Y_AXIS) ? X_AXIS : Y_AXIS;
    }

    /** Returns where the row with the index starts. */
    public int getRowX(int row) {
        return 0;
    }

    /** Returns the indent of the row with the index. */
    public int getIndentX(int row) {
        return leftIndent;
    }

    /** Returns the width the row with the index may fill. */
    public int getRowSpan(int row) {
        // With a layoutSpan of 400 and an indent of 24, the row gets 376. Before the first
        // setSpans the span is Integer.MAX_VALUE, so rows are effectively unbounded.
        return layoutSpan - getIndentX(row);
    }

    /** Takes all rows away. */
    public void removeAllRows() {
        removeAll();
    }

    /** Returns the index of the row that holds the offset, or -1. */
    protected int getRowIndex(int pos) {
        int n = getViewCount();
        for (int i = 0; i < n; i++) {
            BaseView v = getView(i);
            if (pos >= v.getStartOffset() && pos < v.getEndOffset()) {
                return i;
            }
        }
        // Each row holds a half-open range, so the paragraph's end offset falls in no row and is
        // given to the last row. getViewIndexAtPosition returns -1 for that offset.
        return (n > 0 && pos == getEndOffset()) ? n - 1 : -1;
    }

    /** Returns the zoom of the outline as a factor (1 for 100%). */
    public float getZoom() {
        TabExpander zoom = getTabExpander();
        // 150 percent gives 1.5; without a TabExpander the factor is 1.
        return (zoom == null) ? 1f : zoom.getZoomPercent() / 100f;
    }

    /** Marks the layout along the axis as invalid. */
    public void layoutChanged(int axis) {
        invalidateLayout(axis);
    }

    /**
     * Returns the offset in the row above (direction NORTH) or below the position nearest to
     * the caret's x, or -1 when there is no such row.
     */
    protected int nextPosition(int position, Bias bias, Shape a, int direction, Bias[] biasRet)
        throws BadLocationException {
        return -1;
    }

    /** Returns true if the caret skips this view at the position (east and west swapped). */
    public boolean isSkipped(int pos, Bias bias) {
        return false;
    }

    @Override
    public boolean isFlipped(int position, Bias bias) {
        // Flipping is decided by isSkipped alone.
        return isSkipped(position, bias);
    }

    @Override
    public int getNextVisualPositionFrom(int pos, Bias b, Shape a, int direction, Bias[] biasRet)
        throws BadLocationException {
        // Up and down go to nextPosition, which returns -1 here. Only a subclass that overrides it
        // lets the caret cross rows.
        if (direction == NORTH || direction == SOUTH) {
            return nextPosition(pos, b, a, direction, biasRet);
        }
        return super.getNextVisualPositionFrom(pos, b, a, direction, biasRet);
    }

    /**
     * Counts the blanks between the words of the text (not the leading or trailing ones).
     */
    public static int countBlanks(String text) {
        int count = 0;
        // Trimming drops leading and trailing blanks. Each inner blank counts, and tabs do not: "
        // a  b c " gives 3. A null text throws.
        String trimmed = text.trim();
        for (int i = 0; i < trimmed.length(); i++) {
            if (trimmed.charAt(i) == ' ') {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the offsets (offset added) where the text of a spread row may be split: for type 3
     * each blank and the start of each word, and the end; for type 4 every character.
     */
    public static int[] getBreakPoints(String str, int offset, int type) {
        java.util.Vector points = new java.util.Vector();
        // For "ab cd" at offset 10, type 3 gives 10, 12, 13 and the end 15. Type 4 on "ab" gives
        // 10 and 11 without the end. Any other type gives an empty array, and an empty string with
        // type 3 gives just the offset.
        if (type == 3) {
            boolean inWord = false;
            for (int i = 0; i < str.length(); i++) {
                char ch = str.charAt(i);
                if (ch == ' ') {
                    points.addElement(new Integer(offset + i));
                    inWord = false;
                } else if (!inWord) {
                    points.addElement(new Integer(offset + i));
                    inWord = true;
                }
            }
            points.addElement(new Integer(offset + str.length()));
        } else if (type == 4) {
            for (int i = 0; i < str.length(); i++) {
                points.addElement(new Integer(offset + i));
            }
        }
        int[] result = new int[points.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((Integer) points.elementAt(i)).intValue();
        }
        return result;
    }

    @Override
    protected void loadChildren(ViewFactory f) {
        // The pool is made once and kept across reloads; only its parent is set again.
        if (layoutPool == null) {
            layoutPool = new RowContainerView(getElement());
        }
        layoutPool.setParent(this);
        // the rows are filled on the first setSpans, once the paragraph's width is known
        layoutChanged(X_AXIS);
        layoutChanged(Y_AXIS);
    }

    @Override
    protected int getViewIndexAtPosition(int pos) {
        // The end offset is outside the half-open range and returns -1.
        if (pos >= getStartOffset() && (pos < getEndOffset())) {
            for (int counter = 0; counter < getViewCount(); counter++) {
                BaseView v = getView(counter);
                if (pos >= v.getStartOffset() && pos < v.getEndOffset()) {
                    return counter;
                }
            }
        }
        return -1;
    }

    @Override
    protected void setSpans(int width, int height) {
        int faxis = getLayoutAxis();
        int newSpan = (faxis == X_AXIS) ? width : height;
        // Both axes are invalidated, because a new width changes the rows and so the height.
        if (layoutSpan != newSpan) {
            layoutChanged(faxis);
            layoutChanged(getAxis());
            layoutSpan = newSpan;
        }
        if (!isLayoutValid(faxis)) {
            // Heights are compared truncated to int. The parent and host are told only when the
            // height changed, so a re-flow at the same height does not lay out the parent again.
            int heightBefore = (int) getPreferredSpan(getAxis());
            strategy.layoutRows(this);
            if (heightBefore != (int) getPreferredSpan(getAxis())) {
                BaseView parent = getParent();
                if (parent != null) {
                    parent.preferenceChanged(this, getAxis() == X_AXIS, getAxis() == Y_AXIS);
                }
                java.awt.Component host = getContainer();
                if (host != null) {
                    host.repaint();
                }
            }
        }
        // super runs last, so it lays out the rows just flowed.
        super.setSpans(width, height);
    }

    @Override
    protected SizeRequirements getMaxRequirements(int axis, SizeRequirements r) {
        if (r == null) {
            r = new SizeRequirements();
        }
        // loadChildren must have run, because layoutPool must not be null. Preferred is never
        // below minimum, maximum is unbounded and alignment is centered.
        float pref = layoutPool.getPreferredSpan(axis);
        float min = layoutPool.getMinimumSpan(axis);
        r.minimum = (int) min;
        r.preferred = Math.max(r.minimum, (int) pref);
        r.maximum = Integer.MAX_VALUE;
        r.alignment = 0.5f;
        return r;
    }

    @Override
    public void insertUpdate(DocumentEvent changes, Shape a, ViewFactory f) {
        // The pool is updated first so the re-flow sees the new runs. The rows are rebuilt on the
        // next setSpans.
        layoutPool.insertUpdate(changes, a, f);
        layoutChanged(getLayoutAxis());
        strategy.repaintAfterInsert(this, changes, getInsideAllocation(a));
    }

    @Override
    public void removeUpdate(DocumentEvent changes, Shape a, ViewFactory f) {
        layoutPool.removeUpdate(changes, a, f);
        layoutChanged(getLayoutAxis());
        strategy.repaintAfterRemove(this, changes, getInsideAllocation(a));
    }

    /**
     * Passes a change of attributes to the runs and flows the rows again.
     */
    public void onViewChanged(DocumentEvent changes, Shape a, ViewFactory f) {
        layoutPool.changedUpdate(changes, a, f);
        layoutChanged(getLayoutAxis());
        strategy.repaintAfterChange(this, changes, getInsideAllocation(a));
    }

    @Override
    public void changedUpdate(DocumentEvent changes, Shape a, ViewFactory f) {
        // This goes through onViewChanged, so a subclass overrides one method for both paths.
        onViewChanged(changes, a, f);
    }
}
