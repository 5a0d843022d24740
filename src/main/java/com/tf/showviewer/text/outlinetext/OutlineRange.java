package com.tf.showviewer.text.outlinetext;

import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.util.TextUtil;

import java.util.ArrayList;
import java.util.List;
import com.tf.showviewer.text.DocumentModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;

/**
 * A {@link OutlineRange} holds the information of the offsets of the text and the paragraphs it crosses over.
 */
public class OutlineRange {

	/**
	 * An OutlineLine for starting point of this range.
	 */
	private OutlineLine startPosition;

	/**
	 * An OutlineLine for ending point of this range.
	 */
	private OutlineLine endPosition;

	/**
	 * The starting offset of the text range.
	 */
	private int startOffset;

	/**
	 * The ending offset of the text range.
	 */
	private int endOffset;

	/**
	 * A DocumentModel which contain the range
	 */
	private DocumentModel source;

	/**
	 * whether the starting and ending offsets differ
	 */
	private boolean spansMultiple;

	/**
	 * An ArrayList that contains the indices of the slides (rows) the range covers
	 */
	private ArrayList cachedIndices = null;

	/**
	 * Creates an {@link OutlineRange} of a {@link DocumentModel}.
	 * 
	 * @param source
	 *            the text source of the document
	 * @param startOffset
	 *            the starting offset of the range
	 * @param endOffset
	 *            the ending offset of the range
	 */
	public OutlineRange(DocumentModel source, int startOffset, int endOffset) {
		// By default, an end on a paragraph or text end is pulled back one character.
		this(source, startOffset, endOffset, true);
	}

	/**
	 * Creates an {@link OutlineRange} of a {@link DocumentModel}.
	 * 
	 * @param source
	 *            the text source of the document
	 * @param startOffset
	 *            the starting offset of the range
	 * @param endOffset
	 *            the ending offset of the range
	 */
	public OutlineRange(DocumentModel source, int startOffset, int endOffset,
			boolean keepEndAffinity) {
		// Here spansMultiple only means the two offsets differ.
		spansMultiple = startOffset != endOffset;
		this.source = source;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		this.startPosition = new OutlineLine(source, startOffset);
		this.endPosition = new OutlineLine(source, endOffset);

		// We are doing this to have complete spans and not capture extra
		// defaulted newline.
		if (spansMultiple && (endPosition.isParagraphEnd() || endPosition.isTextEnd())
				&& (keepEndAffinity)) {
			// A multi-offset range ending on a paragraph or text end would otherwise count the
			// next paragraph's line, so the end line is taken one character earlier.
			this.endPosition = new OutlineLine(source, (endOffset - 1));
		}
	}

	/**
	 * Returns an {@link OutlineLine} that represents the starting position of the range.
	 * 
	 * @return the {@link OutlineLine} holding the starting position
	 */
	public OutlineLine getStartPosition() {
		return startPosition;
	}

	/**
	 * Returns an {@link OutlineLine} that represents the ending position of the range.
	 * 
	 * @return the {@link OutlineLine} holding the ending position
	 */
	public OutlineLine getEndPosition() {
		return endPosition;
	}

	/**
	 * Returns a List that contains a list of row indices
	 * 
	 * @return a <code>List</code>
	 */
	public List getIndices() {
		// The indices are computed once and never refreshed if the range's lines change.
		if (cachedIndices == null) {
			cachedIndices = new ArrayList();
			// a row of the outline is a slide: its title and body lines
			int tmp = startPosition.slideIndex;
			for (int i = tmp; i <= endPosition.slideIndex; i++) {
				cachedIndices.add(new Integer(i));
			}
		}
		return cachedIndices;
	}

	/**
	 * Checks if the paragraph is entirely within the range INCLUSIVELY.
	 * 
	 * @param row
	 *            an arbitrarily chosen index of the paragraph being checked
	 * @return true if the paragraph is entirely contained within the current range.
	 */
	public boolean containsRow(int row) {
		int start = TextUtil.findParagraphStart(source, row);
		int end = TextUtil.findParagraphEnd(source, row);
		// True when the paragraph's start and end both lie inside [startOffset, endOffset], with
		// both bounds included.
		return !(startOffset > start) && !(end > endOffset);
	}

	/**
	 * get row index list as slide list
	 * 
	 * @return -- <code>List</code>
	 */
	public List getElementsFrom(Presentation scp) {
		List rows = getIndices();
		ArrayList paras = new ArrayList();
		for (int i = 0; i < rows.size(); i++) {
			// Each row index is used directly as a slide index.
			paras.add(scp.getSlide((Integer) rows.get(i)));
		}
		return paras;
	}

	/**
	 * check whether Range contain every paragraphs or not.
	 * 
	 * @return -- <code>boolean</code>
	 */
	public boolean containsAllRows() {
		boolean check = true;
		// An empty check range leaves the result true.
		for (int i = getFirstIndex(); i <= getLastIndex(); i++) {
			check = containsRow(i);
			if (check == false)
				break;
		}
		return check;
	}

	/**
	 * Checks whether the range starts and ends exactly on the bounds of its paragraphs.
	 * 
	 * @return -- <code>boolean</code>
	 */
	public boolean coversExactly() {
		int lastIndex = getEndPosition().getParagraphEnd();
		// An end at a line start belongs to the previous paragraph, so that paragraph's end is
		// used.
		if (getEndPosition().isLineStart()) {
			lastIndex = (new OutlineLine(source, (endOffset - 1))).getParagraphEnd();
		}
		if (getStartPosition().getParagraphStart() == startOffset
				&& lastIndex == endOffset)
			return true;
		else
			return false;
	}

	/**
	 * ref to this.getIndices.get(index)
	 */
	public int getFirstIndex() {
		if (getIndices() == null)
			return 0;
		return (Integer) getIndices().get(0);
	}

	/**
	 * ref to this.getIndices.get(cachedIndices.size()-1)
	 */
	public int getLastIndex() {
		if (getIndices() == null)
			return 0;
		// The index list always holds at least the start row, so this lookup has an entry to read.
		return (Integer) getIndices().get(cachedIndices.size() - 1);
	}

	/** Returns the paragraph element of the first row of the range. */
	public Element getFirstLine() {
		return source.getDefaultRootElement().getElement(getStartRow());
	}

	/** Returns the paragraph element of the last row of the range. */
	public Element getLastLine() {
		return source.getDefaultRootElement().getElement(getEndRow());
	}

	public int getStartRow() {
		return source.getDefaultRootElement().getElementIndex(startOffset);
	}

	public int getEndRow() {
		if (startOffset == endOffset)
			return getStartRow();

		Element e = source.getDefaultRootElement();
		int endRow = e.getElementIndex(endOffset);

		// An end exactly at a row's start is taken as the end of the previous row. For example, a
		// range ending at offset 10, where row 2 starts, ends at row 1.
		int lastRow = e.getElement(endRow).getStartOffset();
		if (endOffset == lastRow) {
			--endRow;
		}
		return endRow;
	}

	public int getStartOffset() {
		// This returns the column within the line, not the document offset stored in startOffset.
		return startPosition.column;
	}

	public int getEndOffset() {
		if ((spansMultiple && endPosition.isParagraphEnd())
				|| (endPosition.isLineEnd() && endPosition.column == 2)) {
			return (new OutlineLine(source, (endOffset - 1))).column;
		}
		return endPosition.column;
	}

	/**
	 * This only checks if the range is an empty point or not
	 */
	public boolean isEmpty() {
		return startPosition.row == endPosition.row
				&& startPosition.column == endPosition.column;
	}

	/**
	 * Returns whether the range starts at the start of its first line and ends at the end of its last line.
	 */
	public boolean matchesEndpoints() {
		return startOffset == startPosition.getLineStart()
				&& endOffset == endPosition.getLineEnd();
	}

	/**
	 * Returns whether no row of the range is at level 4 or lacks both a slide and a text index.
	 */
	public boolean isSplittable() {
		boolean check = false;
		Element para = source.getDefaultRootElement();

		for (int i = getStartRow(); i <= getEndRow(); i++) {
			AttributeSet rowAttr = para.getElement(i).getAttributes();
			int level = TextAttributes.getLevel(rowAttr);
			int slidenum = TextAttributes.getSlideIndex(rowAttr);
			int textnum = TextAttributes.getTextIndex(rowAttr);
			// A level 4 row, or a row with both slide and text index 0, makes the range
			// unsplittable.
			if (level == 4 || (slidenum == 0 && textnum == 0)) {
				check = true;
				break;
			}
		}

		return !check;
	}

	/**
	 * Returns whether every row of the range has a text index.
	 */
	public boolean hasNoEmptyRows() {
		Element rowParent = source.getDefaultRootElement();

		boolean check = false;
		for (int i = getStartRow(); i <= getEndRow(); i++) {
			AttributeSet rowAttr = rowParent.getElement(i).getAttributes();
			int textnum = TextAttributes.getTextIndex(rowAttr);
			// Text index 0 marks an empty row.
			if (textnum == 0) {
				check = true;
				break;
			}
		}
		return !check;
	}

	/**
	 * Compares the points with a start and end location
	 * 
	 * @param start
	 *            the starting point
	 * @param end
	 *            the ending point
	 */
	public boolean isDifferentRange(int start, int end) {
		return startOffset != start || endOffset != end;
	}

}
