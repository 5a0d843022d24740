package com.tf.showviewer.text.outlinetext;

import com.tf.showviewer.action.ShowAcceleratorKeyFactory;
import com.tf.showviewer.doc.DocumentType;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.documentview.outline.OutlinePanel;
import com.tf.showviewer.filter.event.FilterEvent;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.EditorPainter;
import com.tf.showviewer.text.LineContext;
import com.tf.showviewer.text.TextAction;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.TextEditorKit;
import com.tf.showviewer.text.TextUtils;
import com.tf.showviewer.text.event.EditorEvent;
import com.tf.showviewer.text.event.TextEditorListener;
import com.tf.showviewer.ui.event.SelectionEvent;
import com.tf.showviewer.util.TextUtil;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import com.tf.showviewer.ui.ShowViewContext;

public class OutlineHitTester extends LineContext implements
        TextEditorListener {
    protected OutlinePanel outlinePanel = null;
    public OutlineState state = new OutlineState();

    /** The bullet state of the last mouse press (level -1 when it was not on a bullet). */
    public OutlineState currentOutline = new OutlineState();

    /** The level of the bullet under the mouse, -1 when none. */
    private int hoverLevel = -1;

    private int focusRow = -1;

    public OutlineHitTester(OutlinePanel panel) {
        super(panel.getTextModel());
        this.outlinePanel = panel;
        setVisible(true);

        this.initialize();

        KeyStroke esc = ShowAcceleratorKeyFactory.getKeyStroke(KeyEvent.VK_ESCAPE);
        this.getInputMap().put(esc, "none_action");

        EditorPainter outlineEditorPainter = (EditorPainter) this.getUI().getPainter(this);
        outlineEditorPainter.setOutlinePanel(panel);
    }

    public void initialize() {
        this.setEditingEnabled(false);
    }

    public Presentation getDocument() {
        return outlinePanel.getShowDocument();
    }

    public void activate() {
        this.addTextEditorListener(this);
    }

    public void deactivate() {
        detach();
    }

    private void detach() {
        this.removeTextEditorListener(this);
        this.getUI().uninstallUI(this);
    }

    public int getStateValue() {
        return state.getState();
    }

    @Override
    protected TextEditorKit createEditorKit() {
        return new OutlineEditorKit();
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        if (getParent() instanceof JViewport) {
            final JViewport view = (JViewport) getParent();

            int w = d.width;
            int h = d.height;
            int pw = view.getWidth();
            Dimension minimumSize = new Dimension(100, 600);

            if (pw != 0 && pw < minimumSize.width) {
                w = minimumSize.width;
            }

            int ph = view.getHeight();
            if ((ph != 0) && (ph >= h)) {
                h = ph;
            }

            if (w != d.width || h != d.height) {
                d = new Dimension(w, h);
            }
        }

        return d;
    }

    public void onAttach() {
    }

    public int getStartIndent() {
        int row = this.getSelectionStart();
        return TextAttributes.getSlideIndex(getTextSource().getParagraph(row).getAttributes());
    }

    public int getEndIndent() {
        int row = this.getSelectionEnd();
        return TextAttributes.getSlideIndex(getTextSource().getParagraph(row).getAttributes());
    }

    @Override
    public void handleCut() {
    }

    @Override
    public void handleCopy() {
    }

    @Override
    public void handlePaste() {
    }

    public void refreshPreviousRow(Presentation showDocument, int slideRow) {
        int startPos = slideRow;
        int endPos = TextUtil.findParagraphEnd(this.getTextSource(),
                startPos - 1);
        this.rebuildLines(startPos, endPos);
    }

    protected void reflowRow(Presentation showDocument, int row) {
        int startPos = TextUtil.findParagraphStart(this.getTextSource(), row);
        int endPos = TextUtil.findParagraphEnd(this.getTextSource(), row);
        TextUtils.removeText(this.getTextSource(), startPos, endPos
                - startPos);
    }

    public void redraw() {
        DocumentModel view = this.getTextSource();
        view.refresh();
    }

    @Override
    public void handleTransfer() {
    }

    public void clearCache() {
    }

    public void applyAttributes(AttributeSet readerObject) {
    }

    @Override
    public boolean isOutlineMode() {
        return true;
    }

    public void suppressPanelUpdate() {
        this.outlinePanel.suppressUpdate();
    }

    @Override
    public void executeCommand(String command) {

    }

    public boolean isRowDirty(int paragraph) {
        OutlineLine ol = OutlineLine.ofRow(this.getTextSource(), paragraph);
        ShowModel slide = this.getDocument().getSlide(ol.slideIndex);
        if (slide != null) {
            return slide.isCollapsed();
        }
        return false;
    }

    /**
     * Inserts the text of the slide at the given index into the outline text
     * at the given offset. Of a collapsed slide only the first level is
     * inserted.
     */
    public void rebuildLines(int startPos, int endPos) {
        Presentation showDocument = this.outlinePanel.getShowDocument();
        DocumentModel editableText = this.getTextSource();
        Object paragraphModel = null;

        if (TextUtil.isEmptyCell(showDocument, startPos)) {
            MutableAttributeSet writer = TextUtil.createParagraphFormat(
                    showDocument, startPos, 0);
            TextUtils.insertTextWithAttributes(editableText, endPos, "\n",
                    writer);
            editableText.setParagraphAttributes(endPos, 1, writer, true);
            return;
        }

        Object slidePartsModel = null;
        Object textBody = null;

        boolean dirty = showDocument.getSlide(startPos).isCollapsed();
        final int MAX_LEVEL = TextUtil.MAX_LINES;
        for (int level = 0; level < MAX_LEVEL; level++) {
            boolean isFirstLevel = (level == 0);
            if (dirty && !isFirstLevel) {
                continue;
            }

            DocumentModel text = TextUtil.getTextAt(showDocument, startPos,
                    level);

            if (text == null) {
                if (isFirstLevel) {
                    MutableAttributeSet writer = TextUtil.createParagraphFormat(
                            showDocument, startPos, 0);
                    TextUtils.insertTextWithAttributes(editableText, endPos,
                            "\n", writer);
                    editableText.setParagraphAttributes(endPos, 1, writer, true);
                    endPos += 1;
                }
                continue;
            }

            Element paras = text.getRootElement();
            for (int p = 0; p < paras.getElementCount(); p++) {
                Element para = paras.getElement(p);
                AttributeSet originalTextAttr = para.getAttributes();

                MutableAttributeSet attributes = TextUtil.createParagraphFormat(
                        showDocument, startPos, level);
                TextAttributes.setLevel(attributes, TextAttributes
                        .getLevel(originalTextAttr));
                TextAttributes.setBulletOn(attributes, TextAttributes
                        .isBulletOn(originalTextAttr));

                String insertStr = TextUtils.getText(text, para.getStartOffset(), para
                        .getEndOffset()
                        - para.getStartOffset());

                // an empty line below the first level is skipped
                if (insertStr.equals("\n") && !isFirstLevel
                        && TextUtil.isEmptyLine(showDocument, startPos, level)) {
                    continue;
                }

                TextUtils.insertTextWithAttributes(editableText, endPos,
                        insertStr, null);
                editableText.setParagraphAttributes(endPos, 1, attributes, false);

                // vertical tabs are marked as soft breaks
                SimpleAttributeSet breakAttr = new SimpleAttributeSet();
                TextAttributes.setSoftBreak(breakAttr, true);
                for (int i = 0; i < insertStr.length(); i++) {
                    char c = insertStr.charAt(i);
                    if (c == '\u000b') {
                        editableText.setCharacterAttributes(endPos + i, 1, breakAttr, false);
                    }
                }

                for (int i = 0; i < para.getElementCount(); i++) {
                    SimpleAttributeSet childAttr = new SimpleAttributeSet();
                    Element attributedString = para
                            .getElement(i);
                    AttributeSet originalAttr = attributedString.getAttributes();

                    if (TextAttributes.isSymbol(originalAttr)) {
                        TextAttributes.setSymbol(childAttr, true);
                        TextAttributes.setFontIndexSymbol(childAttr, TextAttributes
                                .getFontIndexSymbol(originalAttr));
                    }
                    else if (TextAttributes.isField(originalAttr)) {
                        TextAttributes.setField(childAttr, true);
                        TextAttributes.setFieldType(childAttr, TextAttributes
                                .getFieldType(originalAttr));
                        TextAttributes.setFieldDateType(childAttr, TextAttributes
                                .getFieldDateType(originalAttr));
                    }
                    editableText.setCharacterAttributes(endPos - para.getStartOffset()
                            + attributedString.getStartOffset(), attributedString.getEndOffset()
                            - attributedString.getStartOffset(), childAttr,
                            false);
                }

                endPos += insertStr.length();
            }
        }
    }

    public boolean isLinkable(int row) {
        OutlineLine ol = OutlineLine.ofRow(this.getTextSource(), row);
        boolean isWriterDoc = this.getDocument().getSlide(ol.slideIndex).getDocumentType()
                .equals(DocumentType.WRITER);
        boolean isSlideTextBox = false;
        if (ol.type == 7) {
            isSlideTextBox = TextUtil.getTextAt(this.getDocument(), ol.slideIndex, 1) != null
                    && TextUtil.getTextAt(this.getDocument(), ol.slideIndex, 2) != null;
        }

        return isSlideTextBox && isWriterDoc;
    }

    public void rebuildRow(int row) {
        DocumentModel doc = this.getTextSource();
        int startPos = TextUtil.findParagraphStart(doc, row);
        int endPos = TextUtil.findParagraphEnd(doc, row);
        if (startPos == -1 || endPos == -1) {
            return;
        }
        Presentation showDocument = this.getDocument();

        TextUtils.removeText(doc, startPos, endPos
                - startPos);
        this.rebuildLines(row, startPos);
        TextUtil.applyIndents(doc, showDocument);
    }

    public void onSelectionChanged(SelectionEvent e) {
        if (e.getSource() == this) {
            return;
        }

        if (this.getShowPane() == null || getShowPane().isAdjusting()) {
            return;
        }

        ShowModel slide = getShowPane().getEventHandler().getSelectedSlide();

        Presentation doc = this.getShowPane().getDocumentView().getShowDocument();
        int row = doc.getSlideIndex(slide);

        if (row == -1) {
            return;
        }

        DocumentModel doc1 = this.getTextSource();
        int start = TextUtil.findParagraphStart(doc1, row);

        if (start != -1) {
            this.moveCaretTo(start);
        }
    }

    public boolean isSelected(int row) {
        return this.getShowPane().getEventHandler().getSelectedItems()
                .contains(this.getDocument().getSlide(row));
    }

    // set focus row
    // if -1, no row will be focus row
    public void setFocusRow(int row) {
        focusRow = -1;

        if (row != -1) {
            OutlineLine ol = OutlineLine.ofRow(this.getTextSource(), row);
            focusRow = ol.slideIndex;
        }
    }

    public boolean isFocusRow(int row) {
        return (row == focusRow);
    }

    /** Takes away the highlight of a selected slide block. */
    public void clearBlock() {
        setFocusRow(-1);
    }

    /**
     * Places the caret at the offset; with extend the selection is extended to it instead.
     */
    public void placeCaret(int offset, int bias, boolean extend) {
        if (extend) {
            this.getCaret().moveDot(offset);
        } else {
            this.getCaret().setDot(offset);
        }
    }

    public void setHoverLevel(int level) {
        hoverLevel = level;
    }

    public int getHoverLevel() {
        return hoverLevel;
    }

    /**
     * Selects the text of the slide block at the caret, below the bullet of the given level.
     */
    public void editOutline(int level) {
        OutlineLine ol = new OutlineLine(this.getTextSource(), this.getCaret().getDot());
        this.select(ol.getBlockStart(), ol.getBlockEnd());
    }

    /**
     * Expands (shows the body lines of) or collapses every slide of the outline.
     */
    public void setExpanded(boolean expanded) {
        Presentation doc = this.getDocument();
        for (int i = 0; i < doc.getSlideCount(); i++) {
            ShowModel slide = doc.getSlide(i);
            if (slide != null) {
                slide.setCollapsed(!expanded);
            }
        }
        redraw();
    }

    /** Returns the row (line) at the point. */
    public int getLineAt(Point p) {
        int pos = this.getOffsetAt(p);
        if (pos < 0) {
            return -1;
        }
        return this.getTextSource().getDefaultRootElement().getElementIndex(pos);
    }

    /** Returns the area of the start of the row. */
    public Rectangle getLineBounds(int row) throws BadLocationException {
        Element line = this.getTextSource().getParagraph(row);
        return this.modelToView(line.getStartOffset());
    }

    public void applyState(OutlineState state) {
    }

    public void applyRangeSelection(boolean select) {
        OutlineRange ogr = new OutlineRange(this.getTextSource(), this.getSelectionStart(),
                this.getSelectionEnd());

        this.setRangeSelected(ogr.getFirstIndex(), ogr
                .getLastIndex(), select);
    }

    public void toggleSelection(int row) {
        OutlineLine ol = OutlineLine.ofRow(this.getTextSource(), row);
        int index = ol.slideIndex;
        boolean select = !this.getDocument().getSlide(index).isCollapsed();
        this.setRangeSelected(index, index, select);
    }

    public void setRangeSelected(int minGIndex, int maxGIndex, boolean select) {
        for (int i = minGIndex; i <= maxGIndex; i++) {
            ShowModel slide = this.getDocument().getSlide(i);

            if (slide.isCollapsed() != select) {
                slide.setCollapsed(select);
                this.rebuildRow(i);
            }
        }

        // select text
        int minLineIndex = TextUtil.findParagraphStart(this.getTextSource(),
                minGIndex);
        int maxLineIndex = TextUtil.findParagraphEnd(this.getTextSource(), maxGIndex);
        this.select(minLineIndex, maxLineIndex);
    }

    public void onFilterChanged(FilterEvent fe) {
        int index = (fe).getIndex();
        this.refreshPreviousRow(this.getDocument(), index);
    }

    /**
     * Returns true when a dashed line separates the paragraph at the offset from the one before:
     * it starts a slide (level 0) and is not the first paragraph.
     */
    public boolean hasDashedLine(int offset) {
        DocumentModel text = this.getTextSource();
        Element para = text.getParagraphElement(offset);
        return para.getStartOffset() > 0 && TextAttributes.getLevel(para.getAttributes()) == 0;
    }

    /**
     * Returns true when the paragraph at the offset shows its slide's number: it is the title
     * (level 0) of a slide.
     */
    public boolean hasTextNumber(int offset) {
        DocumentModel text = this.getTextSource();
        return TextAttributes.getLevel(text.getParagraphElement(offset).getAttributes()) == 0;
    }

    /**
     * Returns the view context of the outline panel (its selection, its document view).
     */
    protected ShowViewContext getShowPane() {
        return outlinePanel.getContext();
    }

    public OutlinePanel getOutlinePanel() {
        return outlinePanel;
    }

    // selects the text between the two offsets and the slides it covers
    public void selectRange(int start, int end, int level, boolean on) {
        if (start == end) {
            return;
        }

        int min = start < end ? start : end;
        int max = start > end ? start : end;

        boolean graphicAllowed = true;
        if (on && (level == 7 || level == 1)) {
            graphicAllowed = false;
        }

        OutlineRange ogr = new OutlineRange(this.getTextSource(), min,
                max, graphicAllowed);

        if (!ogr.containsAllRows() || on) {
            if (!ogr.isEmpty()) {
                min = ogr.getFirstLine().getStartOffset();
                max = ogr.getLastLine().getEndOffset();
            }

            if (start < end) {
                this.getCaret().setDot(min);
                this.getCaret().moveDot(max);
            }
            else {
                this.getCaret().setDot(max);
                this.getCaret().moveDot(min);
            }

            if (!ogr.isEmpty()) {
                ogr = new OutlineRange(this.getTextSource(), min, max);
            }
        }

        this.selectSlides(ogr.getElementsFrom(this.getDocument()));
    }

    public void selectRows(int startLineRow, int endLineRow, boolean on) {
        if (on) {
            this.select(startLineRow, startLineRow + endLineRow);
        }
        else {
            this.moveCaretTo(startLineRow);
        }
        OutlineLine ol = new OutlineLine(this.getTextSource(), startLineRow);
        ShowModel d = this.getDocument().getSlide(ol.slideIndex);
        this.getShowPane().getEventHandler().setSelection(d, this);

        repaint();
    }

    protected void selectSlides(List selectedSlides) {
        if (selectedSlides == null) {
            return;
        }
        ShowModel selectedWindow = (ShowModel) selectedSlides.get(0);
        this.getShowPane().getEventHandler().setSelection(selectedSlides, selectedWindow,
                this);
        repaint();
    }

    public void handleEvent(EditorEvent event) {

    }

    public void performAction(TextAction action, ActionEvent event) {

    }

    /**
     * A plain click on a line (not on a slide's box, no range selected, no modifier) selects
     * the slide the line belongs to.
     */
    public void handleMouse(MouseEvent e) {
        if (e.getID() != MouseEvent.MOUSE_RELEASED || !javax.swing.SwingUtilities.isLeftMouseButton(e)
                || e.isShiftDown() || e.isControlDown() || this.getSelectionStart() != this.getSelectionEnd()
                || TextUtil.hitTestBullet(this, e.getPoint()).getLevel() != -1) {
            return;
        }
        int offset = this.getOffsetAt(e.getPoint());
        if (offset >= 0 && OutlineLine.ofRow(this.getTextSource(), this.getLineAt(e.getPoint())).slideIndex >= 0) {
            this.selectRows(offset, 0, false);
        }
    }
}
