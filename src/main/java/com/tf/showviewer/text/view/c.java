package com.tf.showviewer.text.view;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;

import javax.swing.text.BadLocationException;
import javax.swing.text.Position.Bias;
import javax.swing.text.Segment;
import javax.swing.text.TabExpander;

import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.ScaleUtil;
import com.tf.showviewer.text.SegmentPool;
import com.tf.showviewer.text.TextUtils;

/**
 * The default glyph painter of GlyphView (loaded by name). The views lay out in model units
 * and paint in device units (the view's zoom, a text.TabExpander, converts): spans, heights,
 * break positions and the mapping between offsets and points (in the views' unscaled
 * allocations) use the run's font at its model size; the glyphs are drawn with the font at
 * its device size.
 */
public class c extends GlyphPainter {

    /** Metrics of the run's font in model units, of the view last measured. */
    private FontMetrics metrics;

    /** Metrics of the run's font in device units, of the view last painted or hit. */
    private FontMetrics deviceMetrics;

    public c() {
    }

    /**
     * Returns the run's font at the zoom and resolution of the view (points when the view has
     * no zoom).
     */
    Font getScaledFont(GlyphView v) {
        DocumentModel doc = v.getDocument();
        // Without a document the font is resolved without a font table.
        return TextUtils.getFont(v.getAttributes(), doc == null ? null : doc.getFontTable(), v.getTabExpander());
    }

    /**
     * Returns the run's font at its size in model units.
     */
    Font getModelFont(GlyphView v) {
        Font font = getScaledFont(v);
        com.tf.showviewer.text.TabExpander zoom = v.getTabExpander();
        if (zoom == null) {
            return font;
        }
        // toLogical takes the device size back to model units. A non-positive result keeps the
        // scaled font.
        float size = zoom.toLogical(font.getSize2D());
        return (size > 0) ? font.deriveFont(size) : font;
    }

    @SuppressWarnings("deprecation")
    void sync(GlyphView v) {
        Font f = getModelFont(v);
        // The metrics are fetched again only when the view's font differs from the cached one.
        if ((metrics == null) || (!f.equals(metrics.getFont()))) {
            metrics = Toolkit.getDefaultToolkit().getFontMetrics(f);
        }
    }

    @SuppressWarnings("deprecation")
    void syncDevice(GlyphView v) {
        Font f = getScaledFont(v);
        if ((deviceMetrics == null) || (!f.equals(deviceMetrics.getFont()))) {
            deviceMetrics = Toolkit.getDefaultToolkit().getFontMetrics(f);
        }
    }

    /** Returns the size of the font last painted, in device units. */
    public float getFontSize() {
        // Returns 0 until something has been painted.
        return deviceMetrics == null ? 0 : deviceMetrics.getFont().getSize2D();
    }

    /** Returns the ascent of the run's font on the device. */
    public float getLineAscent(GlyphView v) {
        syncDevice(v);
        // This is in device units, unlike getAscent, which uses the model font.
        return deviceMetrics.getAscent();
    }

    /** Returns the descent of the run's font on the device. */
    public float getLineDescent(GlyphView v) {
        syncDevice(v);
        return deviceMetrics.getDescent();
    }

    @Override
    public float getSpan(GlyphView v, int p0, int p1, TabExpander e, float x) {
        sync(v);
        Segment text = v.getSegment(p0, p1);
        if (text == null) {
            return 0;
        }
        float width = ScaleUtil.measureSegment(text, metrics, x, e, p0);
        SegmentPool.releaseSegment(text);
        return width;
    }

    @Override
    public float getHeight(GlyphView v) {
        sync(v);
        return metrics.getHeight();
    }

    @Override
    public float getAscent(GlyphView v) {
        sync(v);
        return metrics.getAscent();
    }

    @Override
    public float getDescent(GlyphView v) {
        sync(v);
        return metrics.getDescent();
    }

    @Override
    public float measureChars(char[] text) {
        // Uses the metrics of the view last synced, and gives 0 before any sync.
        if (metrics == null || text == null) {
            return 0;
        }
        return metrics.charsWidth(text, 0, text.length);
    }

    @Override
    public void paint(GlyphView v, Graphics g, Shape a, int p0, int p1) {
        syncDevice(v);
        Segment text;
        TabExpander expander = v.getTextStyle();
        Rectangle alloc = (a instanceof Rectangle) ? (Rectangle) a : a.getBounds();

        // the text before p0 moves the start of the painted part
        int x = alloc.x;
        int start = v.getStartOffset();
        if (p0 != start) {
            text = v.getSegment(start, p0);
            if (text != null) {
                x += (int) ScaleUtil.measureSegment(text, deviceMetrics, x, expander, start);
                SegmentPool.releaseSegment(text);
            }
        }

        // The baseline is the top plus the height less the descent. A height of 20 and a descent
        // of 4 put it 16 below the top.
        int y = alloc.y + deviceMetrics.getHeight() - deviceMetrics.getDescent();

        text = v.getSegment(p0, p1);
        if (text == null) {
            return;
        }
        Font old = g.getFont();
        g.setFont(deviceMetrics.getFont());
        ScaleUtil.drawSegment(text, x, y, g, expander, p0);
        g.setFont(old);
        SegmentPool.releaseSegment(text);
    }

    @Override
    public Shape modelToView(GlyphView v, int pos, Bias bias, Shape a) throws BadLocationException {
        sync(v);
        Rectangle alloc = (a instanceof Rectangle) ? (Rectangle) a : a.getBounds();
        int p0 = v.getStartOffset();
        int p1 = v.getEndOffset();
        TabExpander expander = v.getTextStyle();

        // The end of the run maps to the right edge of the allocation without measuring.
        if (pos == p1) {
            return new Rectangle(alloc.x + alloc.width, alloc.y, 0, metrics.getHeight());
        }
        if ((pos >= p0) && (pos <= p1)) {
            Segment text = v.getSegment(p0, pos);
            int width = 0;
            if (text != null) {
                width = (int) ScaleUtil.measureSegment(text, metrics, alloc.x, expander, p0);
                SegmentPool.releaseSegment(text);
            }
            return new Rectangle(alloc.x + width, alloc.y, 0, metrics.getHeight());
        }
        // Positions outside the run cannot be converted.
        throw new BadLocationException("modelToView - can't convert", p1);
    }

    @Override
    public int viewToModel(GlyphView v, float x, float y, Shape a, Bias[] biasReturn) {
        sync(v);
        Rectangle alloc = (a instanceof Rectangle) ? (Rectangle) a : a.getBounds();
        int p0 = v.getStartOffset();
        int p1 = v.getEndOffset();
        TabExpander expander = v.getTextStyle();
        Segment text = v.getSegment(p0, p1);
        if (text == null) {
            biasReturn[0] = Bias.Forward;
            return p0;
        }
        int offs = ScaleUtil.findOffset(text, metrics, alloc.x, x, expander, p0, true);
        SegmentPool.releaseSegment(text);
        int retValue = p0 + offs;
        // The result is kept inside the run, so a hit at the end maps to its last character.
        if (retValue == p1) {
            retValue--;
        }
        biasReturn[0] = Bias.Forward;
        return retValue;
    }

    @Override
    public int getBoundedPosition(GlyphView v, int p0, float x, float len) {
        sync(v);
        TabExpander expander = v.getTextStyle();
        Segment s = v.getSegment(p0, v.getEndOffset());
        if (s == null) {
            return p0;
        }
        // Finds how many characters starting at p0 fit between x and x + len.
        int index = ScaleUtil.findOffset(s, metrics, x, x + len, expander, p0, false);
        SegmentPool.releaseSegment(s);
        return p0 + index;
    }

    /**
     * Returns the offset after the last white space before the bounded position, or the bounded
     * position when the fitting part has no white space.
     */
    @Override
    public int getNextBreak(GlyphView v, int p0, float x, float len) {
        int p1 = getBoundedPosition(v, p0, x, len);
        Segment s = v.getSegment(p0, p1);
        if (s == null) {
            return p1;
        }
        int result = p1;
        // Index 0 is not checked. If the only white space is the first character, the break falls
        // at the bounded position. For "ab cd" the break is p0 + 3, just after the space.
        for (int i = s.count - 1; i > 0; i--) {
            if (Character.isWhitespace(s.array[s.offset + i])) {
                result = p0 + i + 1;
                break;
            }
        }
        SegmentPool.releaseSegment(s);
        return result;
    }
}
