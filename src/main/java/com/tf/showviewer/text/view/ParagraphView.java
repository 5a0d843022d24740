package com.tf.showviewer.text.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.Element;
import javax.swing.text.Segment;
import javax.swing.text.TabExpander;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;

import com.tf.drawing.ColorValue;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.ScaleUtil;
import com.tf.showviewer.text.SegmentPool;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.TextUtils;

/**
 * The view of a paragraph: flows the runs into LineViews (one per line) and expands the tabs
 * of its lines from the paragraph's tab stops. Indents are in model units; the first line
 * starts at the start indent (the bullet), the text of the lines at the end indent.
 */
public class ParagraphView extends MeasuredTextView implements TabExpander {

    /** Room the bullet takes before the text of the first line. */
    int extraSpace;

    /** Where the lines start; tab stops are measured from here. */
    private int originX;

    /** Layout state: 0 until the first row was begun. */
    private int state;

    public ParagraphView(Element elem) {
        super(elem, BaseView.Y_AXIS);
    }

    @Override
    protected BaseView createRow() {
        return new LineView(this, getElement());
    }

    /**
     * Measures the bullet of the paragraph when its first row is begun.
     */
    @Override
    protected void beginFirstRow() {
        // Marks that the first row has been begun; layout state stays 0 until then.
        state = 1;
        if (TextAttributes.isBulletOn(getAttributes())) {
            measure();
            com.tf.showviewer.text.TabExpander zoom = getTabExpander();
            // unscale turns the measured bullet width into the model units the indents use.
            // Without a zoom the width is taken as it is.
            extraSpace = (zoom != null) ? zoom.unscale((int) width) : (int) width;
        } else {
            extraSpace = 0;
        }
    }

    /**
     * Returns where the text of the row with the index starts: the first row after the bullet
     * (or at the start indent without one), the other rows at the end indent.
     */
    int getRowIndent(int row) {
        int start = getStartIndent();
        int end = getEndIndent();
        if (row != 0) {
            return end;
        }
        if (!TextAttributes.isBulletOn(getAttributes())) {
            return start;
        }
        // If the gap between the bullet and the text can hold the bullet, the text stays at the
        // end indent; otherwise it moves just past the bullet. With start 10 and end 40,
        // extraSpace 20 gives 40, and extraSpace 35 gives 45.
        if (start < end) {
            return (end - start > extraSpace) ? end : start + extraSpace;
        } else if (start > end) {
            // With start 50 and end 10, extraSpace 20 gives 50, and extraSpace 45 gives 95.
            return (start - end > extraSpace) ? start : start + extraSpace;
        }
        // Equal indents put the text right after the bullet.
        return end + extraSpace;
    }

    /**
     * Moves each row to its indent; the rows keep the rest of the width.
     */
    @Override
    protected void layoutMinorAxis(int targetSpan, int axis, int[] offsets, int[] spans) {
        super.layoutMinorAxis(targetSpan, axis, offsets, spans);
        if (axis != X_AXIS) {
            return;
        }
        for (int i = 0; i < offsets.length; i++) {
            // A negative indent is treated as 0.
            int indent = Math.max(0, getRowIndent(i));
            offsets[i] += indent;
            // Keeps the row inside the target span and never negative. With a target of 500 and an
            // offset of 40 the span is at most 460.
            spans[i] = Math.max(0, Math.min(spans[i], targetSpan - offsets[i]));
        }
    }

    /**
     * Paints the rows, then the bullet of the paragraph before its first row: the bullet
     * character, the number or the picture, in the bullet's colour.
     */
    @Override
    public void paint(Graphics g, Shape a) {
        super.paint(g, a);
        AttributeSet attrs = getAttributes();
        // No bullet is painted for a paragraph of one character or less, or one without rows.
        if (!TextAttributes.isBulletOn(attrs) || getViewCount() == 0 || getStartOffset() + 1 >= getEndOffset()) {
            return;
        }
        Shape rowShape = getChildAllocation(0, a);
        if (rowShape == null) {
            return;
        }
        Rectangle alloc = (a instanceof Rectangle) ? (Rectangle) a : a.getBounds();
        Rectangle row = rowShape.getBounds();
        com.tf.showviewer.text.TabExpander zoom = getTabExpander();
        int indent = getStartIndent();
        // The start indent is in model units, so it is scaled to the device before adding it to
        // the allocation.
        int x = alloc.x + ((zoom != null) ? zoom.scale(indent) : indent);
        BaseView first = getView(0);
        // Without runs the whole row height serves as the ascent.
        int ascent = row.height;
        if (first.getViewCount() > 0) {
            BaseView run = first.getView(0);
            // The ascent is the run's height times its vertical alignment. A span of 20 at
            // alignment 0.8 gives 16.
            ascent = (int) (run.getPreferredSpan(Y_AXIS) * run.getAlignment(Y_AXIS));
        }
        // the row's allocation and the run's spans are in model units
        int rowOffset = row.y - alloc.y;
        // The offset and the ascent are added in model units and then scaled together.
        int baseline = alloc.y + ((zoom != null) ? zoom.scale(rowOffset + ascent) : rowOffset + ascent);

        DocumentModel model = getDocument();
        MutableAttributeSet cell = TextUtils.getCellAt(model, getStartOffset());
        // The colour and font are restored after the bullet is drawn.
        Color old = g.getColor();
        Font oldFont = g.getFont();
        if (TextAttributes.isBulletColorOn(attrs)) {
            g.setColor(new ColorValue((int) TextAttributes.getBulletColorIndex(attrs)).toColor(model.getShape()));
        } else {
            g.setColor(TextUtils.getColor(model.getCharacterElement(getStartOffset()).getAttributes(), model.getShape()));
        }
        switch (TextUtils.getBulletType(cell)) {
        case KIND_IMAGE: {
            Image image = findImage(cell);
            if (image != null) {
                measure();
                // measure() sets the bullet's width and height; the picture's bottom sits on the
                // baseline.
                g.drawImage(image, x, baseline - (int) height, (int) width, (int) height, null);
            }
            break;
        }
        case KIND_TEXT: {
            FontMetrics metrics = getSymbolMetrics();
            String text = ScaleUtil.getNumberingText(TextAttributes.getBulletNumberKind(cell),
                model.getBulletNumber(getStartOffset()));
            g.setFont(metrics.getFont());
            g.drawString(text, x, baseline);
            break;
        }
        default: {
            FontMetrics metrics = getScaledMetrics();
            char bullet = (char) TextAttributes.getBulletChar(attrs);
            g.setFont(metrics.getFont());
            g.drawString(String.valueOf(bullet), x, baseline);
            break;
        }
        }
        g.setFont(oldFont);
        g.setColor(old);
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /** Returns where the first line (the bullet) starts. */
    public int getStartIndent() {
        return TextAttributes.getFirstLineIndent(getAttributes());
    }

    /** Returns where the text of the lines starts. */
    public int getEndIndent() {
        return TextAttributes.getLeftIndent(getAttributes());
    }

    public int getIndentStart() {
        return getStartIndent();
    }

    public int getTextIndent() {
        return getEndIndent();
    }

    /** Returns the least room between the bullet and the text: the bullet's width. */
    public float getMinimumIndent() {
        return width;
    }

    public void setOriginX(int x) {
        originX = x;
    }

    public int getAlignment() {
        return TextAttributes.getAlignment(getAttributes());
    }

    /** Returns the alignment of the paragraph; 3 and 4 spread the text over the line. */
    public int getTabStopType() {
        return getAlignment();
    }

    public static int getAlignmentOf(ParagraphView view) {
        return view.getAlignment();
    }

    /**
     * Returns the number of places between words where a justified line takes extra space.
     */
    public static int countWordBreaks(String text) {
        int count = 0;
        String trimmed = text.trim();
        // Trailing spaces are trimmed away, and a run of spaces counts once. "a  b c" gives 2;
        // blank or one-word text gives 0.
        for (int i = 1; i < trimmed.length(); i++) {
            if (trimmed.charAt(i) == ' ' && trimmed.charAt(i - 1) != ' ') {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns true if the run of the view starts with white space.
     */
    public static boolean startsWithWhitespace(GlyphView view) {
        Segment s = view.getSegment(view.getStartOffset(), view.getEndOffset());
        if (s == null) {
            return false;
        }
        boolean result = s.count > 0 && Character.isWhitespace(s.array[s.offset]);
        // The segment goes back to the pool after its first character is read.
        SegmentPool.releaseSegment(s);
        return result;
    }

    /**
     * Returns the position of the next tab stop after x: the next stop of the paragraph's tab
     * set, else the next multiple of the default tab distance, counted from the line start.
     */
    public float nextTabStop(float x, int tabOffset) {
        AttributeSet attr = getAttributes();
        float rel = x - originX;
        TabSet tabs = TextAttributes.getTabSet(attr);
        if (tabs != null) {
            // The small step past rel skips a stop that lies exactly at x, so a tab always moves
            // forward.
            TabStop tab = tabs.getTabAfter(rel + .01f);
            if (tab != null) {
                return originX + tab.getPosition();
            }
        }
        int gap = TextAttributes.getDefaultTabStop(attr);
        if (gap <= 0) {
            // A non-positive distance would divide by zero below, so 72 is used instead.
            gap = 72;
        }
        // With originX 10, x 100 and gap 72: rel is 90, and the result is 10 + 2 * 72 = 154. A rel
        // of exactly 72 also gives the next multiple, 144.
        return originX + ((int) (rel / gap) + 1) * gap;
    }
}
