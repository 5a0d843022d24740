package com.tf.showviewer.text;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.TextAttribute;
import java.awt.image.BufferedImage;
import java.text.AttributedString;
import java.text.BreakIterator;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.JComponent;

import com.tf.common.font.FontInfo;
import com.tf.common.font.FontUtil;
import com.tf.showviewer.ShowDebug;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position.Bias;
import javax.swing.text.Segment;
import com.tf.showviewer.text.view.BaseView;
import com.tf.showviewer.text.view.BoxLayoutView;

public class ScaleUtil {
    /**
     * draw the String into the Graphics2D.
     * 
     * @param       charArray   the String to be drawn
     * @param       x           from this position
     * @param       y           drawing baseline
     * @param       g           drawing Graphics2D
     * @param       style       text style reference object for tab width
     * @param       startIndex  the position in a paragraph
     */
    public static final float drawSegment(Segment charArray, float x, float y,
            Graphics g, javax.swing.text.TabExpander style, int startIndex) {
        FontMetrics metr = g.getFontMetrics();
        float currentX = x;
        float charWidth;
        char[] buffer = charArray.array;
        int startI = charArray.offset;
        int drawLength = 0;
        int startPos = charArray.offset;
        int endPos = charArray.offset + charArray.count;
        
        for (int i = startPos; i < endPos; ++i) {
            if (buffer[i] == '\t') {
                if (0 < drawLength) {
                    ((Graphics2D)g).drawString(new String(buffer, startI, drawLength),
                            x, y);
                    drawLength = 0;
                }//end if
                startI = i+1;
                
                if (null != style) {
                    BaseView tsView = (BaseView)style;
                    TabExpander expander = tsView.getTabExpander();
    
                    if (null != expander) {
                        currentX = (float)expander.toView((double)style.nextTabStop(expander.toModel(currentX),
                                startIndex +i -startPos));
                    }
                }//end if
                else {
                    charWidth = ScaleUtil.scaledCharWidth(metr, ' ');
                    currentX += charWidth;
                }//end else
                
                if (ShowDebug.DEBUG_TEXT_RENDERING) {
                    final Color   color = ((Graphics2D)g).getColor();
                    final Font    font  = g.getFont();
                
                    g.setColor(Color.cyan);
                    g.setFont(new Font("Sanserif", Font.BOLD, 10));
                    ((Graphics2D)g).drawRect((int)x, (int)y, (int)(currentX -x), 1);
                    g.drawString(Float.toString(-1.0f), (int)x, (int)(y -1));
                    ((Graphics2D)g).setColor(color);
                    g.setFont(font);
                }
                
                x = currentX;
                
                continue;
            }//end if
            else if (buffer[i] == '\n' || buffer[i] == '\r' || buffer[i] == '\u000B') {
                if (0 < drawLength) {
                    ((Graphics2D)g).drawString(new String(buffer, startI, drawLength),
                            x, y);
                    drawLength = 0;
                }//end if
                startI = i+1;
                
                x = currentX;
                continue;
            }//end else if
            ((Graphics2D)g).drawString(new String(buffer, startI, 1),
                    x, y);
            drawLength = 0;
            startI = i+1;
            charWidth = ScaleUtil.scaledCharWidth(metr, buffer[i]);
            currentX += charWidth;
            
            x = currentX;
        }//end for
        
        if (0 < drawLength) Thread.dumpStack();
        
        return currentX;
    }

    /**
     * measure the String.
     * 
     * @param       charArray   the String to be drawn
     * @param       metr        FontMetrics
     * @param       x           from this position
     * @param       style       text style reference object for tab width
     * @param       startIndex  the position in a paragraph
     */
    public static final float measureSegment(Segment charArray, FontMetrics metr, float x, javax.swing.text.TabExpander style, int startIndex) {
        float currentX = x;
        float charWidth;
        float startX   = x;
        char[] buffer = charArray.array;
        int startPos = charArray.offset;
        int endPos = charArray.offset + charArray.count;
        
        for (int i = startPos; i < endPos; ++i) {
            if (buffer[i] == '\t') {
                if (null != style) {
                    currentX = style.nextTabStop(currentX,
                            startIndex +i -startPos);
                }
                else {
                    charWidth = ScaleUtil.scaledCharWidth(metr, ' ');
                    currentX += charWidth;
                }
                continue;
            }//end if
            else if (buffer[i] == '\n') {
                continue;
            }//end else if
            charWidth = ScaleUtil.scaledCharWidth(metr, buffer[i]);
            currentX += charWidth;
        }//end for
        
        return (currentX -startX);
    }

    /**
     * measure the String.
     * 
     * @param       charArray   the String to be drawn
     * @param       metr        FontMetrics
     * @param       scaleX      the horizontal scale value
     * @param       x           from this position
     * @param       style       text style reference object for tab width
     * @param       startIndex  the position in a paragraph
     */
    public static final float measureSegmentScaled(Segment charArray, FontMetrics metr, float scaleX, float x, javax.swing.text.TabExpander style, int startIndex) {
        float currentX = x;
        float charWidth;
        float startX   = x;
        char[] buffer = charArray.array;
        int startPos = charArray.offset;
        int endPos = charArray.offset + charArray.count;
        
        for (int i = startPos; i < endPos; ++i) {
            if (buffer[i] == '\t') {
                if(null != style) {
                    currentX = style.nextTabStop(currentX,
                            startIndex +i -startPos);
                }
                else {
                    charWidth = ScaleUtil.scaledCharWidth(metr, ' ');
                    currentX += (charWidth *scaleX);
                }
                continue;
            }//end if
            else if (buffer[i] == '\n') {
                continue;
            }//end else if
            charWidth = ScaleUtil.scaledCharWidth(metr, buffer[i]);
            currentX += (charWidth *scaleX);
        }//end for
        
        return  (currentX -startX);
    }

    /**
     * measure the String.
     * 
     * @param       charArray   the String to be drawn
     * @param       metr        FontMetrics
     * @param       x           from this position
     * @param       style       text style reference object for tab width
     * @param       startIndex  the position in a paragraph
     */
    public static final float measureSegmentInView(Segment charArray, FontMetrics metr, float x, javax.swing.text.TabExpander style, int startIndex) {
        float currentX = x;
        float charWidth;
        float startX   = x;
        char[] buffer = charArray.array;
        int startPos = charArray.offset;
        int endPos = charArray.offset + charArray.count;
        
        for (int i = startPos; i < endPos; ++i) {
            if (buffer[i] == '\t') {
                if (null != style) {
                    BaseView tsView = (BaseView)style;
                    TabExpander expander = tsView.getTabExpander();
                
                    if (expander != null) {
                        currentX = (float) expander.toView((double) style.nextTabStop(expander.toModel(currentX), startIndex +i -startPos));
                    }
                }//end if
                else {
                    charWidth = ScaleUtil.scaledCharWidth(metr, ' ');
                    currentX += charWidth;
                }//end else
                
                continue;
            }//end if
            else if (buffer[i] == '\n') {
                continue;
            }//end else if
            
            charWidth = ScaleUtil.scaledCharWidth(metr, buffer[i]);
            currentX += charWidth;
        }//end for
        
        return  (currentX -startX);
    }

    /**
     * find an offset indicated by the x position.
     * 
     * @param       charArray   the String to be drawn
     * @param       metr        FontMetrics
     * @param       currentx    the start x position
     * @param       x           from this position
     * @param       style       text style reference object for tab width
     * @param       startIndex  the position in a paragraph
     * @param       round       the flag to consider around the char
     */
    public static final int findOffset(Segment charArray, FontMetrics metr, float currentx, float x, javax.swing.text.TabExpander style, int startIndex, boolean round) {
        if (currentx >= x) {
            return 0;
        }//end if
        
        float startX = currentx;
        float curX = startX;
        char[] charbuff = charArray.array;
        int strhead = charArray.offset;
        int fulllength = charArray.count;
        int i = charArray.offset;
        float place = x;
        float width = 0.0f;
        boolean isTab = false;
        boolean isSP = false;
        
        for(int endPos = charArray.offset + charArray.count; i < endPos; i++) {
            isTab = false;
            isSP = false;
            
            if(charbuff[i] == '\t') {
                // tab
                isTab = true;
                if(null != style) {
                    curX = style.nextTabStop(curX, startIndex +i -strhead);
                }
                else {
                    width = ScaleUtil.scaledCharWidth(metr, ' ');
                    curX = curX + width;
                }//end else
            }//end if
            else {
                // sp
                isSP = (charbuff[i] == 0x20); 
                width = ScaleUtil.scaledCharWidth(metr, charbuff[i]);
                curX = curX + width;
            }//end else
            
            if((place >= startX) && (place < curX)) {
                // tab
                if(isTab) {
                    return i - strhead;
                }//end if
                // sp: otherwise the search goes on from the start of the space
                else if(isSP) {
                    curX -= width;
                    if((i - strhead) < place){
                        return (i - strhead);
                    }
                }
                else if(round) {
                    float rWidth = curX - place;
                    float lWidth = place - startX;
                    if(!(lWidth < rWidth)) {
                        return (i +1 -strhead);
                    }else {
                        return (i -strhead);
                    }
                }else {
                    return (i - strhead);
                }//end else
            }
            startX = curX;
        }//end for
        
        return fulllength;
    }

    /**
     * find an offset indicated by the x position.
     * 
     * @param       charArray   the String to be drawn
     * @param       metr        FontMetrics
     * @param       scaleX      the scale factor
     * @param       currentx    the start x position
     * @param       x           from this position
     * @param       style       text style reference object for tab width
     * @param       startIndex  the position in a paragraph
     * @param       round       the flag to consider around the char
     */
    public static final int hitIndexScaled(Segment charArray, FontMetrics metr, float scaleX, float currentx, float x, javax.swing.text.TabExpander style, int startIndex, boolean round) {
        if (currentx >= x) {
            return 0;
        }//end if
        
        float startX = currentx;
        float curX = startX;
        char[] charbuff = charArray.array;
        int strhead = charArray.offset;
        int fulllength = charArray.count;
        int i = charArray.offset;
        float place = x;
        float width = 0.0f;
        boolean isTab = false;
        boolean isSP = false;
        
        for(int endPos = charArray.offset + charArray.count; i < endPos; i++) {
            isTab = false;
            isSP = false;
            
            if(charbuff[i] == '\t') {
                // tab
                isTab = true;
                if(null != style) {
                    curX = style.nextTabStop(curX, startIndex +i -strhead);
                }
                else {
                    width = ScaleUtil.scaledCharWidth(metr, ' ');
                    curX = curX +(width *scaleX);
                }
            }//end if
            else {
                // sp
                isSP = (charbuff[i] == 0x20);
                
                width = ScaleUtil.scaledCharWidth(metr, charbuff[i]);
                curX = curX +(width *scaleX);
            }//end else
            
            if((place >= startX) && (place < curX)) {
                // tab
                if(isTab) {
                    return i - strhead;
                }//end if
                // sp: otherwise the search goes on from the start of the space
                else if(isSP) {
                    curX -= (width *scaleX);
                    if((i - strhead) < place){
                        return (i - strhead);
                    }
                }
                else if(round) {
                    float rWidth = curX - place;
                    float lWidth = place - startX;
                    
                    if(!(lWidth < rWidth)) {
                        return (i +1 -strhead);
                    }
                    else {
                        return (i -strhead);
                    }
                }
                else {
                    return (i - strhead);
                }//end else
            }//end if
            
            startX = curX;
        }//end for
        
        return fulllength;
    }

    /**
     * get the width of 4 spaces.
     *
     * @param       m   the FontMetrics
     * @return      the width of 4 spaces
     */
    /**
     * Scales a value by a level given in thousandths (TextAttributes.FULL_SCALE is 1:1).
     */
    public static int scale(int value, int level) {
        return (int) ((long) value * level / TextAttributes.FULL_SCALE);
    }

    public static final float tabWidth(FontMetrics m) {
        return (ScaleUtil.scaledCharWidth(m, ' ') *4);
    }

    /**
     * get the first offset on the same visual line as the given offset.
     *
     * @return      the line start, or -1 when the offset has no bounds
     */
    public static final int getLineStart(LineContext rangeObj, int index) throws BadLocationException {
        Rectangle bounds = rangeObj.modelToView(index);
        if (bounds == null) {
            return -1;
        }
        int offset = index;
        int y = bounds.y;
        for (; bounds != null && y == bounds.y; bounds = --offset >= 0 ? rangeObj.modelToView(offset) : null) {
            index = offset;
        }
        return index;
    }

    /**
     * get the last offset on the same visual line as the given offset.
     *
     * @return      the line end, or -1 when the offset has no bounds
     */
    public static final int getLineEnd(LineContext rangeObj, int index) throws BadLocationException {
        Rectangle bounds = rangeObj.modelToView(index);
        if (bounds == null) {
            return -1;
        }
        int length = rangeObj.getTextSource().getLength();
        int offset = index;
        int y = bounds.y;
        for (; bounds != null && y == bounds.y; bounds = ++offset <= length ? rangeObj.modelToView(offset) : null) {
            index = offset;
        }
        return index;
    }

    /**
     * get the offset on the previous line closest to the x position.
     */
    public static final int getPositionAbove(LineContext rangeObj, int index, int x) throws BadLocationException {
        int offset = getLineStart(rangeObj, index) - 1;
        if (offset < 0) {
            return -1;
        }
        int bestDistance = 32767;
        int y = 0;
        Rectangle bounds = null;
        if (offset >= 0) {
            bounds = rangeObj.modelToView(offset);
            y = bounds.y;
        }
        for (; bounds != null && y == bounds.y; bounds = --offset >= 0 ? rangeObj.modelToView(offset) : null) {
            int distance = Math.abs(bounds.x - x);
            if (distance < bestDistance) {
                index = offset;
                bestDistance = distance;
            }
        }
        return index;
    }

    /**
     * get the offset on the next line closest to the x position.
     */
    public static final int getPositionBelow(LineContext rangeObj, int index, int x) throws BadLocationException {
        int offset = getLineEnd(rangeObj, index) + 1;
        if (offset <= 0) {
            return -1;
        }
        int bestDistance = 32767;
        int length = rangeObj.getTextSource().getLength();
        int y = 0;
        Rectangle bounds = null;
        if (offset <= length) {
            bounds = rangeObj.modelToView(offset);
            y = bounds.y;
        }
        for (; bounds != null && y == bounds.y; bounds = ++offset <= length ? rangeObj.modelToView(offset) : null) {
            int distance = Math.abs(x - bounds.x);
            if (distance < bestDistance) {
                index = offset;
                bestDistance = distance;
            }
        }
        return index;
    }

    public static final int getWordStart(LineContext rangeObj, int index) throws BadLocationException {
        DocumentModel doc = rangeObj.getTextSource();
        Element paragraph = getParagraphElement(rangeObj, index);
        if (paragraph == null) {
            throw new BadLocationException("No word at " + index, index);
        }
        int start = paragraph.getStartOffset();
        String text = doc.getText(start, Math.min(paragraph.getEndOffset(), doc.getLength()) - start);
        if (text != null && text.length() > 0) {
            BreakIterator words = BreakIterator.getWordInstance(rangeObj.getLocale());
            words.setText(text);
            int wordOffset = index - start;
            if (wordOffset >= words.last()) {
                wordOffset = words.last() - 1;
            }
            words.following(wordOffset);
            index = start + words.previous();
        }
        return index;
    }

    public static final int getWordEnd(LineContext rangeObj, int index) throws BadLocationException {
        DocumentModel doc = rangeObj.getTextSource();
        Element paragraph = getParagraphElement(rangeObj, index);
        if (paragraph == null) {
            throw new BadLocationException("No word at " + index, index);
        }
        int start = paragraph.getStartOffset();
        String text = doc.getText(start, Math.min(paragraph.getEndOffset(), doc.getLength()) - start);
        if (text != null && text.length() > 0) {
            BreakIterator words = BreakIterator.getWordInstance(rangeObj.getLocale());
            words.setText(text);
            int wordOffset = index - start;
            if (wordOffset >= words.last()) {
                wordOffset = words.last() - 1;
            }
            index = start + words.following(wordOffset);
        }
        return index;
    }

    public static final int getNextWord(LineContext rangeObj, int index) throws BadLocationException {
        Element paragraph = getParagraphElement(rangeObj, index);
        int next = getNextWordInParagraph(rangeObj, paragraph, index, false);
        // continue in the following paragraphs until a word is found
        while (next == -1) {
            int end = paragraph.getEndOffset();
            paragraph = getParagraphElement(rangeObj, end);
            next = getNextWordInParagraph(rangeObj, paragraph, end, true);
        }
        return next;
    }

    static int getNextWordInParagraph(LineContext rangeObj, Element paragraph, int index, boolean first) throws BadLocationException {
        if (paragraph == null) {
            throw new BadLocationException("No more words", index);
        }
        DocumentModel doc = (DocumentModel) paragraph.getDocument();
        int start = paragraph.getStartOffset();
        int end = Math.min(paragraph.getEndOffset(), doc.getLength());
        if (index < end && index >= start) {
            String text = doc.getText(start, end - start);
            BreakIterator words = BreakIterator.getWordInstance(rangeObj.getLocale());
            words.setText(text);
            if (first && words.first() == index - start && !Character.isWhitespace(text.charAt(words.first()))) {
                return index;
            }
            int following = words.following(index - start);
            if (following != -1 && following < text.length()) {
                if (!Character.isWhitespace(text.charAt(following))) {
                    return start + following;
                }
                int next = words.next();
                if (next != -1) {
                    int nextOffset = start + next;
                    if (nextOffset != end) {
                        return nextOffset;
                    }
                }
                return -1;
            }
            return -1;
        }
        throw new BadLocationException("No more words", index);
    }

    public static final int getPreviousWord(LineContext rangeObj, int index) throws BadLocationException {
        Element paragraph = getParagraphElement(rangeObj, index);
        int previous = getPreviousWordInParagraph(rangeObj, paragraph, index);
        // continue in the preceding paragraphs until a word is found
        while (previous == -1) {
            int beforeStart = paragraph.getStartOffset() - 1;
            paragraph = getParagraphElement(rangeObj, beforeStart);
            previous = getPreviousWordInParagraph(rangeObj, paragraph, beforeStart);
        }
        return previous;
    }

    static int getPreviousWordInParagraph(LineContext rangeObj, Element paragraph, int index) throws BadLocationException {
        if (paragraph == null) {
            throw new BadLocationException("No more words", index);
        }
        DocumentModel doc = (DocumentModel) paragraph.getDocument();
        int start = paragraph.getStartOffset();
        int end = paragraph.getEndOffset();
        if (index <= end && index >= start) {
            String text = doc.getText(start, end - start);
            BreakIterator words = BreakIterator.getWordInstance(rangeObj.getLocale());
            words.setText(text);
            if (words.following(index - start) == -1) {
                words.last();
            }
            int previous = words.previous();
            if (previous == index - start) {
                previous = words.previous();
            }
            if (previous == -1) {
                return -1;
            }
            if (!Character.isWhitespace(text.charAt(previous))) {
                return start + previous;
            }
            int beforePrevious = words.previous();
            if (beforePrevious != -1) {
                return start + beforePrevious;
            }
            return -1;
        }
        throw new BadLocationException("No more words", index);
    }

    public static final Element getParagraphElement(LineContext rangeObj, int index) {
        DocumentModel doc = rangeObj.getTextSource();
        if (doc instanceof DocumentModel) {
            return doc.getParagraphElement(index);
        }
        Element root = doc.getDefaultRootElement();
        Element paragraph = root.getElement(root.getElementIndex(index));
        if (index >= paragraph.getStartOffset() && index < paragraph.getEndOffset()) {
            return paragraph;
        }
        return null;
    }

    public static boolean hasAttributedText(Element element) {
        return hasAttributedText(element.getAttributes());
    }

    public static boolean hasAttributedText(AttributeSet attributes) {
        return attributes != null && attributes.isDefined(TextAttributes.ATTRIBUTED_TEXT);
    }

    static boolean isLeftToRight(Component component) {
        return component.getComponentOrientation().isLeftToRight();
    }

    /**
     * find the next visual position among the children of a view.
     * Directions 1 and 7 move backwards, 3 and 7 are horizontal.
     */
    public static int getNextVisualPositionFrom(BaseView view, int pos, Bias bias, Shape alloc, int direction, Bias[] biasRet) throws BadLocationException {
        if (view.getViewCount() == 0) {
            return pos;
        }
        boolean backward = direction == 1 || direction == 7;
        int retValue;
        if (pos == -1) {
            int childIndex = backward ? view.getViewCount() - 1 : 0;
            retValue = view.getView(childIndex).getNextVisualPositionFrom(pos, bias, view.getChildAllocation(childIndex, alloc), direction, biasRet);
            if (retValue == -1 && !backward && view.getViewCount() > 1) {
                BaseView child = view.getView(1);
                Shape childAlloc = view.getChildAllocation(1, alloc);
                retValue = child.getNextVisualPositionFrom(-1, biasRet[0], childAlloc, direction, biasRet);
            }
        } else {
            int increment = backward ? -1 : 1;
            int childIndex;
            if (bias == Bias.Backward && pos > 0) {
                childIndex = view.getViewIndex(pos - 1, Bias.Forward);
            } else {
                childIndex = view.getViewIndex(pos, Bias.Forward);
            }
            BaseView child = view.getView(childIndex);
            retValue = child.getNextVisualPositionFrom(pos, bias, view.getChildAllocation(childIndex, alloc), direction, biasRet);
            if ((direction == 3 || direction == 7) && view instanceof BoxLayoutView
                    && ((BoxLayoutView) view).isFlipped(pos, bias)) {
                increment *= -1;
            }
            int nextIndex = childIndex + increment;
            if (retValue == -1 && nextIndex >= 0 && nextIndex < view.getViewCount()) {
                retValue = view.getView(nextIndex).getNextVisualPositionFrom(-1, bias, view.getChildAllocation(nextIndex, alloc), direction, biasRet);
                if (retValue == pos && biasRet[0] != bias) {
                    return getNextVisualPositionFrom(view, pos, biasRet[0], alloc, direction, biasRet);
                }
            } else if (retValue != -1 && biasRet[0] != bias
                    && (increment == 1 && child.getEndOffset() == retValue || increment == -1 && child.getStartOffset() == retValue)
                    && nextIndex >= 0 && nextIndex < view.getViewCount()) {
                BaseView nextChild = view.getView(nextIndex);
                Shape nextAlloc = view.getChildAllocation(nextIndex, alloc);
                Bias originalBias = biasRet[0];
                int nextPos = nextChild.getNextVisualPositionFrom(-1, bias, nextAlloc, direction, biasRet);
                if (biasRet[0] == bias) {
                    retValue = nextPos;
                } else {
                    biasRet[0] = originalBias;
                }
            }
        }
        return retValue;
    }

    private static int getFontIndex(String family) {
        Object index = fontIndexMap.get(family);
        int result;
        if (index != null) {
            result = (Integer) index;
        } else {
            result = styleRatios.length - 1;
        }
        return result;
    }

    // font family -> row of styleRatios
    private static Hashtable fontIndexMap = new Hashtable<>();
    // width ratios per font, indexed by font style (plain, bold, italic, bold italic)
    private static float[][] styleRatios;
    private static transient Hashtable ratioCache;
    private static FontKey fontKey;
    static char[] charBuffer;
    private static Graphics measureGraphics;
    private static final String[] ROMAN_DIGITS;
    public static Object lock;
    static final Object measureLock;
    public static Insets defaultInsets;
    public static final float SCALE_RATIO = 0.93F;

    static {
        fontIndexMap.put("\uad74\ub9bc", new Integer(0));
        fontIndexMap.put("Gulim", new Integer(0));
        fontIndexMap.put("\uad74\ub9bc\uccb4", new Integer(0));
        fontIndexMap.put("GulimChe", new Integer(0));
        fontIndexMap.put("\uad81\uc11c", new Integer(1));
        fontIndexMap.put("Gungsuh", new Integer(1));
        fontIndexMap.put("\uad81\uc11c\uccb4", new Integer(1));
        fontIndexMap.put("GungsuhChe", new Integer(1));
        fontIndexMap.put("\ub3cb\uc6c0", new Integer(2));
        fontIndexMap.put("Dotum", new Integer(2));
        fontIndexMap.put("\ub3cb\uc6c0\uccb4", new Integer(2));
        fontIndexMap.put("DotumChe", new Integer(2));
        fontIndexMap.put("\ubc14\ud0d5", new Integer(3));
        fontIndexMap.put("Batang", new Integer(3));
        fontIndexMap.put("\ubc14\ud0d5\uccb4", new Integer(3));
        fontIndexMap.put("BatangChe", new Integer(3));
        fontIndexMap.put("Arial Black", new Integer(4));
        fontIndexMap.put("Arial", new Integer(5));
        fontIndexMap.put("Arial Narrow", new Integer(6));
        fontIndexMap.put("Book Antiqua", new Integer(7));
        fontIndexMap.put("Garamond", new Integer(8));
        fontIndexMap.put("Courier New", new Integer(9));
        fontIndexMap.put("Comic Sans MS", new Integer(10));
        fontIndexMap.put("Bookman Old Style", new Integer(11));
        fontIndexMap.put("Century Gothic", new Integer(12));
        fontIndexMap.put("Georgia", new Integer(13));
        fontIndexMap.put("Impact", new Integer(14));
        fontIndexMap.put("Times New Roman", new Integer(15));
        fontIndexMap.put("Lucida Console", new Integer(16));
        fontIndexMap.put("Monotype Corsiva", new Integer(17));
        fontIndexMap.put("MS Reference Sans Serif", new Integer(18));
        fontIndexMap.put("Lucida Sans Unicode", new Integer(19));
        fontIndexMap.put("Microsoft Sans Serif", new Integer(20));
        fontIndexMap.put("Lucida Sans", new Integer(21));
        fontIndexMap.put("Trebuchet MS", new Integer(22));
        fontIndexMap.put("Malgun Gothic", new Integer(23));
        styleRatios = new float[][]{{1.0F, 0.89F, 0.97F, 0.89F}, {1.0F, 0.89F, 0.98F, 0.87F}, {1.0F, 0.88F, 0.99F, 0.87F},
                {1.0F, 0.89F, 0.97F, 0.89F}, {1.0F, 0.9F, 1.0F, 0.9F}, {1.0F, 0.9F, 0.97F, 0.97F},
                {1.0F, 0.97F, 0.97F, 0.97F}, {1.0F, 0.97F, 1.0F, 0.97F}, {1.0F, 0.98F, 0.98F, 0.92F},
                {1.0F, 0.98F, 0.98F, 0.98F}, {1.0F, 0.98F, 0.98F, 0.98F}, {1.0F, 1.0F, 0.98F, 1.0F},
                {1.0F, 0.98F, 1.0F, 0.98F}, {1.0F, 0.99F, 0.99F, 0.99F}, {1.0F, 0.86F, 0.98F, 0.86F},
                {1.0F, 0.93F, 0.96F, 0.96F}, {1.0F, 0.91F, 1.0F, 0.91F}, {1.0F, 0.87F, 0.98F, 0.87F},
                {1.0F, 0.91F, 0.98F, 0.91F}, {1.0F, 0.93F, 1.0F, 0.93F}, {1.0F, 0.91F, 1.0F, 0.91F},
                {1.0F, 0.9F, 0.9F, 0.9F}, {1.0F, 1.0F, 1.0F, 1.0F}, {1.0F, 1.025F, 1.0F, 1.025F},
                {1.0F, 1.0F, 1.0F, 1.0F}};
        ratioCache = new Hashtable<>();
        charBuffer = new char[1];
        measureGraphics = null;
        ROMAN_DIGITS = new String[]{"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX"};
        lock = new Object();
        measureLock = new Object();
        defaultInsets = new Insets(10, 10, 10, 10);
    }

    private static float getStyleRatio(FontMetrics metr) {
        Font font = metr.getFont();
        int style = font.getStyle();
        if (style == 0) {
            return 1.0F;
        }
        String family = font.getFamily();
        fontKey = new FontKey(family, style, font.getSize2D());
        Float cached = (Float) ratioCache.get(fontKey);
        float ratio;
        if (cached == null) {
            ratio = styleRatios[getFontIndex(family)][style];
            ratioCache.put(fontKey, new Float(ratio));
        } else {
            ratio = cached;
        }
        return ratio;
    }

    private static float scaledCharWidth(FontMetrics metr, char c) {
        charBuffer[0] = c;
        return (float) metr.getStringBounds(charBuffer, 0, 1, getMeasureGraphics()).getWidth() * getStyleRatio(metr);
    }

    private static Graphics getMeasureGraphics() {
        if (measureGraphics == null) {
            measureGraphics = new BufferedImage(1, 1, 1).createGraphics();
            ((Graphics2D) measureGraphics)
                    .setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
            ((Graphics2D) measureGraphics)
                    .setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        }
        return measureGraphics;
    }

    /**
     * resize the bounds to the preferred size of the view, keeping them
     * in place according to the anchor and the alignment.
     */
    public static Rectangle getAnchoredBounds(BaseView view, Rectangle bounds, DocumentModel frame) {
        int width = (int) view.getPreferredSpan(0);
        int height = (int) view.getPreferredSpan(1);
        boolean fixedWidth = view.isFixedWidth();
        int anchor = frame.getContainer().getBodyProperties().getAnchor();
        Rectangle result = new Rectangle(bounds);
        result.height = height;
        int dy = height - bounds.height;
        switch (anchor) {
            case 1:
            case 4:
                result.y -= dy / 2;
                break;
            case 2:
            case 5:
            case 7:
                result.y -= dy;
                break;
            default:
                break;
        }
        int alignment = TextAttributes.getAlignment(frame.getParagraph(0).getAttributes());
        switch (anchor) {
            case 3:
            case 4:
            case 5:
                alignment = 1;
                break;
            default:
                break;
        }
        if (!fixedWidth) {
            int dx = width - bounds.width;
            if (width != 0) {
                result.width = width;
            }
            switch (alignment) {
                case 1:
                case 3:
                case 4:
                    result.x -= dx / 2;
                    break;
                case 2:
                    result.x -= dx;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * get the start of the run of characters of the same kind around the offset.
     *
     * @return      the start offset, or -1 when the offset is at a space
     */
    public static int findWordStart(DocumentModel doc, int index) {
        if (doc.getLength() == 0) {
            return 0;
        }
        Element paragraph = doc.getParagraphElement(index);
        String text = TextUtils.getText(doc, paragraph.getStartOffset(), paragraph.getEndOffset() - paragraph.getStartOffset());
        int last = text.length() - 1;
        int offset = index - paragraph.getStartOffset();
        if (last == offset) {
            return offset + paragraph.getStartOffset();
        }
        char ch = text.charAt(offset);
        if (ch == ' ') {
            return -1;
        }
        boolean wide = false;
        if (CharClassifier.isFarEast(ch)) {
            wide = true;
        }
        for (int i = offset; i >= 0; i--) {
            char current = text.charAt(i);
            if (CharClassifier.isFarEast(current) != wide || current == ' ' || current == '\t' || current == '\n' || current == '\n') {
                return i + 1 + paragraph.getStartOffset();
            }
        }
        return paragraph.getStartOffset();
    }

    /**
     * get the end of the run of characters of the same kind around the offset.
     *
     * @return      the end offset, or -1 when the offset is at a space
     */
    public static int findWordEnd(DocumentModel doc, int index) {
        if (doc.getLength() == 0) {
            return 0;
        }
        Element paragraph = doc.getParagraphElement(index);
        String text = TextUtils.getText(doc, paragraph.getStartOffset(), paragraph.getEndOffset() - paragraph.getStartOffset());
        int length = text.length();
        int offset = index - paragraph.getStartOffset();
        if (length == offset) {
            return offset + paragraph.getStartOffset();
        }
        char ch = text.charAt(offset);
        if (ch == ' ') {
            return -1;
        }
        boolean wide = false;
        if (CharClassifier.isFarEast(ch)) {
            wide = true;
        }
        for (int i = offset; i < length; i++) {
            char current = text.charAt(i);
            if (CharClassifier.isFarEast(current) != wide || current == ' ' || current == '\t' || current == '\n' || current == '\n') {
                return i + paragraph.getStartOffset();
            }
        }
        return doc.getLength();
    }

    /**
     * format a numbering label of the given numbering type.
     */
    public static String getNumberingText(int type, int number) {
        String text;
        switch (type) {
            case 1:
                // a. b. c.
                text = toAlphabetic(number);
                break;
            case 65537:
                // A. B. C.
                text = toAlphabetic(number).toUpperCase();
                break;
            case 131073:
                // 1) 2) 3)
                text = toArabicWithParen(number);
                break;
            case 458753:
                text = toRomanNumber(number);
                break;
            case 1179649:
                text = toCircledNumber(number);
                break;
            case 1769473:
                text = toChineseNumber(number);
                break;
            default:
                // 1. 2. 3.
                text = toArabicWithPeriod(number);
                break;
        }
        return text;
    }

    private static String toArabicWithPeriod(int number) {
        StringBuffer buffer = new StringBuffer();
        appendArabicDigits(number, buffer);
        buffer.append('.');
        return buffer.toString();
    }

    private static String toArabicWithParen(int number) {
        StringBuffer buffer = new StringBuffer();
        appendArabicDigits(number, buffer);
        buffer.append(')');
        return buffer.toString();
    }

    private static void appendArabicDigits(int number, StringBuffer buffer) {
        String digits = String.valueOf(number);
        for (int i = 0; i < digits.length(); i++) {
            switch (digits.charAt(i)) {
                case '0':
                    {
                        buffer.append('0');
                        break;
                    }
                case '1':
                    {
                        buffer.append('1');
                        break;
                    }
                case '2':
                    {
                        buffer.append('2');
                        break;
                    }
                case '3':
                    {
                        buffer.append('3');
                        break;
                    }
                case '4':
                    {
                        buffer.append('4');
                        break;
                    }
                case '5':
                    {
                        buffer.append('5');
                        break;
                    }
                case '6':
                    {
                        buffer.append('6');
                        break;
                    }
                case '7':
                    {
                        buffer.append('7');
                        break;
                    }
                case '8':
                    {
                        buffer.append('8');
                        break;
                    }
                case '9':
                    {
                        buffer.append('9');
                        break;
                    }
                default:
                    break;
            }
        }
    }

    private static String toCircledNumber(int number) {
        StringBuffer buffer = new StringBuffer();
        char[] circled = {'\u2460', '\u2461', '\u2462', '\u2463', '\u2464', '\u2465', '\u2466', '\u2467', '\u2468', '\u2469'};
        if (number < 11) {
            buffer.append(circled[number - 1]);
        } else {
            appendArabicDigits(number, buffer);
        }
        return buffer.toString();
    }

    private static String toRomanNumber(int number) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < number / 1000; i++) {
            buffer.append('M');
        }
        appendRomanDigit(number / 100 % 10, 'C', 'D', 'M', buffer);
        appendRomanDigit(number / 10 % 10, '\u2169', 'L', 'C', buffer);
        appendRomanDigit(number % 10, '\u2160', '\u2164', '\u2169', buffer);
        buffer.append('.');
        return buffer.toString();
    }

    /**
     * append one decimal digit as roman numeral; digits of more than one
     * letter use the single roman numeral characters.
     */
    private static void appendRomanDigit(int digit, char one, char five, char ten, StringBuffer buffer) {
        String roman = ROMAN_DIGITS[digit];
        int length = roman.length();
        if (length == 1) {
            for (int i = 0; i < length; i++) {
                switch (roman.charAt(i)) {
                    case 'I':
                        {
                            buffer.append(one);
                            break;
                        }
                    case 'V':
                        {
                            buffer.append(five);
                            break;
                        }
                    case 'X':
                        {
                            buffer.append(ten);
                            break;
                        }
                    default:
                        break;
                }
            }
        } else if (length == 2) {
            switch (digit) {
                case 2:
                    {
                        buffer.append('\u2161');
                        break;
                    }
                case 4:
                    {
                        buffer.append('\u2163');
                        break;
                    }
                case 6:
                    {
                        buffer.append('\u2165');
                        break;
                    }
                case 9:
                    {
                        buffer.append('\u2168');
                        break;
                    }
                default:
                    break;
            }
        } else if (length == 3) {
            switch (digit) {
                case 3:
                    {
                        buffer.append('\u2162');
                        break;
                    }
                case 7:
                    {
                        buffer.append('\u2166');
                        break;
                    }
                default:
                    break;
            }
        } else if (length == 4) {
            switch (digit) {
                case 8:
                    {
                        buffer.append('\u2167');
                        break;
                    }
                default:
                    break;
            }
        }
    }

    /**
     * a. b. ... z. aa. bb. ...
     */
    private static String toAlphabetic(int number) {
        StringBuffer buffer = new StringBuffer();
        int repeat = number / 26 + (number % 26 == 0 ? 0 : 1);
        char letter = (char) (97 + (number - 1) % 26);
        for (int i = 0; i < repeat; i++) {
            buffer.append(letter);
        }
        buffer.append('.');
        return buffer.toString();
    }

    private static String toChineseNumber(int number) {
        StringBuffer buffer = new StringBuffer();
        appendChineseDigits(number, buffer);
        buffer.append('.');
        return buffer.toString();
    }

    private static void appendChineseDigits(int number, StringBuffer buffer) {
        String digits = String.valueOf(number);
        for (int i = 0; i < digits.length(); i++) {
            switch (digits.charAt(i)) {
                case '0':
                    {
                        buffer.append('\u25cb');
                        break;
                    }
                case '1':
                    {
                        buffer.append('\u4e00');
                        break;
                    }
                case '2':
                    {
                        buffer.append('\u4e8c');
                        break;
                    }
                case '3':
                    {
                        buffer.append('\u4e09');
                        break;
                    }
                case '4':
                    {
                        buffer.append('\u56db');
                        break;
                    }
                case '5':
                    {
                        buffer.append('\u4e94');
                        break;
                    }
                case '6':
                    {
                        buffer.append('\u516d');
                        break;
                    }
                case '7':
                    {
                        buffer.append('\u4e03');
                        break;
                    }
                case '8':
                    {
                        buffer.append('\u516b');
                        break;
                    }
                case '9':
                    {
                        buffer.append('\u4e5d');
                        break;
                    }
                default:
                    break;
            }
        }
    }

    public static float pointsToLineRatio(BaseView view, float points) {
        return pointsToLineRatioAt(view, view.getElement().getStartOffset(), points);
    }

    /**
     * convert a spacing in points into a multiple of the line height
     * (1.2 times the font size) at the given offset.
     */
    public static float pointsToLineRatioAt(BaseView view, int offset, float points) {
        return points / (TextAttributes.getFontSize(view.getDocument().getCharacterElement(offset).getAttributes()) * 1.2F);
    }

    /**
     * get the line spacing of the view as a multiple of the line height.
     * Positive values are percentages, negative ones are in eighths of a point.
     */
    public static float getLineSpacing(BaseView view) {
        float spacing = TextAttributes.getLineSpacing(view.getAttributes());
        float ratio;
        if (spacing > 0.0F) {
            ratio = spacing / 100.0F;
        } else {
            ratio = pointsToLineRatio(view, -spacing / 8.0F);
        }
        if (ratio == 0.0F) {
            ratio = 0.1F;
        }
        return ratio;
    }

    public static int stepFontSize(boolean larger, int size) {
        int result;
        if (larger) {
            result = nextFontSize(size);
        } else {
            result = previousFontSize(size);
        }
        return result;
    }

    static int stepFontSizeBy(int size, int steps) {
        int result = size;
        for (int count = Math.abs(steps); count > 0; count--) {
            if (steps > 0) {
                result = nextFontSize(result);
            } else if (steps < 0) {
                result = previousFontSize(result);
            }
        }
        return result;
    }

    static int nextFontSize(int size) {
        if (size >= 400) {
            return size;
        }
        if (size < 10) {
            return size + 1;
        }
        if (size < 20) {
            return size + 2;
        }
        if (size < 48) {
            return size + 4;
        }
        if (size < 96) {
            return size + 6;
        }
        return size + 10;
    }

    static int previousFontSize(int size) {
        if (size <= 1) {
            return size;
        }
        if (size < 10) {
            return size - 1;
        }
        if (size < 20) {
            return size - 2;
        }
        if (size < 48) {
            return size - 4;
        }
        if (size < 96) {
            return size - 6;
        }
        return size - 10;
    }

    /**
     * draw the String into the Graphics at integer positions without the style ratio.
     */
    public static final float drawSegmentUnscaled(Segment charArray, float x, float y,
            Graphics g, javax.swing.text.TabExpander style, int startIndex) {
        FontMetrics metr = g.getFontMetrics();
        float currentX = x;
        char[] buffer = charArray.array;
        int startPos = charArray.offset;
        int drawLength = 0;
        int startI = charArray.offset;
        int endPos = charArray.offset + charArray.count;
        for (int i = startPos; i < endPos; i++) {
            if (buffer[i] == '\t') {
                if (drawLength > 0) {
                    g.drawChars(buffer, startI, drawLength, (int) x, (int) y);
                    drawLength = 0;
                }
                startI = i + 1;
                if (style != null) {
                    currentX += tabWidth(metr);
                } else {
                    synchronized (measureLock) {
                        currentX += charWidth(metr, ' ');
                    }
                }
                x = currentX;
            } else if (buffer[i] != '\n' && buffer[i] != '\r' && buffer[i] != '\u000b') {
                g.drawChars(buffer, startI, 1, (int) x, (int) y);
                drawLength = 0;
                startI = i + 1;
                currentX += charWidth(metr, buffer[i]);
                x = currentX;
            } else {
                if (drawLength > 0) {
                    g.drawChars(buffer, startI, drawLength, (int) x, (int) y);
                    drawLength = 0;
                }
                startI = i + 1;
                x = currentX;
            }
        }
        if (drawLength > 0) {
            Thread.dumpStack();
        }
        return currentX;
    }

    public static final float measureSegmentUnscaled(Segment charArray, FontMetrics metr, float x, javax.swing.text.TabExpander style, int startIndex) {
        float currentX = x;
        char[] buffer = charArray.array;
        int startPos = charArray.offset;
        int endPos = charArray.offset + charArray.count;
        for (int i = startPos; i < endPos; i++) {
            if (buffer[i] == '\t') {
                if (style != null) {
                    currentX += tabWidth(metr);
                } else {
                    currentX += charWidth(metr, ' ');
                }
            } else if (buffer[i] != '\n') {
                currentX += charWidth(metr, buffer[i]);
            }
        }
        return currentX - x;
    }

    public static final int findOffsetUnscaled(Segment charArray, FontMetrics metr, float currentx, float x, javax.swing.text.TabExpander style, int startIndex, boolean round) {
        if (currentx >= x) {
            return 0;
        }
        float startX = currentx;
        float curX = startX;
        char[] charbuff = charArray.array;
        int strhead = charArray.offset;
        int fulllength = charArray.count;
        int endPos = charArray.offset + charArray.count;
        float width = 0.0F;
        // only set by non-tab characters
        boolean isSP = false;
        for (int i = charArray.offset; i < endPos; i++) {
            if (charbuff[i] == '\t') {
                if (style != null) {
                    curX += tabWidth(metr);
                } else {
                    curX += charWidth(metr, ' ');
                }
            } else {
                isSP = charbuff[i] == ' ';
                width = charWidth(metr, charbuff[i]);
                curX += width;
            }
            if (x >= startX && x < curX) {
                if (!isSP) {
                    if (round && !(x - startX < curX - x)) {
                        return i + 1 - strhead;
                    }
                    return i - strhead;
                }
                curX -= width;
                if (i - strhead < x) {
                    return i - strhead;
                }
            }
            startX = curX;
        }
        return fulllength;
    }

    private static float charWidth(FontMetrics metr, char c) {
        char[] chars = new char[1];
        chars[0] = c;
        return (float) metr.getStringBounds(chars, 0, 1, getMeasureGraphics()).getWidth();
    }

    public static float scaledCharsWidth(FontMetrics metr, char[] chars) {
        float width = 0.0F;
        for (int i = 0; i < chars.length; i++) {
            width += scaledCharWidth(metr, chars[i]);
        }
        return width;
    }

    public static int drawAttributedText(JComponent component, AttributeSet attributes, Graphics g, int x, int y, int start, int end) {
        if (start >= end) {
            return x;
        }
        if (component instanceof LineContext) {
            String fontName = g.getFont().getFontName();
            String localeFontName = getFontNameForLocale(fontName, TextAttributes.getLocale(attributes));
            // the same instance is returned when the font fits the locale
            if (fontName != localeFontName) {
                g.setFont(FontUtil.getFont(localeFontName, g.getFont().getStyle(),
                        g.getFont().getSize2D()));
            }
        }
        AttributedString string = (AttributedString) attributes.getAttribute(TextAttributes.ATTRIBUTED_TEXT);
        string.addAttribute(TextAttribute.FONT, g.getFont());
        g.drawString(string.getIterator(null, start, end), x, y);
        return x;
    }

    /**
     * get the span of the trailing spaces and line feeds of the view.
     */
    public static float getTrailingSpaceWidth(BaseView view, int axis) {
        float width = 0.0F;
        String text = TextUtils.getText(view.getDocument(), view.getStartOffset(), view.getEndOffset() - view.getStartOffset());
        int count = 0;
        for (int i = text.length() - 1; i >= 0 && (text.charAt(i) == ' ' || text.charAt(i) == '\n'); i--) {
            count++;
        }
        if (count > 0) {
            width = view.getPreferredSpan(axis, view.getEndOffset() - count);
        }
        return width;
    }

    private static boolean usesAsianMetrics(FontMetrics metr) {
        return isAsianFont(metr.getFont().getName()) && !metr.getFont().getFamily(Locale.US).equals("Malgun Gothic");
    }

    public static int getAscent(FontMetrics metr) {
        if (usesAsianMetrics(metr)) {
            return metr.getAscent() + metr.getDescent();
        }
        return metr.getAscent() + metr.getLeading() / 2;
    }

    public static int getDescent(FontMetrics metr) {
        if (usesAsianMetrics(metr)) {
            return (int) ((metr.getAscent() + metr.getDescent()) * 0.3);
        }
        return metr.getDescent() + metr.getLeading() / 2;
    }

    public static boolean isAsianFont(String fontName) {
        return FontUtil.getFontInfo(fontName).isAsian();
    }

    /**
     * get the font name to use for the locale; the given name when the font supports it.
     */
    public static String getFontNameForLocale(String fontName, Locale locale) {
        String result = fontName;
        FontInfo info = FontUtil.getFontInfo(fontName);
        boolean replace = false;
        if (locale.equals(Locale.KOREA)) {
            if (!info.supportsKorean()) {
                replace = true;
            }
        } else if (locale.equals(Locale.JAPAN)) {
            if (!info.supportsJapanese()) {
                replace = true;
            }
        } else if (locale.getLanguage().equals(Locale.CHINA.getLanguage()) && (!info.supportsSimplifiedChinese() || !info.supportsTraditionalChinese())) {
            replace = true;
        }
        if (replace) {
            result = FontUtil.getDefaultFontName(locale);
        }
        return result;
    }
}
