package com.tf.showviewer.util;

import com.tf.common.font.FontUtil;
import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.DocumentType;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.LineContext;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.TextUtils;
import com.tf.showviewer.text.outlinetext.OutlineHitTester;
import com.tf.showviewer.text.outlinetext.OutlineLine;
import com.tf.showviewer.text.outlinetext.OutlineNumberView;
import com.tf.showviewer.text.outlinetext.OutlineState;
import com.tf.showviewer.text.view.BaseView;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;

/**
 * A utility to work with text.
 */
public class TextUtil {

    // management of placeholders
    public static int MAX_LINES=3;
    public static final int INVALID_INDEX=-1;
    public static final int MODE_NONE=0, MODE_ONE=1, MODE_TWO=2;
    
    public static int defaultIndent = 40;
    public static final int MAX_LEVELS = 8;
    public static String defaultFontName;
    static {
        if (ShowViewerUtils.getDataLocale().equals(Locale.JAPAN)) {
            defaultIndent = 50;
        } else if (ShowViewerUtils.getDataLocale().equals(Locale.CHINA)) {
            defaultIndent = 48;
        }
        defaultFontName = FontUtil.getDefaultFontName();
    }

    /**  Level of the paragraph at the given position.
     *
     * @param tdoc  Contents object
     * @param pos   target position
     * @return  Level of the paragraph.
     */
    public static int getParagraphLevel(DocumentModel tdoc, int pos) {

        AttributeSet r = tdoc.getParagraphElement(pos).getAttributes();
        return TextAttributes.getLevel(r);
    }

    /**
     * the start position of the paragraph with the given index
     *
     * @param tdoc  Contents object
     * @param level index of the destination paragraph among the paragraph starts
     * @return  Start position. Return -1 if there is no such paragraph.
     */
    public static int findParagraphStart(DocumentModel tdoc, int level) {
        int cnt = 0;
        int index = -1;
        Element p = tdoc.getRootElement();

        // The last root element is never inspected, so the final paragraph cannot be found.
        for (int i = 0; i < p.getElementCount()-1; i ++) {

            Element line = p.getElement(i);
            AttributeSet r = line.getAttributes();
            if (!TextAttributes.isHeading(r)) {
                continue;
            }

            if (level == cnt) {
                index = i;
                break;
            }
            cnt ++;
        }

        if (index != -1) {
            return tdoc.getRootElement().getElement(index).getStartOffset();
        }
        return -1;
    }

    /**
     * the position of the last line of paragraphs with the given index
     *
     * @param tdoc  Contents object
     * @param level Level of the target paragraph
     * @return Insertion position
     */
    public static int findParagraphEnd(DocumentModel tdoc, int level) {
        int pos = -1;   // insertion position

        if (level < 0) {
            pos = 0;
        }else {

            final int index = findParagraphIndexByLevel(tdoc, level);
            if (index != -1) {
                pos = tdoc.getRootElement().getElement(index).getEndOffset();
            }
        }

        // An end offset past the length is pulled back to length - 1.
        if (pos > tdoc.getLength()){
            pos = tdoc.getLength() - 1;
        }

        return pos;
    }

    /**
     * Gets the index of the last paragraph with the given level.
     *
     * @param tdoc  Contents object
     * @param target  Level of the paragraph.
     * @return  index of the paragraph, or the index of the last element if there is none.
     */
    public static int findParagraphIndexByLevel(DocumentModel tdoc, int target) {

        int result = 0;
        boolean flag = false;

        Element p = tdoc.getRootElement();
        int index = -1;

        // Scans backward, skipping the last element, so the last matching paragraph is returned.
        for(int i=p.getElementCount()-2; i>=0; i --) {

            AttributeSet r = p.getElement(i).getAttributes();
            int level = TextAttributes.getSlideIndex(r);

            if (level == target) {
                index = i;
                result = index;
                flag = true;
                break;
            }
        }

        if(!flag) {
            // With no match the result is the last element index, not -1.
            result = p.getElementCount() - 1;
        }

        return result;
    }

    /**
     * the position of the next paragraph
     *
     * @param tdoc      Contents object
     * @param offset    Level of the paragraph
     * @param keyCode   run index in the paragraph; negative for the previous paragraph
     * @return Position of the previous/next paragraph
     */
    public static int getNextParagraphStart(DocumentModel tdoc, int offset, int keyCode) {

        int nxpos = -1;

        if (offset < 0) {
            nxpos = 0;
            return nxpos;
        }

        // A negative keyCode returns the end of the paragraph one level lower.
        if (keyCode < 0) {  // up
            return findParagraphEnd(tdoc, offset - 1);
        }

        final int rl = findRunIndex(tdoc, offset, keyCode);

        if (rl != -1) {
            nxpos = tdoc.getRootElement().getElement(rl).getEndOffset();
        } else if (keyCode == 1) {
            nxpos = getNextParagraphStart(tdoc, offset, 0);
        }
        return nxpos;
    }

    /**
     * run index of the given argument, searched from the end
     * @param tdoc      Contents object
     * @param pj        Level of the paragraph
     * @param ri        run index in the paragraph
     * @return the element index if the indexes matched.<br>
     *         Return -1 if there is no.
     */
    public static int findRunIndex(DocumentModel tdoc, int pj,int ri) {

        int level = 0;
        int rstmp = 0;
        int rltmp = INVALID_INDEX;
        
        Element p = tdoc.getRootElement();
        for(int i=p.getElementCount()-2; i>=0; i--) {

            AttributeSet r = p.getElement(i).getAttributes();
            level = TextAttributes.getLevel(r);
            rstmp = TextAttributes.getTextIndex(r);

            if((ri == rstmp) && (pj == level)) {
                return i;
            }    
        }
        return  rltmp;
    }
    
    /**
     * Run start position of the run with the given indexes.
     *
     * @param tdoc      Contents object
     * @param pindex    Level of the paragraph.
     * @param rindex    index in the paragraph.
     * @return Run start position if the indexes matched.
     *          Return -1 if there is no.
     */
    public static int getRunStart(DocumentModel tdoc, int pindex, int rindex) {

        int ri = findRunIndexForward(tdoc, pindex, rindex);
        if (ri != -1) {
            return tdoc.getRootElement().getElement(ri).getStartOffset();
        }
        return -1;
    }
    
    public static int getRunStartAt(DocumentModel tdoc, int pos) {
        
        Element p = tdoc.getRootElement();
        final int i = p.getElementIndex(pos);
        AttributeSet r = p.getElement(i).getAttributes();
        final int pindex = TextAttributes.getLevel(r);
        final int rindex = TextAttributes.getTextIndex(r);
        return getRunStart(tdoc, pindex, rindex);
    }

    /**
     * Run index of the given argument, searched from the start.
     * @param tdoc      Contents object
     * @param pj        Level of the paragraph
     * @param ri        run index in the paragraph
     * @return the element index if the indexes matched.<br>
     *           Return -1 if there is no.
     */
    public static int findRunIndexForward(DocumentModel tdoc, int pj,int ri) {

        int level = 0;
        int rstmp = 0;
        int rltmp = INVALID_INDEX;
        
        Element p = tdoc.getRootElement();
        for(int i=0; i<p.getElementCount(); i++) {

            AttributeSet r = p.getElement(i).getAttributes();
            level = TextAttributes.getLevel(r);
            rstmp = TextAttributes.getTextIndex(r);
            if((level == pj) && (rstmp == ri)) {
                return i;
            }
        }
        return rltmp;
    }
    
    /**
     * whether the placeholder is empty or not
     *
     * @param pres      presentation
     * @param seq       the serial number of the slide
     * @return  true the placeholder is empty
     */
    public static boolean isEmptyCell(Presentation pres, int seq) {

        boolean flag = true;

        if (pres.getSlide(seq) == null) {
            return flag;
        }
        // Only the first MAX_LINES texts are checked; a missing slide counts as empty.
        for (int i = 0; i < MAX_LINES; i ++) {

            if (!isEmptyLine(pres, seq, i)){
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * whether the placeholder is empty or not
     *
     * @param pres      presentation
     * @param seq       the serial number of the slide
     * @param level     index of the text in the slide
     * @return  true the placeholder is empty
     */
    public static boolean isEmptyLine(Presentation pres, int seq, int level) {

        boolean flag = true;

        DocumentModel doc = getTextAt(pres, seq, level);
        if (doc != null) {

            String s = TextUtils.getText(doc, 0, doc.getLength());
            if (!s.equals("")){
                flag = false;
            }
        }
        return flag;
    }
    
    /**
     * To show the outliner shape, it returns the place where the mouse is located.
     *
     * @param hitTester   Outline shape DocumentModel
     * @param pos   Position of the mouse
     */
    public static OutlineState hitTestBullet(final OutlineHitTester hitTester,
                    final Point pos) {
        int line = hitTester.getLineAt(pos);
        OutlineState state = new OutlineState();
        state.setLevel(-1);

        OutlineLine outLine = OutlineLine.ofRow(hitTester.getTextSource(), line);
        if (outLine.getFirstLine() == line) {
            state.setState(0);
        } else if (outLine.getLastLine() == line) {
            state.setState(1);
        } else {
            state.setState(2);
            return state;
        }

        try {
            Rectangle caret = hitTester.getLineBounds(line);
            caret.height = OutlineNumberView.boxHeight + 2;
            caret.y += (5 - 1);

            if (state.isExpanded()) {
                caret.width = OutlineNumberView.boxWidth + 2;
                // For the first line the box also shifts left by two thirds of its height plus
                // one.
                caret.x -= (caret.width + caret.height * 2 / 3 + 1);
            } else {
                caret.width = OutlineNumberView.boxWidth * 2;
                caret.x -= (caret.width + 2);
            }

            if (caret.contains(pos)) state.setLevel(line);
            else state.setState(2);
        } catch (Throwable ex) {
            ShowLog.warn(ex);
        }

        return state;
    }
    
    public static DocumentModel getTextAt(Presentation pres, final int seq, int pos) {

        ShowModel slide = pres.getSlide(seq);
        if (slide == null) {
            return null;
        }

        return slide.getText(pos);
    }
    
    public static MutableAttributeSet createParagraphFormat(Presentation pres, int mode, int pos) {

        SimpleAttributeSet s = new SimpleAttributeSet();
        TextAttributes.setLeftIndent(s, defaultIndent);

        DocumentModel doc = TextUtil.getTextAt(pres, mode, pos);
        if (doc == null) {

            if (pos == 0){
                TextAttributes.setTextType(s, 0);
                TextAttributes.setHeading(s, true);
                TextAttributes.setBulletOn(s, false);
            } else {

                ShowModel sldModel = pres.getSlide(mode);

                TextAttributes.setHeading(s, false);
                if (sldModel != null) {
                    int level = ShapeUtil.computeLevel(sldModel.getSettings(), pos);
                    // Bullets are hidden only when the settings equal TITLE_SLIDE.
                    boolean isType = sldModel.getSettings().equals(DocumentType.TITLE_SLIDE);

                    TextAttributes.setTextType(s, level);
                    TextAttributes.setBulletOn(s, isType ? false:true);
                }
            }

        } else {

            int type = doc.getTextType();

            // Types -1 and 4 become 0 at position 0 and 1 elsewhere; position 0 also turns 1 into
            // 0.
            if ((type == -1) ||
                (type == 4)) {

                if (pos == 0)
                    type = 0;
                else
                    type = 1;
            }
            if (pos == 0 && type == 1) {
                type = 0;
            }
            TextAttributes.setTextType(s, type);
            // Only types 0 and 6 are headings.
            TextAttributes.setHeading(s, (type == 0) || (type == 6));

            AttributeSet r = doc.getCharacterElement(0).getAttributes();
            TextAttributes.setBulletOn(s, TextAttributes.isBulletOn(r));
            TextAttributes.setFirstLineIndent(s, TextAttributes.getFirstLineIndent(r));
        }
        
        TextAttributes.setSlideIndex(s, mode);
        TextAttributes.setTextIndex(s, pos);

        return s;
    }

    public static void applyIndents(DocumentModel document, Presentation pres) {

        DocumentModel doc = document;
        int pages = pres.getSlideCount();

        Element p = doc.getRootElement();
        SimpleAttributeSet ls = new SimpleAttributeSet();  // paragraph attr
        int cp = 0;
        for (int i = 0; i < p.getElementCount(); i ++) {
            Element pp = p.getElement(i);
            // every paragraph start after the first moves to the next slide;
            // reaching the slide count sets the index to -1
            if (TextAttributes.isHeading(pp.getAttributes()) && i != 0 && pages <= ++cp)
                cp = -1;

            TextAttributes.setSlideIndex(ls, cp);
            doc.setParagraphAttributes(pp.getStartOffset(), 1, ls, false);
        }
    }

    public static void copyParagraphs(DocumentModel doc, DocumentModel rawDoc, boolean onNewline) {

        Element e = rawDoc.getRootElement();
        for (int i = 0; i < e.getElementCount(); i ++) {
            copyParagraph(doc, rawDoc,
                i, (onNewline || (i != 0)) ? true : false);
        }
    }

    public static void copyAttributes(DocumentModel doc, DocumentModel spAttrs) {

        Hashtable dt = doc.getAttributeTable();
        // An empty table takes all of spAttrs' attributes; otherwise the existing ones are applied
        // onto spAttrs.
        if (dt.size() == 0) {

            Hashtable pp = spAttrs.getAttributeTable();
            if (pp.size() != 0)
                dt.putAll(pp);

        } else {

            spAttrs.applyAttributes(dt, doc.getDefaultAttributes());
        }
    }
    
    public static void appendNewline(DocumentModel doc) {
        int ls = doc.getLength();
        TextUtils.insertText(doc, ls, "\n");

        // The new line copies paragraph type and character style from the first run, with bullet
        // indent 0.
        AttributeSet r = doc.getCharacterElement(0).getAttributes(); // first run
        SimpleAttributeSet d = new SimpleAttributeSet();
        TextAttributes.setTextType(d, TextAttributes.getTextType(r));
        TextAttributes.setCharacterStyle(d, TextAttributes.getCharacterStyle(r));
        TextAttributes.setFirstLineIndent(d, 0);
        doc.setParagraphAttributes(ls, 1, d, false);
    }
    
    public static boolean isFirstLineOfParagraph(LineContext lineContext, int pos) {
        if (isFirstParagraph(lineContext.getTextSource(), pos) == false) {
            return false;
        }
        BaseView parentView = lineContext.getUI().getRootView(lineContext);
        BaseView target = TextUtils.findChildView(parentView, lineContext.getTextSource().getRootElement().getElementIndex(pos));
        int i;
        for (i = 0; i < target.getViewCount(); i++) {
            BaseView child = target.getView(i);
            if (child.getStartOffset() <= pos && pos < child.getEndOffset()) {
                break;
            }
        }
        // True only when pos falls in the first child view of the first paragraph, or in none of
        // them.
        return (i == 0);
    }
    
    public static boolean isFirstParagraph(DocumentModel doc, int pos) {
        Element codes = doc.getRootElement();
        int pp = codes.getElementIndex(pos);
        return pp == 0;
    }
    
    public static boolean isLastParagraph(DocumentModel doc, int pos) {
        Element codes = doc.getRootElement();
        int pp = codes.getElementIndex(pos);
        return pp == codes.getElementCount() - 1;
    }
    
    public static int countBulletParagraphs(ShowModel slide) {
        
        int cnt = 0;
        IShapeList shapes = ShapeUtil.getAllShapes(slide);
        if (shapes != null){
            
            for (int i = 0; i < shapes.size(); i ++){
                
                Shape2 sp = shapes.get(i);
                if (DrawingModelUtil.isSimpleKind(sp))
                    cnt ++;
            }
        }
        return cnt;
    }
    
    public static void copyParagraph(DocumentModel doc,
            DocumentModel rawDoc, int pi, boolean onNewline) {

        Element p = rawDoc.getRootElement();
        Element pp = p.getElement(pi); // the paragraph
        int si = pp.getStartOffset();
        int ei = pp.getEndOffset();
        int ls = doc.getLength();
        // Read before the insertion, so the attributes come from the original first run.
        AttributeSet ds = doc.getCharacterElement(0).getAttributes(); // first run attrs
        TextUtils.insertText(doc, ls, TextUtils.getText(rawDoc, si, ei - si));
        if (onNewline) {
            SimpleAttributeSet cr = new SimpleAttributeSet();
            TextAttributes.setCharacterStyle(cr, TextAttributes.getCharacterStyle(ds));
            doc.setParagraphAttributes(ls, 1, pp.getAttributes(), true);  // paragraph attrs
            doc.setParagraphAttributes(ls, 1, cr, false);     // carriage return
        }
        int lineStart = pp.getElement(0).getStartOffset();
        int count = pp.getElementCount(); // runs
        for (int i = 0; i < count; i ++) {
            Element rr = pp.getElement(i);
            int klen = rr.getEndOffset() - rr.getStartOffset();
            // Run offsets are shifted from the source paragraph start to the insertion point ls.
            int start = ls + rr.getStartOffset() - lineStart;
            doc.setCharacterAttributes(start, klen, rr.getAttributes(), false);
        }
    }

}// end of class
