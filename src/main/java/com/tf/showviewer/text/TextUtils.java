package com.tf.showviewer.text;

import com.tf.common.dlg.NumberFormatter;
import com.tf.common.font.FontUtil;
import com.tf.drawing.ColorValue;
import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeModel;
import com.tf.drawing.ShapeParent;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.util.ShapeUtil;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.doc.HeaderFooterSettings;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.drawingmodel.ShowAutoShape;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.filter.binary.record.CountedRecord;
import com.tf.showviewer.filter.binary.record.ExtendedCountedRecord;
import com.tf.showviewer.filter.binary.record.FontNameTable;
import com.tf.showviewer.text.view.BaseView;
import com.tf.showviewer.text.view.BoxLayoutView;
import com.tf.showviewer.text.view.RenderRootView;
import com.tf.showviewer.util.DrawingModelUtil;
import com.tf.showviewer.util.TextUtil;

import java.awt.Color;
import java.awt.Font;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Element;

/**
 * a class represents a set of util methods.
 */
public class TextUtils {
    public static final int[] FONT_SIZES =
            new int[] { 8, 9, 10, 12, 14, 16, 18, 20, 24, 28, 32, 36, 40, 44, 48,
                    54, 60, 66, 72, 80, 88, 96 };

    public static final int BULLET_TYPE_NONE = 0;
    public static final int BULLET_TYPE_IMAGE = 1;
    public static final int BULLET_TYPE_NUMBERED = 2;
    
    /**
     * @param source DocumentModel
     * @param pos position
     * @param len length
     * @return the text
     */
    public static String getText( DocumentModel source, int pos, int len ) {
    	
    	// a range beyond the end of the text gives a blank to avoid an exception
    	if( source.length() + 1 < pos+len ) {
    		return " ";
    	}
    	
        String content = null;
        try {
            content = source.getText( pos, len );
        } catch( Throwable e ) {
            ShowLog.warn( e );
        }  
        return content;
    }
    
    /**
     * 
     * @param source
     * @param pos
     * @param newAString
     * @param attr
     */
    public static void insertTextWithAttributes(DocumentModel source, int pos, String newAString, AttributeSet attr){
        
        try {
            source.insert( pos, newAString, attr );
        } catch( Throwable e ) {
            ShowLog.warn( e );
        }        
    }
    
    /**
     * 
     * @param source
     * @param pos
     * @param newAString
     */
    public static void insertText(DocumentModel source, int pos, String newAString) {       
    	insertTextWithAttributes(source, pos, newAString, null);
    }
    
    /**
     * 
     * @param source
     * @param pos
     * @param len            
     */
    public static int removeText(DocumentModel source, int pos, int len) {
        if (pos < 0 || source == null) return pos;
        
        if (pos + len > source.length()) {
        	if (pos > 0) {
        		pos--;
        	} else {
        		len--;
        	}
        }      
        
        try {
            source.remove(pos, len);
        } catch (Throwable e) {
            ShowLog.warn(e);
        }
        
        return pos;
    }
       
    /**
     * Copy paragraphs of model to srcModel.
     */
    public static void copyParagraphs(DocumentModel srcModel, DocumentModel model, int offset) {
    	
        model.setDefaultAttributes(srcModel.getDefaultAttributes());

        TextUtil.copyAttributes(srcModel, model);
        
        String text = TextUtils.getText(model, 0, model.length());

        // line feeds become vertical tabs marked as soft breaks
        boolean softBreakEnabled = srcModel.isSoftBreakEnabled();
        if (softBreakEnabled) {
            char pc = '\u000b';
            text = text.replace('\n', pc);
            
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) != pc) continue;
                
                SimpleAttributeSet attrs = new SimpleAttributeSet(model.getLeafAt(i-1).getAttributes());
                TextAttributes.setSoftBreak(attrs, true);
                model.setAttributes(i, 1, attrs, false);
            }
        }
        
        Element root = model.getRootElement();
        boolean atParagraphStart = srcModel.getParagraphAt(offset).getStartOffset() == offset;
        boolean atParagraphEnd = srcModel.getParagraphAt(offset).getEndOffset() == offset;

        insertText(srcModel, offset, text);

        int phCount = root.getElementCount();
        for (int p = 0; p < phCount; p++) {
            Element defPh = root.getElement(p);
            int defPos = offset + defPh.getStartOffset();
            
            boolean setPh = false;
            
            if (atParagraphStart) {
            	
                if (phCount > 1) {
                    if (p != 0) {
                        int len = defPh.getEndOffset() - defPh.getStartOffset();
                        if (len > 1) {
                            setPh = true;
                        } else if (len == 1) {
                            String tmpText = TextUtils.getText(model, defPh.getStartOffset(), 1);
                            if (!tmpText.equals("\n")) {
                                setPh = true;
                            }
                        }
                    }  else {
                    	setPh = true;
                    }
                }
            } else if (atParagraphEnd) {
            	if (phCount == 2) {
            		Element ph = root.getElement(1);
            		int len = ph.getEndOffset() - ph.getStartOffset();
            		if (len > 0) setPh = true;
            	} else if (phCount > 2) {
            		Element ph = root.getElement(p);
                    int len = ph.getEndOffset() - ph.getStartOffset();
                    if (len > 0) setPh = true;
            	}
            } else if (phCount > 1) {
            	if (phCount == 2) {
            		Element ph = root.getElement(1);
            		int len = ph.getEndOffset() - ph.getStartOffset();
            		if (len > 0) setPh = true;
            	} else if (phCount > 2) {
            		setPh = true;
            	}
            }
            
            if (setPh) {
            	srcModel.setParagraphAttributes(defPos, 1, defPh.getAttributes(), true);
            }
            
            int rCount = defPh.getElementCount();
            for (int r = 0; r < rCount; r++) {
                Element defRun = defPh.getElement(r);
                
                if (model.length() == defRun.getStartOffset()) {
                    break;
                }
                
                defPos = offset + defRun.getStartOffset();
                int len = defRun.getEndOffset() - defRun.getStartOffset();
                if (len > 0) {
                    srcModel.setRunAttributes(defPos, len, defRun.getAttributes(), false);
                }
            }
        }
        
        Element definedRoot = srcModel.getRootElement();
        Element definedPh = definedRoot.getElement(definedRoot.getElementCount() - 1);
        if (definedPh.getEndOffset() - definedPh.getStartOffset() > 1) {
            SimpleAttributeSet defAs = new SimpleAttributeSet();
            srcModel.setRunAttributes(srcModel.length(), 1, defAs, true);
        }

        // change doc page info.
        int offsetPos = srcModel.length();
        SimpleAttributeSet as = new SimpleAttributeSet();
        TextAttributes.setDocument(as, srcModel);
        srcModel.setAttributes(0, offsetPos + 1, as, false);
        
        if (softBreakEnabled) {
            TextAttributes.setLevel(as, 0);
        }
        
        srcModel.setTextAttributes(0, offsetPos, as, false);  
    }
    
    /**
     * @param source text source
     * @param pos position
     * @param text text
     * @param isDefaultInput default
     */
    public static void insertTextWithCharTypes( DocumentModel source, int pos, String text, boolean isDefaultInput ) {
        insertText( source, pos, text );

        SimpleAttributeSet attr = new SimpleAttributeSet();
        for( int i = 0; i < text.length(); i++ ) {
            char c = text.charAt( i );
            
            if ((c >= 0x20) && (c != 0x7F)) {
                if ( CharClassifier.isFarEast( c ) ) {
                    TextAttributes.setFontCharType( attr, 1 );
                } else {
                    TextAttributes.setFontCharType( attr, 0 );
                }
            } else if (c == '\n' && isDefaultInput) {
                SimpleAttributeSet brAttr = new SimpleAttributeSet( attr );
                TextAttributes.setSoftBreak(brAttr, true);
                source.setAttributes( pos + i, 1, brAttr, false );
                continue;
            }
            
            source.setAttributes( pos + i, 1, attr, false );
        }
    }

    /**
     * Appends the text and attributes of srcModel to dstModel.
     *
     * @param dstModel destination
     * @param srcModel source
     */
    public static void appendDocument( DocumentModel dstModel, DocumentModel srcModel ) {
        if (srcModel.length() == 0 ) return;

        Element definedRoot = srcModel.getRootElement();

        int pos = dstModel.length();
        
        if (pos > 0)
            insertText( dstModel, pos, "\n" );

        pos = dstModel.length();

        String text = TextUtils.getText(srcModel, 0, srcModel.length());
        insertText( dstModel, dstModel.length(), text );
        
        int phCount = definedRoot.getElementCount();
        for (int p = 0; p < phCount; p++) {
            Element defPh = definedRoot.getElement(p);
            int defPos = pos + defPh.getStartOffset();
            dstModel.setParagraphAttributes(defPos, 1, defPh.getAttributes(), false);
            
            int rCount = defPh.getElementCount();
            for (int r = 0; r < rCount; r++) {
                Element defRun = defPh.getElement(r);
                defPos = pos + defRun.getStartOffset();
                dstModel.setAttributes(defPos, (pos + defRun.getEndOffset())-defPos, defRun.getAttributes(), false);
            }
        }
    }
    
    public static BaseView findChildView( BaseView pageView, int start ) {

        BaseView retView = null;
        
        if (pageView instanceof RenderRootView) {
            BaseView baseView = pageView.getView(0);
            retView = baseView.getView(start);
        } else if (pageView instanceof BoxLayoutView) {
            retView = pageView.getView(start);
        }
        
        return retView;    
    }
    
    public static boolean isLastLineAt( LineContext context, int pos ) {

        if (TextUtil.isLastParagraph(context.getTextSource(), pos)) {
            BaseView baseView = context.getUI().getRootView(context);
            int start = context
                    .getTextSource().getRootElement()
                    .getElementIndex(pos);
            BaseView view = findChildView( baseView, start );    
            
            int count = view.getViewCount();
            int index;
            for (index = 0; index < count; index++){
                BaseView child = view.getView(index);
                if (child.getStartOffset() <= pos
                        && child.getEndOffset() > pos) {
                    break;
                }
            }
                        
            return (index == count - 1);
        }
        
        return false;
    }

    /**
     * use to justify doc field by fontName
     * 
     * @param fnt
     * @param list
     */
    public static void setDocumentRecordOnShapes(FontNameTable fnt, IShapeList list) {
        IShapeList list2 = ShapeUtil.flatten(list);
        for (int i = 0; i < list2.getShapeCount(); i++) {
            Shape2 shape = list2.getShape(i);
            Object myModel = shape.getModel();
            if (myModel != null && myModel instanceof TextContainer) {
                DocumentModel doc = ((TextContainer) myModel).getText();
                if (doc != null) {
                    doc.setDocumentRecord(fnt);
                }
            }
        }
    }

    public static void restoreTextRuns(ShowModel model) {
        IShapeList shapes = model.getShapes();
        for (int i = 0; i < shapes.getShapeCount(); i++) {
            Shape2 shape = shapes.getShape(i);
            
            if (shape instanceof ShowAutoShape) {
                ShowAutoShape autoshape = (ShowAutoShape) shape;
                if (autoshape.getModel() != null) {
                    TextContainer tc = (TextContainer) autoshape.getModel();
                    Iterator itr = tc.itemIterator();
                    if (itr != null) {
                        DocumentModel doc = tc.getText();
                        SimpleAttributeSet attrs = new SimpleAttributeSet();
                        TextAttributes.setField(attrs, true);
                        CountedRecord record = null;
                        int recordType;
                        while (itr.hasNext()) {
                            record = (CountedRecord) itr.next();
                            recordType = record.getRecordType();
                            TextAttributes.setFieldType(attrs, recordType);
                            if(recordType == 4087) {
                                TextAttributes.setFieldDateType(attrs, 
                                        ((ExtendedCountedRecord) record).getExtra());
                            }
                            doc.setRunAttributes(record.getCount(), 1, attrs, false);                            
                        }
                    }
                }
            }  
        }
    }
    
    /**
     * make the field range --- just to make the particular range to have runs.
     * @param recordList
     * @param doc
     */
    public static void applyDrawingRuns(ContainerRecord recordList, DocumentModel doc){
        int type;
        SimpleAttributeSet as; 
        FilterRecord[] records = recordList.getChildren();
        if (records == null || records.length == 0)
            return;
        int prevStart = -1;
        as = new SimpleAttributeSet();
        for (int i = 0; i < recordList.getChildCount(); i++) {     
            type = records[i].getType();
            if(   type == 4089
                || type == 4090 
                || type == 4088
                || type == 4056){
                
                as.removeAttributes(as);                
                TextAttributes.setFieldType(as, ((CountedRecord) records[i]).getRecordType());
                TextAttributes.setField(as, true);
                doc.setRunAttributes(((CountedRecord) records[i]).getCount(), 1, as, false);
            } else if(type == 4087){
                as.removeAttributes(as);                
                TextAttributes.setFieldType(as, ((ExtendedCountedRecord) records[i]).getRecordType());
                TextAttributes.setField(as, true);
                TextAttributes.setFieldDateType(as, ((ExtendedCountedRecord) records[i]).getExtra());
                doc.setAttributes(((ExtendedCountedRecord) records[i]).getCount(), 1, as, false);
            }
        }
        
    }

    public static String PAGE_FIELD_PLACEHOLDER = "<#>";
    
    public static String formatNumber(int number) {
        return NumberFormatter.format(number);
    }
    
    /**
     * retrieve the char array according to the given field type.
     * 
     * @param docModel
     * @param fieldType
     * @param otherType
     * @param isPreview
     * @return
     */
    public static char[] getFieldText(DocumentModel docModel, 
            int fieldType, int otherType, boolean isPreview) {
        ShapeParent par = ShapeUtil.getDrawingRoot(docModel.getShape()).getOwner();
        if (!(par instanceof ShowModel)) 
            return null;
        
        ShowModel showModel = (ShowModel) par; 
        int firstPage = 0;
        if (showModel.getContainer() instanceof Presentation) {
            firstPage = ((Presentation) showModel.getContainer()).getPageSetup()
                    .getFirstPageNumber();
        }
        
        HeaderFooterSettings hfSettings = showModel.getHeaderFooter();
        
        String str = null;
        Shape2 shape = docModel.getShape();
        if(DrawingModelUtil.isCategoryTwo(shape) && isPreview) {
            switch(fieldType) {
                case 4056: // page number
                    str = PAGE_FIELD_PLACEHOLDER;
                    break;
                case 4090: // footer
                    str = ShowStrings.getString("IDS_MASTERFIELD_FOOTER");
                    break;
                case 4088: // date and time
                    str = ShowStrings.getString("IDS_MASTERFIELD_DATETIME");
                    break;
                case 4087:
                    str = formatNumber(otherType);
                    break;
            }
        } else {
            switch (fieldType) {
            
                case 4056: // page number
                    if (isPreview)
                        str = PAGE_FIELD_PLACEHOLDER;
                    else 
                        str = String.valueOf(showModel.getPageIndex()
                                + firstPage);
                    break;
                
                case 4087:
                    str = formatNumber(otherType);
                    break;
                case 4090: // footer
                    if (hfSettings != null)
                        str = hfSettings.getFooterText();
                    break;
                    
                case 4088: // date and time
                    if (hfSettings != null) {
                        if(hfSettings.isAutoDate()) {
                            str = formatNumber(hfSettings.getKind());
                        } else if(hfSettings.isUserDate()){
                            str = hfSettings.getUserDateText();
                        }
                    }             
                    break;
            } 
        }
        
        if (str == null)
            str = " ";
        
        return str.toCharArray();
    }
    
    public static boolean isLineStart(DocumentModel editableText, int pos) {
        if (editableText.length() > pos) {
            String text = getText( editableText, pos, 1 );
            if (text.equals("\n")) {
                return true;
            }
        } else if (editableText.length() == pos)
            return true;

        return false;
    }

    public static MutableAttributeSet getCellAt(DocumentModel docModel, int pos) {
        AttributeSet attr = docModel.getLeafAt( pos ).getAttributes();
        return resolveCellStyle(docModel, attr);
    }

    private static MutableAttributeSet resolveCellStyle( DocumentModel docModel, AttributeSet attr ) {

        int exBulet = TextAttributes.getExBulletIndex(attr);
        if (exBulet != -1) {
            if (DrawingModelUtil.isFillOrSolid(docModel.getShape())) {
                return docModel.createStyle(docModel.getBaseStyleId(), TextAttributes.getLevel(attr));
            }
            AttributeSet phAttr = docModel.getStyleById( exBulet );
            if (phAttr != null) {
            	MutableAttributeSet aw = (MutableAttributeSet)phAttr;
            	if(TextAttributes.getTextType(aw) != 0 && 
            			(TextAttributes.getTextType(aw) != 1 || !aw.isDefined(TextAttributes.BULLET_NUMBER_START)))
            		return (MutableAttributeSet) phAttr;
            	return TextAttributes.getParentStyle(attr);
            }
        }
        
        return TextAttributes.getParentStyle(attr);
    }

    public static int getCellType( DocumentModel docModel, int pos ) {

        AttributeSet attr = TextUtils.getCellAt( docModel, pos );
        return getBulletType( attr );
    }

    public static int getBulletType( AttributeSet attr ) {
        int type = 0;

        if( attr != null ) {
            if( TextAttributes.isBulletImageOn( attr ) ) {
                type = 1;
            } else if( TextAttributes.isBulletNumberedOn( attr ) ) {
                type = 2;
            }
        }

        return type;
    }
    
    public static void clearParagraph( DocumentModel docModel, int insIndex ) {
        if( docModel.length() == 0 ) {
            return;
        }

        Element root = docModel.getRootElement();
        if( root.getElementCount() <= insIndex ) {
            return;
        }
        Element phElement = root.getElement( insIndex );
        int start = phElement.getStartOffset();
        int len = phElement.getEndOffset() - start;
        
        if( start > 0 ) {
            start--;
        }
        
        TextUtils.removeText( docModel, start, len );
    }
    
    static Vector collectElements( DocumentModel docModel, int attrStart, int attrEnd ){
        Vector v = new Vector();

        for (int i = attrStart; i <= attrEnd; i++) {
            Element r = docModel.getLeafAt(i);
            if(v.contains(r)){
                continue;
            }
            v.add(r);
        }
        return v;
    }
    
    public static void shiftIndent( DocumentModel docModel, int attrStart, int attrEnd, boolean rightShift ) {

        Vector phes = collectElements(docModel, attrStart, attrEnd);
              
        SimpleAttributeSet phAS = null;
        int rTextLevel = 0;
        Element ph, nextPh;
        int offcet, offset, len;

        int vSize = phes.size();
        for (int i = 0; i < vSize; i++) {
            ph = (Element)phes.get(i);

            phAS = new SimpleAttributeSet();
            rTextLevel = TextAttributes.getFontSizeLevel( ph.getAttributes() );
            if (rTextLevel == 1000) {
                rTextLevel = 0;
            }

            if (rightShift) {
                rTextLevel++;
            } else {
                rTextLevel--;
            }
            TextAttributes.setFontSizeLevel( phAS, rTextLevel);

            offset = ph.getStartOffset(); 
            if (i == 0) offset = attrStart;
            
            offcet = ph.getEndOffset();
            
            if (i == vSize-1) {
                offcet = attrEnd;            
            } else {
                nextPh = (Element) phes.get(i + 1);
                offcet = nextPh.getStartOffset();
            }

            len = offcet - offset;
            if (len > 0) {
                docModel.setRunAttributes( offset, len, phAS, false );
            }
        }

        docModel.refresh(attrStart, (attrEnd - attrStart) + 1);
    }
    
    /**
     * make runs by character---asian characters should be separated from other areas
     * 
     */
    public static void markWordRuns(DocumentModel docModel) {
        String text = TextUtils.getText(docModel, 0, docModel.length());
        SimpleAttributeSet as = new SimpleAttributeSet();
        boolean asianFont = false;
        char chr;
        int startPos = 0;
        int len = 0;             
        int isAsian = -1; // the state of which the active character lies in
        for (int i = 0; i < text.length(); i++) {
            chr = text.charAt(i);
            
            if (CharClassifier.isFarEast(chr))
                asianFont = true;
            else
                asianFont = false;
            
            if(i == 0) 
                isAsian = asianFont ? 1 : 0;
                            
            if(isAsian == (asianFont ? 1 : 0)) {
                len++;
            } else {
                TextAttributes.setFontCharType(as, isAsian);
                docModel.setRunAttributes(startPos, len, as, false);
                isAsian = asianFont ? 1 : 0;
                startPos = i;
                len = 1;
            }
        }
        
        if(len > 0) {
            TextAttributes.setFontCharType(as, isAsian);
            docModel.setRunAttributes(startPos, len, as, false);            
        }
    }
    
    public static boolean isBlank( String line ) {

        boolean ret = true;
        char c;
        for( int i = 0; i < line.length(); i++ ) {
            c = line.charAt( i );
            if( c != ' ' && c != '\n' ) {
                ret = false;
                break;
            }
        }

        return ret;
    }    
    
    public static Font getFont( AttributeSet attr, FontNameProvider res ) {

        String name = getFontName( attr, res );        

        int style = getFontStyle( attr );
        
        float size = getFontSize( attr );

        return FontUtil.createFont( name, style, size );
    }  
    
    public static Font getFont( AttributeSet attr, 
            FontNameProvider res, TabExpander tabExpander ) {

        Font retFont = null;
    	int fontIdx = TextAttributes.getFontIndex( attr );
    	String fontName = FontUtil.getDefaultFontName();
    	
    	if( res != null ) {
    		fontName = res.getFontName( fontIdx );
    	}
    	        
        float fontSize = getScaledFontSize(attr, tabExpander );
        
        retFont = FontUtil.createFont( fontName, getFontStyle( attr ), fontSize );
        
        return retFont;
    }
    
    
    public static Font getBulletFont(AttributeSet bulletAttr, AttributeSet attr, FontNameProvider res, TabExpander expander) {

        int fontIdx = TextAttributes.getFontIndexLatin(attr);
        String fontName = res.getFontName(fontIdx);		
        float fontSize = getScaledFontSize(attr, expander) * (float)TextAttributes.getBulletSize(bulletAttr) / 100f;
        
        return FontUtil.createFont( fontName, getFontStyle( attr ), fontSize );
    }
    
    public static Font getBulletSymbolFont(AttributeSet bulletAttr, AttributeSet attr, FontNameProvider res, TabExpander expander) {
        
        int fontIdx;
        if (TextAttributes.isBulletFontOn(bulletAttr)) {
        	fontIdx = TextAttributes.getBulletFontIndex(bulletAttr);
        } else {
        	fontIdx = TextAttributes.getFontIndex( attr );  
        }
        
        String fontName = res.getFontName(fontIdx);
        float fontSize = getScaledFontSize(attr, expander) * (float)TextAttributes.getBulletSize(bulletAttr) / 100f;
        
        return FontUtil.createFont(fontName, Font.PLAIN, fontSize);
    }
    
    public static Font getAsiaFont( AttributeSet attr, Font fnt, FontNameTable nameTable ) {

        String fntName = null;
        
        int fontId = TextAttributes.getFontIndexAsia( attr );
        if( nameTable != null ) {
            fntName = nameTable.getFontName( fontId );
        }
        
        return FontUtil.createFont( fntName, fnt.getStyle(), fnt.getSize2D() );
    }
    
    public static String getFontName( AttributeSet attr, FontNameProvider res ) {

        int fontIdx = TextAttributes.getFontIndex( attr );
        String fontName = FontUtil.getDefaultFontName();
        
        if( res != null )
            fontName = res.getFontName( fontIdx );
        
        return fontName;
    }
    
    public static int getFontStyle( AttributeSet attr ) {

        int style = Font.PLAIN;
        
        if ( TextAttributes.isBold( attr ) ) {
            style |= Font.BOLD;
        }
        
        if ( TextAttributes.isItalic( attr ) ) {
            style |= Font.ITALIC;
        }
        
        return style;
    }

    public static Color getColor(AttributeSet attr, Shape2 shape) {

        long index = TextAttributes.getFontColorIndex(attr);
        
        return new ColorValue ((int)index).toColor(shape);
    }
    
    public static float getFontSize( AttributeSet attr ) {

        float size = TextAttributes.getFontSize(attr) * TextAttributes.getSizeFactor(attr);
        
        if (TextAttributes.isSubscript(attr) || TextAttributes.isSuperscript(attr)) {
            return size * 0.67f;
        } else {
            return size; 
        }
    }
    
    public static float getScaledFontSize(AttributeSet attr, TabExpander expander) {
        
    	float fs = TextAttributes.getFontSize(attr);
    	if(expander != null){
	        fs = fs * (expander.getZoomPercent() / 100f) * expander.getDpi() / 72f;
	        if(TextAttributes.isSubscript(attr) || TextAttributes.isSuperscript(attr))
	            fs *= 0.67f;
    	}
        return fs;
    }

}
