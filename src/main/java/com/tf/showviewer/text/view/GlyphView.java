package com.tf.showviewer.text.view;

import com.tf.drawing.FillStyle;
import com.tf.drawing.Shape2;
import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.ShowDebug;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.external.HyperlinkTarget;
import com.tf.showviewer.text.CharClassifier;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.SegmentPool;
import com.tf.showviewer.text.TabExpander;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.TextException;
import com.tf.showviewer.text.TextUtils;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.net.URI;
import java.text.BreakIterator;
import java.text.CharacterIterator;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position.Bias;
import javax.swing.text.Segment;

public class GlyphView extends BaseView implements ViewLayout, Cloneable {
   short startOffset = 0;
   short length = 0;

   /** The text attributes */
   javax.swing.text.TabExpander textStyle;

   float extent;

   /** The GlyphPainter used to render the glyphs */
   GlyphPainter painter;
   static GlyphPainter defaultPainter;

   /**
    * Constructs a GlyphView object.
    * 
    * @param elem
    *            the element to create a view for
    */
   public GlyphView(Element elem) {
      super(elem);
   }

   /**
    * Creates a copy of the view.
    */
   @Override
   protected final Object clone() {
      Object o = null;
      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         // we should never be here
      }
      return o;
   }

   /**
    * Returns the painter that renders this view.
    */
   public GlyphPainter getPainter() {
      return painter;
   }

   /**
    * Sets the painter for this view
    */
   public void setPainter(GlyphPainter p) {
      painter = p;
   }

   /**
    * Fetch a segment from the text source for this view.
    */
   public Segment getSegment(int startOffset, int endOffset) {
      if ((startOffset > getDocument().getLength()) || (startOffset > endOffset)) {
         return null;
      }

      Segment segment = SegmentPool.getSegment();

      if (startOffset < endOffset && isBulletedAt(startOffset)) {
         char[] fieldText = TextUtils.getFieldText(getDocument(), TextAttributes.getFieldType(getAttributes()),
               TextAttributes.getFieldDateType(getAttributes()), getFieldContext());
         if (fieldText != null) {
            segment.array = fieldText;
            segment.offset = 0;
            segment.count = fieldText.length;

            return segment;
         }
      }

      try {
         getDocument().getText(startOffset, endOffset - startOffset, segment);
      } catch (BadLocationException bl) {
         throw new TextException("GlyphView: Stale view: " + bl);
      }
      return segment;
   }

   /**
    * Returns true if bulleted at the position 'offset'.
    * 
    * @param offset
    *           Walking position
    */
   private boolean isBulletedAt(int offset) {
      DocumentModel doc = getDocument();
      if (TextAttributes.isField(getDocument().getCharacterElement(offset).getAttributes())) {
         return (TextUtils.getText(doc, offset, 1)).charAt(0) == '*';
      }
      return false;
   }

   /**
    * Returns true with underline attribute
    */
   public boolean isUnderline() {
      return TextAttributes.isUnderline(getAttributes());
   }

   /**
    * Returns true with superscript attribute
    */
   public boolean isSuperscript() {
      return TextAttributes.isSubscript(getAttributes());
   }

   /**
    * Returns true with subscript attribute
    */
   public boolean isSubscript() {
      return TextAttributes.isSuperscript(getAttributes());
   }

   /**
    * Returns superscript or subscript shift ratio
    */
   public int getEscapement() {
      return TextAttributes.getScriptPercent(getAttributes());
   }

   /**
    * Returns true with right align attribute
    */
   public boolean isRightAligned() {
      if (TextAttributes.getAlignment(getAttributes()) == 4) {
         return true;
      }
      return false;
   }

   /**
    * Returns true with center align attribute
    */
   public boolean isCenterAligned() {
      if (TextAttributes.getAlignment(getAttributes()) == 3) {
         return true;
      }
      return false;
   }

   /**
    * Returns true with shadow attribute
    */
   public boolean isShadowed() {
      return TextAttributes.isShadow(getAttributes());
   }

   /**
    * Returns true with emboss attribute
    */
   public boolean isEmbossed() {
      return TextAttributes.isEmboss(getAttributes());
   }

   /**
    * Returns true with symbol face font
    */
   public boolean isOverline() {
      return TextAttributes.isSymbol(getAttributes());
   }

   /**
    * Returns alignment attribute
    */
   public int getAlignment() {
      return TextAttributes.getAlignment(getAttributes());
   }

   /**
    * Returns the font of this view's run.
    */
   public Font getFont() {
      return getDocument().getFont(getAttributes());
   }

   /**
    * Returns this view's textstyle
    */
   public javax.swing.text.TabExpander getTextStyle() {
      return textStyle;
   }

   /**
    * Load the GlyphPainter for the view. This is by default only called when
    * the painter is needed, but can be called before the times if desired.
    */
   protected void loadPainter() {
      if (painter == null) {
         if (defaultPainter == null) {
            // Glyphpainter to use for all GlyphView instances. See
            // c for details.
            String classname = "com.tf.showviewer.text.view.c";

            try {
               ClassLoader loader = this.getClass().getClassLoader();
               Class c;
               if (loader != null) {
                  c = loader.loadClass(classname);
               } else {
                  c = Class.forName(classname);
               }
               Object o = c.newInstance();
               if (o instanceof GlyphPainter) {
                  defaultPainter = (GlyphPainter) o;
               }
            } catch (Throwable e) {
               throw new TextException("GlyphView: Can't load glyph painter: " + classname);
            }
         }
         setPainter(defaultPainter.getPainter(this, getStartOffset(), getEndOffset()));
      }
   }

   /**
    * Stores the text style and the width, and returns the span of this view's
    * range.
    */
   public float getTabbedSpan(float width, javax.swing.text.TabExpander attrs) {
      loadPainter();

      this.textStyle = attrs;
      this.extent = width;
      int p0 = getStartOffset();
      int p1 = getEndOffset();
      return painter.getSpan(this, p0, p1, textStyle, width);
   }

   public float getPartialSpan(int p0, int p1) {
      loadPainter();
      return painter.getSpan(this, p0, p1, textStyle, extent);
   }

   public float measureText(char[] chars) {
      loadPainter();
      return painter.measureChars(chars);
   }

   /**
    * Fetch the position where this view starts.
    */
   @Override
   public int getStartOffset() {
      Element elem = getElement();
      return (length > 0) ? elem.getStartOffset() + startOffset : elem.getStartOffset();
   }

   /**
    * Fetch the position where this view ends.
    */
   @Override
   public int getEndOffset() {
      Element elem = getElement();
      // A field always ends with its element.
      if (TextAttributes.isField(getAttributes())) {
         return elem.getEndOffset();
      }

      return (length > 0) ? (elem.getStartOffset() + startOffset + (int) length) : elem.getEndOffset();
   }

   /**
    * Paint the glyphs representing the given range.
    */
   @Override
   public void paint(Graphics g, Shape a) {
      loadPainter();
      boolean hilit = false;
      int p0 = getStartOffset();
      int p1 = getEndOffset();
      Rectangle alloc = (a instanceof Rectangle) ? (Rectangle) a : a.getBounds();

      if (ShowDebug.DEBUG_TEXT_RENDERING) {
         Color tmpColor = g.getColor();
         Font tmpFont = g.getFont();
         g.setColor(new Color(92, 15, 108, 120));
         g.setFont(new Font("Arial", Font.PLAIN, 12));
         g.drawString(this.getClass().getSimpleName(), alloc.x, alloc.y + 10);
         g.drawRect(alloc.x + 1, alloc.y + 1, alloc.width - 2, alloc.height - 2);
         g.setColor(tmpColor);
         g.setFont(tmpFont);
      }

      if (isSubscript() || isSuperscript()) {
         float escapementRatio = getEscapement() / 100.0f;
         c glyphPainter = (c) painter;

         // The line ascent and descent are factored into the super- and
         // sub-script shifts.
         float shift = glyphPainter.getLineAscent(this) + glyphPainter.getLineDescent(this);
         alloc.y = (int) (alloc.y - shift * escapementRatio);
      }
      Color fg = getTextColor();

      if (isHighlighted()) {
         fg = getHighlightColor();
      }

      else {
         // If the text has a hyperlink, it is painted in the hyperlink color.
         if (hasHyperlink()) {
            fg = getHyperlinkColor();
         }
      }

      if (!hilit) {
         paintText(g, a, fg, p0, p1);
      }
   }

   /**
    * Returns the default text color used to paint against for effects like
    * shadow and emboss.
    * 
    * @return the default text color
    */
   Color getDefaultColor() {
      Shape2 shape = getDocument().getShape();
      FillStyle fillStyle = shape.getFillStyle();
      Color color = Color.CYAN;
      if (fillStyle.isFilled()) {
         color = fillStyle.getFillColor().toColor(shape);
      } else {
         // the text will be painted against the theme master shape color
         Shape2 master = shape.getSlide().getMasterShape();
         fillStyle = master.getFillStyle();
         color = fillStyle.getFillColor().toColor(master);
      }

      return color;
   }

   /**
    * Paint the text with the given color.
    */
   final void paintText(Graphics g, Shape a, Color fg, int p0, int p1) {
      boolean shadow = isShadowed() && !isHighlighted() ? true : false; // do not
                                    // apply
                                    // shadow
                                    // for
                                    // hightlighted
                                    // text
      boolean emboss = isEmbossed();
      boolean underline = isUnderline();

      g.setColor(fg);
      if (shadow) {
         g.setColor(getShadowColor(fg));
         int shadowOffset = getShadowOffset((float) a.getBounds().height);
         g.translate(shadowOffset, shadowOffset);
         painter.paint(this, g, a, p0, p1);
         g.translate(-shadowOffset, -shadowOffset);
         g.setColor(fg);
      }
      if (emboss) {
         Color color = getDefaultColor();
         g.setColor(color.darker());
         g.translate(1, 1);
         painter.paint(this, g, a, p0, p1);
         g.translate(-2, -2);
         g.setColor(color.brighter());
         painter.paint(this, g, a, p0, p1);
         g.translate(1, 1);
         g.setColor(color);
      }

      painter.paint(this, g, a, p0, p1);

      if (underline || hasHyperlink()) {
         paintBackground(g, a, fg, p0, p1);
      }
   }

   /**
    * Paints the underline of the text (also used for hyperlinks). Whitespaces
    * at the end of the line are left out of the underlined width.
    */
   private void paintBackground(Graphics g, Shape a, Color fg, int p0, int p1) {

      Rectangle alloc = (a instanceof Rectangle) ? (Rectangle) a : a.getBounds();

      // Find the preceding whitespaces before "p1" to rule them out from
      // the underlined width.

      // preceding whitespaces to rule out. Initially at "p1" no
      // whitespaces are found; so 0.
      int precedingspace = 0;
      boolean ignoreLeadingSpaces = false;
      int parentEndPos;

      BaseView baseView = getParent();
      if (baseView == null) {
         parentEndPos = p1;
      } else {
         parentEndPos = baseView.getEndOffset() - 1;
      }

      Segment segment = getSegment(0, p1);

      if ((p1 == parentEndPos) && ((segment.array[p1 - 1] == ' ') || (segment.array[p1 - 1] == '\t'))) {
         ignoreLeadingSpaces = true;
      }
      if (segment.array[p0] == 11) {
         ignoreLeadingSpaces = true;
      }

      // position of the last char before the whitespaces, if any
      int posx = 0;
      if (ignoreLeadingSpaces) {
         for (posx = p1 - 1; posx > 0; posx--) {
            if ((segment.array.length - 1) >= posx) {
               if (segment.array[posx] != '\t' && segment.array[posx] != ' ' && segment.array[posx] != 11 && segment.array[posx] != 0) {
                  break;
               }
               precedingspace++;
            }
         }
      }
      int width = alloc.width;
      // Adjust the width by removing the width of the "preceding"
      // whitespaces
      if (precedingspace > 0 && posx < p1) {
         if (posx == parentEndPos) {
            posx = p1;
         } else {
            posx = posx + 1;
         }

         if (p0 >= posx) {
            return;
         }
         TabExpander expander = getTabExpander();
         if (expander != null) {
            float x = expander.toLogical(alloc.x);
            width = (int) painter.getSpan(this, p0, posx, getTextStyle(), x);
            width = expander.toDevice(width);
         }
      }

      SegmentPool.releaseSegment(segment);

      boolean shadow = isShadowed() && !isHighlighted() ? true : false; // do not
                                    // apply
                                    // shadow
                                    // for
                                    // hightlighted
                                    // text
      boolean emboss = isEmbossed();

      float basex = alloc.x - 1;
      float basey = 0;
      LineView lv = null;
      float linegap = 0;

      BaseView lineParent = baseView.getParent();
      BaseView line = lineParent.getView(lineParent.getViewIndex(getStartOffset(), Bias.Forward));
      if (line instanceof LineView) {
         lv = (LineView) line;
         linegap = (lv.underlineThickness / 20);
         basey = lv.underlineY - linegap;
      }

      float basey2 = linegap < 1 ? 1 : linegap;

      if (shadow) {
         g.setColor(getShadowColor(fg));
         // 2px shift is too large for small text.
         int shadowOffset = 1;
         if (((c) painter).getFontSize() > 35) {
            shadowOffset = 2;
         }

         g.translate(shadowOffset, shadowOffset);
         g.fillRect((int) basex, (int) basey, width, (int) basey2);

         g.translate(-shadowOffset, -shadowOffset);
         g.setColor(fg);
      } else if (emboss) {
         g.setColor(Color.lightGray);
         g.translate(1, 1);
         g.fillRect((int) basex, (int) basey, width, (int) basey2);
         g.translate(-1, -1);
         g.setColor(Color.WHITE);
      }

      g.fillRect((int) basex, (int) basey, width, (int) basey2);
   }

   /**
    * Determines the preferred span for this view along an axis.
    * 
    * @param axis
    *           0 for the X axis or 1 for the Y axis
    * @return the span the view would like to be rendered into. Typically the
    *         view is told to render into the span that is returned, although
    *         there is no guarantee that this will happen.
    */
   @Override
   public float getPreferredSpan(int axis) {
      loadPainter();
      switch (axis) {
      case 0: {
         int p0 = getStartOffset();
         int p1 = getEndOffset();
         return Math.max(painter.getSpan(this, p0, p1, textStyle, extent), 1);
      }
      case 1:
         return painter.getHeight(this);
      default:
         throw new IllegalArgumentException("Invalid axis: " + axis);
      }
   }

   /**
    * Determines the desired distance for this view along an axis.
    * 
    * @param axis
    *           0 for the X axis or 1 for the Y axis
    * @return the desired distance along the axis starting from the offset.
    */
   @Override
   public float getPreferredSpan(int axis, int offset) {
      switch (axis) {
      case 0: {
         float maximumSpan = getPreferredSpan(axis);
         int p0 = getStartOffset();
         return maximumSpan - Math.max(painter.getSpan(this, p0, offset, textStyle, extent), 1);
      }
      case 1:
         return painter.getHeight(this);
      default:
         throw new IllegalArgumentException("Invalid axis: " + axis);
      }
   }

   /**
    * Returns the baseline ratio of this view along the given axis.
    */
   @Override
   public float getAlignment(int axis) {
      loadPainter();
      if (axis == 1) {
         float height = painter.getHeight(this);
         float baseline = painter.getDescent(this);
         return (height > 0) ? (float) (height - baseline) / height : 0.0f;
      }
      return super.getAlignment(axis);
   }

   /**
    * Provides a mapping from the model position to the view coordinate space.
    * 
    * @param pos
    *           the position to convert, >= 0
    * @param a
    *           the allocated region to render into
    * @return the bounding box of the given position is returned
    * @exception BadLocationException
    *               if the given position does not represent a valid location
    *               in the associated document
    */
   @Override
   public Shape modelToView(int pos, Shape a, Bias b) throws BadLocationException {
      loadPainter();
      return painter.modelToView(this, pos, b, a);
   }

   /**
    * Provides a mapping from the view coordinate space to the logical
    * coordinate space of the model.
    * 
    * @param x
    *           the X coordinate >= 0
    * @param y
    *           the Y coordinate >= 0
    * @param size
    *           the allocated region to render into
    * @return the location within the model that best represents the given
    *         point of view
    */
   @Override
   public int viewToModel(float x, float y, Shape size, Bias[] bias) {
      loadPainter();
      return painter.viewToModel(this, x, y, size, bias);
   }

   /**
    * Determines how attractive a break opportunity in this view is. This can
    * be used for determining which view is the most attractive to call
    * breakAt on in the process of breaking up a view into lines.
    * 
    * @param axis
    *           0 for the X axis or 1 for the Y axis
    * @param pos
    *           the potential location of the start of the broken view >= 0.
    *           This may be useful for calculating tab positions.
    * @param len
    *           specifies the relative length from <em>pos</em> where a
    *           potential break is desired >= 0
    * @return the weight: 3000 for a forced break, 2000 if a break point was
    *         found, otherwise 1000.
    * @see LabelView
    */
   @Override
   public int getBreakWeight(int axis, float pos, float len) {
      if (axis == 0) {
         loadPainter();
         int p0 = getStartOffset();

         // view starts with a line break char
         if ((getDocument().getLength() > 0) && (((TextUtils.getText(getDocument(), p0, 1)).charAt(0)) == '\u000b')) {
            return 3000;
         }

         // soft line-break attribute
         if (TextAttributes.isSoftBreak(getAttributes())) {
            return 3000;
         }

         int breakIndex = painter.getBoundedPosition(this, p0, pos, len);
         if (breakIndex == p0) {
            return 1000;
         }

         // Find the last "break" point
         int breakPoint = findLastBreak(p0, breakIndex);

         return (breakPoint != -1) ? 2000 : 1000;
      } else
         return super.getBreakWeight(axis, pos, len);
   }

   /**
    * Finds the last break point within the specified range.
    */
   private int findLastBreak(int startPos, int breakIndex) {
      Segment iter = getSegment(startPos, breakIndex);
      for (char ch = iter.last(); ch != CharacterIterator.DONE; ch = iter.previous()) {
         if (CharClassifier.isBreakChar(ch)) {
            return (iter.getIndex() - iter.getBeginIndex()) + 1;
         } else if (Character.isWhitespace(ch)) {
            if (ch != '\t') {
               return (iter.getIndex() - iter.getBeginIndex()) + startPos + 1;
            }
         }
      }
      return -1;
   }

   /**
    * Breaks this view on the given axis at the given length.
    * 
    * @param axis
    *           0 for the X axis or 1 for the Y axis
    * @param p0
    *           the location in the model where the fragment should start its
    *           representation >= 0.
    * @param pos
    *           the potential location of the start of the broken view >= 0.
    *           This may be useful for calculating tab positions.
    * @param len
    *           specifies the distance along the axis where a potential break
    *           is desired >= 0.
    * @return the fragment of the view that represents the given span, if the
    *         view can be broken.
    */
   @Override
   public BaseView breakView(int axis, int p0, float pos, float len) {
      if (axis == 0) {
         loadPainter();
         int p1 = painter.getBoundedPosition(this, p0, pos, len);

         if (isWordWrap()) {
            int index = findLineBreak(p0, p1);
            if (index != -1) {
               p1 = index;
            } else {
               index = findBreakPoint(p0, p1);
               if (index != -1) {
                  p1 = index;
               }
            }

            p1 = skipTrailingPunctuation(p1);

            if (p0 == getStartOffset() && p1 == getEndOffset())
               return this;

         } else {
            int lineBreak = findLineBreak(p0, p1);
            if (lineBreak == -1) {
               return super.breakView(axis, p0, pos, len);
            }
            p1 = lineBreak;
         }

         if (p0 == p1) {
            p1++; // If it keeps the same pos then set it to one more char.
         }

         GlyphView v = (GlyphView) createFragment(p0, p1);
         v.extent = (int) pos;
         return v;
      } else
         return this;
   }

   // Look to see whether it is one of the chars considered as a punctuation.
   static final char[] punctuation = { '.', ',', '?', '!' };

   /**
    * Skips {@link #punctuation} at the passed postion.
    * 
    * @param pos
    *           Position of the character to be checked.
    * @return incremented position if the character at the position is a
    *         punctuation, otherwize passed position.
    */
   private int skipTrailingPunctuation(int pos) {
      int p = pos;

      try {
         DocumentModel doc = (DocumentModel) getElement().getDocument();

         if (doc.getLength() <= pos) {
            return p;
         }

         char ch = doc.getString(p, 1).charAt(0);

         for (int j = 0; j < punctuation.length; j++) {
            if (punctuation[j] == ch) {
               ++p;
               break;
            }
         }
      } catch (Throwable t) {
         ShowLog.warn(t);
      }

      return p;
   }

   /**
    * Sugar for finding break point at the specified position.
    */
   private int findBreakPoint(int startPos, int endPos) {
      int index = findTabAt(endPos);

      if (index != -1) {
         return index;
      }

      return findLastWhitespace(startPos, endPos);
   }

   /**
    * Finds the line break if it exists on the specified range.
    */
   private int findLineBreak(int startPos, int endPos) {
      Segment iter = getSegment(startPos, endPos);
      for (char ch = iter.first(); ch != CharacterIterator.DONE; ch = iter.next()) {
         if (ch == '\u000B') {
            return (iter.getIndex() - iter.getBeginIndex()) + startPos + 1;
         }
      }
      return -1;
   }

   /**
    * Finds the last whitespace at the specified range.
    */
   private int findLastWhitespace(int startPos, int endPos) {
      Segment iter = getSegment(startPos, endPos);
      for (char ch = iter.last(); ch != CharacterIterator.DONE; ch = iter.previous()) {
         if (Character.isWhitespace(ch)) {
            SegmentPool.releaseSegment(iter);

            if (ch == '\t') {
               return (iter.getIndex() - iter.getBeginIndex()) + startPos;
            }

            return (iter.getIndex() - iter.getBeginIndex()) + startPos + 1;
         }
      }

      SegmentPool.releaseSegment(iter);
      return -1;
   }

   /**
    * Returns position of a tab within the specified range.
    */
   private int findTabAt(int bp) {
      Segment chars = getSegment(bp, bp + 1);

      if ((chars != null) && (chars.count > 0) && (chars.first() == '\t')) {
         return bp;
      }

      return -1;
   }

   /**
    * Finds lastest visual position of a short word(which is wrapped to the
    * next line) using java.text.BreakIterator.
    */
   private int findBreakIndex(int startPos, int endPos) {
      Element par = getElement().getParentElement();
      Container c = getContainer();

      int parstart;
      int parend;

      if (par == null) {
         parstart = startPos;
         parend = endPos;
      } else {
         parstart = par.getStartOffset();
         parend = par.getEndOffset();
      }

      BreakIterator bi;

      if (c != null) {
         bi = BreakIterator.getLineInstance(c.getLocale());
      } else {
         bi = BreakIterator.getLineInstance();
      }

      Segment chars = getSegment(parstart, parend);
      chars.first();

      bi.setText(chars);

      int retIndex;

      if (endPos == parend) {
         retIndex = bi.last();
      } else if ((endPos + 1) == parend) {
         retIndex = bi.next((chars.offset + chars.count) - 2);

         if (retIndex >= (chars.count + chars.offset)) {
            retIndex = bi.preceding((chars.offset + chars.count) - 1);
         }
      } else if (((endPos - parstart) + chars.offset + 1) > chars.count) {
         retIndex = -1;
      }

      else {
         int precedingPos = (endPos - parstart) + chars.offset + 1;

         if (precedingPos >= getDocument().getLength()) {
            retIndex = -1;
         } else {
            retIndex = bi.preceding(precedingPos);
         }
      }

      int breakIndex = -1;

      if (retIndex != -1) {
         int index = (retIndex - chars.offset) + parstart;

         if (index > startPos) {
            if (startPos == parstart && index == startPos) {
               breakIndex = -1;
            } else if (index <= endPos
                  || CharClassifier.isBreakChar(chars.last()) || Character.isWhitespace(chars.last())) {
               breakIndex = index;
            }
         }
      }

      SegmentPool.releaseSegment(chars);

      return breakIndex;
   }

   /**
    * Creates a view that represents a portion of the element. This is
    * potentially useful during formatting operations for taking measurements.
    * This view will not be used, so it should represent the view in a valid
    * state, but it is not required to be stored in the view tree.
    * 
    * @param p0
    *           the starting offset >= 0
    * @param p1
    *           the ending offset >= p0
    * @return the view fragment
    */
   @Override
   public BaseView createFragment(int p0, int p1) {
      loadPainter();
      Element elem = getElement();
      GlyphView v = (GlyphView) clone();

      v.startOffset = (short) (p0 - elem.getStartOffset());
      v.length = (short) (p1 - p0);
      v.painter = painter.getPainter(v, p0, p1);

      return v;
   }

   /**
    * Determines the next visual position in the model from the given position
    * in the given direction.
    * 
    * @param pos
    *           the position to convert >= 0
    * @param vt
    *           the bias of the position
    * @param shape
    *           the allocated region to render into
    * @param n
    *           the direction from the current position
    * @param viewtype
    *           the return value which contains the bias information
    * @return the newly calculated model position
    * @exception BadLocationException
    *               if the given position does not represent a valid location
    *               in the associated document
    */
   @Override
   public int getNextVisualPositionFrom(int pos, Bias vt, Shape shape, int n, Bias[] viewtype) throws BadLocationException {
      return painter.getNextVisualPositionFrom(this, pos, vt, shape, n, viewtype);
   }

   /**
    * Invalidate the layout.
    */
   @Override
   public void insertUpdate(DocumentEvent changes, Shape a, ViewFactory vf) {
      preferenceChanged(null, true, true);
   }

   /**
    * Invalidate the layout.
    */
   @Override
   public void removeUpdate(DocumentEvent changes, Shape a, ViewFactory vf) {
      preferenceChanged(null, true, true);
   }

   /**
    * Invalidate the layout.
    */
   @Override
   public void changedUpdate(DocumentEvent changes, Shape a, ViewFactory vf) {
      preferenceChanged(null, true, true);
   }

   // whether a hyperlink exists on this element
   private boolean hasHyperlink() {
      AttributeSet attrs = getAttributes();
      int url_index = TextAttributes.getHyperlinkIndex(attrs);
      if (url_index != -1) {
         DocumentModel docModel = getDocument();
         if (docModel instanceof DocumentModel) {
            HyperlinkTarget url = docModel.getHyperlink(url_index);
            return url != null;
         }
      }
      return false;
   }

   private Color getHyperlinkColor() {
      AttributeSet attrs = getAttributes();
      int url_index = TextAttributes.getHyperlinkIndex(attrs);
      DocumentModel docModel = getDocument();
      if (docModel instanceof DocumentModel) {
         HyperlinkTarget htarget = docModel.getHyperlink(url_index);
         if (htarget != null) {
            // color scheme index: 6, or 7 when the application knows the target uri
            int colorId = 6;
            URI pointUri = htarget.getUri();
            URI targetUri = htarget.getTargetUri();
            URI transUri = null;
            if (pointUri == null) {
               transUri = targetUri;
            } else {
               String pointUriString = pointUri.toString();
               if (pointUriString.startsWith("ppaction://hlinkshowjump") || pointUriString.startsWith("ppaction://customshow")) {
                  transUri = pointUri; // point uri
               } else if (pointUriString.startsWith("ppaction://hlinksldjump") || pointUriString.startsWith("ppaction://hlinkfile") || pointUriString.startsWith("ppaction://hlinkpres")) {
                  transUri = targetUri; // move uri
               }
            }
            if (ShowApplicationManager.getInstance().hasUri(transUri)) {
               colorId = 7;
            }
            Shape2 shape = docModel.getShape();
            return shape.getSlide().getSchemeColor(colorId);
         }
      }
      return Color.CYAN;
   }
}
