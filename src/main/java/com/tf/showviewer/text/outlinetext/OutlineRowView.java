package com.tf.showviewer.text.outlinetext;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;

import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.view.BaseView;
import com.tf.showviewer.text.view.BoxLayoutView;
import com.tf.showviewer.text.view.ViewFactory;

/**
 * A row of an outline paragraph: the fragments of the runs that fit in one line, laid out
 * along x after the paragraph's gutter.
 */
public class OutlineRowView extends BoxLayoutView {

    /** The paragraph the row belongs to. */
    final OutlineNumberView host;

    /** Extra indent of this row, set by the paragraph. */
    private int indentOffset;

    /**
     * loadChildren is empty, so attaching the row leaves it without children until the paragraph
     * fills it.
     */
    public OutlineRowView(OutlineNumberView host, Element elem) {
        super(elem, X_AXIS);
        this.host = host;
    }

    /** Rows get their children from the paragraph's formatter. */
    @Override
    protected void loadChildren(ViewFactory f) {
    }

    @Override
    public AttributeSet getAttributes() {
        // A row has no attributes of its own; a detached row returns null.
        BaseView p = getParent();
        return (p != null) ? p.getAttributes() : null;
    }

    /**
     * Places the row along x by the paragraph's alignment (left, center, right; justified rows
     * start at the left).
     */
    @Override
    public float getAlignment(int axis) {
        if (axis == X_AXIS) {
            // The values follow StyleConstants: 1 is ALIGN_CENTER and 2 is ALIGN_RIGHT. Left,
            // justified and any other value give 0.
            switch (TextAttributes.getAlignment(getAttributes())) {
            case 1:
                return 0.5f;
            case 2:
                return 1f;
            default:
                return 0f;
            }
        }
        return super.getAlignment(axis);
    }

    @Override
    public int getStartOffset() {
        // A row covers only the offsets of its fragments, which may be part of the element. The n
        // > 0 check keeps an empty row from reporting Integer.MAX_VALUE.
        int offs = Integer.MAX_VALUE;
        int n = getViewCount();
        for (int i = 0; i < n; i++) {
            offs = Math.min(offs, getView(i).getStartOffset());
        }
        return (n > 0) ? offs : getElement().getStartOffset();
    }

    @Override
    public int getEndOffset() {
        // For an empty row, 0 would be wrong, so the row falls back to the element's end.
        int offs = 0;
        int n = getViewCount();
        for (int i = 0; i < n; i++) {
            offs = Math.max(offs, getView(i).getEndOffset());
        }
        return (n > 0) ? offs : getElement().getEndOffset();
    }

    @Override
    protected int getViewIndexAtPosition(int pos) {
        // End offsets are exclusive, so the row's own end offset maps to no child here.
        if (pos < getStartOffset() || pos >= getEndOffset()) {
            return -1;
        }
        // Searches from the last fragment back, so the later fragment wins if two claim pos.
        for (int counter = getViewCount() - 1; counter >= 0; counter--) {
            BaseView v = getView(counter);
            if (pos >= v.getStartOffset() && pos < v.getEndOffset()) {
                return counter;
            }
        }
        return -1;
    }

    /** Across the row, the runs are aligned on their baselines (a row is as high as its runs). */
    @Override
    protected javax.swing.SizeRequirements getMaxRequirements(int axis, javax.swing.SizeRequirements r) {
        return getAlignedRequirements(axis, r);
    }

    /** Paints the runs after the gutter, where getChildAllocation places them. */
    @Override
    public void paint(java.awt.Graphics g, java.awt.Shape a) {
        // A copy, so moving it past the gutter leaves a unchanged for the painter below.
        java.awt.Rectangle r = new java.awt.Rectangle(a.getBounds());
        r.x += getLeftInset();
        r.width -= getLeftInset();
        // the selected text of the row is marked under the runs by the component's painter
        java.awt.Container c = getContainer();
        if (c instanceof com.tf.showviewer.text.LineContext) {
            com.tf.showviewer.text.LineContext text = (com.tf.showviewer.text.LineContext) c;
            // Runs before super.paint so the selection marks lie under the runs, over the whole
            // allocation including the gutter.
            text.getPainter().paint(g, getStartOffset(), getEndOffset(), a, text, this);
        }
        super.paint(g, r);
    }

    /** The row starts after the paragraph's gutter (numbers, boxes, bullet). */
    @Override
    public short getLeftInset() {
        // The gutter width is asked of the paragraph on every call. The cast to short truncates a
        // sum above 32767.
        return (short) (host.computeWidth() + super.getLeftInset());
    }

    public int getIndentOffset() {
        return indentOffset;
    }

    public void setIndentOffset(int offset) {
        indentOffset = offset;
    }
}
