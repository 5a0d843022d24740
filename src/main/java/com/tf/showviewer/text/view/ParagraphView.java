package com.tf.showviewer.text.view;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.Segment;
import javax.swing.text.TabExpander;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;

import com.tf.showviewer.text.SegmentPool;
import com.tf.showviewer.text.TextAttributes;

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
        state = 1;
        if (TextAttributes.isBulletOn(getAttributes())) {
            measure();
            extraSpace = (int) width;
        } else {
            extraSpace = 0;
        }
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
            TabStop tab = tabs.getTabAfter(rel + .01f);
            if (tab != null) {
                return originX + tab.getPosition();
            }
        }
        int gap = TextAttributes.getDefaultTabStop(attr);
        if (gap <= 0) {
            gap = 72;
        }
        return originX + ((int) (rel / gap) + 1) * gap;
    }
}
