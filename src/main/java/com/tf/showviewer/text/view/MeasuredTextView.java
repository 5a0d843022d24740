/*
 * Measures a paragraph's bullet, which may be a single character, an image or numbering text, and
 * stores its size in width and height. The metrics come from the character attributes at the
 * view's start offset. Layout is split between a renderer view created in loadChildren and a
 * LayoutHelper, and document events go to the renderer first, then to the helper. setSpans stores
 * the flow-axis extent in maxSize, which getLimit and getFlowSpan return as the row limit, and
 * re-runs layout when the flow axis is invalid. Static helpers classify characters, count inner
 * spaces, list break positions and scan for tabs.
 */
package com.tf.showviewer.text.view;

import com.tf.common.font.FontUtil;
import com.tf.common.imageutil.ImageSource;
import com.tf.showviewer.text.SegmentPool;
import com.tf.showviewer.text.CharClassifier;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.TextUtils;
import com.tf.showviewer.text.ScaleUtil;
import com.tf.showviewer.text.DocumentModel;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.SizeRequirements;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.Segment;

/**
 * 글머리 크기를 측정하고 줄 배치를 관리하는 뷰.
 */
public abstract class MeasuredTextView extends BoxLayoutView {
    /**
     * Bullet size from the last measure call; the image case leaves both values untouched when no
     * image is found.
     */
    protected float width;
    protected float height;

    public MeasuredTextView(Element element, int axis) {
        super(element, axis);
    }

    /**
     * Axis 1 maps to 0 and any other axis maps to 1, so the flow runs across the stacking axis.
     */
    public int getFlowAxis() {
        // 주 축은 layout 축의 반대 방향이다.
        if (getAxis() == 1) {
            return 0;
        }

        return 1;
    }

    /**
     * Ignores the axis and returns the extent last stored by setSpans, or 32767 before that.
     */
    public int getLimit(int axis) {
        return maxSize;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
    
    /**
     * Measure Graphics Contexts.
     */
    static Graphics measureGraphics;

    /**
     * The bullet kind comes from the cell attributes at the start offset; a kind other than the
     * three constants leaves width and height unchanged.
     */
    protected void measure() {
        DocumentModel model = getTextSource();
        MutableAttributeSet attr = TextUtils.getCellAt(model, getStartOffset());
        int bulletType = TextUtils.getBulletType(attr);

        // 폰트 설정에서 글자 최종 모양을 결정한다.(심볼일 경우 등...)
        FontMetrics metrics = getScaledMetrics();

        switch (bulletType) {
            case KIND_CHAR:

                // The code point comes from the view's own attributes, not the cell's, and is
                // measured with the bullet symbol metrics fetched above.
                int bulletChar = TextAttributes.getBulletChar(getAttributes());

                char[] bulletChars = {
                        (char) bulletChar
                    };

                Rectangle2D bounds = metrics.getStringBounds(bulletChars, 0, 1, getMeasureGraphics());
                width = (float) bounds.getWidth();
                height = (float) bounds.getHeight();

                break;

            case KIND_IMAGE:

                // Image bullets are sized from the Toolkit metrics of the character font, not from
                // the symbol metrics.
                metrics = getFontMetrics();

                Image bulletImage = findImage(attr);

                if (bulletImage != null) {
                    int percent = TextAttributes.getBulletSize(getAttributes());
                    // Bullet height is the ascent minus descent and leading, scaled by the
                    // percentage; for example, ascent 20, descent 5 and leading 3 at 100 percent
                    // give 12.
                    float size = (metrics.getAscent() - metrics.getDescent() -
                            metrics.getLeading()) * (percent / 100f);
                    float orgHeight = bulletImage.getHeight(null);
                    float orgWidth = bulletImage.getWidth(null);

                    // Width keeps the image's aspect ratio: a 40 by 20 image at size 12 becomes 24
                    // wide and 12 high.
                    width = orgWidth * size / orgHeight;
                    height = size;
                }

                break;

            case KIND_TEXT:
                metrics = getSymbolMetrics();

                // 숫자 변환
                int pos = model.getBulletNumber(getStartOffset());
                // The paragraph's bullet number from the model is turned into text by the
                // numbering kind, then measured with the bullet font.
                String text = ScaleUtil.getNumberingText(TextAttributes.getBulletNumberKind(attr), pos);

                char[] chars2 = new char[text.length()];

                for (int i = 0; i < chars2.length; i++) {
                    chars2[i] = text.charAt(i);
                }

                Rectangle2D bounds2 = metrics.getStringBounds(chars2, 0, chars2.length, getMeasureGraphics());
                width = (float) bounds2.getWidth();
                height = (float) bounds2.getHeight();

                break;
        }
    }

    /**
     * Lazily builds one static 1x1 image context with fractional metrics and antialiasing on, so
     * measured widths keep their fractions; every caller reuses it.
     */
    protected static Graphics getMeasureGraphics() {
        if (measureGraphics == null) {
            measureGraphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
            ((Graphics2D) measureGraphics).setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
            ((Graphics2D) measureGraphics).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        }
        return measureGraphics;
    }

    /**
     * 이미지 글머리의 경우, 글머리 이미지를 찾는다.
     */
    protected Image findImage(AttributeSet attr) {
        Image result = null;
        int imageIndex = TextAttributes.getBulletImageIndex(attr);

        // Returns null when the model has no image source at the bullet's image index.
        DocumentModel model = getTextSource();

        if (model instanceof DocumentModel) {
            ImageSource imgSource = model.getImageSource(imageIndex);
            if (imgSource != null)
                result = imgSource.getImage();
        }

        return result;
    }

    /**
     * Metrics come from the Toolkit for the font of the character element at the start offset,
     * resolved with the tab expander.
     */
    protected FontMetrics getFontMetrics() {
        DocumentModel model = getTextSource();
        AttributeSet common = model.getCharacterElement(getStartOffset()).getAttributes();
        Font font = TextUtils.getFont(common, model.getFontTable(), getTabExpander());

        return Toolkit.getDefaultToolkit().getFontMetrics(font);
    }

    /**
     * 기본적인 폰트 메트릭스를 얻는다
     */
    protected FontMetrics getDefaultMetrics() {
        DocumentModel model = getTextSource();
        AttributeSet common = model.getCharacterElement(getStartOffset()).getAttributes();

        // Unlike getFontMetrics, the font here is resolved without the tab expander.
        Font scaledFont = TextUtils.getFont(common, model.getFontTable());

        return FontUtil.getFontMetrics(scaledFont);
    }

    /**
     * 해당 셀(paragraph - getStartOffset())의 Attribute로 부터 메트릭을 구한다.
     */
    protected FontMetrics getScaledMetrics() {
        DocumentModel model = getTextSource();
        AttributeSet common = model.getCharacterElement(getStartOffset()).getAttributes();

        // Uses the bullet symbol font, which measure applies to character bullets.
        Font scaledFont = TextUtils.getBulletSymbolFont(getAttributes(),
                common, model.getFontTable(),
                getTabExpander());

        return FontUtil.getFontMetrics(scaledFont);
    }

    protected FontMetrics getSymbolMetrics() {
        DocumentModel model = getTextSource();
        AttributeSet common = model.getCharacterElement(getStartOffset()).getAttributes();

        // Uses the bullet font, which measure applies to numbering text.
        Font scaledFont = TextUtils.getBulletFont(getAttributes(),
                common, model.getFontTable(),
                getTabExpander());

        return FontUtil.getFontMetrics(scaledFont);
    }

    /**
     * Returns the decimal digits of the value, with a leading minus sign for negatives; -12 gives
     * '-', '1', '2'.
     */
    protected char[] numberToChars(int value) {
        String number = String.valueOf(value);

        if (number.length() == 0) {
            return null;
        }

        char[] chars = new char[number.length()];

        for (int i = 0; i < chars.length; i++) {
            chars[i] = number.charAt(i);
        }

        return chars;
    }

    /**
     * Returns the x where the row with the given index starts, within the view.
     */
    public int getFlowStart(int index) {
        // Every row starts at 0 here.
        return 0;
    }

    /**
     * Returns the width the row with the given index may take.
     */
    public int getFlowSpan(int index) {
        // Every row may take the whole limit stored by setSpans, whatever its index.
        return maxSize;
    }

    /**
     * Called when the first row of the view has been added, before it is filled.
     */
    protected void beginFirstRow() {
    }

    /**
     * Returns the factor that turns font sizes in points into device pixels: the zoom times the
     * resolution over 72.
     */
    public float getFontScale() {
        com.tf.showviewer.text.TabExpander zoom = getTabExpander();
        // Without a tab expander the scale is 1.
        if (zoom == null) {
            return 1f;
        }
        // For example, zoom 150 at 96 dpi gives 1.5 * 96 / 72 = 2.0.
        return (zoom.getZoomPercent() / 100f) * zoom.getDpi() / 72f;
    }

    /**
     * No row is indented here.
     */
    public int getIndent(int viewIndex) {
        return 0;
    }

    /**
     * Subclasses supply the view used for each row.
     */
    protected abstract BaseView createRow();

    @Override
    protected void loadChildren(ViewFactory factory) {
        // renderer는 처음 layout될 때 생성한다.
        if (renderer == null)
            renderer = new RowContainerView(getElement());
        
        // The parent is set again on every load, even when the renderer already existed.
        renderer.setParent(this);
        // Passing no event and no allocation runs the helper's first pass over this view.
        updater.insertUpdate(this, null, null); // measure
    }

    @Override
    protected int getViewIndexAtPosition(int pos) {
        // Positions from the start offset up to, but not including, the end offset are searched;
        // any other position gives -1.
        if ((pos >= getStartOffset()) && (pos < getEndOffset())) {
            // The backward search with an inclusive end means a position on the boundary between
            // two children resolves to the later child.
            for (int i = getViewCount() - 1; i >= 0; i--) {
                BaseView v = getView(i);

                if ((pos >= v.getStartOffset()) &&
                        (pos <= v.getEndOffset())) {
                    return i;
                }
            }
        }

        return -1;
    }

    @Override
    protected void setSpans(int width, int height) {
        int major = getFlowAxis();
        // The flow-axis extent becomes the new limit; with axis 1 the flow axis is 0, so the width
        // is used.
        int maxSize = (major == 0) ? width : height;

        // A changed limit invalidates both axes before it is stored, so the check below re-lays
        // out.
        if (this.maxSize != maxSize) {
            invalidateLayout(major);
            invalidateLayout(getAxis());
            this.maxSize = maxSize;
        }

        if (!isLayoutValid(major)) {
            int minor = getAxis();
            // The current minor extent is kept so that a size change caused by the layout can be
            // detected.
            int cur = (minor == 0) ? getLaidOutWidth() : getLaidOutHeight();

            //recalculate span
            updater.layout(this);

            // Only a change in the whole-pixel preferred span notifies the parent and repaints the
            // container.
            if (cur != (int) getPreferredSpan(minor)) {
                // will affect sibling's span
                BaseView parent = getParentView();

                if (parent != null) {
                    parent.preferenceChanged(this,
                            minor == 0, minor == 1);
                }

                Component container = getContainer();

                if (container != null) {
                    container.repaint();
                }
            }
        }

        // need to pass the span to the super for prior child functionality
        super.setSpans(width, height);
    }

    @Override
    protected SizeRequirements getMaxRequirements(int axis, SizeRequirements r) {
        if (r == null)
            r = new SizeRequirements();

        // Requirements come from the renderer, not from this view's children.
        float pref = renderer.getPreferredSpan(axis);

        r.minimum = (int) renderer.getMinimumSpan(axis);
        // Preferred is never below minimum, maximum is fixed at 32767 and alignment is centered.
        r.preferred = Math.max(r.minimum, (int) pref);
        r.maximum = 32767;
        r.alignment = .5f;
        
        return r;
    }

    @Override
    public void insertUpdate(DocumentEvent event, Shape a, ViewFactory f) {
        // The renderer sees each event before the helper, and the helper receives this view's
        // inside allocation.
        renderer.insertUpdate(event, a, f);
        updater.insertUpdate(this, event, getInsideAllocation(a));
        // Clearing the flag makes later hasTabs calls rescan the text.
        tabDirty = false;
    }

    @Override
    public void removeUpdate(DocumentEvent event, Shape a, ViewFactory f) {
    	renderer.removeUpdate(event, a, f);
        updater.removeUpdate(this, event, getInsideAllocation(a));
        tabDirty = false;
    }

    @Override
    public void changedUpdate(DocumentEvent event, Shape a, ViewFactory f) {
    	renderer.changedUpdate(event, a, f);
        updater.changedUpdate(this, event, getInsideAllocation(a));
        tabDirty = false;
    }

    /**
     * 앞뒤 공백을 뺀 공백 개수를 센다.
     */
    protected static int countInnerSpaces(String b) {
        // Counts all spaces, then subtracts the trailing and leading runs; " a b " gives 3 - 1 - 1
        // = 1.
        int count = 0;
        int spaces = 0;

        for (int i = 0; i < b.length(); i++) {
            if (b.charAt(i) == ' ')
                count++;
        }

        // Stops before index 0 so that the leading loop counts it; for "   " this loop counts 2
        // and the leading loop 1, giving 0.
        for (int i = b.length() - 1; (i > 0) && (b.charAt(i) == ' '); i--) {
            spaces++;
        }

        // The length guard stops counting once every character has been counted as a space.
        for (int i = 0; (spaces < b.length()) && (b.charAt(i) == ' '); i++) {
            spaces++;
        }

        return (count - spaces);
    }

    /**
     * 0: 띄어쓰기, 1: 일반문자, 2: 특수문자
     */
    protected static int classifyChar(String text, int index) {
        // Spaces give 0, special characters give 2 and anything else gives 1.
        char ch = text.charAt(index);
        int result = 1;

        if (ch == ' ') {
            result = 0;
        } else if (CharClassifier.isSpecialChar(ch)) {
            result = 2;
        }

        return result;
    }

    /**
     * Mode 3 returns word and symbol breaks plus the end, mode 4 returns every index, and any
     * other mode returns an empty array; each position is shifted by offset.
     */
    protected static int[] getBreakPositions(String str, int offset, int breakMode) {
        // Starting at 2 makes a leading normal character open a run.
        int prevValue = 2;
        int currValue = 2;
        Vector vector = new Vector();

        if (breakMode == 3) {
            for (int i = 0; i < str.length(); i++) {
                currValue = classifyChar(str, i);

                switch (currValue) {
                    case 1: // 일반문자
                        // A normal character adds its index only after a space or special
                        // character, so each run of normal characters breaks once, at its start.
                        if (prevValue == 2) {
                            // 연속된 일반문자의 시작
                            vector.addElement(new Integer(i));
                        } else if (prevValue == 0) {
                            // 띄어쓰기 연속된 문자구간의 시작. 맨앞의 띄어쓰기 포함
                            vector.addElement(new Integer(i));
                        }

                        break;

                    case 0: // 일반 띄어쓰기
                    case 2: // 특수문자(중국어)

                        // Spaces and special characters add their own index on both branches; "ab
                        // c" yields 0, 2, 3 and then 4 from the end.
                        if (prevValue == 2) {
                            vector.addElement(new Integer(i));
                        } else {
                            // 띄어쓰기 연속된 문자구간의 끝. 맨앞의 띄어쓰기 포함
                            vector.addElement(new Integer(i));
                        }

                        break;
                }

                prevValue = currValue;
            }

            // The text length is appended as the last break in mode 3 only.
            vector.addElement(new Integer(str.length()));
        } else if (breakMode == 4) {
            for (int i = 0; i < str.length(); i++) {
                // Mode 4 breaks before every character and adds no end position.
                vector.addElement(new Integer(i));
            }
        }

        Integer[] values = new Integer[vector.size()];
        vector.toArray(values);

        int[] result = new int[vector.size()];

        for (int i = 0; i < vector.size(); i++) {
            result[i] = values[i].intValue() + offset;
        }

        return result;
    }

    /**
     * 글머리에 따른 view종류
     */
    static final int KIND_IMAGE = 1;
    static final int KIND_CHAR = 0;
    static final int KIND_TEXT = 2;
    
    /**
     * While tabDirty is false, each call scans the whole text; otherwise the cached hasTab is
     * returned.
     */
    protected boolean hasTabs() {
        if (tabDirty) {
            return hasTab;
        } else {
            return containsTab(getTextSource());
        }
    }

    protected static boolean containsTab(DocumentModel source) {
        Segment iter = new Segment();

        try {
            source.getText(0, source.length(), iter);

            // 65535 is the iterator's DONE value, so the loop ends after the last character.
            for (char c = iter.first(); c != 65535; c = iter.next()) {
                if (c == '\t')
                    return true;
            }
        } catch (BadLocationException e) {
        } finally {
            // The segment goes back to the pool even when reading fails, in which case false is
            // returned.
            SegmentPool.release(iter);
        }

        return false;
    }

    private boolean hasTab = false;

    private boolean tabDirty = false;

    /**
     * 32767 stands as the limit until setSpans stores a flow extent.
     */
    protected int maxSize = 32767;
    
    /**
     * Created in loadChildren and used by the update methods and getMaxRequirements, so those
     * calls rely on loadChildren having run first.
     */
    protected BaseView renderer;

    /**
     * Shared by loadChildren, setSpans and the three update methods.
     */
    protected LayoutHelper updater = new LayoutHelper();
}
