package com.tf.showviewer.text.view;

import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.ScaleUtil;
import com.tf.showviewer.text.TabExpander;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.TextException;
import com.tf.showviewer.text.TextUtils;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.Vector;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.Position.Bias;

/**
 * layout helper for glyph view
 */
public class LayoutHelper {
	public LayoutHelper() {
	}

	public void insertUpdate(MeasuredTextView f, DocumentEvent evt, Rectangle alloc) {
		if (alloc == null) {
			return;
		}
		Component host = f.getContainer();
		if (host != null)
			host.repaint(alloc.x, alloc.y, alloc.width, alloc.height);
	}

	public void removeUpdate(MeasuredTextView f, DocumentEvent evt, Rectangle alloc) {
		if (alloc == null) {
			return;
		}
		Component host = f.getContainer();
		if (host != null)
			host.repaint(alloc.x, alloc.y, alloc.width, alloc.height);
	}

	public void changedUpdate(MeasuredTextView f, DocumentEvent evt, Rectangle alloc) {
		if (alloc == null) {
			return;
		}
		Component host = f.getContainer();
		if (host != null)
			host.repaint(alloc.x, alloc.y, alloc.width, alloc.height);
	}

	/**
	 * Returns the view that holds the unbroken child views of the given view.
	 * Rows take their views as fragments of these.
	 */
	protected BaseView getRenderer(MeasuredTextView f) {
		return f.renderer;
	}

	/**
	 * Breaks the content of the given view into rows. For the tab stop types
	 * 3 and 4 the rows are split further at the break positions of their text.
	 */
	public void layout(MeasuredTextView f) {
		int p0 = f.getStartOffset();
		int p1 = f.getEndOffset();

		final BaseView renderer = getRenderer(f);
		int numChild = renderer.getViewCount();
		for (int i = 0; i < numChild; i++)
			renderer.getView(i).setParent(renderer);
		f.removeAll();

		final boolean containsTab = MeasuredTextView.containsTab(f.getDocument());

		int lineNo = 0;
		while (p0 < p1) {
			BaseView lines = f.createRow();
			f.append(lines);
			if (lineNo == 0) {
				f.beginFirstRow();
			}
			int oldPos = p0;
			int newPos = layoutSegment(f, lineNo, p0);
			if ((newPos == f.getDocument().getLength()) && (newPos > 0)
					&& TextUtils.getText(f.getDocument(), newPos - 1, 1).charAt(0) != '\u000b') {
				break;
			} else if (lines.getViewCount() == 0) {
				lines
						.append(getViewAt(f, oldPos, Integer.MAX_VALUE,
								lineNo));
				newPos = lines.getEndOffset();
			}

			if (newPos <= p0) {
				throw new TextException("infinite loop in formatting");
			}
			p0 = newPos;

			// skip the spaces and line feeds that follow the row
			DocumentModel dm = lines.getParent()
					.getDocument();
			int dmEnd = dm.getLength();
			if (dmEnd > p0) {
				String string = TextUtils.getText(dm, p0,
						dmEnd - p0);
				int len = string.length();

				if (len > 1) {
					char c;
					boolean whiteSpace = false;
					int index = 0;
					do {
						c = string.charAt(index++);
						whiteSpace = c == ' ' || c == '\n';
						if (!whiteSpace) {
							break;
						}
						p0++;
					} while (whiteSpace && string.length() > index);
				}
			}

			lineNo++;
		}

		boolean geeTabAlign = false;
		boolean geeTabAlignRight = false;
		if (f instanceof ParagraphView) {
			ParagraphView lccf = (ParagraphView) f;
			int tabStop = lccf.getTabStopType();
			geeTabAlign = (tabStop == 3) ? true
					: false;
			geeTabAlignRight = (tabStop == 4) ? true
					: false;

		}
		if ((geeTabAlign || geeTabAlignRight) && !containsTab) {
			int size = f.getViewCount();
			for (int i = 0; i < size; i++) {
				LineView lv = (LineView) f.getView(i);
				if (geeTabAlign && f.getView(f.getViewCount() - 1) != lv) {
					splitByBreaks(lv, i, 3);
				} else if (geeTabAlignRight)
					splitByBreaks(lv, i, 4);
				lv.setVariant(i + 1);
			}
		}
	}

	/*
	 * splits the children of <bucket> at the break positions found in its
	 * text for the given tab stop type
	 */
	protected void splitByBreaks(BaseView bucket, final int lineIndex, int tabStopType) {
		String string = TextUtils.getText(bucket.getDocument(), bucket
				.getStartOffset(), bucket.getEndOffset()
				- bucket.getStartOffset());
		int[] breaks = MeasuredTextView.getBreakPositions(string, bucket.getStartOffset(), tabStopType);

		int i0 = 0;
		for (int i = 0; i <= breaks.length; i++) {
			BaseView[] merges;
			for (; i0 < bucket.getViewCount(); i0 += merges.length) {
				BaseView view = bucket.getView(i0);
				Vector breaksVector = new Vector();
				for (; i < breaks.length && view.getStartOffset() <= breaks[i]
						&& view.getEndOffset() >= breaks[i]; i++) {
					breaksVector.addElement(breaks[i]);
				}
				if (breaksVector.size() == 0) {
					merges = new BaseView[] { view };
					continue;
				}

				Vector merge = splitParts(breaksVector, view);
				merges = new BaseView[merge.size()];
				merge.toArray(merges);
				bucket.replace(i0, 1, merges);
			}

		}

	}

	/**
	 * splits the view into fragments at the given break positions
	 * <p>
	 * (1) start ~ break1 (2) break1 ~ break2 (3) break2 ~ end
	 * <p>
	 * 
	 * @param breaks
	 *            Vector<Integer>
	 * @param view
	 *            BaseView
	 * @return Vector<BaseView>
	 */
	private Vector splitParts(Vector breaks, final BaseView view) {
		Vector tempParts = new Vector();
		if (((Integer) breaks.elementAt(0)).intValue() != view.getStartOffset())
			tempParts.addElement(view.createFragment(view.getStartOffset(),
					((Integer) breaks.elementAt(0)).intValue()));
		if (breaks.size() > 1) {
			for (int j = 0; j < breaks.size() - 1; j++) {
				tempParts.addElement(view.createFragment(((Integer) breaks
						.elementAt(j)).intValue(),
						((Integer) breaks.elementAt(j + 1)).intValue()));
			}
		}
		if (((Integer) breaks.elementAt(breaks.size() - 1)).intValue() != view.getEndOffset())
			tempParts.addElement(view.createFragment(((Integer) breaks
					.elementAt(breaks.size() - 1)).intValue(), view.getEndOffset()));
		return tempParts;
	}

	/**
	 * Fills the given line with child views starting at the given position.
	 * 
	 * @param lineNum
	 *            the line number &gt;= 0
	 * @param p0
	 *            the location in the model &gt;= 0
	 * @return the position to start the next line at
	 */
	protected int layoutSegment(MeasuredTextView f, final int lineNum,
			int p0) {
		BaseView lineView = f.getView(lineNum);
		int x = f.getFlowStart(lineNum);
		int spanLeft = f.getFlowSpan(lineNum);
		if (!f.isFixedWidth()) {
			if ((lineNum == 0) && (spanLeft < 0)) {
				spanLeft *= -1;
			}
			spanLeft *= 10;
		}
		if (lineNum == 0) {
			boolean bulletOn;
			AttributeSet as = f.getAttributes();
			int indentStart = 0;
			short textIndent = 0;
			if (f instanceof ParagraphView) {
				ParagraphView lccf = (ParagraphView) f;
				indentStart = lccf.getIndentStart();
				textIndent = (short) lccf.getTextIndent();
			}
			bulletOn = TextAttributes.isBulletOn(as);

			if (bulletOn) {
				TabExpander e = f.getTabExpander();
				int tabWidth = 0;
				if (e != null) {
					tabWidth = e.getTabWidth((int) f.width);
				}
				if (indentStart < textIndent) {
					if (((int) textIndent - indentStart) < tabWidth) {
						spanLeft -= tabWidth;
					} else {
						spanLeft -= ((int) textIndent - indentStart);
						x = (int) textIndent;
					}
				} else if (indentStart > textIndent) {
					if (((int) indentStart - textIndent) < tabWidth) {
						x -= indentStart;
						spanLeft -= tabWidth;
					}
				} else {
					spanLeft -= tabWidth;
				}
			}
		}
		int p1 = f.getEndOffset();
		javax.swing.text.TabExpander rd;
		if (f instanceof javax.swing.text.TabExpander) {
			rd = (javax.swing.text.TabExpander) f;
		} else {
			rd = null;
		}

		int availableLength = spanLeft;
		int retLen = x;
		boolean breakView = false;
		int axis = f.getFlowAxis();

		flow: while (p0 < p1 && availableLength > 0) {

			BaseView v = getViewAt(f, p0, availableLength, lineNum);

			if (v == null) {
				break flow;
			}

			int retAvail;
			if ((axis != 0) || !(v instanceof ViewLayout))
				retAvail = (int) v.getPreferredSpan(axis);
			else {
				retAvail = (int) ((ViewLayout) v).getTabbedSpan(retLen, rd);
			}

			if (v.getEndOffset() == p1 - 1) {
				retAvail -= ScaleUtil.getTrailingSpaceWidth(v, axis);
			}

			if (v.getBreakWeight(axis, p0, availableLength) == 3000) {
				if ((lineView.getViewCount() > 0)) {
					BaseView end = v.breakView(axis, p0, retLen,
							availableLength);
					v = end;
					if (end != null) {
						if ((axis != 0)
								|| !(v instanceof ViewLayout))
							retAvail = (int) v.getPreferredSpan(axis);
						else
							retAvail = (int) ((ViewLayout) v).getTabbedSpan(
									retLen, rd);
					} else {
						retAvail = 0;
					}
				} else {
					if ((v.getStartOffset() > 0)
							&& TextUtils.getText(v.getDocument(),
									v.getStartOffset() - 1, 1)
									.charAt(0) == ' ') {
						p0++;
						continue;
					}
				}
				breakView = true;
			}
			availableLength -= retAvail;
			retLen += retAvail;

			if (v != null) {
				lineView.append(v);
				p0 = v.getEndOffset();
			} else {
				break flow;
			}

			// a field that no longer fits ends the line
			boolean overFlow = false;
			DocumentModel m = v.getDocument();
			AttributeSet a = m.getCharacterElement(p0).getAttributes();
			if (TextAttributes.isField(a)) {
				char[] temp = TextUtils.getFieldText(
						v.getDocument(), TextAttributes
								.getFieldType(a), TextAttributes
								.getFieldDateType(a), v.getFieldContext());
				ViewLayout fd = (ViewLayout) v;
				int layoutFieldWidth = (int) fd.measureText(temp);
				if ((float) layoutFieldWidth > availableLength) {
					overFlow = true;
				}
			}

			if ((retAvail == 0) || breakView || overFlow) {
				break flow;
			}

		}
		if (availableLength < 0) {
			trimOverflow(f, lineNum, spanLeft, x);
		} else if (lineView.getViewCount() == 0) {
			lineView
					.append(getViewAt(f, p0, Integer.MAX_VALUE, lineNum));
		}
		return lineView.getEndOffset();
	}

	/**
	 * Finds the best place to break the over-full line and replaces the views
	 * from there on with the broken view, so that the rest is formatted on the
	 * next line.
	 * 
	 * @param lineIndex
	 *            the line index
	 */
	protected void trimOverflow(MeasuredTextView f, final int lineIndex,
			int availableSpanEndIndex, int startItem) {
		int axis = f.getFlowAxis();
		BaseView lineBuffer = f.getView(lineIndex);
		int curGlyphIndex;
		int availableSpan;
		int prevWeight = 0;
		int bestGlyphIndex = -1;
		int bestGlyphSpanEndIndex = 0;

		int consumedSpan = 0;
		int lastIndex = lineBuffer.getViewCount();
		for (curGlyphIndex = 0; curGlyphIndex < lastIndex; curGlyphIndex++) {
			BaseView v = lineBuffer.getView(curGlyphIndex);
			if (curGlyphIndex == lastIndex - 1 && curGlyphIndex != 0) {
				int pos = v.getStartOffset();
				char text = TextUtils.getText(v.getDocument(), pos, 1)
						.charAt(0);
				if (ShowViewerUtils.isHangulChar(text)
						&& !TextAttributes.isAllowKoreanWordBreak(v.getAttributes())) {
					break;
				}
			}

			int weight = v.getBreakWeight(axis, startItem + consumedSpan,
					availableSpanEndIndex - consumedSpan);
			if (weight >= prevWeight && weight > 0) {
				bestGlyphIndex = curGlyphIndex;
				bestGlyphSpanEndIndex = consumedSpan;
				prevWeight = weight;
				if (weight >= 3000) {
					break;
				}
			}
			consumedSpan += v.getPreferredSpan(axis);
		}

		if (bestGlyphIndex < 0) {
			return;
		}

		availableSpan = availableSpanEndIndex - bestGlyphSpanEndIndex;
		BaseView g0 = lineBuffer.getView(bestGlyphIndex);
		BaseView g1 = g0.breakView(axis, g0.getStartOffset(),
				startItem + bestGlyphSpanEndIndex, availableSpan);
		BaseView[] toBuffer = new BaseView[1];
		toBuffer[0] = g1;
		lineBuffer.replace(bestGlyphIndex,
				lastIndex - bestGlyphIndex, toBuffer);
	}

	/**
	 * Returns the renderer's view at the given position, or a fragment of it
	 * starting at that position.
	 * 
	 * @param f
	 *            the view containing the position
	 * @param pos
	 *            the starting location &gt;= 0
	 * @param callerWidth
	 * @param lineNum
	 *            the current line index
	 * @return the view, or null if there is none
	 */
	protected BaseView getViewAt(MeasuredTextView f, int pos,
			final int callerWidth, final int lineNum) {
		BaseView rendererView = getRenderer(f);
		BaseView view = rendererView.getView(rendererView.getViewIndex(pos, Bias.Forward));
		if (view == null) {
			return null;
		}
		int pos0 = view.getStartOffset();
		int pos1 = view.getEndOffset();

		if (pos == pos0)
			return view;
		BaseView newFrag = view.createFragment(pos, pos1);
		return newFrag;
	}

}
