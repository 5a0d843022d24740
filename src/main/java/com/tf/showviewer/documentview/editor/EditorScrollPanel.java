/*
 * Hosts the slide editor canvas with a horizontal and a vertical scroll bar, a zoom button panel,
 * a view mode panel and a corner separator, and places them itself as its own layout manager. The
 * update, sync and refresh methods read sizes and offsets from the canvas and write them into the
 * bar models. adjustmentValueChanged does the reverse: it turns bar movement into canvas view
 * offsets, and in multi-slide mode into page snapping and slide selection. Shared fields such as
 * pageOffset, lastScrollValue and scrollDirection carry vertical scroll state between calls. The
 * listener is detached while refreshScrollBars writes to the bars, so those writes don't feed back
 * into the canvas.
 */
package com.tf.showviewer.documentview.editor;

import com.tf.drawing.IShapeList;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.action.ShowAcceleratorKeyFactory;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.slideview.SlideViewBase;
import com.tf.showviewer.ui.AutoDisableScrollBar;
import com.tf.showviewer.ui.BevelSeparator;
import com.tf.showviewer.ui.ComponentRegistry;
import com.tf.showviewer.ui.ScrollButtonPanel;
import com.tf.showviewer.ui.ShowActionBindings;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.ViewModePanel;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * Acts as its own LayoutManager and as the AdjustmentListener of both bars, so layout and scroll
 * handling read the same component fields directly.
 */
public class EditorScrollPanel extends JPanel implements LayoutManager, AdjustmentListener {

    // =======================================================================
    // Fields
    // =======================================================================
    protected SlideEditor canvas;

    protected JScrollBar horizontalBar;
    protected JScrollBar verticalBar;

    protected ScrollButtonPanel zoomPanel;
    protected ViewModePanel leftPanel;
    protected BevelSeparator cornerPanel;

    /**
     * Kept in a field so getScrollMouseListener can hand the same instance to callers.
     */
    private FocusClickAdapter scrollMouseListener;

    /**
     * Supplies the application, the page list, the current document and the component map. Every
     * method here reads from it.
     */
    protected ShowViewContext host;

    // Height of one slide, used as the vertical block increment
    protected int pageSize;

    // =======================================================================
    // Logics
    // =======================================================================
    public EditorScrollPanel(ShowViewContext host) {
        // The order of these calls matters: initComponents adds the canvas, so createCanvas must
        // run first, and initListeners attaches to the bars that initComponents creates.
        this.host = host;

        createCanvas();
        initComponents();
        initKeyBindings();
        initListeners();
    }

    protected void createCanvas() {
        canvas = new SlideEditor(this, host);
        // Registers the canvas in the host's component map under the editor key, so other code can
        // find this editor through the host.
        host.getComponentMap().put(ComponentRegistry.editorKey, canvas);
    }

    protected void initComponents() {
        // Only the fixed horizontal increments are set here. The vertical increments are derived
        // from pageSize each time the bars are updated.
        horizontalBar = new AutoDisableScrollBar(JScrollBar.HORIZONTAL);
        verticalBar = new AutoDisableScrollBar(JScrollBar.VERTICAL);
        verticalBar.addMouseListener(new DragSelectionAdapter(this));

        IShowApplication app = host.getApplication();

        zoomPanel = new ScrollButtonPanel(app);
        leftPanel = new ViewModePanel(app);
        cornerPanel = new BevelSeparator(false);

        // JComponent defaults
        setLayout(this);

        // The add order only decides z-order. Positions come from layoutContainer, which sets
        // every child's bounds explicitly.
        add(canvas);
        add(horizontalBar);
        add(verticalBar);
        add(zoomPanel);
        add(leftPanel);
        add(cornerPanel);

        horizontalBar.setUnitIncrement(50);
        horizontalBar.setBlockIncrement(100);

        setBorder(BorderFactory.createEmptyBorder());

        setBackground(ShowViewerUtils.themeColor);
    }

    /**
     * The same two accelerator keystrokes are bound under all three focus conditions, so they fire
     * whether this panel, a child, or anything else in the window has focus.
     */
    protected void initKeyBindings() {
        // Paging shortcuts
        getInputMap(WHEN_FOCUSED).put(
                ShowAcceleratorKeyFactory.getKeyStroke(183),
                new Integer(183));
        getInputMap(WHEN_FOCUSED).put(
                ShowAcceleratorKeyFactory.getKeyStroke(184),
                new Integer(184));

        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(
                ShowAcceleratorKeyFactory.getKeyStroke(183),
                new Integer(183));
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(
                ShowAcceleratorKeyFactory.getKeyStroke(184),
                new Integer(184));

        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                ShowAcceleratorKeyFactory.getKeyStroke(183),
                new Integer(183));
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                ShowAcceleratorKeyFactory.getKeyStroke(184),
                new Integer(184));

        // Both action keys resolve through the application's shared input map manager, so this
        // panel reuses the application's actions instead of defining its own.
        ShowActionBindings actionMgr = host.getApplication().getInputMapManager();
        getActionMap().put(new Integer(183),
                actionMgr.getAction(183));
        getActionMap().put(new Integer(184),
                actionMgr.getAction(184));
    }

    protected void initListeners() {
        // Goes through the duplicate-checking helper instead of adding listeners directly, so a
        // later ensureAdjustmentListeners call cannot register this panel twice.
        ensureAdjustmentListeners();

        scrollMouseListener = new FocusClickAdapter(this);
        verticalBar.addMouseListener(scrollMouseListener);
    }

    /**
     * Passes the given slide index to the canvas.
     */
    public void setPageIndex(int pageIndex) {
        canvas.onSlideSelected(pageIndex);
    }

    /**
     * Sets the scroll bar values so that the scroll position and thumb size match
     * the canvas.
     */
    public void updateScrollBars(final Dimension outerRect) {
        // Create a scrollable area containing both the ideal content area and
        // the actual visible area
        Dimension editorSize = canvas.getSize();

        // The scroll area starts as the editor's own size and is grown below to include the
        // canvas's visible bounds, shifted into scroll coordinates by the current scroll offsets.
        Rectangle scrollArea = new Rectangle(0, 0, editorSize.width, editorSize.height);
        Rectangle selArea = canvas.getVisibleBounds();
        selArea.x += canvas.getScrollX();
        selArea.y += canvas.getScrollY();

        scrollArea.add(selArea);

        int extent = editorSize.width;

        // Leave some extra space at the right end.
        int max;
        // If the visible content ends within toViewLength(200) of the editor's right edge, max is
        // pushed past that content. Example: width 800, content ending at 700, padding 150 gives a
        // remainder of 100, which is less than 150, so max = 850.
        int rightRemain = editorSize.width - (selArea.x + selArea.width);
        if (rightRemain < canvas.toViewLength(200)) {
            max = selArea.x + selArea.width + canvas.toViewLength(200);
        } else {
            max = scrollArea.x + scrollArea.width;
        }

        // The scroll area is calculated from a selection area and a visible
        // area, therefore it may exceed the ideal horizontal bound and outside
        // of the bar's range. Therefore, calculate the bar's value with a
        // bound.
        int value = horizontalBar.getValue();

        if (value + extent > max) {
            value = max - extent;
        }

        // Clamps the value into [scrollArea.x, max - extent]. Example: max 850, extent 800, value
        // 120 gives min = 50.
        int min = Math.max(scrollArea.x, Math.min(max - extent, value));
        // When the visible bounds are wider than the editor, the value is taken from the canvas
        // scroll offset minus half the spare width between this panel and outerRect. Either branch
        // below yields scrollX - scroll.
        if (canvas.getVisibleBounds().width > extent) {
            int scroll = (getSize().width - outerRect.width
                - 17) / 2;

            if (canvas.getScrollX() > scroll) {
                min = canvas.getScrollX() - scroll;
            } else {
                min = (scroll - canvas.getScrollX()) * -1;
            }
        }
        horizontalBar.setValues(min, extent, scrollArea.x, max);

        // Vertical scroll bar
        extent = editorSize.height;
        max = canvas.getTotalExtent();

        SlideViewBase defaultView = canvas.getDefaultView();
        pageSize = canvas.measureSlideHeight(defaultView);
        // One block increment pages by exactly one slide height of the default view.
        verticalBar.setBlockIncrement(pageSize);

        if( canvas.getVisibleBounds().height > extent ) {
            // A finer step is used when the content is taller than the editor. With pageSize 600,
            // a unit step is 20 here and 60 otherwise.
            verticalBar.setUnitIncrement(pageSize / 30);
        } else {
            verticalBar.setUnitIncrement(pageSize / 10);
        }

        SlideViewBase view = canvas.getCurrentView();
        if (view == null) {
            ShowLog.warn("View is null");
            // Returning here leaves the vertical bar's value and range unchanged, while its
            // increments have already been updated.
            return;
        }

        // Total height of the slides before the current one
        int valueOfPage = 0;
        if (canvas.getCurrentSlide() != null) {
            // Sums getDpi() - getZoomLevel() over every slide before the current one. This is the
            // vertical position where the current slide starts. Example: two earlier slides
            // spanning 600 each give valueOfPage = 1200.
            for(int pageIndex = 0; pageIndex < canvas.getCurrentSlide().getPageIndex(); pageIndex++) {
                SlideViewBase sView = canvas.getSlideViewAt(pageIndex);
                valueOfPage += sView.getDpi() - sView.getZoomLevel();
            }
        }

        int shapeArea = canvas.getVisibleBounds().height;
        // Normal case
        if(outerRect.height >= extent)
        {
            // The outer area is at least as tall as the editor, so the value is simply the slide's
            // start plus the canvas vertical scroll.
            min = valueOfPage + canvas.getScrollY();
        }
        else if(shapeArea > extent)
        {
            // lastScroll is the space left below the viewport inside the visible bounds. Comparing
            // it with scrollY tells whether the canvas sits nearer the bottom or the top, and the
            // value is derived differently in each case.
            int lastScroll = (canvas.getVisibleBounds().height - canvas.getScrollY()) - outerRect.height;
            int scroll = (extent - outerRect.height - 17) / 2 ;

            if(canvas.getScrollY() > lastScroll)
            {
                min = valueOfPage + (outerRect.height - (extent - canvas.getScrollY())) + 2;
                // If the derived value falls above the start of the current slide, it is reset to
                // a point just inside that slide.
                if(valueOfPage > min){
                    min = valueOfPage + 17;
                }
            }
            else if(canvas.getScrollY() < lastScroll)
            {
                min = valueOfPage + canvas.getScrollY() - 2;
                if(view.getDpi() < min){
                    min =  view.getDpi() - outerRect.height - 17;
                }
            }
        }
        else if(canvas.getVisibleBounds().height <= extent)
        {
            // Content fits vertically, so the bar is placed at the current view's getZoomLevel(),
            // the value that adjustmentValueChanged treats as the slide's top.
            min = view.getZoomLevel();
        }
        else
        {	//Unknown Case
            ShowLog.info("Unknown Case..!!  - Analize This Case - ");
            ShowLog.info("ShapeArea : " + canvas.getVisibleBounds().height + " / EditorArea : " + extent);
        }

        verticalBar.setValues(min, extent, 0, max);
    }

   /**
    * Updates the scroll bars for the bounds of the given shapes.
    *
     * @param outerRect
     *            the outer rectangle of the current editor area.
     * @param shapes
     *            the simple shape list.
    */
    public void updateScrollBarsForShapes(final Dimension outerRect, IShapeList shapes,
                                          final boolean isFirstShape, final boolean force) {
        // Runs the general update first, so the increments and the page state are current, then
        // overrides both values using the bounds of the given shapes.
        updateScrollBars(outerRect);

        // Create a scrollable area containing both the ideal content area and
        // the actual visible area
        Dimension editorSize = canvas.getSize();

        Rectangle scrollArea = new Rectangle(0, 0, editorSize.width, editorSize.height);
        Rectangle selArea = canvas.getBoundsOf(shapes);
        selArea.x += canvas.getScrollX();
        selArea.y += canvas.getScrollY();

        scrollArea.add(selArea);

        int extent = editorSize.width;

        // Leave some extra space at the right end.
        int max;
        int rightRemain = editorSize.width - (selArea.x + selArea.width);
        if (rightRemain < canvas.toViewLength(200)) {
            max = selArea.x + selArea.width + canvas.toViewLength(200);
        } else {
            max = scrollArea.x + scrollArea.width;
        }

        // Shift the horizontal value by the width the shapes exceed the
        // outer rectangle.
        int value = 0;
        // x is how far the shapes' bounds are wider than outerRect. A negative x moves the value
        // the other way.
        int x = canvas.getBoundsOf(shapes).width - outerRect.width;

        // Example with x = 200 and value 300: when isFirstShape is false the value becomes 100,
        // clamped at 0; for the first shape it becomes 500.
        if (!isFirstShape) {
            value = horizontalBar.getValue() - x;
            if (value < 0) {
                value = 0;
            }
        } else {
            value = horizontalBar.getValue() + x;
        }

        horizontalBar.setValues(value, extent, scrollArea.x, max);

        // Vertical scroll bar
        extent = editorSize.height;
        max = canvas.getTotalExtent();

        SlideViewBase defaultView = canvas.getDefaultView();
        pageSize = canvas.measureSlideHeight(defaultView);
        verticalBar.setBlockIncrement(pageSize);
        // Always uses the fine step here, unlike updateScrollBars, which picks between /30 and
        // /10.
        verticalBar.setUnitIncrement(pageSize / 30);

        SlideViewBase view = canvas.getCurrentView();
        if (view == null) {
            ShowLog.warn("View is null");
            return;
        }

        // Total height of the slides before the current one
        int valueOfPage = 0;
        int valueOfVertical = 0;
        int valueOfPageScroll = 0;
        if (canvas.getCurrentSlide() != null) {
            for(int pageIndex = 0; pageIndex < canvas.getCurrentSlide().getPageIndex(); pageIndex++) {
                SlideViewBase sView = canvas.getSlideViewAt(pageIndex);
                valueOfPage += sView.getDpi() - sView.getZoomLevel();
            }

            if (canvas.getSlideViewAt(canvas.getCurrentSlide().getPageIndex()) != null) {
                SlideViewBase sView = canvas.getSlideViewAt(canvas.getCurrentSlide().getPageIndex());
                valueOfPageScroll = sView.getDpi() - sView.getZoomLevel();
                valueOfVertical = valueOfPage + valueOfPageScroll;
            }
        }

        if (force) {
            value = valueOfPage;
        } else {
            value = valueOfPage;
        }

        // The vertical value is placed at the top of the current slide, the summed span of all
        // earlier slides.
        verticalBar.setValues(value, extent, 0, max);
    }

    /**
     * Recomputes both scroll bars and keeps the vertical value within the
     * current slide.
     */
    public void syncScrollBars() {
        // Create a scrollable area containing both the ideal content area and
        // the actual visible area
        Dimension editorSize = canvas.getSize();

        Rectangle scrollArea = new Rectangle(0, 0, editorSize.width, editorSize.height);
        Rectangle selArea = canvas.getVisibleBounds();
        selArea.x += canvas.getScrollX();
        selArea.y += canvas.getScrollY();

        scrollArea.add(selArea);

        int extent = editorSize.width;

        // Leave some extra space at the right end.
        int max;
        int rightRemain = editorSize.width - (selArea.x + selArea.width);
        if (rightRemain < canvas.toViewLength(200)) {
            max = selArea.x + selArea.width + canvas.toViewLength(200);
        } else {
            max = scrollArea.x + scrollArea.width;
        }

        // The scroll area is calculated from a selection area and a visible
        // area, therefore it may exceed the ideal horizontal bound and outside
        // of the bar's range. Therefore, calculate the bar's value with a
        // bound.
        int value = horizontalBar.getValue();

        if (value + extent > max) {
            value = max - extent;
        }

        int min = Math.max(scrollArea.x, Math.min(max - extent, value));

        horizontalBar.setValues(min, extent, scrollArea.x, max);

        // Vertical scroll bar
        extent = editorSize.height;
        max = canvas.getTotalExtent();

        SlideViewBase defaultView = canvas.getDefaultView();
        pageSize = canvas.measureSlideHeight(defaultView);
        verticalBar.setBlockIncrement(pageSize);
        verticalBar.setUnitIncrement(pageSize / 10);

        SlideViewBase view = canvas.getCurrentView();
        if(view == null) {
            ShowLog.warn("View is null");
            return;
        }
        // Keeps pageOffset inside the current slide. If the slide is taller than the editor and
        // the viewport would run past its bottom, the offset is pulled back. Example: top 600,
        // bottom 1200, extent 400, offset 300 gives 1300 > 1200, so the offset becomes 200 and the
        // value 800.
        if(view.getDpi() > view.getZoomLevel()) {
            if(view.getDpi() - view.getZoomLevel() > extent) {
                if(view.getZoomLevel() + pageOffset + extent > view.getDpi()) {
                    pageOffset = view.getDpi() - extent - view.getZoomLevel();
                }
            }
            else {
                // A slide no taller than the editor gets no inner offset, so the bar sits at the
                // slide's top.
                pageOffset = 0;
            }
            min = view.getZoomLevel() + pageOffset;
        }
        verticalBar.setValues(min, extent, 0, max);
    }

    /**
     * Refresh the scroll bars according to the view area.
     */
    public void refreshScrollBars() {
        // The listeners are detached so the setViewX and setValues calls below do not re-enter
        // adjustmentValueChanged. They are reattached before returning and must stay paired with
        // that call.
        this.removeAdjustmentListeners();

        // Create a scrollable area containing both the ideal content area and
        // the actual visible area
        Dimension editorSize = canvas.getSize();

        // Unlike the other update methods, this pads the visible bounds by toViewLength(200) on
        // every side before merging, so there is margin to scroll on both ends.
        Rectangle scrollArea = new Rectangle(0, 0, editorSize.width, editorSize.height);
        Rectangle selArea = canvas.getVisibleBounds();
        selArea.x += canvas.getScrollX();
        selArea.y += canvas.getScrollY();

        selArea.x -= canvas.toViewLength(200);
        selArea.y -= canvas.toViewLength(200);
        selArea.width += 2 * canvas.toViewLength(200);
        selArea.height += 2 * canvas.toViewLength(200);

        scrollArea.add(selArea);

        int extent = editorSize.width;
        int max = scrollArea.width - scrollArea.x;

        int viewX = canvas.getViewX();
        // Clamps the canvas's current horizontal view offset into [scrollArea.x, max - extent]
        // before pushing it back to the canvas and the bar.
        viewX = Math.max(scrollArea.x, Math.min(max - extent, viewX));
        // Content fits horizontally, so the canvas view is reset to 0. If the bar's old maximum
        // shows it was scrollable before, the canvas layout is rebuilt as well.
        if (max <= extent) {
            canvas.setViewX(0);
            if (horizontalBar.getMaximum() > extent) {
                canvas.updateLayout();
            }
        } else {
            canvas.setViewX(viewX);
        }
        horizontalBar.setValues(viewX, extent, scrollArea.x, max);

        // Vertical scroll bar
        extent = editorSize.height;
        max = canvas.getTotalExtent();
        pageSize = canvas.measureSlideHeight(canvas.getDefaultView());
        verticalBar.setBlockIncrement(pageSize);
        verticalBar.setUnitIncrement(pageSize / 10);

        SlideViewBase view = canvas.getCurrentView();
        if(view == null) {
            ShowLog.warn("View is null");
            ensureAdjustmentListeners();
            return;
        }
        // Same clamping of pageOffset to the current slide as in syncScrollBars, so the canvas and
        // the bar both end up inside that slide.
        if(view.getDpi() > view.getZoomLevel()) {
            if(view.getDpi() - view.getZoomLevel() > extent) {
                if(view.getZoomLevel() + pageOffset + extent > view.getDpi()) {
                    pageOffset = view.getDpi() - extent - view.getZoomLevel();
                }
            }
            else {
                pageOffset = 0;
            }
            viewX = view.getZoomLevel() + pageOffset;
        }

        // When the whole document fits vertically the canvas is scrolled to 0. Otherwise it is
        // placed at pageOffset within the current slide.
        if(max <= extent) {
            canvas.setViewY(0);
        }
        else {
            canvas.setViewY(pageOffset);
        }
        verticalBar.setValues(viewX, extent, 0, max);

        ensureAdjustmentListeners();
    }

    /**
     * Returns the index of the first page whose range [getZoomLevel(), getDpi()) contains vValue.
     * The last page also accepts vValue equal to its getDpi(), so the bar's end maps to it.
     * Example: pages [0,600) and [600,1200) with vValue 1200 give index 1.
     */
    protected int findPageIndex(int vValue) {
        int pageNumber = -1;
        ArrayList pageList = host.getPageList();

        int size = pageList.size();
        for (int i = 0; i < size; i++) {
            ShowModel document = (ShowModel) pageList.get(i);
            SlideViewBase view = canvas.getSlideView(document);

            if(vValue >= view.getZoomLevel() && vValue < view.getDpi()) {
                pageNumber = i;
                break;
            }
            if(i == size -1 && vValue >= view.getZoomLevel() && vValue <= view.getDpi()){
                pageNumber = i;
                break;
            }
        }

        // A value outside every page falls back to the page index of the host's current document.
        if (pageNumber == -1) {
            pageNumber = host.getDocument().getPageIndex();
        }

        return pageNumber;
    }

    /**
     * lastVisibleAmount starts at -1 and lastScrollValue at a large negative value. The first
     * vertical event therefore differs from both, and any real value counts as a downward move.
     */
    protected int lastVisibleAmount = -1;
    protected int lastScrollValue = -100000;
    /**
     * Vertical offset of the viewport inside the current slide. It is written by the scroll
     * handler and the sync and refresh methods, and passed to canvas.setViewY.
     */
    protected int pageOffset = 0;
    /**
     * Changes only when the bar value changes, so an event with an unchanged value keeps the
     * previous direction.
     */
    protected int scrollDirection = 1;// 1=down, -1=up
    // =======================================================================
    // Implementations of AdjustmentListener
    // =======================================================================
    public void adjustmentValueChanged(AdjustmentEvent evt) {
        if (evt.getSource() == horizontalBar) {
            // Ignore intermediate events.
            if (!horizontalBar.getModel().getValueIsAdjusting()) {
                canvas.setViewX(horizontalBar.getValue());
                canvas.repaint();
            }
        } else if (evt.getSource() == verticalBar) {
            // Page mode runs only when the current view is not locked and there is more than one
            // slide. Otherwise the bar value becomes the canvas vertical offset directly.
            if (!canvas.getCurrentView().isLocked()
                    && canvas.getSlideCount() != 1) {
                int vValue = verticalBar.getValue();
                if(vValue > lastScrollValue) {// scroll down
                    scrollDirection = 1;
                }
                else if(vValue < lastScrollValue){// scroll up
                    scrollDirection = -1;
                }
                int pageNumber = findPageIndex(vValue);

                if (pageNumber == -1) {
                    return;
                }

                SlideViewBase view = canvas.getSlideViewAt(pageNumber);
                if(view == null) {
                    ShowLog.warn("slideView is null");
                    ShowLog.warn("vValue : " + vValue);
                    ShowLog.warn("pageNumber : " + pageNumber);
                    return;
                }

                int viewTop = view.getZoomLevel();
                int viewBottom = view.getDpi();

                int visibleAmount = verticalBar.getVisibleAmount();

                // While the thumb is being dragged, only the page indicator is updated. Scrolling
                // down so that the viewport bottom passes the slide bottom shows the next page
                // number.
                if (verticalBar.getModel().getValueIsAdjusting()) {
                    int p = pageNumber;
                    if(scrollDirection == 1){// scroll down
                        if(vValue + visibleAmount > viewBottom){
                            p++;
                        }
                    }
                    canvas.drawPageIndicator(p);
                    lastScrollValue = verticalBar.getValue();
                    return;

                }
                if(scrollDirection == 1){// scroll down
                    // Scrolling down past the slide bottom snaps to the next slide's top. Example:
                    // slide [0,600), visible 400, value 300 gives 700 > 600, so the value is set
                    // to 600. That setValue fires this handler again, page 1 is found and
                    // pageOffset stays 0.
                    if(vValue + visibleAmount>viewBottom){
                        pageOffset = 0;
                        lastScrollValue = viewBottom;
                        verticalBar.setValue(viewBottom);
                        // Setting lastScrollValue before setValue makes the re-entrant event see
                        // an unchanged value, so scrollDirection keeps its current value.
                        return;
                    }else{
                        pageOffset = vValue - viewTop;
                        canvas.setViewY(pageOffset);
                    }
                }
                else{// scroll up
                    // Scrolling up while the viewport overhangs the slide bottom aligns the
                    // viewport bottom with the slide bottom. Example: slide [600,1200), visible
                    // 400, value 900 gives offset 200 and value 800. On re-entry 800 + 400 is not
                    // > 1200, so the offset 200 is kept.
                    if(vValue + visibleAmount>viewBottom){
                        pageOffset = viewBottom - visibleAmount - viewTop;
                        if(pageOffset < 0){
                            pageOffset = 0;
                        }
                        lastScrollValue = viewTop + pageOffset;
                        verticalBar.setValue(viewTop + pageOffset);
                        return;
                    }else{
                        pageOffset = vValue - viewTop;
                        canvas.setViewY(pageOffset);
                    }
                }

                ShowModel previousDocument = host.getDocument();
                ShowModel currentDocument = null;

                Presentation document = host.getApplication().getShowDocument();
                // When the host reports ready, the page index is looked up in the presentation's
                // masters list. Otherwise it is looked up in its slides.
                if(host.isReady()) {
                    currentDocument = (ShowModel) document.getMasters().get(pageNumber);
                } else {
                    currentDocument = document.getSlide(pageNumber);
                }

                boolean selected = false;
                // Scrolling into another page makes that page the host's selection, with this
                // panel passed as the source of the change.
                if (previousDocument != currentDocument) {
                    selected = true;

                    host.getEventHandler().setSelection(currentDocument, this);
                }

                // The explicit repaint is skipped when the selection just changed. Otherwise it
                // happens only when the value or the thumb size changed and this canvas is the
                // host's active document view.
                if(((evt.getValue() != lastScrollValue) || (verticalBar.getVisibleAmount() != lastVisibleAmount))
                        && host.getDocumentView() == canvas && !selected) {
                    canvas.repaint();
                }

                lastScrollValue = verticalBar.getValue();
                lastVisibleAmount = verticalBar.getVisibleAmount();
            } else if (!verticalBar.getModel().getValueIsAdjusting()) {
                // Single-slide or locked mode: the bar value is the canvas offset itself, and
                // pageOffset mirrors it so the sync and refresh methods start from the same
                // position.
                canvas.setViewY(verticalBar.getValue());
                pageOffset = verticalBar.getValue();
                canvas.repaint();
            }
        } // end else
    }

    // =======================================================================
    // Implementations of a LayoutManager
    // =======================================================================
    protected Dimension lastSize = new Dimension(0, 0);

    public void layoutContainer(Container parent) {
        // The begin/end paint batch calls bracket all bound changes, so the canvas can handle them
        // as one group.
        canvas.beginPaintBatch();
        Dimension size = parent.getSize();
        int barSize;

        barSize = ShowViewerUtils.getScrollBarWidth();
        // The canvas takes everything except one scroll-bar-wide strip on the right and at the
        // bottom. Example: 1000x700 with barSize 16 gives a canvas of 984x684 and the corner at
        // (984,684).
        canvas.setBounds(0, 0, size.width - barSize, size.height - barSize);

        cornerPanel.setBounds(size.width - barSize, size.height - barSize, barSize, barSize);

        // Refresh the canvas when the size has changed.
        if (!lastSize.equals(size)) {
            canvas.refreshAfterChange();
            lastSize = size;
        }

        verticalBar.setVisible(true);
        
        if (ShowViewerUtils.isReadOnlyMode()) {
            // The vertical bar stops 2*barSize above the corner to leave room for the zoom panel.
            // In the example it spans y 0 to 652, the zoom panel fills 652 to 684, and in
            // read-only mode the bar sits one pixel further left.
            verticalBar.setBounds(size.width - barSize - 1, 0, barSize, size.height - barSize - 2 * barSize);
        } else {
            verticalBar.setBounds(size.width - barSize, 0, barSize, size.height - barSize - 2 * barSize);
        }

        horizontalBar.setVisible(true);
        // With layout enabled the horizontal bar spans the full width and the view mode panel is
        // collapsed to zero size. Otherwise the panel takes the first 4*barSize pixels of the
        // bottom strip.
        if (host.isLayoutEnabled()) {
            horizontalBar.setBounds(0, size.height - barSize, size.width - barSize, barSize);
            leftPanel.setBounds(0, 0, 0, 0);
        } else {
            horizontalBar.setBounds(4 * barSize, size.height - barSize, size.width - barSize - 4 * barSize, barSize);
            leftPanel.setBounds(0, size.height - barSize, 4 * barSize, barSize);
        }
        zoomPanel.setBounds(size.width - barSize, size.height - barSize - 2 * barSize, barSize, 2 * barSize);
        canvas.endPaintBatch();
    }

    /**
     * No-op because layoutContainer positions each child from its field, not from registered
     * names.
     */
    public void addLayoutComponent(String name, Component comp) {}

    public Dimension minimumLayoutSize(Container parent) {
        // Fixed tiny sizes, so the parent container decides the real size.
        return new Dimension(10, 10);
    }

    public Dimension preferredLayoutSize(Container parent) {
        return new Dimension(10, 10);
    }

    public void removeLayoutComponent(Component comp) {}

    // =======================================================================
    // Getters and Setters
    // =======================================================================
    @Override
    public void requestFocus() {
        // Focus requests go to the canvas, so key input reaches the editor rather than this
        // container.
        canvas.requestFocus();
    }

    public SlideEditor getCanvas() {
        return canvas;
    }

    public JScrollBar getHorizontalBar() {
        return horizontalBar;
    }

    public JScrollBar getVerticalBar() {
        return verticalBar;
    }

    /**
     * Adds this panel to each bar only if it is not already registered. Swing calls a listener
     * once per registration, so a second add would double every scroll event.
     */
    public void ensureAdjustmentListeners() {
        boolean hasListener = false;
        AdjustmentListener[] listeners = horizontalBar.getAdjustmentListeners();
        for (int i = 0; i < listeners.length; i++) {
            if (listeners[i] == this) {
                hasListener = true;
                break;
            }
        }

        if (!hasListener) {
            horizontalBar.addAdjustmentListener(this);
        }

        hasListener = false;
        listeners = verticalBar.getAdjustmentListeners();
        for (int i = 0; i < listeners.length; i++) {
            if (listeners[i] == this) {
                hasListener = true;
                break;
            }
        }
        if (!hasListener) {
            verticalBar.addAdjustmentListener(this);
        }
    }

    /**
     * Must be paired with ensureAdjustmentListeners afterwards, or the bars stop driving the
     * canvas.
     */
    public void removeAdjustmentListeners() {
        // horizontal
        horizontalBar.removeAdjustmentListener(this);

        // vertical
        verticalBar.removeAdjustmentListener(this);
    }

    /**
     * @return Returns the scrollMouseListener.
     */
    public MouseAdapter getScrollMouseListener() {
        return scrollMouseListener;
    }
}
