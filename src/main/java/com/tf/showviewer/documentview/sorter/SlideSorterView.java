/*
 * Lays out slide thumbnails in a grid whose column count fits the component width, then paints
 * them with slide numbers, selection frames and a hover frame. It also tracks a multi-slide
 * selection through an anchor index, a focus index and a list of selected page indices. relayout
 * calls layoutSlides to give each thumbnail its bounds and compute preferredSize, then asks the
 * container to update its scroll bars. Painting and hit tests read those bounds shifted by scrollX
 * and scrollY. Show, filter, selection and image events add or remove thumbnails, relayout,
 * request images and repaint. Local selection edits go out to the shared selection manager through
 * fireSelectionChanged, and onSelectionChanged pulls in changes made elsewhere.
 */
package com.tf.showviewer.documentview.sorter;

import com.tf.showviewer.common.image.PersistentSlideImageCache;
import com.tf.showviewer.doc.ShapeChangeEvent;
import com.tf.showviewer.doc.ShapeSlot;
import com.tf.showviewer.doc.ShowEventListener;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.common.image.ImageEvent;
import com.tf.showviewer.common.image.ImageListener;
import com.tf.showviewer.common.image.ImageLoader;
import com.tf.showviewer.common.image.ImageUtil;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.documentview.DocumentView2;
import com.tf.showviewer.documentview.slides.SlideSorterPanel;
import com.tf.showviewer.filter.event.FilterEvent;
import com.tf.showviewer.filter.event.FilterEventListener;
import com.tf.showviewer.slideview.SlideThumbnail;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.OutlineSlidesPanel;
import com.tf.showviewer.ui.event.SelectionEvent;
import com.tf.showviewer.ui.event.SelectionListener;
import com.tf.showviewer.ui.event.SelectionManager;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Registers itself for its own resize, show, filter, selection and image events. Each instance is
 * tied to the SorterPanel that hosts and scrolls it.
 */
public class SlideSorterView extends DocumentView2 implements ComponentListener, ShowEventListener,
        FilterEventListener, SelectionListener, ImageListener {

    /**
     * In MODE_NORMAL, paintComponent draws the selection frames and fireSelectionChanged sends the
     * whole selection. MODE_SINGLE skips the frames and sends only the anchor slide.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SINGLE = 1;
    /**
     * Height reserved under each thumbnail for its number label. It is part of every row pitch:
     * thumbHeight + 24 + verticalMargin.
     */
    public static final int LABEL_HEIGHT = 24;
    public static final int FRAME_PADDING = 26;

    protected SorterPanel container;

    /**
     * Rebuilt on every getSelectedSlides call from the thumbnails that intersect the visible area,
     * not from selectedIndices.
     */
    protected LinkedList selectedSlides = new LinkedList();

    /**
     * The moving end of a range selection. moveFocusExtend selects everything from anchorIndex to
     * this index, and scrollToFocus brings this index's row into view.
     */
    protected int focusIndex;

    /**
     * Scroll offsets in pixels, pushed in by the container through the setters. Painting
     * translates by their negatives, and hit tests add them to mouse points.
     */
    protected int scrollX;

    protected int scrollY;

    /**
     * Space above each row in the layout and in scrollToIndex's row arithmetic.
     */
    protected int verticalMargin = 18;

    /**
     * Computed by layoutSlides so that the thumbnails and columnCount + 1 equal gaps fill the
     * width. It is also the x of the first column.
     */
    protected int columnGap = 0;

    protected int offset = 0;

    /**
     * Smallest allowed gap between or around columns; layoutSlides drops columns until every gap
     * is at least this wide.
     */
    protected int horizontalMargin = 18;

    /**
     * Running placement position during layoutSlides; after layout, cursorY holds the content
     * height.
     */
    protected int cursorX;

    protected int cursorY;

    /**
     * Columns in the last layout, reset to 1 at the start of layoutSlides. It converts a page
     * index to a row (index / columnCount) and a column (index % columnCount).
     */
    protected int columnCount = 1;

    /**
     * Maps each ShowModel to its SlideThumbnail. The constructor makes slideViews refer to this
     * same table, so size checks through slideViews count these entries.
     */
    protected Hashtable slideViewMap = new Hashtable();

    protected Hashtable slideViews = new Hashtable();

    /**
     * Thumbnail size taken from getThumbnailSize on each layout. It sizes the selection and hover
     * frames and the row pitch.
     */
    protected int thumbWidth = 0;

    protected int thumbHeight = 0;

    public static BasicStroke selectedStroke = new BasicStroke(2.8f);

    public static BasicStroke focusStroke = new BasicStroke(1.0f);

    /**
     * Content size from the last layout, read by getPreferredSize. It stays null until
     * layoutSlides finds a page list.
     */
    protected Dimension preferredSize;

    /**
     * Index of the selection anchor, or -1 for none. scrollToIndex, moveFocusExtend and the
     * moveFocus fallback do nothing while it is -1.
     */
    protected int anchorIndex = -1;

    /**
     * Selected page indices as Integer objects, in insertion order and not always sorted.
     * paintSelection draws them, and getSelectedDocSlides maps them back to slides.
     */
    protected LinkedList selectedIndices = new LinkedList();

    /**
     * Hidden on deactivation and on reset.
     */
    private SlideTooltip selectionModel;

    protected int mode;

    protected LinkedList pendingSlides = new LinkedList();

    protected SlideMouseHandler mouseHandler;

    /**
     * Created on the first activation and reused by later ones.
     */
    protected MouseWheelScroller wheelListener;

    /**
     * Scaled images keyed by source image and target size. It is used only when the image holder
     * is not a PersistentSlideImageCache.
     */
    private Hashtable imageCache = new Hashtable();

    /**
     * Highest page index whose image paintImages may draw, set from image events. It starts at -1,
     * so no image is drawn before the first event.
     */
    protected int imageLoadLimit = -1;

    /**
     * slideViews is aliased to slideViewMap and selectionModel is built before initComponents
     * runs, so both exist once listeners and zoom are set up.
     */
    public SlideSorterView(SorterPanel container, ShowViewContext context) {
        super(context);
        this.container = container;
        this.slideViews = slideViewMap;
        selectionModel = new SlideTooltip(this, this);
        initComponents();
    }

    /**
     * Uses no layout manager, because layoutSlides sets every thumbnail's bounds itself. The
     * initial setZoom(50) gives zoomPercent 50 and displayZoom 12.
     */
    protected void initComponents() {
        setLayout(null);
        createMouseHandler();
        this.addMouseListener(mouseHandler);
        this.addMouseMotionListener(mouseHandler);
        this.addComponentListener(this);
        this.setBackground(Color.white);
        setZoom(50);
    }

    /**
     * Overridable hook. It must set mouseHandler, because initComponents registers that field as
     * mouse and motion listener right after the call.
     */
    protected void createMouseHandler() {
        mouseHandler = new SlideMouseHandler(this);
    }

    @Override
    public boolean isSorterView() {
        return true;
    }

    /**
     * Returns true for the slides pane, which shows the thumbnails in one column.
     */
    public boolean isSlidesView() {
        return false;
    }

    public boolean isVerticalScroll() {
        return true;
    }

    public boolean isHorizontalScroll() {
        return false;
    }

    @Override
    public boolean isMultiSelectable() {
        return true;
    }

    /**
     * Relayouts and requests images through updateViews, then asks the image loader for the pages
     * updateSelection picks.
     */
    public void refresh() {
        updateViews();
        updateSelection();
    }

    /**
     * When the context is ready, every page is requested. Otherwise only pages whose thumbnails
     * pass isInViewport are requested, and pages without a view are skipped. Nothing is sent when
     * the list is empty.
     */
    public void updateSelection() {
        ImageLoader imageLoader = context.getImageLoader();
        ArrayList docSlides = context.getPageList();
        ArrayList targetList = new ArrayList();
        // 모두 로딩해야함.
        if (context.isReady()) {
            targetList.addAll(docSlides);
        } else {
            for (int i = 0; i < docSlides.size(); i++) {
                ShowModel slide = (ShowModel) docSlides.get(i);
                SlideThumbnail view = getSlideView(slide);
                if (view != null) {
                    if (isInViewport(view.getBounds())) {
                        targetList.add(slide);
                    }
                }
            }
        }

        if (targetList.size() > 0) {
            imageLoader.loadImages(targetList);
        }
    }

    /**
     * With no thumbnails, only the scroll bars are refreshed; layout and image requests need at
     * least one view.
     */
    protected void updateViews() {
        if (slideViews.size() <= 0) {
            container.updateScrollBars();
            return;
        }
        relayout();
        requestSlideImages();
    }

    /**
     * Sends all document slots when the context is ready, otherwise the on-screen slides.
     * getSelectedSlides rebuilds that on-screen list as a side effect.
     */
    public void requestSlideImages() {
        LinkedList list;
        if (context.isReady()) {
            list = new LinkedList(getShowDocument().getSlots());
        } else {
            list = getSelectedSlides();
        }
        context.getImageHolder().loadImages("SlideImage Creater", list, true);
    }

    /**
     * Places thumbnails in rows and columns and computes preferredSize. Example: width 600,
     * thumbnail 120x90, margins 18. That gives 4 columns with a 24 px gap at x = 24, 168, 312 and
     * 456, and rows 132 px apart starting at y = 18. Ten slides fill three rows, so the content
     * height is 282 + 132 = 414.
     */
    protected void layoutSlides() {
        Dimension dim = getSize();
        Dimension thumbSize = getThumbnailSize();

        thumbWidth = thumbSize.width;
        thumbHeight = thumbSize.height;

        int w = thumbWidth;
        int h = thumbHeight;
        columnCount = 1;
        cursorX = horizontalMargin;
        cursorY = verticalMargin;

        ArrayList docSlides = context.getPageList();
        // Returns after resetting thumbWidth, thumbHeight, columnCount and the cursors, but leaves
        // preferredSize as it was.
        if (docSlides == null) {
            return;
        }
        int n = docSlides.size();

        // A width that cannot hold one thumbnail plus margins on both sides (under 156 px in the
        // example) gives a single column at x = horizontalMargin, with no column gap computed.
        if (dim.width < w + (horizontalMargin << 1)) {

            cursorX = horizontalMargin;
            cursorY = verticalMargin;

            for (int i = 0; i < n; i++) {
                SlideThumbnail sv = getSlideView((ShowModel) docSlides.get(i));
                if (sv == null) {
                    continue;
                }
                sv.setBounds(cursorX, cursorY, w, h);
                cursorY += h + LABEL_HEIGHT + verticalMargin;

            }

            // The preferred width is one thumbnail with a margin on each side, and cursorY is
            // pushed one more row pitch down.
            cursorX += w + horizontalMargin;
            cursorY += h + LABEL_HEIGHT + verticalMargin;

            preferredSize = new Dimension(cursorX, cursorY);

        } else {

            // First estimate of the column count, counting one margin per column.
            columnCount = dim.width / (w + horizontalMargin);

            // Drops columns until the leading margin also fits: 4 * 138 + 18 = 570 ≤ 600 keeps 4.
            while (columnCount * (w + horizontalMargin) + horizontalMargin > dim.width) {
                columnCount--;
            }

            // The width left over after the thumbnails is shared by columnCount + 1 gaps: (600 -
            // 480) / 5 = 24, which is at least 18, so 4 columns stay.
            int extra = dim.width - columnCount * w;

            while (extra / (columnCount + 1) < horizontalMargin) {
                columnCount--;
            }
            columnGap = extra / (columnCount + 1);

            cursorX = columnGap;
            cursorY = verticalMargin;

            for (int i = 0; i < n; i++) {
                SlideThumbnail sv = getSlideView((ShowModel) docSlides.get(i));
                if (sv != null) {

                    // Row starts and y positions come from the page index i. A page without a view
                    // therefore leaves its cell empty instead of shifting later thumbnails.
                    if (i % columnCount == 0) {
                        cursorX = columnGap;
                        cursorY = verticalMargin
                                + (h + LABEL_HEIGHT + verticalMargin) * (i / columnCount);
                    }
                    sv.setBounds(cursorX, cursorY, w, h);
                    cursorX += w + columnGap;
                }

            }

            // cursorY is the top of the last row here; adding one row pitch gives the content
            // bottom.
            cursorY += h + LABEL_HEIGHT + verticalMargin;

            preferredSize = new Dimension(dim.width, cursorY);
        }
    }

    /**
     * Scroll bars are updated after layout so that they see the new preferredSize.
     */
    protected void relayout() {
        layoutSlides();
        container.updateScrollBars();

    }

    protected SlideThumbnail createSlideView(ShowModel slide) {
        return new SlideThumbnail(slide, this);
    }

    /**
     * Keeps the first view registered for a slide; a later view for the same slide is ignored.
     */
    protected void putSlideView(ShowModel slide, SlideThumbnail sv) {
        SlideThumbnail view = getSlideView(slide);
        if (view == null) {
            slideViewMap.put(slide, sv);
        }
    }

    protected void removeSlideView(ShowModel slide) {
        slideViewMap.remove(slide);
    }

    /**
     * Draws in content coordinates between the two translations. Images come first, then borders
     * and numbers, then selection frames (normal mode only), and the hover frame last so it sits
     * on top.
     */
    @Override
    public void paintComponent(Graphics g) {
        if (context.getPageList() == null)
            return;
        g.setColor(Color.white);
        g.fillRect(0, 0, getSize().width, getSize().height);
        g.translate(-scrollX, -scrollY);
        paintImages(g);
        paintSlideNumbers(g);
        if (mode == MODE_NORMAL) {
            paintSelection(g, selectedIndices);
        }
        if (mouseHandler.getHoverItem() != null) {
            paintFocus(g, mouseHandler.getHoverItem());
        }

        g.translate(scrollX, scrollY);
    }

    /**
     * Draws each thumbnail's border and its number, right-aligned in the label strip. The number
     * shown is the page index plus the page setup's first slide number: page 0 with first number 1
     * shows "1". Slides whose isVisible is false also get a gray box and a diagonal line over the
     * number.
     */
    protected void paintSlideNumbers(Graphics g) {
        g.setColor(Color.black);
        Graphics2D g2 = (Graphics2D) g;
        SlideThumbnail iv;

        int x = 0;
        int y = 0;
        ArrayList docSlides = context.getPageList();
        int n = docSlides.size();

        int startSlideNo = context.getApplication().getShowDocument().getPageSetup().getFirstSlideNumber();
        for (int i = 0; i < n; i++) {
            int thisCount = i;
            ShowModel slide = (ShowModel) docSlides.get(thisCount);
            iv = getSlideView(slide);
            if (iv == null) {
                continue;
            }

            Rectangle bounds = iv.getBounds();

            g.setColor(Color.black);
            g.drawRect(bounds.x, bounds.y, bounds.width, bounds.height);

            g2.setFont(ShowViewerUtils.boldFont);

            FontMetrics fontMetrics = g2.getFontMetrics(ShowViewerUtils.boldFont);
            int width = fontMetrics.stringWidth(String.valueOf(i + 1));

            x = bounds.x + bounds.width - width - 5;
            // The text baseline sits 2 px above the bottom of the label strip. A thumbnail ending
            // at y = 108 draws its number at y = 130.
            y = bounds.y + bounds.height + LABEL_HEIGHT - 2;

            g2.drawString(String.valueOf(i + startSlideNo), x, y);
            if (!(slide.isVisible())) {
                g.setColor(Color.gray);
                g.drawRect(x - 2, y - 11, width + 3, 13);
                g.drawLine(x - 2, y - 11, x - 2 + width + 3, y - 11 + LABEL_HEIGHT - 11);
            }
        }
    }

    /**
     * Scales with bicubic interpolation. When the image holder is not a PersistentSlideImageCache,
     * results are cached by source and size, so repeated paints reuse them. In both cases the
     * source is flushed once the scaled copy exists.
     */
    private Image scaleImage(Image source, int width, int height) {
        ThumbnailKey key = new ThumbnailKey(source, width, height);
        if (key == null) {
            return null;
        }
        Image image = null;
        if (!(context.getImageHolder() instanceof PersistentSlideImageCache)) {
            image = (Image)imageCache.get(key);
            if (image == null) {
                image = ImageUtil.scaleImage(
                        (BufferedImage) source,
                        width,
                        height,
                        RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                imageCache.put(key, image);
            }
        } else {
            image = ImageUtil.scaleImage(
                    (BufferedImage) source,
                    width,
                    height,
                    RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        }
        // 소스도 이제 필요가 없다.
        source.flush();
        return image;
    }

    /**
     * Draws only thumbnails that are in the viewport and whose page index is at most
     * imageLoadLimit. Off-screen slides are collected, and after the loop they are dropped from
     * the image holder when it is a PersistentSlideImageCache.
     */
    protected void paintImages(Graphics g) {
        SlideThumbnail iv;
        Rectangle r;
        Image image = null;
        ArrayList docSlides = context.getPageList();
        ArrayList removeList = new ArrayList();
        for (int i = 0; i < docSlides.size(); i++) {
            int thisCount = i;
            ShowModel slide = (ShowModel) docSlides.get(thisCount);
            iv = getSlideView(slide);
            if (iv == null) {
                continue;
            }
            r = iv.getBounds();
            if (!(isInViewport(r))) {
                // 불필요한 쓰레드의 동작은 하지 않기 위해 캐시에 있는 데이터를 지워준다.
                removeList.add(slide);
                continue;
            }
            // 넘어가야되는 것은 이미지를 보여주면 안된다.
            if (thisCount <= imageLoadLimit) {
                image = iv.getImage();
                if (image != null) {
                    Image scaledImage = scaleImage(image, r.width, r.height);
                    g.drawImage(scaledImage, r.x, r.y, r.width, r.height, this);
                    image.flush();
                }
            }
        }
        if (context.getImageHolder() instanceof PersistentSlideImageCache) {
            ((PersistentSlideImageCache) context.getImageHolder()).removeAll(removeList);
        }
    }

    /**
     * When this is a SlideSorterPanel, the slides pane's height and scroll are used; otherwise the
     * sorter's. A thumbnail is out only if it ends above top or starts below top + height. With
     * top 300 and height 400: y 100 to 190 is out, y 650 is in, y 701 is out.
     */
    protected boolean isInViewport(Rectangle bounds) {
        int height = 0;
        int top = 0;

        if (this instanceof SlideSorterPanel) {
            height = context.getSlides().getHeight();
            top = context.getSlides().getScrollY();
        } else if (this instanceof SlideSorterView) {
            height = context.getSorter().getHeight();
            top = context.getSorter().getScrollY();
        }
        if (bounds.y < top && bounds.y + bounds.height < top) {
            return false;
        }
        if (bounds.y > height + top) {
            return false;
        }
        return true;
    }

    /**
     * Draws a 2.8 px frame 5 px outside each selected thumbnail. It uses captionColor when this is
     * the context's document view, otherwise themeColor. Indices of -1 or past the page list are
     * skipped. A lookup exception or a zero-size thumbnail stops the remaining frames.
     */
    protected void paintSelection(Graphics g, LinkedList selected) {
        Rectangle r = null;
        Graphics2D g2 = null;

        SlideThumbnail iv = null;
        ArrayList docSlides = context.getPageList();

        for (int i = 0; i < selected.size(); i++) {
            int thisIndex = ((Integer) selected.get(i)).intValue();

            if (thisIndex == -1 || docSlides.size() <= thisIndex) {
                continue;
            }
            ShowModel slide = (ShowModel) docSlides.get(thisIndex);
            try {
                iv = getSlideView(slide);
            } catch (Exception e) {
                ShowLog.warn("SelectedNumber " + thisIndex + " does't have ImageView");
                return;
            }
            if (iv == null) {
                continue;
            }
            r = iv.getBounds();
            if (r.width == 0 && r.height == 0) {
                return;
            }
            g2 = (Graphics2D) g;

            if (context.getDocumentView() == this) {
                g2.setColor(ShowViewerUtils.captionColor);
            } else {
                g2.setColor(ShowViewerUtils.themeColor);
            }
            g2.setStroke(selectedStroke);
            // The frame size comes from thumbWidth and thumbHeight rather than the view's bounds,
            // so all frames match the last layout.
            g2.drawRect(r.x - 5, r.y - 5, thumbWidth + 10, thumbHeight + 10);

        }
    }

    /**
     * Draws a thin frame 6 px outside the hovered thumbnail. A selected slide gets no hover frame,
     * so its selection frame is never doubled.
     */
    protected void paintFocus(Graphics g, ShowModel hoverItem) {
        Rectangle r = null;
        Graphics2D g2 = (Graphics2D) g;
        LinkedList selectedSlides = getSelectedDocSlides();
        if (hoverItem == null || selectedSlides.contains(hoverItem))
            return;

        SlideThumbnail iv = getSlideView(hoverItem);
        if (iv == null) {
            return;
        }
        r = iv.getBounds();
        if (r.width == 0 && r.height == 0) {
            return;
        }

        g2.setColor(ShowViewerUtils.captionColor);

        g2.setStroke(focusStroke);
        g2.drawRect(r.x - 6, r.y - 6, thumbWidth + 12, thumbHeight + 12);
    }

    /**
     * Converts the thumbnail bounds to component coordinates by subtracting the scroll offsets.
     * Width and height grow by 1 because drawRect also paints the pixel column and row at x +
     * width and y + height.
     */
    public void repaintSlide(ShowModel slide) {
        if (slide == null)
            return;

        SlideThumbnail iv = getSlideView(slide);
        if (iv == null) {
            ShowLog.warn("Can not find ImagePosition ");
            return;
        }

        Rectangle r = new Rectangle(iv.getBounds());
        r.x -= getScrollX();
        r.y -= getScrollY();
        r.width++;
        r.height++;
        if (iv != null) {
            repaint(r);
        }
    }

    /**
     * Only locked slides get text; others get an empty string. The slide ids are mapped to page
     * indices, sorted, and consecutive runs are collapsed. Indices 0, 1, 2, 4 become "1-3,5": the
     * run 0..2 is closed when 4 arrives, and the final "5" is appended at the last element. When
     * no page matches, the NOUSE string is returned.
     */
    protected String buildSlideNumberTooltip(ShowModel slide) {
        String tip = "";

        if (slide.isLocked()) {

            ArrayList ids = ((ShapeSlot) slide).getSlideIds();

            LinkedList pages = new LinkedList();
            int n = ids.size();

            for (int i = 0; i < n; i++) {
                int id = ((Integer) ids.get(i)).intValue();
                ShowModel s = getShowDocument().findSlideById(id);
                if (s != null) {
                    pages.add(new Integer(getShowDocument().indexOfShape(s)));
                }

            }

            // 슬라이드에 대한 정보가 없는 경우는 5번슬라이드는 사용하지 않았습니다를 리턴해야함.
            Collections.sort(pages);
            int pagecount = pages.size();
            if (pagecount == 0)
                return ShowStrings.getString("IDS_SORTERTOOLTIP_NOUSE");

            StringBuffer sb = new StringBuffer();
            int startno = -1;
            int endno = -1;

            for (int i = 0; i < pagecount; i++) {
                int number = ((Integer) pages.get(i)).intValue();
                if (getShowDocument().getSlide(number) == null)
                    continue;
                if (i == 0) {
                    startno = number;
                    endno = number;
                    if (pagecount == 1) {
                        sb.append(String.valueOf(number + 1));
                        break;
                    }
                } else {
                    if (number == endno + 1) {
                        endno = number;
                    } else {
                        String tmpno = "";
                        if (startno == endno) {
                            tmpno = String.valueOf(startno + 1);
                        } else {
                            tmpno = String.valueOf(startno + 1) + "-" + String.valueOf(endno + 1);
                        }
                        sb.append(tmpno + ",");
                        startno = number;
                        endno = number;
                    }
                    if (i == pagecount - 1) {
                        String tmpno = "";
                        if (startno == endno) {
                            tmpno = String.valueOf(startno + 1);
                        } else {
                            tmpno = String.valueOf(startno + 1) + "-" + String.valueOf(endno + 1);
                        }
                        sb.append(tmpno);
                    }
                }
            }

            return ShowStrings.getStringWithMacro("IDS_SORTERTOOLTIP_USE", sb.toString());
        }

        return tip;
    }

    /**
     * Acts on numeric event types. Type 1 adds a view and type 2 removes one, both ignored for
     * locked slides in a multi-selectable view. Type 4 relayouts and type 6 repaints, both only
     * when the context is not ready. Type 8 relayouts and scrolls in display mode 1.
     */
    public void onShowEvent(ShapeChangeEvent event) {
        ShowModel slide = event.getShape();
        switch (event.getType()) {
            case 1:
                if (slide.isLocked()) {
                    if (isMultiSelectable())
                        return;
                }
                // Returns the mode to MODE_NORMAL, which also pulls the anchor from the selection
                // manager before the view is added.
                resetMode();
                if (slide != null) {
                    putSlideView(slide, createSlideView(slide));
                    // Relayout comes before updateSelection so that the new view has bounds when
                    // updateSelection runs its viewport test.
                    this.relayout();
                    // 로딩할 대상이 바뀌었으므로 업데이트한다.
                    if (context.getDocumentView().isMultiSelectable()) {
                        updateSelection();
                    }
                }

                break;

            case 2:
                if (slide.isLocked()) {
                    if (isMultiSelectable())
                        return;
                }
                if (slide != null) {
                    this.removeSlideView(slide);
                    this.relayout();
                    if (context.getDocumentView().isMultiSelectable()) {
                        updateSelection();
                    }
                }
                break;

            case 4:
                if (context.isReady()) {
                    return;
                }
                // Type 4 re-runs layout without the scroll-bar update that relayout adds.
                this.layoutSlides();
                this.repaint();
                break;

            case 6:
                if (context.isReady()) {
                    return;
                }
                this.repaint();
                break;

            case 8:
                if (this.isMultiSelectable() && context.getDisplayMode() == 1) {
                    this.relayout();
                    this.scrollToFocus();
                    this.repaint();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only display mode 1 scrolls; other modes leave the scroll position alone.
     */
    public void scrollToFocus() {
        if (context.getDisplayMode() != 1) {
            return;
        }
        scrollToIndex(focusIndex);
    }

    /**
     * Scrolls the vertical bar so that the given index's row shows. It does nothing without an
     * anchor, for an invalid index, or when the thumbnail already overlaps the view. Example: 4
     * columns, h 90, index 9 gives row 2, thumbTop 264 and bottom edge 378. With value 0 and 300
     * visible, the value becomes 378 + 36 - 300 = 114.
     */
    protected void scrollToIndex(int index) {
        if (anchorIndex == -1) {
            return;
        }
        if (isValidIndex(index) == false) {
            return;
        }

        SlideThumbnail sv = getSlideView((ShowModel) (context.getPageList().get(index)));
        if (sv == null) {
            return;
        }
        if (isOnScreen(sv)) {
            return;
        }
        int top = container.getVerticalBar().getValue();

        int bottom = top + container.getVerticalBar().getVisibleAmount();

        int row = index / columnCount;

        // The row top here omits the first row's leading margin, so it lands 18 px above the
        // thumbnail.
        int thumbTop = ((verticalMargin + thumbHeight + LABEL_HEIGHT) * (row));

        int y = thumbTop + thumbHeight + LABEL_HEIGHT;
        if (thumbTop < top) {
            container.getVerticalBar().setValue(thumbTop);

        } else if (y > bottom) {
            y = y + verticalMargin * 2 - container.getVerticalBar().getVisibleAmount();
            container.getVerticalBar().setValue(y);
        }
    }

    /**
     * Multi-selectable views load images only in display mode 1. The slides view needs display
     * mode 0 or 4, layout enabled and SLIDES_MODE. Other views always proceed.
     */
    public void onSelectionRequest() {
        if (isMultiSelectable()) {
            if (context.getDisplayMode() != 1) {
                return;
            }
        } else {
            if (isSlidesView()) {
                if (context.getDisplayMode() != 0
                        && context.getDisplayMode() != 4) {
                    return;
                }
                if (context.isLayoutEnabled() == false) {
                    return;
                }
                if (context.getCurrentState() != OutlineSlidesPanel.SLIDES_MODE) {
                    return;
                }
            }

        }
        requestSlideImages();
    }

    public LinkedList getSelectedSlides() {
        refreshSelectedSlides();
        return selectedSlides;
    }

    /**
     * Refills selectedSlides with slides whose thumbnails overlap the visible area. It returns
     * true when the set of page indices differs from before; both lists are sorted first, so order
     * does not count.
     */
    private boolean refreshSelectedSlides() {

        ArrayList docSlides = context.getPageList();
        if (docSlides == null) {
            return false;
        }

        ArrayList oldList = new ArrayList();

        for (int i = 0; i < selectedSlides.size(); i++) {
            ShowModel slide = (ShowModel) selectedSlides.get(i);
            int pageIndex = slide.getIndex();
            oldList.add(new Integer(pageIndex));
        }
        selectedSlides.clear();

        ArrayList newList = new ArrayList();

        SlideThumbnail sv = null;
        int n = docSlides.size();
        for (int i = 0; i < n; i++) {
            ShowModel slide = (ShowModel) docSlides.get(i);
            sv = getSlideView(slide);
            if (sv == null) {
                continue;
            }

            if (isOnScreen(sv)) {
                selectedSlides.add(slide);

                newList.add(new Integer(slide.getIndex()));
            }
        }

        Collections.sort(oldList);
        Collections.sort(newList);

        boolean isChanged = true;

        if (oldList.equals(newList)) {
            isChanged = false;
        }

        return isChanged;
    }

    /**
     * Stores the offset only; the caller repaints.
     */
    public void setScrollX(int value) {
        this.scrollX = value;
    }

    public void setScrollY(int value) {
        this.scrollY = value;
    }

    @Override
    public int getScrollX() {
        return scrollX;
    }

    @Override
    public int getScrollY() {
        return scrollY;
    }

    @Override
    public int getOffsetX() {
        return 0;
    }

    @Override
    public int getOffsetY() {
        return 0;
    }

    public int getColumnGap() {
        return columnGap;
    }

    public int getVerticalMargin() {
        return verticalMargin;
    }

    public int getOffset() {
        return offset;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    /**
     * Acts only when at most one index is selected: it makes index the sole selection, anchor and
     * focus. A multi-selection is left as is.
     */
    public void setSelectedIndex(int index) {
        Integer target = new Integer(index);
        if (selectedIndices.size() <= 1) {
            selectedIndices.clear();
            selectedIndices.add(target);
            anchorIndex = index;
            focusIndex = index;
        }
    }

    /**
     * Set when addToSelection meets an index that is already selected, and consumed by the next
     * removeFromSelection. A toggle-off therefore needs both calls, in that order.
     */
    boolean pendingDeselect = false;

    /**
     * When the context is ready, the previous selection is dropped first. A new index becomes the
     * anchor, and focus moves to the far end of the existing selection. With {3, 5}, adding 1 sets
     * focus 5 and adding 7 sets focus 3.
     */
    public void addToSelection(int index) {

        if (context.isReady()) {
            selectedIndices.clear();
        }

        Integer target = new Integer(index);
        if (!selectedIndices.contains(target)) {

            LinkedList cloneList = new LinkedList();
            cloneList.addAll(selectedIndices);

            Collections.sort(cloneList);
            if (cloneList.size() == 0) {
                focusIndex = target;
            } else if (target.intValue() < ((Integer) cloneList.get(0)).intValue()) {
                focusIndex = (Integer) cloneList.get(cloneList.size() - 1);
            } else {
                focusIndex = (Integer) cloneList.get(0);
            }

            selectedIndices.add(target);
            anchorIndex = index;
        } else {
            // 뒤에 콜되는 removeFromSelection 을 위해 보류.
            pendingDeselect = true;
        }
    }

    /**
     * When ready, selects index alone and makes it the anchor. Otherwise selects the contiguous
     * range between the unchanged anchor and index, and moves focus to index. Anchor 5 with index
     * 2 gives {2, 3, 4, 5}.
     */
    public void selectRange(int index) {
        Integer target = new Integer(index);
        if (context.isReady()) {
            selectedIndices.clear();
            selectedIndices.add(target);
            anchorIndex = index;
        } else {
            focusIndex = index;
            selectedIndices.clear();
            int startIndex = anchorIndex <= index ? anchorIndex : index;
            int endIndex = anchorIndex <= index ? index : anchorIndex;
            for (int i = startIndex; i <= endIndex; i++) {
                selectedIndices.add(new Integer(i));
            }
        }
    }

    /**
     * Collapses a multi-selection to index; a single selection is left untouched.
     */
    public void selectOnly(int index) {
        Integer target = new Integer(index);

        if (selectedIndices.size() > 1) {
            selectedIndices.clear();
            selectedIndices.add(target);
            anchorIndex = index;
            focusIndex = index;
        }
    }

    /**
     * Removes index only after a pending toggle from addToSelection, and never removes the last
     * selected index. A removed anchor becomes the last entry in the list. A removed focus moves
     * to an end of the sorted rest. With {2, 4, 6}, anchor 6 and focus 2, removing 2 sets focus 4.
     */
    public void removeFromSelection(int index) {
        Integer target = new Integer(index);
        if (pendingDeselect) {
            if (selectedIndices.contains(target) && selectedIndices.size() > 1) {
                selectedIndices.remove(target);
                if (anchorIndex == target.intValue()) {
                    anchorIndex = ((Integer) selectedIndices.get(selectedIndices.size() - 1))
                            .intValue();
                }
                if (focusIndex == target.intValue()) {
                    LinkedList list = new LinkedList();
                    list.addAll(selectedIndices);
                    Collections.sort(list);
                    if (target.intValue() < ((Integer) list.get(0)).intValue()) {
                        if (anchorIndex == ((Integer) list.get(0)).intValue()) {
                            focusIndex = (Integer) list.get(list.size() - 1);
                        } else {
                            focusIndex = (Integer) list.get(0);
                        }
                    } else {
                        if (anchorIndex == ((Integer) list.get(list.size() - 1)).intValue()) {
                            focusIndex = (Integer) list.get(0);
                        } else {
                            focusIndex = (Integer) list.get(list.size() - 1);
                        }
                    }
                }
            }
        }

        pendingDeselect = false;
    }

    /**
     * Compares the anchor's page slide with context.getDocument(). Outside single mode it also
     * compares the manager's selection (slots when ready, items otherwise) with
     * getSelectedDocSlides, and fires a selection change if either differs. The comparison is by
     * reference for the slide and by equals for the lists.
     */
    public boolean refreshFocus(boolean appFocus) {
        boolean changed = false;
        List newItem = null;
        Object oldItem = null;
        ShowModel slide = null;

        if (anchorIndex != -1) {
            oldItem = (ShowModel) context.getPageList().get(anchorIndex);
        }
        if (oldItem != null) {

            slide = context.getDocument();

            if (context.isReady()) {
                newItem = context.getEventHandler().getSelectedSlots();
            } else {
                newItem = context.getEventHandler().getSelectedItems();
            }
            LinkedList selected = getSelectedDocSlides();

            if (getMode() != SlideSorterView.MODE_SINGLE) {
                changed = !newItem.equals(selected);
            }

            if (oldItem != slide || changed) {
                fireSelectionChanged();
            } else if (appFocus) {
                if (oldItem != slide) {
                    repaint();
                    getApplication().getUIStateManager().evaluateAll();
                }
            }

        }

        // With appFocus and an anchor, only the slide comparison counts toward the result; without
        // appFocus, a list difference counts too.
        boolean ret;
        if (appFocus) {
            if (oldItem == null) {
                ret = changed;
            } else {
                ret = (oldItem != slide) ? true : false;
            }
        } else {
            if (oldItem == null) {
                ret = changed;
            } else {
                ret = (oldItem != slide || changed) ? true : false;
            }
        }

        return ret;
    }

    /**
     * Converts the point to content coordinates and returns the first thumbnail whose bounds
     * contain it, or null. The label strip is outside the bounds and never matches.
     */
    public SlideThumbnail getSlideViewAt(Point point) {
        if (context.getPageList() == null) {
            return null;
        }

        Point p = new Point(point.x, point.y);
        SlideThumbnail sv = null;

        p.x += scrollX;
        p.y += scrollY;

        SlideThumbnail iv = null;

        int count = context.getPageList().size();

        for (int i = 0; i < count; i++) {
            iv = getSlideView((ShowModel) context.getPageList().get(i));
            if (iv == null) {
                continue;
            }
            sv = iv;

            if (sv.getBounds().contains(p.x, p.y)) {
                return sv;
            }

            sv = null;
        }
        return sv;
    }

    /**
     * Maps a point to a page index by zones around each thumbnail. Points in the first row's left
     * gutter return -1. Points outside every zone return the last index, slideViews.size() - 1.
     */
    public int getIndexAt(Point point) {

        Point p = new Point(point);
        int max = slideViews.size() - 1;
        int index = max;

        int x = p.x + scrollX;
        int y = p.y + scrollY;

        // Left gutter of the first row: columnGap wide and one row pitch tall. With gap 24 and
        // pitch 132, the point (10, 50) returns -1.
        Rectangle zrect = new Rectangle(0, 0, columnGap, verticalMargin + thumbHeight + LABEL_HEIGHT);

        if (zrect.contains(x, y)) {
            return -1;
        }

        Rectangle r = null;
        Rectangle zone = new Rectangle(0, 0, 0, 0);

        int size = context.getPageList().size();
        for (int i = 0; i < size; i++) {

            // Each slide's zone is its thumbnail and label, plus the margin above it, plus the gap
            // to its right. The gutter below the end of a row also counts for that row's last
            // slide. Pages without a view are skipped.
            SlideThumbnail view = getSlideView((ShowModel) context.getPageList().get(i));
            if (view == null) {
                continue;
            }
            r = view.getBounds();
            zone.x = r.x;
            zone.y = r.y;
            zone.width = r.width;
            zone.height = r.height + LABEL_HEIGHT;
            // The thumbnail plus its label strip.
            if (zone.contains(x, y)) {
                index = i;
                break;
            }
            zrect.x = zone.x;
            zrect.y = zone.y - verticalMargin;
            zrect.width = zone.width + columnGap;
            zrect.height = verticalMargin;
            if (zrect.contains(x, y)) {
                index = i;
                break;
            }
            zrect.x = zone.x + zone.width;
            zrect.y = zone.y;
            zrect.width = columnGap;
            zrect.height = zone.height + LABEL_HEIGHT;
            if (zrect.contains(x, y)) {
                index = i;
                break;
            }

            // 끝인 경우.
            if (i % columnCount == columnCount - 1) {
                // This strip starts at x 0 below the row's last thumbnail and is columnGap wide
                // and one row pitch tall, so points in it map to that last slide.
                zrect.x = 0;
                zrect.y = zone.y + zone.height + LABEL_HEIGHT;
                zrect.width = columnGap;
                zrect.height = verticalMargin + thumbHeight + LABEL_HEIGHT;
                if (zrect.contains(x, y)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Looks the slide up in slideViewMap; returns null when the slide has no view yet.
     */
    public SlideThumbnail getSlideView(ShowModel slide) {
        Object sz = slideViewMap.get(slide);
        SlideThumbnail view = null;

        if (sz == null) {
            view = null;
        } else {
            view = (SlideThumbnail) sz;
        }

        return view;
    }

    /**
     * Without a document, the size comes from ShowViewerUtils.getSizeForIndex(0); otherwise the
     * page setup's slide size goes through getPointSize.
     */
    @Override
    protected Dimension getThumbnailSize() {
        Dimension dim = null;
        if (getShowDocument() == null) {
            dim = new Dimension(ShowViewerUtils.getSizeForIndex(0)[0],
                    ShowViewerUtils.getSizeForIndex(0)[1]);
        } else {
            dim = getPointSize(getShowDocument().getPageSetup().getSlideSize());
        }

        return dim;
    }

    /**
     * The visible rectangle is the component size placed at (0, scrollY); any overlap counts.
     * Horizontal scroll is not applied.
     */
    public boolean isOnScreen(SlideThumbnail sv) {
        Rectangle r1 = sv.getBounds();

        Rectangle r2 = new Rectangle(0, 0, getSize().width, getSize().height);
        r2.y = scrollY;

        if (r2.intersects(r1)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Unlike isOnScreen, the whole thumbnail must lie inside the visible rectangle, with its label
     * strip not counted.
     */
    public boolean isFullyVisible(SlideThumbnail sv) {

        Rectangle r1 = sv.getBounds();
        Rectangle r2 = new Rectangle(0, 0, getSize().width, getSize().height);
        r2.y = scrollY;

        if (r2.contains(r1)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Whole rows that fit the component height, never less than 1. A height of 500 with a 132 px
     * pitch gives 3.
     */
    public int getVisibleRowCount() {

        int minRows = 1;

        int rowHeight = thumbHeight + LABEL_HEIGHT + verticalMargin;
        int rows = (getSize().height) / rowHeight;

        if (rows > minRows) {
            minRows = rows;
        }

        return minRows;
    }

    /**
     * Moves the anchor one column (directions 0, 1) or one cell (directions 2, 3) and selects that
     * slide through the selection manager. Another direction value leaves index at -1. A target
     * out of range in normal mode with an anchor collapses the selection to the anchor and scrolls
     * to it; otherwise nothing happens.
     */
    public void moveFocus(int direction) {

        int size = slideViews.size();
        if (size == 0) {
            return;
        }

        int start = anchorIndex;
        int index = -1;
        switch (direction) {
            case 0: // UP
                index = start - columnCount;
                break;

            case 1: // DOWN
                index = start + columnCount;
                break;

            case 2: // LEFT
                index = start - 1;
                break;

            case 3: // RIGHT
                index = start + 1;
                break;

            default:
                break;
        }

        index = getNextIndex(direction, index);

        if (index < 0 || index > size - 1) {

            if (getMode() != SlideSorterView.MODE_NORMAL || anchorIndex == -1) {
                return;
            }
            selectedIndices.clear();
            selectedIndices.add(new Integer(anchorIndex));
            index = anchorIndex;
            scrollToFocus();
        }
        resetMode();
        anchorIndex = index;
        focusIndex = index;

        ShowModel selected = (ShowModel) context.getPageList().get(index);
        context.getEventHandler().setSelection(selected);
        repaint();
    }

    /**
     * Hook that can adjust the target of moveFocus; here it returns the index unchanged.
     */
    protected int getNextIndex(int direction, int index) {
        return index;
    }

    /**
     * Invoked when the component's size changes.
     */
    public void componentResized(ComponentEvent e) {

        // Layout runs only while the container is visible; a resize while it is hidden keeps the
        // old bounds until the next relayout.
        if (container.isVisible()) {
            this.relayout();
            this.scrollToFocus();
        }
    }

    /**
     * Invoked when the component's position changes.
     */
    public void componentMoved(ComponentEvent e) {
    }

    /**
     * Invoked when the component has been made invisible.
     */
    public void componentHidden(ComponentEvent e) {
    }

    /**
     * Invoked when the component has been made visible.
     */
    public void componentShown(ComponentEvent e) {
    }

    /**
     * The wheel listener is added on every activation and removed in onDeactivate, so the two
     * calls must pair or the listener ends up registered twice.
     */
    @Override
    public void onActivate() {
        if (wheelListener == null) {
            wheelListener = new MouseWheelScroller(container);
        }
        addMouseWheelListener(wheelListener);
        this.container.requestFocus();
    }

    /**
     * Keeps only the anchor selected and hides the tooltip before the repaint.
     */
    @Override
    public void onDeactivate() {
        removeMouseWheelListener(wheelListener);

        selectedIndices.clear();
        if (anchorIndex != -1) {
            selectedIndices.add(new Integer(anchorIndex));
        }
        getSelectionModel().hide();
        repaint();
    }

    /**
     * Falls back to the current size when there are no thumbnails or no layout has run yet.
     */
    @Override
    public Dimension getPreferredSize() {
        if (slideViews.size() <= 0) {
            return getSize();
        }

        if (preferredSize == null) {

            return getSize();
        }
        return preferredSize;
    }

    /**
     * With no thumbnails, it only relayouts. Otherwise it relayouts, scrolls to focus, repaints,
     * and queues a RefreshTask on the event thread after the pending events.
     */
    @Override
    public void onZoomChanged(int newValue) {
        setZoom(newValue);
        if (slideViews.size() <= 0) {
            relayout();
            return;
        }
        relayout();
        scrollToFocus();
        repaint();
        SwingUtilities.invokeLater(new RefreshTask(this));
    }

    /**
     * displayZoom is a quarter of the percentage, truncated: 50 gives 12 and 100 gives 25.
     */
    public void setZoom(int value) {
        zoomPercent = value;

        displayZoom = (int) (zoomPercent * 0.25f);
    }

    @Override
    public void onDocumentChanged() {
        this.relayout();
    }

    /**
     * Removes every slide key through removeSlideView, so subclasses that override it see each
     * removal.
     */
    protected void clearSlideViews() {
        Enumeration keys = slideViewMap.keys();

        while (keys.hasMoreElements()) {
            removeSlideView((ShowModel) keys.nextElement());
        }
    }

    /**
     * Runs after the superclass reset and clears the selection, anchor, views and on-screen list.
     */
    @Override
    public void reset() {
        super.reset();
        selectedIndices.clear();
        anchorIndex = -1;
        clearSlideViews();
        selectedSlides.clear();

        getSelectionModel().hide();
    }

    public void resetMode() {
        setMode(MODE_NORMAL);
    }

    public int getMode() {
        return mode;
    }

    /**
     * Does nothing when the mode is unchanged. Otherwise it takes the anchor from the selected
     * master (ready) or the selected slide, then has the UI state manager re-evaluate.
     */
    protected void setMode(int m) {
        if (mode == m) {
            return;
        }
        mode = m;

        if (context.isReady()) {
            ShapeSlot slide = context.getEventHandler().getSelectedMaster();
            if (slide != null) {
                anchorIndex = slide.getPageIndex();
            }
        } else {
            ShowModel slide = context.getEventHandler().getSelectedSlide();
            if (slide != null) {
                anchorIndex = slide.getPageIndex();
            }
        }
        getApplication().getUIStateManager().evaluateAll();
    }

    /**
     * Works on a sorted copy, so slides come back in page order while selectedIndices keeps its
     * own order. Indices of -1 or past the page list are dropped.
     */
    public LinkedList getSelectedDocSlides() {
        LinkedList list = new LinkedList();
        int number = -1;
        LinkedList cloneList = new LinkedList();
        cloneList.addAll(selectedIndices);

        Collections.sort(cloneList);
        ShowModel slide = null;
        ArrayList docSlides = context.getPageList();
        for (int i = 0; i < cloneList.size(); i++) {
            number = ((Integer) cloneList.get(i)).intValue();
            if (docSlides.size() > number && number != -1) {
                try {

                    slide = (ShowModel) docSlides.get(number);
                } catch (Exception e) {
                    ShowLog.warn(e);
                }
                if (slide != null) {
                    list.add(slide);
                }
            }
        }
        return list;
    }

    /**
     * Selects the page indices of the given slides in ascending order. If none of them is in the
     * page list, the current selection stays.
     */
    public void setSelectedSlides(LinkedList slides) {

        LinkedList list = new LinkedList();

        int count = context.getPageList().size();

        for (int i = 0; i < count; i++) {
            if (slides.contains((ShowModel) context.getPageList().get(i))) {
                list.add(new Integer(i));
            }
        }
        if (list.size() > 0) {
            Collections.sort(list);
            selectedIndices.clear();
            selectedIndices.addAll(list);
        }
    }

    /**
     * Same row pitch that layoutSlides uses: 18 + 90 + 24 = 132 in the layout example.
     */
    public int getRowHeight() {

        return verticalMargin + thumbHeight + LABEL_HEIGHT;
    }

    /**
     * Moves focus, not the anchor, and selects the whole range between them. With anchor 5 and
     * focus 5 in 4 columns, a move down sets focus 9 and selects 5 through 9. Moves past either
     * end, and calls made with no anchor, are ignored.
     */
    public void moveFocusExtend(int direction) {

        int size = slideViews.size();
        if (size == 0) {
            return;
        }
        int index = anchorIndex;
        int columnCount = this.columnCount;
        switch (direction) {
            case 0: // UP
                index = focusIndex - columnCount;
                break;

            case 1: // DOWN
                index = focusIndex + columnCount;
                break;

            case 2: // LEFT
                index = focusIndex - 1;
                break;

            case 3: // RIGHT
                index = focusIndex + 1;
                break;

            default:
                break;
        }

        if (!(index >= 0 && index <= size - 1) || anchorIndex == -1) {
            return;
        }
        selectedIndices.clear();
        int startIndex = anchorIndex <= index ? anchorIndex : index;
        int endIndex = anchorIndex <= index ? index : anchorIndex;
        for (int i = startIndex; i <= endIndex; i++) {
            selectedIndices.add(new Integer(i));
        }
        Collections.sort(selectedIndices);
        focusIndex = index;

        scrollToIndex(focusIndex);
        resetMode();
        fireSelectionChanged();

        repaint();
    }

    public SlideTooltip getSelectionModel() {
        return selectionModel;
    }

    public SorterPanel getContainer() {
        return container;
    }

    /**
     * Ignored while the context is ready. Otherwise it registers a view for the filtered slide. If
     * the document view is multi-selectable or the slides pane is active, it relayouts and loads
     * the slide's image when that image falls in the viewport.
     */
    public void onFilterEvent(FilterEvent event) {

        ShowModel slide = event.getSlide();
        if (context.isReady()) {
            return;
        }
        resetMode();
        if (slide != null) {
            SlideThumbnail view = createSlideView(slide);
            putSlideView(slide, view);
            if (context.getDocumentView().isMultiSelectable()
                    || context.getCurrentState() == OutlineSlidesPanel.SLIDES_MODE) {
                relayout();
                if (isInViewport(view.getBounds())) {
                    ArrayList list = new ArrayList();
                    list.add(slide);
                    context.getImageLoader().loadImages(list);
                }
            }

        }
    }

    public int getAnchorIndex() {
        return anchorIndex;
    }

    /**
     * Returns the last entry in selectedIndices, which is not necessarily the largest. The list
     * must not be empty, because get(-1) throws IndexOutOfBoundsException.
     */
    public int getLastSelectedIndex() {
        return ((Integer) selectedIndices.get(selectedIndices.size() - 1)).intValue();
    }

    /**
     * The anchor slide is the primary selection; it is taken from the document slots when ready
     * and from getSlide otherwise. Single mode sends only that slide, and other modes send all
     * selected slides with it. This view is passed as the source so that onSelectionChanged can
     * recognize its own events.
     */
    public void fireSelectionChanged() {

        SelectionManager eventHandler = context.getEventHandler();
        if (eventHandler == null) {
            return;
        }

        Presentation document = context.getApplication().getShowDocument();
        ShowModel selected;

        if (context.isReady()) {

            if (mode == MODE_SINGLE) {
                selected = ((ShowModel) document.getSlots().get(anchorIndex));
                eventHandler.setSelection(selected, this);
            } else {
                selected = ((ShowModel) document.getSlots().get(anchorIndex));
                eventHandler.setSelection(getSelectedDocSlides(), selected, this);
            }

        } else {

            if (mode == MODE_SINGLE) {
                selected = document.getSlide(anchorIndex);
                eventHandler.setSelection(selected, this);
            } else {

                selected = document.getSlide(anchorIndex);
                eventHandler.setSelection(getSelectedDocSlides(), selected, this);
            }

        }
    }

    /**
     * Ignored when the context is ready and this view is multi-selectable. Locked slides are
     * accepted only when ready, and unlocked ones only when not ready. A null slide clears the
     * anchor and sets focus to 0.
     */
    public void onSelectionChanged(SelectionEvent event) {
        if (context.isReady() && isMultiSelectable()) {
            return;
        }

        ShowModel slide;
        if (context.isReady()) {
            slide = context.getEventHandler().getSelectedMaster();
        } else {
            slide = context.getEventHandler().getSelectedSlide();
        }
        if (slide != null) {
            if (slide.isLocked() && !(context.isReady())) {
                return;
            }
            if (!(slide.isLocked()) && context.isReady()) {
                return;
            }
        }

        if (slide == null) {
            anchorIndex = -1;
            focusIndex = 0;
        } else {
            boolean eventFromLock = false;
            Object source = event.getSource();
            if (source instanceof SlideSorterView) {
                if (((SlideSorterView) source).isMultiSelectable() && this.isMultiSelectable()
                        || (((SlideSorterView) source).isSlidesView() && this.isSlidesView())) {
                    eventFromLock = true;
                }
            }

            // Both views are of the same kind, so the anchor-to-focus offset is kept: anchor 3
            // with focus 6 becomes anchor 10 with focus 13, unless the manager reports no
            // selection.
            if (eventFromLock) {
                int offset = 0;
                if (anchorIndex > -1) {
                    offset = focusIndex - anchorIndex;
                }
                anchorIndex = slide.getPageIndex();
                if (context.getEventHandler().getSelectionCount() == 0) {
                    focusIndex = anchorIndex;
                } else {
                    focusIndex = anchorIndex + offset;
                }
            } else {
                anchorIndex = slide.getPageIndex();
                // Focus goes to the end of the manager's selection opposite the anchor slide, or
                // to the anchor when only one item is selected.
                java.util.List selection = context.getEventHandler().getSelectedItems();
                if (selection.size() > 1) {
                    ShowModel firstSlide = (ShowModel) selection.get(0);
                    if (firstSlide.equals(slide)) {
                        firstSlide = (ShowModel) selection.get(selection.size() - 1);
                        focusIndex = firstSlide.getPageIndex();
                    } else {
                        focusIndex = firstSlide.getPageIndex();
                    }

                } else {
                    focusIndex = anchorIndex;
                }
            }
        }

        if (anchorIndex == -1) {
            selectedIndices.clear();
        } else {
            Integer target = new Integer(anchorIndex);

            if (context.isReady() && isSlidesView()) {
                selectedIndices.clear();
                selectedIndices.add(target);
            } else {
                Object src = event.getSource();
                // The event came from another source, so the local selection is replaced by the
                // anchor; events from this view keep its multi-selection.
                if (src != this) {
                    selectedIndices.clear();
                    selectedIndices.add(target);
                }

            }

            scrollToFocus();
        }

        repaint();
    }

    public void onDocumentEvent(FilterEvent event) {
    }

    /**
     * Raises the limit that paintImages checks, then repaints so that newly allowed images appear.
     */
    public void onImageEvent(ImageEvent event) {
        imageLoadLimit = event.getIndex();
        repaint();
    }

    /**
     * Valid indices run from 0 to the page list size minus 1.
     */
    protected boolean isValidIndex(int index) {

        return (index > -1 && index < context.getPageList().size());
    }

}
