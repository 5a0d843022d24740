package com.tf.showviewer.text.view;

import com.tf.showviewer.ShowDebug;
import com.tf.showviewer.text.Painter;
import com.tf.showviewer.text.SegmentPool;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.LineContext;
import com.tf.showviewer.text.TextUtils;
import com.tf.drawing.ViewHost;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.SizeRequirements;
import com.tf.showviewer.text.DocumentModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position.Bias;
import javax.swing.text.Segment;

public class LineView extends BoxLayoutView {

	/** Text view whose alignment and indents this line follows. */
	final ParagraphView host;
	
	private int variant = 0;

	/** Thickness of the underline of the line's runs, in twentieths of a pixel. */
	float underlineThickness;

	/** Top of the underline of the line's runs. */
	float underlineY;

	protected LineView(ParagraphView host, Element element) {
		super(element, 0);
		this.host = host;
	}
	
	@Override
	public void paint(Graphics bg, Shape shape) {

		// remember the allocation
		final Rectangle r = ((shape instanceof Rectangle) ? (Rectangle) shape : shape.getBounds());
		allocEnd = r.y + r.height;
		allocSpan = r.height;
		computeUnderline(r);
		
		if(ShowDebug.DEBUG_TEXT_RENDERING) {
			final Color oldColor = bg.getColor();
			final Font oldFont = bg.getFont();
			bg.setColor(new Color(0, 140, 0, 150));
			bg.setFont(new Font("Arial", Font.PLAIN, 12));
			bg.drawString(getClass().getSimpleName(), r.x, r.y);
			bg.drawRect(r.x, r.y, r.width, r.height);
			bg.setColor(oldColor);
			bg.setFont(oldFont);
		}
		
		super.paint(bg, shape);

		Container bgHost = getContainer();
		int start = getStartOffset();
		int end = getEndOffset();
		
		if (bgHost instanceof LineContext) {
			LineContext textContainer = (LineContext) bgHost;
			ViewHost paintHost = textContainer.getViewHost();
			if (paintHost instanceof Painter) {
				((Painter)paintHost).paint(bg, start, end, r, textContainer, this);
			}
		}
	}

	/**
	 * Places the underline below the baseline of the line, as thick as its largest run asks.
	 */
	private void computeUnderline(Rectangle r) {
		float ascent = 0;
		float size = 0;
		int n = getViewCount();
		for (int i = 0; i < n; i++) {
			BaseView v = getView(i);
			if (v instanceof GlyphView) {
				GlyphView gv = (GlyphView) v;
				float h = gv.getPreferredSpan(1);
				ascent = Math.max(ascent, h * gv.getAlignment(1));
				size = Math.max(size, gv.getFont().getSize2D());
			}
		}
		underlineThickness = Math.max(20f, size * 20f / 15f);
		underlineY = r.y + ascent + underlineThickness / 20f + 1;
	}

	@Override
	protected void loadChildren(ViewFactory f) {
	}

	@Override
	public AttributeSet getAttributes() {
		final BaseView p = getParentView();
		return (p != null) ? p.getAttributes() : null;
	}

	@Override
	public float getAlignment(int axis) {
		switch (axis) {
		case 0:
			if (isCentered()) {
				return 0.5f;
			}
			else {
				switch (ParagraphView.getAlignmentOf(host)) {
				case 0:
				case 3:
				case 4:
					return 0;
				case 1:
					return 0.5f;
				case 2:
					return 1;
				default:
					return super.getAlignment(axis);
				}
			}
		default:
			return super.getAlignment(axis);
		}
	}

	@Override
	public Shape modelToView(int pos, Shape a, Bias b)
			throws BadLocationException {
		BaseView loc = getViewAtPosition(pos, a.getBounds());
		if ((loc != null) && (loc.getElement().isLeaf() == false)) {
			return super.modelToView(pos, a, b);
		}
		Rectangle r = a.getBounds();
		int height = r.height;
		int y = r.y;
		r = super.modelToView(pos, a, b).getBounds();
		r.height = height;
		r.y = y;
		return r;
	}

	@Override
	public int getStartOffset() {
		int offset = Integer.MAX_VALUE;
		int n = getViewCount();
		for (int i = 0; i < n; i++) {
			BaseView v = getView(i);
			if (v != null) {
				offset = Math.min(offset, v.getStartOffset());
			}
		}
		if (offset == Integer.MAX_VALUE) {
			offset = 0;
		}
		return offset;
	}

	@Override
	public int getEndOffset() {
		int offset = 0;
		int n = getViewCount();
		for (int i = 0; i < n; i++) {
			BaseView v = getView(i);
			if (v != null) {
				offset = Math.max(offset, v.getEndOffset());
			}
		}
		return offset;
	}

	@Override
	protected SizeRequirements getTotalRequirements(int axis, SizeRequirements r) {
		float min = 0;
		float pref = 0;
		float max = 0;
		
		// on the x axis, views starting with a vertical tab are skipped
		// and trailing spaces at the end of the line are moved from max to pref
		final boolean veticalTabCheck = axis == 0;
		int lineLength = 0;
		boolean hasOnlyTrailingSpaces = true;
		
		int n = getViewCount();
		for (int i = n - 1; i >= 0; i--) {
			BaseView v = getView(i);
			String text = "";
			if (veticalTabCheck) {
				final DocumentModel src = v.getTextSource();
				final int start = v.getStartOffset();
				final int length = v.getEndOffset() - v.getStartOffset();
				text = TextUtils.getText(src, start, length);
				
				if(text != null && text.length() > 0 && text.charAt(0) == '\u000b') { // a column break (vertical tab) occupies no space
					continue;
				}
			}
			min += v.getMinimumSpan(axis);
			pref += v.getPreferredSpan(axis);
			max += v.getMaximumSpan(axis);
			
			if(hasOnlyTrailingSpaces && veticalTabCheck) {
				int trailingSpaceCount = 0;
				for(int j=text.length()-1; j>=0; -- j) {
					final char charAt = text.charAt(j);
					if(charAt == ' ' || charAt == '\n') {
						++trailingSpaceCount;
					} else {
						break;
					}
				}
				lineLength+=text.length();
				
				if(trailingSpaceCount > 0) {
					final float vTabPref = v.getPreferredSpan(axis, v.getEndOffset() - trailingSpaceCount);
					max-=vTabPref;
					pref+=vTabPref;
				}
				
				hasOnlyTrailingSpaces&=(lineLength == trailingSpaceCount);
			}
		}
		
		if (r == null) {
			r = new SizeRequirements();
		}
		r.alignment = 0.5f;
		r.minimum = (int) min;
		r.preferred = (int) pref;
		r.maximum = (int) max;

		return r;
	}

	@Override
	protected SizeRequirements getMaxRequirements(int axis, SizeRequirements r){
		return getAlignedRequirements(axis, r);
	}
	
	@Override
	protected int getViewIndexAtPosition(int pos) {
		final int startOffset = getStartOffset();
		final int endOffset = getEndOffset();
		
		if ((pos < startOffset) || (pos > endOffset)) {
			return -1;
		}

		int count = getViewCount();
		for (int i = count - 1; i >= 0; i--) {
			BaseView child = getView(i);
			if ((pos >= child.getStartOffset())
					&& (pos <= child.getEndOffset())) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public short getRightInset() {
		return 0;
	}

	@Override
	public short getTopInset() {
		return 0;
	}

	@Override
	public short getBottomInset() {
		return 0;
	}

	@Override
	protected short getLeftInset() {
		return 0;
	}

	/**
	 * Spreads the free space of justified (3) and fully justified (4) lines over their word breaks.
	 */
	@Override
	protected void layoutMajorAxis(final int targetSpan, final int offset, final int[] spans, final int[] offsets) {
		super.layoutMajorAxis(targetSpan, offset, spans, offsets);
		
		final int n = spans.length;
		int trailingNonWhitespaceSpan = 0;
		boolean nonWhitepaceMet = false;
		
		if(ParagraphView.getAlignmentOf(host) == 3) {
			// nothing to spread when this line ends where the parent view ends
			LabelView lastChild = (LabelView)getView(n - 1);
			BaseView parent = (BaseView) getParentView();
			
			if(parent != null && parent.getEndOffset() == lastChild.getEndOffset()) {
				return;
			} else {
				// calculate trailing Whitespace span offset
				for(int i=n - 1;i >= 0; -- i) {
					LabelView label = (LabelView)getView(i);
					if(nonWhitepaceMet || !ParagraphView.startsWithWhitespace(label)) {
						nonWhitepaceMet = true;
						trailingNonWhitespaceSpan += offsets[i];
					}
				}
				
				final int startOffset = getStartOffset();
				final int length = getEndOffset() - startOffset;
				final DocumentModel text = (DocumentModel) getElement().getDocument();
				final String itemText = TextUtils.getText(text, startOffset, length);
				
				int initialWhiteplacesOffset = 0;
				int wordBreaks = ParagraphView.countWordBreaks(itemText);
				
				if(wordBreaks <= 0) {
					return;
				}
				
				
				float leftIndent = 0;
				if(getVariant() == 1) {
					if (TextAttributes.isBulletOn(getAttributes())) {
						if (host.getStartIndent() < host.getEndIndent()) {
							leftIndent = host.getEndIndent() - host.getStartIndent() > host.extraSpace ? host.getEndIndent() : host.getStartIndent() + host.extraSpace;
						} else if (host.getStartIndent() > host.getEndIndent()) {
							leftIndent = host.getStartIndent() - host.getEndIndent() > host.extraSpace ? host.getStartIndent() : host.getStartIndent() + host.extraSpace;
						} else { //if (host.getStartIndent() == host.getEndIndent())
							leftIndent += host.getEndIndent();
							leftIndent += host.extraSpace;
						}
					} else {
						leftIndent = host.getStartIndent();
					}
				} else {
					leftIndent = host.getEndIndent();
				}
				
				final int[] newOffsets = distributeSpace(targetSpan - trailingNonWhitespaceSpan - (int)leftIndent, wordBreaks, true);
				int wordBreakIdx = 0;
				
				boolean nonWhitespaceFound = false;
				for (int i = 0; i < n; i++) {
					LabelView label = (LabelView)getView(i);
					
					if(nonWhitespaceFound || !ParagraphView.startsWithWhitespace(label)) {
						nonWhitespaceFound = true;
						spans[i] += initialWhiteplacesOffset;
						if(ParagraphView.startsWithWhitespace(label) && (i != n - 1)) {
							int append = 0;
							if(wordBreakIdx < newOffsets.length) {
								append = newOffsets[wordBreakIdx];
							}
							offsets[i] += append;
							initialWhiteplacesOffset+=append;
							
							++wordBreakIdx;
						}
					}
				}
			}
		} else if(ParagraphView.getAlignmentOf(host) == 4) {
			
			if (containsTab()) {
				// fully justified lines containing tabs keep their layout
				return;
			}
			
			// count the whitespace views at the end and sum the rest
			int initialWhiteplacesOffset = 0;
			int trailingWhitespaceViews = 0;
			boolean nonWhitespaceFound = false;
			for(int i=n - 1; i >= 0; i--) {
				LabelView label = (LabelView)getView(i);
				if(nonWhitespaceFound || !ParagraphView.startsWithWhitespace(label)) {
					nonWhitespaceFound = true;
					trailingNonWhitespaceSpan += offsets[i];
				} else {
					trailingWhitespaceViews++;
				}
			}
			
			// count the whitespace views at the start
			int leadingWhitespaceViews = 0;
			nonWhitespaceFound = false;
			for(int i=0; i < n; i++) {
				LabelView label = (LabelView)getView(i);
				if(nonWhitespaceFound || !ParagraphView.startsWithWhitespace(label)) {
					break;
				}
				leadingWhitespaceViews++;
			}
			
			final int startOffset = getStartOffset();
			final int length = getEndOffset() - startOffset;
			final DocumentModel text = (DocumentModel) getElement().getDocument();
			final String itemText = TextUtils.getText(text, startOffset, length);

			// text length less the leading and trailing whitespace views
			int contentWhitespaces = itemText.length() - trailingWhitespaceViews - leadingWhitespaceViews;
			
			int[] newOffsets = null;
			if(contentWhitespaces <= 0) {
				return;
			} else {
				float leftIndent = 0;
				if(getVariant() == 1) {
					if (TextAttributes.isBulletOn(getAttributes())) {
						if (host.getStartIndent() < host.getEndIndent()) {
							leftIndent = host.getEndIndent() - host.getStartIndent() > host.extraSpace ? host.getEndIndent() : host.getStartIndent() + host.extraSpace;
						} else if (host.getStartIndent() > host.getEndIndent()) {
							leftIndent = host.getStartIndent() - host.getEndIndent() > host.extraSpace ? host.getStartIndent() : host.getStartIndent() + host.extraSpace;
						} else { //if (host.getStartIndent() == host.getEndIndent())
							leftIndent += host.getEndIndent();
							leftIndent += host.extraSpace;
						}
					} else {
						leftIndent = host.getStartIndent();
					}
				} else { 
					leftIndent = host.getEndIndent();
				}
				
				newOffsets = distributeSpace(targetSpan - trailingNonWhitespaceSpan - (int)leftIndent, contentWhitespaces, false);
				
			}
			
			int wordBreakIdx = 0;
			nonWhitespaceFound = false;
			for (int i = 0; i < n; i++) {
				LabelView label = (LabelView)getView(i);
				if(nonWhitespaceFound || !ParagraphView.startsWithWhitespace(label)) {
					nonWhitespaceFound = true;
					if (contentWhitespaces == 1) {
						initialWhiteplacesOffset = newOffsets[0] / 2;
					}
					spans[i] += initialWhiteplacesOffset;
					if(i != n - 1) {
						int append = 0;
						if(wordBreakIdx < newOffsets.length) {
							append = newOffsets[wordBreakIdx];
							offsets[i] += append;
							
							if(wordBreakIdx != newOffsets.length - 1){
								initialWhiteplacesOffset += append;
							}
						}
						wordBreakIdx++;
					}
				}
			}
		}
	}
	
	/**
	 * Returns true if this line's text contains a tab character.
	 */
	private boolean containsTab() {
		DocumentModel text = (DocumentModel) getElement().getDocument();
		Segment ci = new Segment();
		try {
			final int lineStart = getStartOffset();
			text.getText(lineStart, getEndOffset() - lineStart, ci);
			for (char c = ci.first(); c != '\uffff'; c = ci.next()) {
				if (c == '\t')
					return true;
			}
		} catch (BadLocationException e) {
		} finally {
			SegmentPool.release(ci);
		}
		return false;
	}

	protected int[] distributeSpace(final int total, final int count, final boolean allocateLastWord) {
		
		int[] newOffsets = new int[count];
		int contentWhitespaces = count;
		if(!allocateLastWord && (contentWhitespaces > 1)) {
			contentWhitespaces-=1;
		}
		
		int spaceBetween = total / contentWhitespaces;
		int extra = total % contentWhitespaces;
		for(int j=0; j<count; ++j) {
			newOffsets[j] = spaceBetween;
			if(extra > 0) {
				newOffsets[j]+=1;
				--extra;
			}
		}
		return newOffsets;
	}
	
	@Override
	public float getMinimumSpan(int axis) {
		if(axis == 0) {
			if(ParagraphView.getAlignmentOf(host) == 3 || (ParagraphView.getAlignmentOf(host) == 4 && !containsTab())) {
				// always sync with Parent
				return getParentView().getMinimumSpan(axis);
			} else {
				return super.getMinimumSpan(axis);
			}
		} else {
			return super.getMinimumSpan(axis);
		}
	}
	
	@Override
	public float getMaximumSpan(int axis) {
		if(axis == 0) {
			if(ParagraphView.getAlignmentOf(host) == 3 || (ParagraphView.getAlignmentOf(host) == 4 && !containsTab())) {
				// always sync with Parent
				return getParentView().getMaximumSpan(axis);
			} else {
				return super.getMaximumSpan(axis);
			}
		} else {
			return super.getMaximumSpan(axis);
		}
	}
	
	@Override
	public float getPreferredSpan(int axis) {
		if(axis == 0) {
			if(ParagraphView.getAlignmentOf(host) == 3 || (ParagraphView.getAlignmentOf(host) == 4 && !containsTab())) {
				// always sync with Parent
				return getParentView().getPreferredSpan(axis);
			} else {
				return super.getPreferredSpan(axis);
			}
		} else {
			return super.getPreferredSpan(axis);
		}
	}
	
	public void setVariant(int variant) {
		this.variant = variant;
	}

	public int getVariant() {
		return variant;
	}
}
