package com.tf.showviewer.text.outlinetext;

import javax.swing.text.Element;

import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.util.TextUtil;

/**
 * Where an offset of the outline text lies: its line (the paragraph, one per row of the
 * outline), the column in that line, and the slide block (the title and the body lines of
 * one slide) the line belongs to.
 */
public class OutlineLine {

    /** Index of the line (paragraph) that holds the offset. */
    public int row;

    /** Offset within the line. */
    public int column;

    /** Index of the slide the line belongs to. */
    public int slideIndex;

    /** Text type of the line (title or body). */
    public int type;

    private final DocumentModel doc;
    private final int pos;
    private final Element line;
    private int level;

    /**
     * The line is the root's child element for pos, so column is never negative. slideIndex, type
     * and level are read once here and do not follow later changes to the line's attributes.
     */
    public OutlineLine(DocumentModel doc, int pos) {
        this.doc = doc;
        this.pos = pos;
        Element root = doc.getDefaultRootElement();
        row = root.getElementIndex(pos);
        line = root.getElement(row);
        column = pos - line.getStartOffset();
        slideIndex = TextAttributes.getSlideIndex(line.getAttributes());
        type = TextAttributes.getTextType(line.getAttributes());
        level = TextAttributes.getLevel(line.getAttributes());
    }

    /**
     * Returns the position at the start of the line (paragraph) with the given index.
     */
    public static OutlineLine ofRow(DocumentModel doc, int row) {
        Element root = doc.getDefaultRootElement();
        int index = Math.max(0, Math.min(row, root.getElementCount() - 1));
        return new OutlineLine(doc, root.getElement(index).getStartOffset());
    }

    /** Reads the outline level of the line again. */
    public void computeLevel() {
        // Only the level is read again; slideIndex and type keep the values read in the
        // constructor.
        level = TextAttributes.getLevel(line.getAttributes());
    }

    public int getLevel() {
        return level;
    }

    public int getLineStart() {
        return line.getStartOffset();
    }

    /** Returns the offset of the line's end (its line feed). */
    public int getLineEnd() {
        // Element end offsets are exclusive and include the line feed. For "abc\n" starting at 10,
        // the end offset is 14 and this returns 13.
        return line.getEndOffset() - 1;
    }

    public boolean isLineStart() {
        return pos == line.getStartOffset();
    }

    public boolean isLineEnd() {
        return pos == getLineEnd();
    }

    public int getParagraphStart() {
        return line.getStartOffset();
    }

    /** Returns the offset after the paragraph (after its line feed). */
    public int getParagraphEnd() {
        return line.getEndOffset();
    }

    /**
     * Returns true when the offset is where a paragraph ends: the start of the next paragraph
     * (an end offset is exclusive).
     */
    public boolean isParagraphEnd() {
        // True exactly when isLineStart is true and pos is not 0; offset 0 ends no paragraph.
        return pos > 0 && pos == line.getStartOffset();
    }

    public boolean isTextEnd() {
        // Offsets past the length also count as the text end.
        return pos >= doc.getLength();
    }

    /** Returns the index of the first line of the slide block. */
    public int getFirstLine() {
        // Walks back while the previous line has the same slide index. A block is therefore only
        // the contiguous run of lines around row; a line of the same slide beyond a gap is not
        // reached.
        Element root = doc.getDefaultRootElement();
        int first = row;
        while (first > 0
            && TextAttributes.getSlideIndex(root.getElement(first - 1).getAttributes()) == slideIndex) {
            first--;
        }
        return first;
    }

    /** Returns the index of the last line of the slide block. */
    public int getLastLine() {
        Element root = doc.getDefaultRootElement();
        int last = row;
        int count = root.getElementCount();
        while (last + 1 < count
            && TextAttributes.getSlideIndex(root.getElement(last + 1).getAttributes()) == slideIndex) {
            last++;
        }
        return last;
    }

    /** Returns the start of the slide block. */
    public int getBlockStart() {
        return doc.getDefaultRootElement().getElement(getFirstLine()).getStartOffset();
    }

    /** Returns the end of the slide block (before the last line feed). */
    public int getBlockEnd() {
        // The minus 1 leaves the block's last line feed out of the block.
        return doc.getDefaultRootElement().getElement(getLastLine()).getEndOffset() - 1;
    }

    /**
     * Returns the text of the slide the line belongs to (where its fields take their values
     * from).
     */
    public DocumentModel getFieldValue(Presentation presentation) {
        // Uses the level cached at construction or by the last computeLevel call.
        return TextUtil.getTextAt(presentation, slideIndex, level);
    }
}
