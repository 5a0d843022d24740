package com.tf.showviewer.documentview.outline;

import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.documentview.DocumentView2;
import com.tf.showviewer.filter.event.FilterEvent;
import com.tf.showviewer.filter.event.FilterEventListener;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.TextUtils;
import com.tf.showviewer.text.outlinetext.OutlineHitTester;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.event.SelectionEvent;
import com.tf.showviewer.ui.event.SelectionListener;
import com.tf.showviewer.util.TextUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.datatransfer.Transferable;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * Outline view of the presentation, showing an OutlineHitTester in a scroll pane. Edit commands,
 * filter events and selection changes are passed to the hit tester. init builds a new hit tester
 * and scroll pane and disposes any earlier ones; onDocumentChanged runs init and points the text
 * source at the show document's record. syncSelection maps the selected slides to paragraph ranges
 * of the outline text through TextUtil. suppressUpdate makes the next syncSelection return early
 * when the document view switches to this panel. Ctrl+wheel zooming goes through
 * OutlineWheelListener.
 */
@SuppressWarnings("serial")
public class OutlinePanel extends DocumentView2 implements FilterEventListener,
        SelectionListener {

    //
    // Defaults
    //

    public static final int DEFAULT_HEIGHT = 270;

    //
    // Instance Variables
    //
    protected int height = DEFAULT_HEIGHT;
    /**
     * Replaced on each init and set to null by disposeView; most methods here call it without a
     * null check.
     */
    protected OutlineHitTester outlineView;
    /**
     * Created once in the constructor and attached to each new scroll pane; disposeView sets it to
     * null.
     */
    protected OutlineWheelListener wheelListener;
    protected JScrollPane scrollPane;

    public OutlinePanel(OutlineContainer outlineContainer, ShowViewContext context) {
        super(context);
        wheelListener = new OutlineWheelListener(this, this);
        setBackground(Color.white);
        setLayout(new BorderLayout());
        
    }

    public void onDocumentChanged() {
        init(getContext());
        outlineView.getTextSource().setDocumentRecord(getContext().getApplication().getShowDocument()
                .getDocumentRecord());

    }

    /**
     * Returns a new outline text for a new hit tester; the hit tester fills it with the
     * presentation's lines.
     */
    public DocumentModel getTextModel() {
        return new DocumentModel();
    }

    public void init(ShowViewContext context) {
        // The old scroll pane and hit tester are detached and disposed first, so repeated init
        // calls leave one of each in the panel.
        if (scrollPane != null) {
            scrollPane.removeMouseWheelListener(wheelListener);
            remove(scrollPane);
        }
        if (outlineView != null) {
            outlineView.dispose();
        }
        outlineView = new OutlineHitTester(this);

        scrollPane = new JScrollPane(outlineView);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        // Both scroll bars are always shown, so the corner where they meet is filled with a plain
        // panel.
        scrollPane.setCorner(ScrollPaneConstants.LOWER_RIGHT_CORNER, new JPanel());
        scrollPane.setBorder(null);
        scrollPane.addMouseWheelListener(wheelListener);

        add(scrollPane, BorderLayout.CENTER);
        // Called once the hit tester is inside the scroll pane and the pane is added to this
        // panel.
        outlineView.initialize();
        
        // A zero zoom means none has been set yet, so later init calls keep the current zoom;
        // setZoom relies on outlineView already being assigned above.
        if (getZoomPercent() == 0) {
        	setZoom(33);
        }
    }

    public boolean isOutlineView() {
        return true;
    }

    /**
     * Reports the current size, so the preferred size follows whatever size the parent has given.
     */
    public Dimension getPreferredSize() {
        Dimension size = getSize();
        return size;
    }

    public void setZoom(int zoom) {
        applyZoom(zoom);
    }

    /**
     * Does nothing when zoom equals displayZoom. Example: with displayZoom 33, a call with 50 sets
     * both fields to 50 and scrolls the hit tester to the selection.
     */
    private void applyZoom(int zoom) {
        if (this.displayZoom != zoom) {
            this.zoomPercent = zoom;
            this.displayZoom = zoomPercent;
            this.outlineView.scrollToSelected();
        }
    }

    public int getScrollX() {
        return 0;
    }

    public int getScrollY() {
        return 0;
    }

    public int getOffsetX() {
        return 0;
    }

    public int getOffsetY() {
        return 0;
    }

    public void syncSelection() {
        // skip the one update triggered by requestSuppressedUpdate()
        if (suppressNextUpdate) {
            suppressNextUpdate = false;
            return;
        }
        // With one selected item, the caret goes to the start of that slide's paragraph. With
        // more, the range runs from the start of the first listed slide's paragraph to the end of
        // the last one's. With none, the outline is left as it is.
        List selectedList = getContext().getEventHandler().getSelectedItems();
        int selectionCount = selectedList.size();
        if (selectionCount == 1) {
            int shapeIndex = getShowDocument().indexOfShape(getContext().getEventHandler().getSelectedSlide());
            outlineView.setCaretPosition(TextUtil.findParagraphStart(outlineView.getTextSource(), shapeIndex));
        } else if (selectionCount > 1) {
            int beginPara, endPara;
            beginPara = TextUtil.findParagraphStart(outlineView.getTextSource(), getShowDocument().indexOfShape(
                    (ShowModel) selectedList.get(0)));
            endPara = TextUtil.findParagraphEnd(outlineView.getTextSource(), getShowDocument().indexOfShape(
                    (ShowModel) selectedList.get(selectionCount - 1)));
            outlineView.selectRange(beginPara, endPara, 5, true);
        }
    }

    /**
     * If a selection exists, the caret moves onto the anchor and the range collapses there.
     */
    public void scrollToSelected() {
        int selectionAnchor = outlineView.getSelectionAnchor();
        if (selectionAnchor != outlineView.getCaretPosition()) {
            outlineView.setCaretPosition(selectionAnchor);
        }
    }

    //
    // Accessors
    //

    public int getOutlineHeight() {
        return height;
    }

    public void setOutlineHeight(int height) {
        this.height = height;
    }

    protected boolean suppressNextUpdate = false;

    /**
     * Only takes effect when the active document view is not an outline view. The flag is set
     * before setDocumentView, so it is already in place when the next syncSelection runs.
     */
    public void suppressUpdate() {
        if (getContext().getDocumentView().isOutlineView()) {
            return;
        }
        
        suppressNextUpdate = true;
        getContext().setDocumentView(this);
    }

    public void requestFocus() {
        outlineView.requestFocus();
    }

    public void refreshContent() {
        outlineView.refresh();
    }

    public void paste(Transferable t) {
        outlineView.handlePaste();
    }

    public void copy() {
        outlineView.handleCopy();
    }

    public void selectAll() {
        outlineView.selectAll();
    }

    public void undo() {
        outlineView.undo();
    }

    public void cut() {
        outlineView.cut();
    }

    public void deselectAll() {
        outlineView.deselectAll();
    }

    public void expandAll() {
        outlineView.setExpanded(true);
    }

    public void collapseAll() {
        outlineView.setExpanded(false);
    }

    @Override
    public void dispose() {
        disposeView();
        super.dispose();

    }

    /**
     * Each field is set to null after cleanup, so a second call finds them null and skips them.
     */
    public void disposeView() {
        if (scrollPane != null) {
            scrollPane.removeMouseWheelListener(wheelListener);
            wheelListener = null;
            remove(scrollPane);
            scrollPane = null;
        }

        if (outlineView != null) {
            outlineView.dispose();
            outlineView = null;
        }
    }

    public OutlineHitTester getOutlineView() {
        return outlineView;
    }

    /**
     * An empty list selects nothing. Otherwise the selection runs from the start of the first
     * page's paragraph to the end of the last page's paragraph, in list order.
     */
    public void selectPages(LinkedList pagesToSelect) {
        if (pagesToSelect.size() <= 0)
            return;

        Presentation show = getContext().getApplication().getShowDocument();
        int beginIndex = show.indexOfShape((ShowModel) pagesToSelect.get(0));
        int endIndex = show.indexOfShape((ShowModel) pagesToSelect.get(pagesToSelect.size() - 1));

        DocumentModel text = getOutlineView().getTextSource();
        int beginPara = TextUtil.findParagraphStart(text, beginIndex);
        int endPara = TextUtil.findParagraphEnd(text, endIndex);

        getOutlineView().select(beginPara, endPara);
    }

    /**
     * A selection exists when the anchor and the caret differ.
     */
    public boolean hasSelection() {
        if (getOutlineView() == null || getOutlineView().getTextSource() == null)
            return false;
        else
            return (getOutlineView().getSelectionAnchor() != getOutlineView().getCaretPosition());
    }

    /**
     * False when there is no hit tester, no text, or empty text. Example: with length 120 and both
     * caret and anchor at 119, the result is false; with the caret at 40, or any selection, it is
     * true.
     */
    public boolean hasUnselectedPage() {
        boolean b = false;

        OutlineHitTester v = getOutlineView();
        if (v != null) {
            DocumentModel s = v.getTextSource();
            if (s != null) {
                boolean b1 = false;
                boolean b2 = false;

                if (s.getLength() > 0) {
                    b1 = ((s.getLength() - 1) == v.getCaretPosition());

                    b2 = (v.getSelectionAnchor() != v.getCaretPosition());

                    b = !b1 || b2;
                }
            }
        }

        return b;
    }

    // ////////////////////////////////////////
    // FilterEventListener interface methods
    //

    public void onFilterEvent(FilterEvent event) {
        // Filter events are handled entirely by the hit tester.
        outlineView.onFilterChanged(event);
    }

    /**
     * When a load starts, the lines of the document shown before are taken away; the slides
     * read then fill the outline again (onFilterEvent).
     */
    public void onDocumentEvent(FilterEvent event) {
        if (event.getType() == FilterEvent.DOCUMENT_IMPORTED && outlineView != null) {
            DocumentModel text = outlineView.getTextSource();
            // After all text is removed, the first paragraph's attributes are replaced (the final
            // true) by an empty set, so no old formatting remains for the incoming slides.
            TextUtils.removeText(text, 0, text.getLength());
            text.setParagraphAttributes(0, 1, new javax.swing.text.SimpleAttributeSet(), true);
        }
    }

    //
    // Selection Listener methods
    //

    public void onSelectionChanged(SelectionEvent event) {
        // The hit tester handles the change.
        outlineView.onSelectionChanged(event);
    }
}
