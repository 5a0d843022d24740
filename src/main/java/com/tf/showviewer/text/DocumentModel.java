package com.tf.showviewer.text;

import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleContext;
import javax.swing.text.TabSet;

import com.tf.common.imageutil.ImageSource;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeParent;
import com.tf.drawing.util.ExternalObjectMap;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.external.HyperlinkTarget;
import com.tf.showviewer.filter.binary.record.FontNameTable;

/**
 * The text of a shape, of a notes page or of the outline, and the text styles of a master.
 * A styled document (paragraph and run elements over the characters, named styles) with
 * what a slide's text body keeps besides: the text type, the shape that owns the text, the
 * font table, the per-level margins and indents, tab stops, and the numbered styles the
 * runs refer to by id.
 */
public class DocumentModel extends DefaultStyledDocument {

    /** Number of outline levels a text body knows. */
    public static final int LEVEL_COUNT = 5;

    /**
     * -1 until a text record id is set; copy does not carry it over.
     */
    private int id = -1;
    private int textType = 4;
    private int kind = -1;
    private int placeholderType = -1;
    private Shape2 shape;
    private FontNameTable fontTable;
    private AttributeSet defaultAttributes;
    private boolean softBreakEnabled;
    private TabSet tabStops;
    private int defaultTabSize = -1;
    private float indentation = -1f;
    private int textRecordValue;

    /** Per level: left margin, first-line indent, start indent; -1 when not set. */
    private final float[] leftMargins = newLevelArray();
    private final float[] indents = newLevelArray();
    private final float[] startIndents = newLevelArray();

    /** Styles the runs refer to by id (ex-bullet styles, list styles). */
    private Hashtable styles = new Hashtable();
    private int lastStyleIndex = -1;
    private int baseStyleId = -1;

    private final Vector hyperlinks = new Vector();
    private final Vector imageSources = new Vector();

    public DocumentModel() {
        super();
    }

    private static float[] newLevelArray() {
        float[] values = new float[LEVEL_COUNT];
        for (int i = 0; i < values.length; i++) {
            values[i] = -1f;
        }
        return values;
    }

    private static boolean isLevel(int level) {
        return level >= 0 && level < LEVEL_COUNT;
    }

    // --- text -------------------------------------------------------

    /**
     * Returns the number of characters (the implied last line feed not counted).
     */
    public int length() {
        return getLength();
    }

    /**
     * Returns the text in the given range, or an empty string if the range is not in the text.
     */
    public String getString(int offset, int length) {
        try {
            // An out-of-range request returns "", just like an empty range does.
            return getText(offset, length);
        } catch (BadLocationException e) {
            return "";
        }
    }

    public void insert(int offset, String str, AttributeSet attr) throws BadLocationException {
        insertString(offset, str, attr);
    }

    public Element getRootElement() {
        return getDefaultRootElement();
    }

    /** Returns the run (leaf) element at the offset. */
    public Element getLeafAt(int pos) {
        return getCharacterElement(pos);
    }

    /** Returns the run (leaf) element at the offset. */
    public Element getElement(int pos) {
        return getCharacterElement(pos);
    }

    /** Returns the paragraph element at the offset. */
    public Element getParagraphAt(int pos) {
        return getParagraphElement(pos);
    }

    public AttributeSet getCharacterAttributes(int pos) {
        // A copy, so changing it does not change the run.
        return new SimpleAttributeSet(getCharacterElement(pos).getAttributes());
    }

    /**
     * Returns a copy of the attributes of the paragraph with the given index.
     */
    public SimpleAttributeSet getParagraphAttributes(int paraIndex) {
        Element root = getDefaultRootElement();
        // An index outside the paragraphs gives an empty set rather than an exception.
        if (paraIndex < 0 || paraIndex >= root.getElementCount()) {
            return new SimpleAttributeSet();
        }
        return new SimpleAttributeSet(root.getElement(paraIndex).getAttributes());
    }

    public boolean isLeftToRight(int p0, int p1) {
        Element bidiRoot = getBidiRootElement();
        int index = bidiRoot.getElementIndex(p0);
        Element bidiElem = bidiRoot.getElement(index);
        // Only the bidi run holding p0 is read. When p1 lies past its end, the range counts as
        // left-to-right.
        if (bidiElem.getEndOffset() >= p1) {
            Integer level = (Integer) bidiElem.getAttributes().getAttribute(javax.swing.text.StyleConstants.BidiLevel);
            // An even level is left-to-right and an odd level is right-to-left. A missing level
            // counts as 0.
            return level == null || level.intValue() % 2 == 0;
        }
        return true;
    }

    // --- attributes -------------------------------------------------

    /** Sets the attributes of the runs in the range. */
    public void setRunAttributes(int offset, int length, AttributeSet s, boolean replace) {
        setCharacterAttributes(offset, length, s, replace);
    }

    /** Sets the attributes of the runs in the range. */
    public void setAttributes(int offset, int length, AttributeSet s, boolean replace) {
        setCharacterAttributes(offset, length, s, replace);
    }

    /** Sets the attributes on the paragraphs and on the runs in the range. */
    public void setTextAttributes(int offset, int length, AttributeSet s, boolean replace) {
        // The same set goes to the paragraphs first and then to the runs.
        setParagraphAttributes(offset, length, s, replace);
        setCharacterAttributes(offset, length, s, replace);
    }

    /** Sets the attributes on the paragraphs and on the runs in the range. */
    public void applyAttributes(int offset, int length, AttributeSet s, boolean replace) {
        setTextAttributes(offset, length, s, replace);
    }

    /**
     * Takes over the numbered styles of another text and its default attributes.
     */
    public void applyAttributes(Hashtable table, AttributeSet defaults) {
        if (table != null) {
            // Each AttributeSet value is copied, and existing ids are replaced. Values of other
            // types are skipped, but their Integer keys still raise lastStyleIndex.
            for (Enumeration e = table.keys(); e.hasMoreElements();) {
                Object key = e.nextElement();
                Object value = table.get(key);
                if (value instanceof AttributeSet) {
                    styles.put(key, ((AttributeSet) value).copyAttributes());
                }
                if (key instanceof Integer) {
                    lastStyleIndex = Math.max(lastStyleIndex, ((Integer) key).intValue());
                }
            }
        }
        // Called even for a null table; null defaults clear the defaults.
        setDefaultAttributes(defaults);
    }

    public AttributeSet getDefaultAttributes() {
        return defaultAttributes;
    }

    public void setDefaultAttributes(AttributeSet attrs) {
        // Stores a copy, so later changes to the argument are not seen.
        defaultAttributes = attrs == null ? null : attrs.copyAttributes();
    }

    /**
     * Notifies the listeners that the range must be measured and painted again.
     */
    public void refresh(int offset, int length) {
        // Must not be called from a listener of this document while it is notified, because
        // writeLock then throws IllegalStateException.
        writeLock();
        try {
            // An empty CHANGE event, with no edit made, only makes the views measure and paint the
            // range again.
            DefaultDocumentEvent changes =
                new DefaultDocumentEvent(offset, length, DocumentEvent.EventType.CHANGE);
            changes.end();
            fireChangedUpdate(changes);
        } finally {
            writeUnlock();
        }
    }

    public void refresh() {
        // The + 1 takes in the implied final line feed, so the last paragraph is included.
        refresh(0, getLength() + 1);
    }

    /**
     * Returns the font of the runs with the attributes: name from the font table, style and size
     * (in points) from the text attributes.
     */
    @Override
    public Font getFont(AttributeSet attr) {
        return TextUtils.getFont(attr, getFontTable(), null);
    }

    @Override
    public Color getForeground(AttributeSet attr) {
        return TextUtils.getColor(attr, shape);
    }

    public Font getFont(AttributeSet attr, float scale) {
        Font font = getFont(attr);
        // A scale of 0 or less, or exactly 1, returns the unscaled font. For example, 18 pt at 1.5
        // gives 27 pt.
        if (scale <= 0 || scale == 1f) {
            return font;
        }
        return font.deriveFont(font.getSize2D() * scale);
    }

    // --- named and numbered styles ----------------------------------

    /**
     * Returns the names of the styles of this text.
     */
    public Enumeration keys() {
        return ((StyleContext) getAttributeContext()).getStyleNames();
    }

    /**
     * Returns the style of a text type and level: the level style ("level0".."level4") of the
     * text styles this text takes its styles from.
     */
    public Style getStyle(int type, int level) {
        DocumentModel source = getDocument(type);
        if (source == null) {
            return null;
        }
        // The level is used as given, with no range check.
        return source.getStyle(TextAttributes.LEVEL_KEY_PREFIX + level);
    }

    /**
     * Returns the text whose styles serve the given text type: for the text of a shape on a
     * slide, the text styles the slide's master has for the type; else this text itself (a
     * master's text styles).
     */
    public DocumentModel getDocument(int type) {
        // Falls back to this text when there is no shape, the shape is not on a ShowModel, the
        // slide has no presentation, or the presentation has no styles for the type.
        if (shape != null) {
            ShapeParent parent = shape.getSlide();
            if (parent instanceof ShowModel) {
                ShowModel slide = (ShowModel) parent;
                Presentation presentation = slide.getContainer();
                if (presentation != null) {
                    DocumentModel styles = presentation.getTextStyle(slide, type);
                    if (styles != null) {
                        return styles;
                    }
                }
            }
        }
        return this;
    }

    /** Returns the text type the styles of this text are looked up under. */
    public int getStyleType() {
        return textType;
    }

    public Hashtable getStyles() {
        return styles;
    }

    public Hashtable getAttributeTable() {
        return styles;
    }

    public int getLastStyleIndex() {
        return lastStyleIndex;
    }

    public void putStyle(int index, AttributeSet values) {
        // Replaces any style with the same id.
        styles.put(new Integer(index), values);
        lastStyleIndex = Math.max(lastStyleIndex, index);
    }

    public AttributeSet getStyleById(int id) {
        return (AttributeSet) styles.get(new Integer(id));
    }

    public int getBaseStyleId() {
        return baseStyleId;
    }

    /**
     * Makes a new style for the level that resolves to the style with the given id.
     */
    public MutableAttributeSet createStyle(int baseId, int level) {
        SimpleAttributeSet style = new SimpleAttributeSet();
        AttributeSet base = getStyleById(baseId);
        if (base != null) {
            style.setResolveParent(base);
        }
        TextAttributes.setLevel(style, level);
        return style;
    }

    /**
     * Returns the level of the numbered style with the given id, or -1.
     */
    public int getExBulletLevel(int styleId) {
        AttributeSet style = getStyleById(styleId);
        if (style == null) {
            return -1;
        }
        return TextAttributes.getLevel(style);
    }

    // --- numbering --------------------------------------------------

    /**
     * Returns the number of the numbered paragraph at the offset: its start number plus the
     * count of numbered paragraphs of the same level right before it.
     */
    public int getBulletNumber(int offset) {
        Element root = getDefaultRootElement();
        int index = root.getElementIndex(offset);
        AttributeSet attrs = root.getElement(index).getAttributes();
        int level = TextAttributes.getLevel(attrs);
        int number = getStartNumber(offset);
        // Walks back from the paragraph before: deeper levels are skipped, and a shallower level
        // or a same-level paragraph that is not numbered stops the count. For example, with a
        // start of 1, a numbered level-0 paragraph, a level-1 paragraph, then this numbered
        // level-0 paragraph gives 2.
        for (int i = index - 1; i >= 0; i--) {
            AttributeSet prev = root.getElement(i).getAttributes();
            int prevLevel = TextAttributes.getLevel(prev);
            if (prevLevel > level) {
                continue;
            }
            if (prevLevel < level || !TextAttributes.isBulletNumberedOn(prev)) {
                break;
            }
            number++;
        }
        return number;
    }

    /** Returns the start number of the numbered paragraph at the offset. */
    public int getStartNumber(int offset) {
        return TextAttributes.getBulletNumberStart(getParagraphElement(offset).getAttributes());
    }

    // --- levels, margins, tabs --------------------------------------

    public float[] getLevelValues() {
        // The live array, so writes to it change the margins.
        return leftMargins;
    }

    public float getLeftMargin(int level) {
        return isLevel(level) ? leftMargins[level] : -1f;
    }

    public void setLeftMargin(int level, int value) {
        if (isLevel(level)) {
            leftMargins[level] = value;
        }
    }

    public void setLevelLeftMargin(int level, int value) {
        setLeftMargin(level, value);
    }

    public float getIndent(int level) {
        return isLevel(level) ? indents[level] : -1f;
    }

    public void setIndent(int level, int value) {
        if (isLevel(level)) {
            indents[level] = value;
        }
    }

    public void setLevelIndent(int level, int value) {
        setIndent(level, value);
    }

    public void setLevelStartIndent(int level, int value) {
        if (isLevel(level)) {
            startIndents[level] = value;
        }
    }

    /** Returns the first-line indent of the level, or -1 when not set. */
    public float getFirstLineIndent(int level) {
        if (!isLevel(level) || indents[level] == -1f) {
            return -1f;
        }
        // An unset left margin counts as 0. For example, an indent of 36 with a margin of 18 gives
        // 18.
        float left = leftMargins[level] == -1f ? 0 : leftMargins[level];
        return indents[level] - left;
    }

    /** Returns the left indent of the level, or -1 when not set. */
    public float getLeftIndent(int level) {
        if (!isLevel(level)) {
            return -1f;
        }
        // A set start indent wins over the left margin. Either may be -1.
        if (startIndents[level] != -1f) {
            return startIndents[level];
        }
        return leftMargins[level];
    }

    public void setIndentation(float value) {
        indentation = value;
    }

    public float getIndentation() {
        return indentation;
    }

    public void setTabStops(TabSet tabs) {
        tabStops = tabs;
    }

    public TabSet getTabStops() {
        return tabStops;
    }

    public void setDefaultTabSize(int size) {
        defaultTabSize = size;
    }

    public int getDefaultTabSize() {
        return defaultTabSize;
    }

    // --- owner and kind ---------------------------------------------

    public int getTextType() {
        return textType;
    }

    public void setTextType(int type) {
        textType = type;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getKind() {
        return kind;
    }

    public int getPlaceholderType() {
        return placeholderType;
    }

    public void setPlaceholderType(int type) {
        placeholderType = type;
    }

    /** Returns the paragraph element with the given index. */
    public Element getParagraph(int index) {
        return getDefaultRootElement().getElement(index);
    }

    /** Returns the shape whose text this is (its body properties place the text). */
    public Shape2 getContainer() {
        return shape;
    }

    /** Returns the shape whose text this is (its page layout gives the text insets). */
    public Shape2 getSettings() {
        return shape;
    }

    /** Returns the id of the text (the text record's id), -1 when it has none. */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** Returns the alignment of the first paragraph. */
    public int getAlignment() {
        // A DefaultStyledDocument always has at least one paragraph, so element 0 exists even when
        // the text is empty.
        return TextAttributes.getAlignment(getDefaultRootElement().getElement(0).getAttributes());
    }

    /** Sets the alignment of all paragraphs. */
    public void setAlignment(int alignment) {
        SimpleAttributeSet attrs = new SimpleAttributeSet();
        TextAttributes.setAlignment(attrs, alignment);
        // getLength() + 1 reaches the last paragraph and works on an empty text too.
        setParagraphAttributes(0, getLength() + 1, attrs, false);
    }

    /** Returns the paragraph elements. */
    public java.util.ArrayList getParagraphs() {
        java.util.ArrayList list = new java.util.ArrayList();
        Element root = getDefaultRootElement();
        for (int i = 0; i < root.getElementCount(); i++) {
            list.add(root.getElement(i));
        }
        return list;
    }

    /**
     * Removes all the text and makes the shape the owner of the (now empty) text.
     */
    public void removeAll(Shape2 owner) {
        try {
            // The text keeps one empty paragraph afterwards.
            remove(0, getLength());
        } catch (BadLocationException e) {
            // the whole range is always in the text
        }
        setShape(owner);
    }

    public Shape2 getShape() {
        return shape;
    }

    public void setShape(Shape2 shape) {
        this.shape = shape;
    }

    /** Makes the shape the owner of this text. */
    public void attachShape(Shape2 shape) {
        setShape(shape);
    }

    public boolean isSoftBreakEnabled() {
        return softBreakEnabled;
    }

    public void setSoftBreakEnabled(boolean enabled) {
        softBreakEnabled = enabled;
    }

    /** Sets the value of the text's record (the text type the record gives). */
    public void setTextRecordValue(int value) {
        textRecordValue = value;
    }

    public int getTextRecordValue() {
        return textRecordValue;
    }

    /** Sets the font table the font indices of the runs refer to. */
    public void setDocumentRecord(FontNameTable table) {
        fontTable = table;
    }

    /**
     * Returns the font table the font indices of the runs refer to: the one set on this text,
     * else the presentation's of the slide the text's shape is on.
     */
    public FontNameTable getFontTable() {
        // The presentation's table is returned each time rather than stored, so it follows the
        // shape's current slide.
        if (fontTable == null && shape != null) {
            ShapeParent parent = shape.getSlide();
            if (parent instanceof ShowModel) {
                Presentation presentation = ((ShowModel) parent).getContainer();
                if (presentation != null) {
                    return presentation.getDocumentRecord();
                }
            }
        }
        return fontTable;
    }

    public int addHyperlink(HyperlinkTarget target) {
        hyperlinks.addElement(target);
        // Returns the new link's index; getHyperlink returns null for an index outside the list.
        return hyperlinks.size() - 1;
    }

    public HyperlinkTarget getHyperlink(int index) {
        if (index < 0 || index >= hyperlinks.size()) {
            return null;
        }
        return (HyperlinkTarget) hyperlinks.elementAt(index);
    }

    public ImageSource getImageSource(int index) {
        if (index < 0 || index >= imageSources.size()) {
            return null;
        }
        return (ImageSource) imageSources.elementAt(index);
    }

    // --- external objects -------------------------------------------

    /**
     * Puts the hyperlink objects of the runs into the map and leaves their index in their place
     * (to save the text without the objects); restoreExternalObjects puts them back.
     */
    public void externalizeObjects(ExternalObjectMap objectMap) {
        Element root = getDefaultRootElement();
        for (int p = 0; p < root.getElementCount(); p++) {
            Element para = root.getElement(p);
            for (int r = 0; r < para.getElementCount(); r++) {
                Element run = para.getElement(r);
                Object link = run.getAttributes().getAttribute(TextAttributes.EXTERNAL_HYPERLINK_OBJECT);
                // Runs that already hold an Integer are skipped, so a second call changes nothing.
                // The same object on several runs shares one index.
                if (link != null && !(link instanceof Integer)) {
                    Integer index = objectMap.indexOf(link);
                    if (index == null) {
                        index = new Integer(objectMap.add(link));
                    }
                    SimpleAttributeSet attrs = new SimpleAttributeSet();
                    attrs.addAttribute(TextAttributes.EXTERNAL_HYPERLINK_OBJECT, index);
                    // Merges into the run's attributes (replace is false) over exactly the run's
                    // range, so runs are not split.
                    setCharacterAttributes(run.getStartOffset(), run.getEndOffset() - run.getStartOffset(), attrs, false);
                }
            }
        }
    }

    /**
     * Puts back copies of the hyperlink objects whose index externalizeObjects left in the runs.
     */
    public void restoreExternalObjects(ExternalObjectMap objectMap) {
        Element root = getDefaultRootElement();
        for (int p = 0; p < root.getElementCount(); p++) {
            Element para = root.getElement(p);
            for (int r = 0; r < para.getElementCount(); r++) {
                Element run = para.getElement(r);
                Object index = run.getAttributes().getAttribute(TextAttributes.EXTERNAL_HYPERLINK_OBJECT);
                // Indices whose object is not a HyperlinkTarget stay in the run as they are.
                if (index instanceof Integer) {
                    Object link = objectMap.get((Integer) index);
                    SimpleAttributeSet attrs = new SimpleAttributeSet();
                    if (link instanceof HyperlinkTarget) {
                        // Each run gets its own clone, so the text does not share the object held
                        // in the map.
                        attrs.addAttribute(TextAttributes.EXTERNAL_HYPERLINK_OBJECT, ((HyperlinkTarget) link).clone());
                        setCharacterAttributes(run.getStartOffset(), run.getEndOffset() - run.getStartOffset(), attrs, false);
                    }
                }
            }
        }
    }

    /**
     * Drops what the views keep measured of this text, so that it is laid out again.
     */
    public void clearCache() {
        refresh();
    }

    // --- copy -------------------------------------------------------

    /**
     * Returns a new text with the same characters, paragraph and run attributes, styles and
     * settings.
     */
    public DocumentModel copy() {
        DocumentModel copy = new DocumentModel();
        copy.textType = textType;
        copy.kind = kind;
        copy.placeholderType = placeholderType;
        // Shares the shape, font table, default attributes, tab set and hyperlink objects with
        // this text. The id is not copied.
        copy.shape = shape;
        copy.fontTable = fontTable;
        copy.defaultAttributes = defaultAttributes;
        copy.softBreakEnabled = softBreakEnabled;
        copy.tabStops = tabStops;
        copy.defaultTabSize = defaultTabSize;
        copy.indentation = indentation;
        copy.textRecordValue = textRecordValue;
        System.arraycopy(leftMargins, 0, copy.leftMargins, 0, LEVEL_COUNT);
        System.arraycopy(indents, 0, copy.indents, 0, LEVEL_COUNT);
        System.arraycopy(startIndents, 0, copy.startIndents, 0, LEVEL_COUNT);
        // The table is cloned, but the style sets in it are shared.
        copy.styles = (Hashtable) styles.clone();
        copy.lastStyleIndex = lastStyleIndex;
        copy.baseStyleId = baseStyleId;
        copy.hyperlinks.addAll(hyperlinks);
        copy.imageSources.addAll(imageSources);
        for (Enumeration e = keys(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            Style style = getStyle(name);
            // Skips names the new document already has, such as its default style.
            if (style != null && copy.getStyle(name) == null) {
                Style target = copy.addStyle(name, null);
                target.addAttributes(style);
            }
        }
        try {
            // The text goes in with no attributes; the loops below then set them exactly.
            copy.insertString(0, getText(0, getLength()), null);
        } catch (BadLocationException e) {
            return copy;
        }
        Element root = getDefaultRootElement();
        for (int p = 0; p < root.getElementCount(); p++) {
            Element para = root.getElement(p);
            // Replaces the attributes of the paragraph holding its first character with a copy of
            // the source's.
            copy.setParagraphAttributes(para.getStartOffset(), 1, para.getAttributes().copyAttributes(), true);
            for (int r = 0; r < para.getElementCount(); r++) {
                Element run = para.getElement(r);
                copy.setCharacterAttributes(run.getStartOffset(), run.getEndOffset() - run.getStartOffset(),
                    run.getAttributes().copyAttributes(), true);
            }
        }
        return copy;
    }
}
