/*
 * Lays out and paints one paragraph of an outline panel, reserving a left gutter for a slide
 * number, a slide box, an optional bullet and a level indent ahead of the wrapped rows.
 * computeWidth sizes that gutter from font metrics and the slide count. paint records originX as
 * the allocation's left edge plus that width before painting the rows, so getRowX and nextTabStop,
 * which measure from originX, follow the gutter. update refreshes the cached metrics, level and
 * bullet flag from the paragraph attributes; it runs from the constructor and from onViewChanged.
 * nextPosition and findOffsetAtX move the caret between rows by matching an x coordinate against
 * each offset's allocation.
 */
package com.tf.showviewer.text.outlinetext;

import com.tf.common.awt.GraphicsUtil;
import com.tf.common.font.FontUtil;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.view.BaseView;
import com.tf.showviewer.text.view.ViewFactory;
import com.tf.showviewer.text.view.ViewLayout;
import com.tf.showviewer.util.TextUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.Toolkit;
import com.tf.showviewer.text.DocumentModel;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Element;
import javax.swing.text.Position.Bias;
import javax.swing.text.Segment;
import javax.swing.text.TabExpander;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;
import com.tf.showviewer.text.LineContext;

public class OutlineNumberView extends OutlineFlowView implements TabExpander {
	/**
	 * Shared by every instance; its point size is three tenths of the default indent, and it is
	 * used for slide numbers and for the bullet's font name and style.
	 */
	static Font numberFont = new Font(
			TextUtil.defaultFontName,
			Font.PLAIN, TextUtil.defaultIndent * 3 / 10);
	
	/**
	 * Static, so every instance shares them; drawCheckBox overwrites both with the size of the
	 * last box it painted.
	 */
	public static int boxWidth = 0;
	public static int boxHeight = 0;

	/**
	 * Written by computeWidth and read by drawCheckBox and drawNumber, so computeWidth must run
	 * before either draws.
	 */
	Dimension boxSize = null;
	static short margin = 5;
	Dimension digitSize = null;
	int numberWidth = 0;
   
	int tabLevel = 0;
	FontMetrics metrics = null;
	boolean showMarker = false;
	
	public OutlineNumberView(Element elem) {
		super(elem, 1);
		update();
	}

	/**
	 * Any nonzero value makes nextTabStop ignore the TabSet and advance by a fixed 10.
	 */
	private int layoutMode;
	
	protected void setLayoutMode(int layoutMode) {
		this.layoutMode = layoutMode;
	}
	
	@Override
	public short computeWidth() {
		int h = getMetrics().getHeight();
		h = h * 6 / 5;
		boxSize = new Dimension(h, h * 3 / 4);
		int markerWidth = 0;
		if (showMarker) {
			markerWidth = getMetrics().getMaxAdvance() / 3;
		}
		int levelWidth = tabLevel * getMetrics().getMaxAdvance() / 2;

		return (short)(
			margin + getNumberAreaWidth() + margin 
				+ boxSize.width + boxSize.width / 2 
				+ markerWidth
                + levelWidth);
	}

	protected void setBaseX(float x) {
		// The fraction is truncated, not rounded.
		this.baseX = (int) x;
	}

	private FontMetrics getMetrics() { 
		// Lazily looked up; update sets the field to null so the next call looks the metrics up
		// again.
		if (metrics == null)
			metrics = lookupMetrics(getDocument());
		return metrics; 
	}

	protected void update() {
		Object host = getContainer();
		// When the hosting panel has no document controller, nothing is refreshed and the previous
		// level, bullet flag and metrics stay.
		if (host instanceof OutlineHitTester &&
			((OutlineHitTester)host).getOutlinePanel().getContext().getApplication()
				.getDocumentController() == null) 
			return;
		
		AttributeSet a = getAttributes();
		if (a != null) {
			metrics = null;
            Dimension size = getDigitSize();
            Presentation model = getDocumentModel();
            // Slide count plus the first slide number gives the largest number shown; without a
            // presentation the value 1 is used, which still reserves two digits.
            int digitCount = model != null ?
                    (model.getSlideCount() + model.getPageSetup().getFirstSlideNumber()) : 1;
            
            numberWidth = size.width * getDigitCount(digitCount);
            
			tabLevel = TextAttributes.getLevel(a);
			showMarker = TextAttributes.isBulletOn(a);
		}
	}
	
	protected int getRowCount() {
		return layoutPool.getViewCount();
	}
	
	protected BaseView getRowAt(int index) {
		return layoutPool.getView(index);
	}

	protected void layoutRow(OutlineRowView rv, int rowIndex, int p01) {
	}

	@Override
	protected int nextPosition(int position, Bias bias, Shape a, int direction, Bias biasRet[]) throws BadLocationException {
		int row = 0;
		if (position == -1) {
			row = (direction == 1) ? getRowCount() - 1 : 0;
		} else {
			// A backward bias means the caret belongs to the character before the position, so
			// that character's row is used.
			if ((bias == Bias.Backward) && (position > 0)) {
				row = getRowIndex(position - 1);
			} else {
				row = getRowIndex(position);
			}
			if (direction == 1) {
				if (row == 0) {
					return -1;
				}
				row -= 1;
			} else {
				row += 1;
				if (row >= getRowCount()) {
					return -1;
				}
			}
		}
		LineContext host = ((LineContext)getContainer());
		int x = 0;
		Caret hostCaret = host.getCaret();
		Point caretPoint = (hostCaret != null) ? 
						  hostCaret.getMagicCaretPosition() : null;
		// The magic caret x keeps the column across vertical moves; without one, the x of the
		// current position is used.
		if (caretPoint == null) {
			Shape alloc = host.getUI().modelToView(host, position, bias);
			x = (alloc == null) ? 0 : alloc.getBounds().x;
		} else {
			x = caretPoint.x;
		}
		
		return findOffsetAtX(position, bias, a, direction, biasRet, row, x);
	}

	protected int findOffsetAtX(int position, Bias bias, Shape a, int direction,
			Bias biasRet[], int row, int x) throws BadLocationException {
		LineContext host = ((LineContext)getContainer());
		int retOffset = -1;
		DocumentModel doc = getDocument();
		DocumentModel formattedTextModel =
			(doc instanceof DocumentModel) ? doc : null;
		BaseView rv = getView(row);

		biasRet[0] = Bias.Forward;
		int n = rv.getViewCount();
		// Each child of the row is scanned in turn, so the returned offset comes from the first
		// child that reaches x, or otherwise from the last child.
		for (int col = 0; col < n; col++) {
			final BaseView lv = rv.getView(col);
			int start = lv.getStartOffset();
			boolean leftToRight = formattedTextModel != null ? formattedTextModel.isLeftToRight(start, start + 1) : true;
			final int end;
			if (leftToRight) {
				retOffset = start;
				end = lv.getEndOffset();
				for (; retOffset < end; retOffset++) {
					Shape alloc = host.modelToView(retOffset);

					// skip up to three offsets that have no allocation
					if (alloc == null) {
						retOffset++;
						alloc = host.modelToView(retOffset);
						
						if (alloc == null) {
							retOffset++;
							alloc = host.modelToView(retOffset);
							
							if (alloc == null) {
								retOffset++;
								host.modelToView(retOffset);
								
							} else if (alloc.getBounds().x >= x) {
								return retOffset;
							}
						} else if (alloc.getBounds().x >= x) {
							return retOffset;
						}
					} else if (alloc.getBounds().x >= x) {
						return retOffset; // to include label
						
					}
				}
				// No offset reached x, so this steps back to the last offset scanned in the child.
				retOffset--;
				
			} else { // right to left
				// Right-to-left text is walked from its last offset toward its start, and a miss
				// leaves the child's start offset.
				end = lv.getEndOffset() - 1;
				start = lv.getStartOffset();
				for (retOffset = end; retOffset >= start; retOffset--) {
					Shape alloc = host.modelToView(retOffset);

					if (alloc.getBounds().x >= x) {
						return retOffset;
					}
				}
				retOffset++;
			}
		}
		
		if (retOffset == -1) {
			// A row with no children gives the paragraph's start offset.
			retOffset = getStartOffset();
		}
		
		return retOffset;
	}

	@Override
	public boolean isSkipped(int pos, Bias bias) {
		final DocumentModel doc = getDocument();

		if (doc instanceof DocumentModel) {
			// Only the direction of the paragraph's first character decides whether the view is
			// skipped.
			if (!doc.isLeftToRight(getStartOffset(), getStartOffset() + 1)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public int getIndentX(int row) {
		BaseView bv = getView(row);
		int correction = 0;
		if (bv instanceof OutlineRowView) {
			OutlineRowView lv = (OutlineRowView) bv;

			correction = lv.getLeftInset() + lv.getIndentOffset();
		}
        
        // The row's own left inset and indent offset are subtracted from the paragraph's left
        // indent.
        int indentX = leftIndent - correction;
        if(row == 0) {
            // The first line is shifted by its first-line indent.
            indentX -= TextAttributes.getFirstLineIndent(getAttributes());
        }
		return indentX;
	}
	
	@Override
	public int getRowX(int row) {
		BaseView bv = getView(row);
		short correction = 0;

		if (bv instanceof OutlineRowView) {
			OutlineRowView lv = (OutlineRowView) bv;

			correction = lv.getLeftInset();
		}
		// Rows are placed relative to the origin recorded by paint, which already includes the
		// gutter width.
		return (int) (originX + correction);
	}
    
	@Override
	protected BaseView createView() {
		Element elem = getElement();
		
		return new OutlineRowView(this, elem);
	}

	public float nextTabStop(float x, int tabOffset) {
		if (layoutMode != 0) {
			return x + 10.0f;
		}
		float currentX = x - originX;
		
		TabSet tabs = getNumberingScheme();
		
		if (tabs == null) {
			// Without a TabSet, tabs snap to the next multiple of 72 past originX. For example,
			// currentX 100 gives (1 + 1) * 72 = 144.
			return originX + ((int)currentX / 72 + 1) * 72;
		}
		
		// The small offset keeps a tab that sits exactly at currentX from being chosen again.
		TabStop tab = tabs.getTabAfter(currentX + 0.01f);
		int alignment;
		float tabChar2end = 0;

		if (tab == null) {
			return originX + currentX + 5.0f;
		} 
			
		alignment = tab.getAlignment();
		
		int nextTabOffset;
		switch (alignment) {
		case 1:
		case 2:
            // The text between this tab and the next tab character (or the next tab or '.' for
            // case 3) is measured. The tab is then moved left by half that width for case 1 and by
            // the full width for cases 2 and 3, but never before currentX.
            nextTabOffset = indexOfAny(tabChars, tabOffset + 1);
			break;
			
		case 3: 
			nextTabOffset = indexOfAny(tabLeaderChars, tabOffset + 1);
			break;
			
		case 4:
            return originX + tab.getPosition();
			
		default: 
			return originX + tab.getPosition();
		}
		
		if (nextTabOffset == -1) {
			// With no later tab character, the measurement runs to the end of the paragraph.
			nextTabOffset = getEndOffset();
		}

		tabChar2end = measureRange(tabOffset + 1, nextTabOffset);

		switch (alignment) {
		case 1:
			return originX + Math.max(currentX, tab.getPosition() - tabChar2end / 2);
		case 2: 
            return originX + Math.max(currentX, tab.getPosition() - tabChar2end);
		case 3: 
            return originX + Math.max(currentX, tab.getPosition() - tabChar2end);
		default:
			return currentX;
		}
	}

	public void updateLevel(int level) {
	}
	
    protected TabSet getNumberingScheme() {
    	return TextAttributes.getTabSet(getElement().getAttributes());
    }

	/**
	 * Sums row widths over the range, taking partial spans from ViewLayout rows. Any other row
	 * must be covered whole, otherwise the result is 0. The row index comes from the element index
	 * of the start offset.
	 */
	protected float measureRange(int startOffset, int endOffset) {
		float width = 0;
		
		int p0 = startOffset;
		int rowIndex = getElement().getElementIndex(p0);
		int nrows = layoutPool.getViewCount();
		
		for (; (p0 < endOffset) && (rowIndex < nrows); rowIndex++) {
			BaseView r = layoutPool.getView(rowIndex);
			int p1 = r.getEndOffset();
			int next = Math.min(endOffset, p1);
			if (r instanceof ViewLayout) {
				ViewLayout l = (ViewLayout) r;
				width += l.getPartialSpan(p0, next);
			} else if (p0 == r.getStartOffset() && next == r.getEndOffset()) {
				width += r.getPreferredSpan(0);
			} else {
				return 0;
			}
			p0 = next;
		}

		return width;
	}

	/**
	 * Returns the document offset of the first character from startOffset to the paragraph end
	 * that matches any entry, or -1 when none matches or the range is invalid.
	 */
	protected int indexOfAny(char[] any, int startOffset) {
		int anyCount = any.length;

		int p0 = startOffset;
    	int p1 = getEndOffset();
    	Segment si = new Segment();

		try {
			getDocument().getText(p0, p1 - p0, si);
		} catch (BadLocationException e) {
			return -1;
		}

		// si.offset is the segment's start in its backing array, so it is subtracted to map back
		// to a document offset.
		for (int i = si.offset, n = si.offset + si.count; i < n; i++) {
			char ch = si.array[i];

			for (int anyI = 0; anyI < anyCount; anyI++) {
				if (ch == any[anyI]) {
					return p0 + i - si.offset;
				}
			}
		}
		return -1;
	}

	/**
	 * Returns false when the text cannot be read as well as when it contains a space.
	 */
	protected static boolean hasNoSpaces(BaseView r) {
		int start = r.getStartOffset();
		int len = r.getEndOffset() - start;

		try {
			String s = r.getDocument().getText(start, len);

			if (s.indexOf(' ') < 0) {
				return true;
			}
		} catch (Exception e) {
		}

		return false;
	}

	/**
	 * Returns false when the text cannot be read.
	 */
	protected static boolean hasSpaces(BaseView r) {
		int start = r.getStartOffset();
		int len = r.getEndOffset() - start;

		try {
			String s = r.getDocument().getText(start, len);

			if (s.indexOf(' ') < 0) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	@Override
	protected void layoutMinorAxis(final int startOffset, final int endOffset,
			final int[] offsets, final int[] spans)
	{
		super.layoutMinorAxis(startOffset, endOffset, offsets, spans);
		
		if (offsets != null && offsets.length > 0) {
			final int firstLineIndent = TextAttributes.getFirstLineIndent(getAttributes());
			final int alignment = TextAttributes.getAlignment(getAttributes());
			
			// For alignments 0, 3 and 4 the first row starts further in by the first-line indent;
			// for every alignment its span shrinks by that amount. For example, indent 20 with
			// alignment 0 moves offsets[0] right by 20 and cuts spans[0] by 20.
			if (alignment == 0
                || alignment == 3
                || alignment == 4)
                offsets[0] += firstLineIndent;
            spans[0] -= firstLineIndent;
		}
	}
	
	protected static int countInnerSpaces(String s) {
		int spaces = 0;
		int check = 0;

		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == ' ') {
				spaces++;
			}
		}

		// Trailing spaces are counted first, then leading ones until every character is counted,
		// so a string of only spaces gives 0; for "  a b " the result is 1.
		for (int i = s.length() - 1; i > 0; i--)
			if (s.charAt(i) == ' ')
				check++;
			else
				break;

		for (int i = 0; check < s.length(); i++)
			if (s.charAt(i) == ' ')
				check++;
			else
				break;

		spaces -= check;
		return spaces;
	}

	protected static int countChars(String s) {
		// Equals s.length().
		int chars = 0;

		for (int i = 0; i < s.length(); i++)
			chars++;

		return chars;
	}

	protected float getOriginX() {
		return originX;
	}
    
    static Class ownerClass;

	static char[] tabChars = new char[] { '\t' };
	static char[] tabLeaderChars = new char[] { '\t', '.' };
	/**
	 * Set on each paint; nextTabStop and getRowX read whatever the last paint stored.
	 */
	private float originX;
    
	@Override
	public void paint(Graphics ag, Shape a) {
		Graphics2D g = GraphicsUtil.toGraphics2D(ag);
        
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, 
			RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
            RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        
        Rectangle raw = a instanceof Rectangle ?
                (Rectangle) a : a.getBounds();
        // Must be set before super.paint so rows and tab stops painted now use this origin;
        // computeWidth also refreshes boxSize here.
        originX = raw.x + computeWidth();
        super.paint(g, a);
        Shape rowShape = getChildAllocation(0, a);
        
        if (rowShape == null) return;
        
        Rectangle rect = rowShape.getBounds();
        Object host = getContainer();
        AttributeSet a01 = getAttributes();
        
        switch (TextAttributes.getTextType(a01)) {
        
        case 0:
        case 6: {

    	    int slideIndex = TextAttributes.getSlideIndex(a01);
    	    
    	    // A paragraph with no slide index draws neither box nor bullet when the document has
    	    // more than one paragraph.
    	    if ((slideIndex == -1) && (getDocument().getRootElement().getElementCount() > 1)) {
    	        return;
    	    }
    	
    	    if (slideIndex != -1) {
                drawNumberText(g, rect, slideIndex);
            }

            drawCheckBox(g, rect);

            if (host instanceof OutlineHitTester &&
                ((OutlineHitTester)host).hasDashedLine(getStartOffset())) {
                drawDashedLine(g, a);
            }
            
            break;
        }
        
        case 7: {
		  if (host instanceof OutlineHitTester &&
			  ((OutlineHitTester)host).hasTextNumber(getStartOffset())) {
			  drawNumber(g, rect, a01);
		  }
		  break;
        }
        }
	
        if (!showMarker) {
            return;
        }
      
        a = getChildAllocation(0, a);
      
        if (a == null) return;
      
        drawBullet(g, a.getBounds(), a01);
	}
	
	/**
	 * Returns at least 2, so one- and two-digit totals reserve the same width; 46 gives 2, 120
	 * gives 3, 1000 and above give 4.
	 */
	private int getDigitCount(int totalDigitCount) {
        int digitCount = 1;
        if (totalDigitCount  < 100) {
            digitCount = 2;
        } else if (totalDigitCount < 1000) {
            digitCount = 3;
        } else {
            digitCount = 4;
        }
        
        return digitCount;
    }
    
    private int getNumberAreaWidth() {
        Dimension size = getDigitSize();
        Presentation model = getDocumentModel();
        int digitCount = model != null ?
                (model.getSlideCount() + model.getPageSetup().getFirstSlideNumber()) : 1;
        return size.width * getDigitCount(digitCount);
    }
    
    private Dimension getDigitSize() {
        if (digitSize == null) {
            FontMetrics fm = FontUtil.getFontMetrics(
                    numberFont);
            digitSize = new Dimension(fm.charWidth('1'), fm.getAscent());
        }
        return digitSize;
    }
    
    private void drawNumber(Graphics g, Rectangle rowBounds, AttributeSet a01)
	{
    	int slideIndex = TextAttributes.getSlideIndex(a01);
    	// Only the first paragraph in the parent whose type is 7 and whose text and slide indexes
    	// match this one draws the number, so a group of such paragraphs shows it once.
    	int number = TextAttributes.getTextIndex(a01);
    	int leftNumIndex = -1;
    	
    	Element element01 = getParent().getElement();
    	for (int i = 0; i < element01.getElementCount(); i++) {
    		AttributeSet a = element01.getElement(i).getAttributes();
    		if (!(TextAttributes.getTextType(a) == 7)) continue;
    		if (TextAttributes.getTextIndex(a) == number) {
    			if (TextAttributes.getSlideIndex(a) == slideIndex) {
    				leftNumIndex = i;
    				break;
    			}
    		}
    	}
    	if (!(getStartOffset() == element01.getElement(leftNumIndex).getStartOffset())) {
    		return;
    	}
    	
		Font font = g.getFont();
		g.setFont(numberFont);
		
		int numWidth = getDigitSize().height;
		// Here x holds the square's top and y its left edge; the square's right edge lines up with
		// the slide box's right edge and its bottom sits one descent above the row bottom.
		int x = rowBounds.y + rowBounds.height 
			- numWidth
			- getMetrics().getDescent();
		int y = margin + getNumberAreaWidth() + margin
			+ boxSize.width - numWidth;
		
		Rectangle box = new Rectangle(y, x, numWidth, numWidth);

		FontMetrics fm = g.getFontMetrics();
		int ascent = fm.getAscent();
		
		// Draw the label shifted right by 3 and up by 1.
		g.drawString(String.valueOf(number), box.x + 3, box.y + ascent - 1);
		g.drawRect(
			box.x,
			box.y, 
			box.width, 
			box.height);
		
		g.setFont(font);
		
	}
    
    private void drawBullet(Graphics g, Rectangle rowBounds,
            AttributeSet a) {

        Font font = g.getFont();
        
        // Point size follows the paragraph's font size scaled by the zoom.
        g.setFont(new Font(
                numberFont.getFontName(),
                numberFont.getStyle(),
                (int)(TextAttributes.getFontSize(a) * getZoom())));
        
        char bulletChar = '\u2022';

        FontMetrics fm = g.getFontMetrics();
        int ascent = fm.getAscent(); 
        
        // The bullet is drawn one and a half bullet widths left of the row. Its baseline centres
        // the ascent in the row: height 30 and ascent 10 give a baseline 20 below the row top.
        int advance = (int)(g.getFontMetrics().charWidth(bulletChar) * 1.5);

        int x = rowBounds.x - advance;
        int y = rowBounds.y + (rowBounds.height - ascent) / 2 + ascent;
        
        // A paragraph spanning a single offset gets a grey bullet.
        if(getEndOffset() - getStartOffset() == 1) g.setColor(Color.LIGHT_GRAY);
        else g.setColor(Color.BLACK);
        
        g.drawString(
            String.valueOf(bulletChar),
            x, 
            y);
        
        g.setFont(font);
    }
    
    private void drawDashedLine(Graphics g, Shape a) {
        Stroke defaultStroke = ((Graphics2D)g).getStroke();
        
        // A dash pattern of one pixel on and one pixel off.
        Stroke stroke =
            new BasicStroke(
                    1.0f,
                    BasicStroke.CAP_BUTT,
                    BasicStroke.JOIN_MITER,
                    1.0f,
                    new float[] { 1.0f, 1.0f },
                    1.0f);

        ((Graphics2D)g).setStroke(stroke);
        g.setColor(Color.BLACK);
        // The line follows the bottom of the last row, starting 2 pixels left and running a third
        // of the row height past its width; a second line one pixel lower and to the right
        // thickens it.
        Rectangle rowBounds = getChildAllocation(getViewCount() - 1, a).getBounds();
        int x = rowBounds.x - 2;
        int y = rowBounds.y + rowBounds.height - 3;
        int width = rowBounds.width + rowBounds.height / 3;
        ((Graphics2D)g).drawLine(x, y, x + width, y);
        ((Graphics2D)g).drawLine(x + 1, y + 1, x + 1 + width, y + 1);

        ((Graphics2D)g).setStroke(defaultStroke);
    }
    
    private Presentation getDocumentModel() {
        if (getContainer() instanceof OutlineHitTester) {
            // The slide count and first slide number come from here; without an outline host,
            // callers fall back to defaults.
            return ((OutlineHitTester)getContainer()).getDocument();
        }
        return null;
    }
    
	private void drawNumberText(Graphics g, Rectangle rowBounds,
            int slideNumber) {
		Font font = g.getFont();
		g.setFont(numberFont);
        
        int pageOffset = 1;
        if (getDocumentModel() != null) {
            pageOffset = getDocumentModel().getPageSetup().getFirstSlideNumber();
        }
        
        g.setColor(Color.BLACK);
        // Right-aligns the number in the number area and centres its ascent vertically. With digit
        // width 7 and a two-digit area, x = 5 + 14 - 14 = 5 for slide 5.
        g.drawString(
                String.valueOf(slideNumber + pageOffset),
                margin + getNumberAreaWidth()
                        - getDigitSize().width
                        * getDigitCount(slideNumber + pageOffset),
                rowBounds.y + rowBounds.height
                        - (rowBounds.height - getDigitSize().height) / 2 - 1);
		g.setFont(font);
	}
	
	private void drawCheckBox(Graphics g, Rectangle r) {

		// The box starts after the number area and both margins; its bottom sits one and a half
		// times descent plus leading above the row bottom.
		Rectangle box = new Rectangle(
			margin + getNumberAreaWidth() + margin,
			r.y
		    	+ r.height
		    	- boxSize.height 
		    	- (getMetrics().getDescent() + getMetrics().getLeading()) * 3 / 2,
		    boxSize.width, 
		    boxSize.height);
		
		 OutlineNumberView.boxWidth = box.width;
		 OutlineNumberView.boxHeight = box.height;
		
		int x = box.x;
		int y = box.y;
		int w = box.width;
		int h = box.height;
		
		Color innerColor = null;
		Color lineColor = null;
		
		Object container = getContainer();
		
		boolean isMiddleClicked = false;
		if (container instanceof OutlineHitTester) {
		  int slideNumber = TextAttributes.getSlideIndex(getAttributes());
		    
            // The box is highlighted when the host reports the slide as selected or as the focus
            // row.
            isMiddleClicked = ((OutlineHitTester)container).isSelected(slideNumber) ||
                                        ((OutlineHitTester)container).isFocusRow(slideNumber);
        }
		
		if (isMiddleClicked) {
			// highlighted: fill the box
			g.setColor(new Color(128, 128, 128));
			g.fillRect(x + 1, y + 1, w - 1, h - 1);
			
			lineColor = new Color(0, 0, 128);
			
		} else {
			// plain box
			lineColor = new Color(172, 168, 153);
		}
		
		// line up
		g.setColor(lineColor);
		// The four sides are drawn as separate lines that stop short of the corners.
		g.drawLine(x + 1, y, x + w - 1, y);
		g.drawLine(x, y + 1, x, y + h - 1);
		g.drawLine(x + w, y + 1, x + w, y + h - 1);
		g.drawLine(x + 1, y + h, x + w - 1, y + h);
		
		// The inner square is inset by a quarter of each side; a 24 by 18 box gives a 12 by 10
		// inner square at x + 6, y + 4.
		Rectangle inner = new Rectangle(x + (w / 4), y + (h / 4), w - (w / 4) * 2, h - (h / 4) * 2);
		// set color of inner filling
		g.setColor(new Color(237, 236, 233));
		g.fillRect(inner.x,
			inner.y, 
			inner.width + 1, 
			inner.height);
		
		// set color of line
		g.setColor(lineColor);
		g.drawRect(
			inner.x,
			inner.y, 
			inner.width, 
			inner.height);

	}

	@Override
	public float getAlignment(int axis) {
		switch (axis) {
		case 0:
			return 0.5f;
		case 1:
			float a = 0.5f;
			if (getViewCount() != 0) {
				int span = (int) getPreferredSpan(1);
				int rows = (int) getView(0).getPreferredSpan(1);
				// Places the alignment point at half the first row's height within the whole
				// height, using integer halving. For example, a first row of 20 in a total of 60
				// gives 10 / 60. A zero total gives 0, and a view with no rows gives 0.5.
				a = (span != 0) ? (((float) (rows / 2)) / span) : 0;
			}
			return a;
		default:
			throw new IllegalArgumentException("Invalid axis: " + axis);
		}
	}

	public BaseView layoutForShape(int currentshapeY, float pageAreaHeight, Shape a) {
		// Only the value 1 with a shape resizes the view to the shape's bounds; every case returns
		// this view.
		if (currentshapeY == 1) {
			if (a != null) {

				Rectangle alloc = a.getBounds();

				setSize((float) alloc.width, (float) alloc.height);
			}
			return this;
		} else {
			return this;
		}
	}

	public int getPreferredSpan(int axis, float pageAreaWidth) {
		// Reports 0 for axis 1 and 3000 for any other axis, whatever width is passed.
		if (axis == 1) {
			return 0;
		}
		return 3000;
	}
	
	@Override
    public void onViewChanged(DocumentEvent e, Shape a, ViewFactory f) {
        // Attributes are refreshed and both axes invalidated before the superclass processes the
        // change, so the relayout uses the new level, bullet flag and metrics.
        update();
        layoutChanged(0);
        layoutChanged(1);
        super.onViewChanged(e, a, f);
	}

	FontMetrics lookupMetrics(DocumentModel doc) {
		// Metrics come from the document's font for this paragraph's attributes at the current
		// zoom.
		return Toolkit.getDefaultToolkit().getFontMetrics(doc.getFont(getAttributes(), getZoom()));
	}
	
	protected int baseX = 0;
}
