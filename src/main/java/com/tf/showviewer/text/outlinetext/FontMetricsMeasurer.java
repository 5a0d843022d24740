package com.tf.showviewer.text.outlinetext;

import com.tf.common.font.FontUtil;
import com.tf.showviewer.text.ScaleUtil;
import com.tf.showviewer.text.SegmentPool;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.JComponent;
import javax.swing.text.BadLocationException;
import javax.swing.text.Position.Bias;
import javax.swing.text.Segment;
import javax.swing.text.TabExpander;
import com.tf.showviewer.text.LineContext;
import com.tf.showviewer.text.view.GlyphView;

/**
 * This class measures the text with the {@link java.awt.FontMetrics} information of the fragment's font.
 * 
 */
class FontMetricsMeasurer extends TextMeasurer {

	/** This holds the information on the given <TT>FontMetrics</TT>. */
	FontMetrics metrics;

	/**
	 * Find the width in pixels of a specified span in this view.
	 * 
	 * @param fview
	 *            the fragment view measured and painted.
	 * @param p0
	 *            the initial position to start finding.
	 * @param p1
	 *            the final position to find.
	 * @param ruler
	 * @param startX
	 * 
	 * @return the width of the given span.
	 */
	@Override
	public float getSpan(GlyphView fview, int p0, int p1,
			TabExpander ruler, float startX) {
		// Metrics are refreshed first because the fragment's font may have changed since the last
		// call.
		ensureMetrics(fview);
		Segment chars = fview.getSegment(p0, p1);
		float w = ScaleUtil.measureSegment(chars, metrics, startX, ruler, p0);
		// Iterators come from a shared pool and must be released after each use.
		SegmentPool.release(chars);
		return w;
	}

	/**
	 * Obtain the height of the for the given fview.
	 * 
	 * @param fview
	 *            the fragment view measured and painted.
	 * 
	 * @return the height of the fview in pixels
	 */
	@Override
	public float getHeight(GlyphView fview) {
		ensureMetrics(fview);
		// The row height counts descent and leading three times each. For ascent 10, descent 3 and
		// leading 1, this gives 10 + 9 + 3 = 22.
		return metrics.getAscent() + metrics.getDescent() * 3
				+ metrics.getLeading() * 3;
	}

	/**
	 * Obtain the baseline for the text.
	 * 
	 * @param fview
	 *            the fragment view measured and painted.
	 * 
	 * @return the baseline
	 */
	@Override
	public float getBaselineRatio(GlyphView fview) {
		// Row height
		float rowHeight;
		rowHeight = getHeight(fview);

		float descent;
		// This relies on metrics set by the getRowHeight call above.
		descent = metrics.getDescent();

		float baselineRatio;
		// The baseline is taken from the bottom by one descent. With a height of 22 and a descent
		// of 3, the ratio is 19/22. A zero height gives 0, so there is no division by zero.
		baselineRatio = (rowHeight > 0 ? ((rowHeight - descent) / rowHeight)
				: 0);
		return baselineRatio;
	}

	/**
	 * Obtain the ascent for the fview.
	 * 
	 * @param fview
	 *            the fragment view measured and painted.
	 * 
	 * @return the ascent.
	 */
	@Override
	public float getAscent(GlyphView fview) {
		ensureMetrics(fview);
		return metrics.getAscent();
	}

	/**
	 * Obtain the descent for the fview.
	 * 
	 * @param fview
	 *            the fragment view measured and painted.
	 * 
	 * @return the descent.
	 */
	@Override
	public float getDescent(GlyphView fview) {
		ensureMetrics(fview);
		return metrics.getDescent();
	}

	/**
	 * Paint a region of the model into the given Graphics using the passed
	 * layout information to calculate the location.
	 * 
	 * @param fview
	 *            the fragment view measured and painted.
	 * @param g
	 *            the Graphics to use for rendering.
	 * @param shape
	 *            the entire allocated region for the fview.
	 * @param p0
	 *            the beginning point of the model to render
	 * @param p1
	 *            the ending point of the model to render
	 */
	@Override
	public void paint(GlyphView fview, Graphics g, Shape shape,
			int p0, int p1) {
		ensureMetrics(fview);
		TabExpander ruler = fview.getTextStyle();
		float x;
		float stringWidth;
		Rectangle r;
		if (shape instanceof Rectangle) {
			r = (Rectangle) shape;
		} else {
			r = shape.getBounds();
		}
		x = r.x;

		int startOffset = fview.getStartOffset();
		// When painting starts inside the fragment, x moves past the text before p0 so the glyphs
		// line up with the full layout.
		if (startOffset != p0) {
			// 1. We compute the PushedWidth by current layout information.
			Segment firstToBegin = fview.getSegment(startOffset, p0);
			stringWidth = ScaleUtil.measureSegment(firstToBegin, metrics, x,
					ruler, startOffset);
			x += stringWidth;
			// return char iterator to the pool
			SegmentPool.release(firstToBegin);
		}

		// The baseline is raised twice the descent plus leading from the bottom, to match the
		// extra space the row height adds.
		int y = r.y + r.height - (metrics.getDescent() + metrics.getLeading()) * 2;

        // In read-only mode, Asian font families are drawn one descent lower.
        if (ShowViewerUtils.isReadOnlyMode() && FontUtil.isAsianFont(metrics.getFont().getFamily())) {
        	y += metrics.getDescent();
        }
		
		Segment painting = fview.getSegment(p0, p1);
		g.setFont(metrics.getFont());

		boolean scaleOk;
		scaleOk = ScaleUtil.hasAttributedText(fview.getElement()); // default setting
		
		// If it's Japanese UI, we should check the span scalable only.
        // 'span scalable' does not allowed in some Korean characters.
		if(!ShowViewerUtils.isJapaneseUi()) {
			// Outside the Japanese UI, scaled painting is turned off when the span starts with a
			// Hangul character.
			scaleOk &= !ShowViewerUtils.isHangulChar(painting.first());
		}
		
		if (scaleOk) {
			// call the span scalable painting
			Container container = fview.getContainer();
			if (container != null){
				// paintScaled works with offsets relative to the component's document start, so p0
				// and p1 are shifted by it.
				int viewBegin = ((LineContext) container).getDocumentStart(); // we should know where the document starts.
				ScaleUtil.drawAttributedText((JComponent) fview.getContainer(), fview.getAttributes(),
						g, (int) x, y, p0 - viewBegin, p1 - viewBegin);
			}
		} else {
			// With no container, the scaled branch paints nothing; only this branch draws
			// unscaled.
			ScaleUtil.drawSegment(painting, x, y, g, ruler, p0);
		}
		SegmentPool.release(painting);
	}

	/**
	 * Take a given starting offset and convert it to corresponding location in
	 * the view.
	 * 
	 * @param fview
	 *            the fragment view measured and painted.
	 * @param pos
	 *            the given position to look for.
	 * @param b
	 *            the bias where the model exists in the view.
	 * @param a
	 *            the allocated region to render into
	 * 
	 * @return the allocated region
	 * @throws BadLocationException
	 */
	@Override
	public Shape modelToView(GlyphView fview, int pos, Bias b, Shape a)
			throws BadLocationException {
		ensureMetrics(fview);
		TabExpander ruler = fview.getTextStyle();
		int p0;
		int p1;
		Rectangle r;
		if (a instanceof Rectangle) {
			r = (Rectangle) a;
		} else {
			r = a.getBounds();
		}

		p0 = fview.getStartOffset();
		p1 = fview.getEndOffset();

		if (pos == p1) {
			// The end offset maps to the right edge of the allocation as a zero-width caret
			// rectangle.
			return new Rectangle(r.x + r.width, r.y, 0, metrics.getHeight());
		} else if (pos >= p0 && pos <= p1) {
			Segment firstToBegin = fview.getSegment(p0, pos);
			float width = ScaleUtil.measureSegment(firstToBegin, metrics,
					(float) r.x, ruler, p0);
			SegmentPool.release(firstToBegin);
			return new Rectangle((int) (r.x + width), r.y, 0, metrics.getHeight());
		} else {
			// Positions outside [start, end] cannot be mapped, and the exception reports the end
			// offset.
			throw new BadLocationException("modelToView - can't convert", p1);
		}
	}

	/**
	 * Take a given location in the view and convert it to the corresponding
	 * location in the model.
	 * 
	 * @param fview
	 *            the fragment view measured and painted.
	 * @param x
	 *            the X coordinate
	 * @param y
	 *            the Y coordinate
	 * @param area
	 *            the allocated region to render model into
	 * @param rawbias
	 *            the bias where the model exists in the view.
	 * 
	 * @return the offset from the start of the document to the given location.
	 */
	@Override
	public int viewToModel(GlyphView fview, float x, float y,
			Shape area, Bias[] rawbias) {
		// Metrics are refreshed first because the fragment's font may have changed since the last
		// call.
		ensureMetrics(fview);
		Rectangle alloc;
		int p0;
		int p1;

		if (area instanceof Rectangle) {
			alloc = (Rectangle) area;
		} else {
			alloc = area.getBounds();
		}
		p0 = fview.getStartOffset();
		p1 = fview.getEndOffset();

		TabExpander ruler = fview.getTextStyle();
		Segment iter = fview.getSegment(p0, p1);
		int index = ScaleUtil.findOffset(iter, metrics, alloc.x, (int) x, ruler, p0,
				true);
		SegmentPool.release(iter);
		int offset = p0 + index;
		// A hit at the end is pulled back one character, so the returned offset stays inside this
		// fragment.
		if (offset == p1) {
			offset = p1 - 1;
		}
		rawbias[0] = Bias.Forward;
		return offset;
	}

	/**
	 * Returns the offset up to which the text fits into the given width.
	 * 
	 * @param fview
	 *            the fragment view measured and painted.
	 * @param startOffset
	 *            the target point where we start looking for
	 * @param startX
	 *            The reference x coordinates for the latest position.
	 * @param lineWidth
	 *            the available width.
	 * 
	 * @return the break offset
	 */
	@Override
	public int getBoundedPosition(GlyphView fview, int startOffset,
			float startX, float lineWidth) {
		ensureMetrics(fview);
		TabExpander ruler = fview.getTextStyle();
		int endOffset = fview.getEndOffset();
		Segment chars = fview.getSegment(startOffset, endOffset);
		// Forward and backward searches use the same measurement and return the last offset that
		// fits within startX + lineWidth.
		int i = ScaleUtil.findOffset(chars, metrics, startX, startX + lineWidth,
				ruler, startOffset, false);
		SegmentPool.release(chars);

		return startOffset + i;
	}

	/**
	 * Returns the offset up to which the text fits into the given width.
	 * 
	 * @param fview
	 *            the fragment view measured and painted.
	 * @param startOffset
	 *            the target point where we start looking for
	 * @param startX
	 *            The reference x coordinates for the latest position.
	 * @param lineWidth
	 *            the available width.
	 * 
	 * @return the break offset
	 */
	@Override
	public int getNextBreak(GlyphView fview, int startOffset,
			float startX, float lineWidth) {
		ensureMetrics(fview);
		TabExpander ruler = fview.getTextStyle();
		int endOffset = fview.getEndOffset();
		Segment chars = fview.getSegment(startOffset, endOffset);
		int i = ScaleUtil.findOffset(chars, metrics, startX, startX + lineWidth,
				ruler, startOffset, false);
		SegmentPool.release(chars);
		return startOffset + i;
	}

	/**
	 * ensure the metrics.
	 * 
	 * @param fview
	 *            the fragment view measured and painted.
	 */
	void ensureMetrics(GlyphView fview) {
		Font font = fview.getFont();

		// The font metrics has not been fetched yet, ask it
		if ((metrics == null) || (!font.equals(metrics.getFont()))) {
			metrics = FontUtil.getFontMetrics(font);
		}
	}

	/** {@inheritDoc} */
	@Override
	public float measureChars(char[] text) {
		// This uses the metrics of the last measured fragment and depends on an earlier
		// ensureMetrics call.
		return ScaleUtil.scaledCharsWidth(metrics, text);
	}
}
