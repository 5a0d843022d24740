/*
 * Lays out slide thumbnails in one column with a 26-pixel numbering gutter on the left, and
 * handles painting, hit-testing, scrolling and zoom for that column. Thumbnails live in two maps
 * chosen by whether a slide is locked: slideViewMap serves display mode 0 and auxViews serves mode
 * 4, and setViewMode points slideViews at one of them. Document and shape events add or drop
 * thumbnails and then relayout. Painting and hit tests shift the positions stored by layoutSlides
 * by scrollX and scrollY. Zoom starts from computeFitZoom, whose result is mapped to a slide zoom
 * percent through the table built by buildZoomTable.
 */
package com.tf.showviewer.documentview.slides;

import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.ShapeChangeEvent;
import com.tf.showviewer.doc.ShapeSlot;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.documentview.sorter.SlideSorterView;
import com.tf.showviewer.filter.event.FilterEvent;
import com.tf.showviewer.slideview.SlideThumbnail;
import com.tf.showviewer.ui.OutlineSlidesPanel;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.util.ShowViewerUtils;
import com.tf.showviewer.util.UnitConverter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;

import javax.swing.SwingUtilities;

/**
 * Slide sorter that lays out slide thumbnails in a single column.
 * Display mode 0 is the normal mode, display mode 4 the image mode.
 */
public class SlideSorterPanel extends SlideSorterView {
  
  /**
   * Holds the thumbnails of locked slides apart from slideViewMap. putSlideView, removeSlideView
   * and getSlideView pick the map by slide.isLocked().
   */
  protected Hashtable auxViews = new Hashtable();
  
  /**
   * This is the gap above the first thumbnail and between rows. It is also the height of the band
   * that getIndexAt treats as the space below a slide.
   */
  protected int verticalGap = 16;
  /**
   * Serves as both the left and right margin of the column and is returned as the column gap; a
   * thumbnail's x is this value plus the 26-pixel gutter.
   */
  protected int horizontalMargin2 = 10;
  protected int scrollStep = 5;

  /**
   * Maps a fit zoom from computeFitZoom to a slide zoom percent. zoomLevels holds the same keys in
   * ascending order, so its last entry is the largest key.
   */
  protected Hashtable zoomFactors;
  protected LinkedList zoomLevels;

  /**
   * Stores the size seen by the previous updateZoom so a resize can be told apart from a repeat
   * call; it is null until the first call.
   */
  private Dimension lastSize; 
  
  public SlideSorterPanel(SlideSorterContainer container, ShowViewContext viewer) {
    super(container, viewer);    
  }
  
  @Override
  protected void initComponents() {
    super.initComponents();
    
    this.zoomFactors = new Hashtable();

    // The table must exist before updateZoom or applyDefaultZoom look anything up.
    buildZoomTable();
  }

  /**
   * Walks the percents 20 to 100, groups them by rint(i * 0.25), and stores a blended percent for
   * each group key. The blend is reset to the group's first percent and then repeatedly halved
   * toward each new one. Example: 20 and 21 both round to 5, so when 22 opens key 6, key 5 gets
   * round(20.5) = 21; 99 and 100 give key 25 the value 100. Because rint rounds halves to even, 22
   * (5.5) opens key 6 while 26 (6.5) stays in it.
   */
  protected void buildZoomTable()
  {
    int prevSlideZoom;
    int sumZoom;
    double average;
    int numAvg;
    int slideZoom;

    zoomFactors.clear();

    prevSlideZoom = sumZoom = numAvg = 0;
    average = 0.0;

    for (int i = 20; i <= 100; i++) {
      slideZoom = (int)Math.rint(i * 0.25f);
      if (slideZoom != prevSlideZoom) {
        if (prevSlideZoom+1 != slideZoom) {
          // Only the first group jumps, from 0 to 5, so key 1 is stored with 19. The following put
          // stores key 0 with 0.
          zoomFactors.put(new Integer(prevSlideZoom+1), new Integer(i-1));
        }
        zoomFactors.put(new Integer(prevSlideZoom), new Integer((int)Math.round(average)));
        prevSlideZoom = slideZoom;
        average = i;
      }
      // This also runs right after a reset, where blending the group's first percent with itself
      // leaves it unchanged.
      average = (average + i) / 2.0;
      // The last group has no later key change to store it, so it is stored here.
      if (i == 100) {
        zoomFactors.put(new Integer(prevSlideZoom), new Integer((int)Math.round(average)));
      }
    }

    zoomLevels = new LinkedList();
    Object key;
    Enumeration e = zoomFactors.keys();
    while (e.hasMoreElements()) {
      key = e.nextElement();
      zoomLevels.add(key);
    }
    // The keys are Integers, so the sort is numeric.
    Collections.sort(zoomLevels);
  }

  @Override
  public boolean isVerticalScroll() {
    return true;
  }

  @Override
  public boolean isHorizontalScroll() {
    return false;
  }

  @Override
  public boolean isSlidesView() {
    return true;
  }

  @Override
  public boolean isSorterView() {
    return false;
  }
  
  @Override
  public int getColumnGap() {
    return  horizontalMargin2;
  }
  
  @Override
  public int getVerticalMargin() {
    return verticalGap;
  }
  
  @Override
  public int getOffset() {
    return scrollStep;
  }
  
  /**
   * Updates the views. Call this when new thumbnails are available.
   */
  @Override
  protected void updateViews() {
    if (slideViews.size() > 0) {
      layoutSlides();
      // Images are requested after layout, and the refresh task is queued to run later on the
      // event thread.
      requestSlideImages();
      SwingUtilities.invokeLater(new SlideRefreshTask(this));
    } else {
      // With no thumbnails, only the bar ranges need updating.
      container.updateScrollBars();
    }
  }
  
  @Override
  protected void layoutSlides() {    
    Dimension d;
    d = getThumbnailSize();
    int boundsW;
    int boundsH;
    thumbWidth = d.width;
    thumbHeight = d.height;
    boundsW = thumbWidth;
    boundsH = thumbHeight;
    
    // The first thumbnail sits at x = 10 + 26 = 36, y = 16, and each later one sits a thumbnail
    // height plus 16 lower.
    columnCount = 1;
    cursorX = horizontalMargin2 + 26; 
    cursorY = verticalGap;

    SlideThumbnail view = null;
    ArrayList slides = context.getPageList();   
    if (slides == null) {
      // The method returns before preferredSize is set, which leaves the previous one in place
      // even though the thumbnail size is already updated.
      return;
    }
    int count = slides.size();
    
    for (int i = 0; i < count; i++) {
      view = getSlideView((ShowModel)slides.get(i));
      // A slide with no thumbnail in the maps takes no space.
      if (view != null) {
        view.setBounds(cursorX, cursorY, boundsW, boundsH);
        cursorY += (boundsH + verticalGap);
        view = null;
      }
    }
    cursorX += (boundsW+horizontalMargin2);
    // Example: three 120 by 90 thumbnails sit at y 16, 122 and 228, giving a preferred size of 166
    // by 334.
    preferredSize = new Dimension(cursorX, cursorY);
    setPreferredSize(preferredSize);
  }
  
  protected void loadSlideViews() {
    // A fresh thumbnail is created for every slide in the document, replacing any thumbnail
    // already stored for that slide in the matching map.
    ArrayList list = getShowDocument().getSlides();
    
    SlideThumbnail view = null;
    ShowModel slide = null;

    int listCount = list.size();

    for (int i = 0; i < listCount; i++) {
      slide = (ShowModel)list.get(i);
      putSlideView(slide, new SlideThumbnail(slide, this));
    }
  }
  
  @Override
  protected void putSlideView(ShowModel slide, SlideThumbnail view) {
    if (slide.isLocked()) {
      auxViews.put(slide, view);
    } else {
      slideViewMap.put(slide, view);
    }
  }

  @Override
  protected void removeSlideView(ShowModel slide) {
    if (slide.isLocked()) {
      auxViews.remove(slide);
    } else {
      slideViewMap.remove(slide);
    }
  }
  
  /**
   * Mode 0 shows slideViewMap and mode 4 shows auxViews. Any other mode leaves slideViews and
   * anchorIndex unchanged and only resets the selection.
   */
  public void setViewMode(int mode) {
    if (mode == 0) {
      slideViews = slideViewMap;      
      ShowModel slide = getShowDocument().getSlide(this.anchorIndex);      
      if (slide != null) {
        SlideThumbnail view = getSlideView(slide);
        // Images are requested only when the anchored thumbnail has none yet.
        if (view != null && view.getImage() == null)
          requestSlideImages();
      }
      relayout();
    } else if (mode == 4) {
      // Image loading for all slides starts before the switch to auxViews, and the anchor then
      // moves to the selected master's page index.
      context.getImageHolder().loadImages("SlideImage Creater", new LinkedList(getShowDocument().getSlides()), true);

      slideViews = auxViews;
      anchorIndex = context.getEventHandler().getSelectedMaster().getPageIndex();  
      relayout();
      scrollToFocus();          
    }
    
    // The selection is reduced to the anchor, or left empty when anchorIndex is -1.
    selectedIndices.clear();
    
    if (anchorIndex != -1) {
      selectedIndices.add(new Integer(anchorIndex));
    }
  }
  
  @Override
  public void paintComponent(Graphics g) {
    // While there is no page list, nothing is painted, not even the background.
    if (context.getPageList() == null)
      return;
    
    // fill background
    g.setColor(Color.white);  
    g.fillRect(0, 0, getSize().width, getSize().height); 
    
    // Shifting into layout coordinates lets stored thumbnail bounds be drawn as they are. The
    // matching translate at the end restores the caller's origin.
    g.translate(-scrollX, -scrollY);
    
    // paint all thumbnails first,
    paintImages(g);
    // then paint slide indexes.
    paintSlideNumbers(g);
    
    if (context.isReady() && isVerticalScroll()) {
      // drawSlideMarkers gets a copy of g and disposes it, so its color and stroke changes do not
      // reach g.
      drawSlideMarkers(g.create());
    }
    
    // Selection outlines are drawn only when mode is 0, while the hover focus is drawn in any
    // mode.
    if (mode == 0)
      paintSelection(g, selectedIndices);    
    if (mouseHandler.getHoverItem() != null) {
      paintFocus(g, mouseHandler.getHoverItem());
    }

    g.translate(scrollX, scrollY);
  }

  @Override
  protected void paintSlideNumbers(Graphics g) {
    g.setColor(Color.black);

    Graphics2D g2 = (Graphics2D) g;
    Rectangle bounds = null;
    SlideThumbnail view = null;
    int x;
    int y;
    int num;
    ShowModel slide;
    ArrayList list = context.getPageList();
    int count = list.size();
    // The first slide number from page setup is used while the context is not ready.
    int firstNum = context.getApplication().getShowDocument().getPageSetup().getFirstSlideNumber();

    for (int i = 0; i < count; i++) {
      slide = (ShowModel) list.get(i);
      view = getSlideView(slide);
      if (view != null) {
        bounds = view.getBounds();
        g.setColor(Color.black);
        g.drawRect(bounds.x, bounds.y, bounds.width, bounds.height);
        g2.setFont(ShowViewerUtils.boldFont);
        int fontWidth = (g2.getFontMetrics(ShowViewerUtils.boldFont)).stringWidth(String.valueOf(i + 1));
        // Centers the number near x 15, inside the gutter left of the thumbnail.
        x = 13 - fontWidth / 2 + 2;
        y = bounds.y + 15;

        // Example: with firstNum 5, the third slide shows 3 when the context is ready and 7
        // otherwise.
        if (context.isReady()) {
          num = i + 1;
          g2.drawString(String.valueOf(num), x, y);
        } else {
          num = i + firstNum;
          g2.drawString(String.valueOf(num), x, y);
        }

        // A hidden slide gets a gray box around its number and a diagonal stroke from the box's
        // top-left corner to a point 13 pixels lower.
        if (!slide.isVisible()) {
          int height = 24;
          g.setColor(Color.gray);
          g.drawRect(x - 2, y - 11, fontWidth + 3, 13);
          g.drawLine(x - 2, y - 11, x - 2 + fontWidth + 3, y - 11 + height - 11);
        }
        view = null;
        slide = null;
      }
    }
    view = null;
    bounds = null;
  }
  
  /**
   * g is disposed at the end, so it must be a copy like the one paintComponent passes.
   */
  protected void drawSlideMarkers(Graphics g) {
    Graphics2D g2 = (Graphics2D)g;
    g2.setColor(ShowViewerUtils.themeColor);
    g2.setStroke(selectedStroke);
    
    int margin = 10;
    int pad = 3;

    ShapeSlot slot = null;
    Rectangle bounds = null;    
    ArrayList list = context.getPageList();  
    int size = list.size();

    for (int i = 0; i < size; i++) {
      // Every page list entry is treated both as a ShapeSlot and as a ShowModel.
      slot = (ShapeSlot)list.get(i);
      bounds = getSlideView((ShowModel)list.get(i)).getBounds();  
      
      // A notes slot gets an 8-pixel tick that runs from 10 to 2 pixels left of the thumbnail, 3
      // pixels below its top.
      if (slot.isNotes()) {
        // draw line to top-left of thumbnail.
        g2.drawLine(bounds.x - margin,
                   bounds.y + pad,
                   bounds.x - 2,
                   bounds.y + pad);
      } else if (slot.hasMaster()) {
        // A slot with a master gets the same tick 3 pixels above the bottom, plus a vertical line
        // down through the gap: 22 pixels long with the default gap of 16.
        g2.drawLine(bounds.x - margin,
                    bounds.y + bounds.height - pad,
                    bounds.x - 2,
                    bounds.y + bounds.height - pad);        
        g2.drawLine(bounds.x - margin,
                    bounds.y + bounds.height - pad,
                    bounds.x - margin,
                    bounds.y + bounds.height + verticalGap + pad);
      }           
    }
    g.dispose();
  }
  
  @Override
  public void onShowEvent(ShapeChangeEvent evt) {
    ShowModel shape = evt.getShape();
    switch (evt.getType()) {
      // Type 1 adds a thumbnail for the shape. The selection is refreshed only when the document
      // view is not waiting and the panel is in slides mode.
      case 1:
        if (shape != null) {          
          putSlideView(shape, createSlideView(shape)); 
          relayout();          
          if (!context.getDocumentView().isWaiting() 
              && context.getCurrentState() == OutlineSlidesPanel.SLIDES_MODE) {
            updateSelection(); 
          }
        }
        break;
      case 2:
        // shape is checked for null before it is dereferenced.
        if (shape != null && shape.isLocked() && isHorizontalScroll()) {
          return;
        }
        // Type 2 removes the shape's thumbnail from the map chosen by its lock state, then
        // relayouts.
        if (shape != null) {
          removeSlideView(shape);
          relayout();
          
          if (!context.getDocumentView().isWaiting() 
              && context.getCurrentState() == OutlineSlidesPanel.SLIDES_MODE) {
            updateSelection(); 
          }
        }
        break;
      case 8:
        // Type 8 reapplies the fit zoom.
        applyDefaultZoom();      
        break;
      case 10:
        // Type 10 rebuilds auxViews from scratch; loadSlideViews also replaces the normal
        // thumbnails.
        auxViews.clear();
        loadSlideViews();
        relayout();
        if (context.getDocumentView().isShowing()) {
          updateSelection();
        }
        break;
      
      default:
        super.onShowEvent(evt);
        break;
    }
  }
    
  @Override
  public void scrollToFocus() {
    // Scrolling happens only in display modes 0 and 4, with layout enabled, in slides mode, with
    // an anchor set and a valid focus index.
    if (!((context.getDisplayMode() == 0) || 
          (context.getDisplayMode() == 4))) {
      return;
    }    
    if (!context.isLayoutEnabled()) {
      return;
    }

    if (context.getCurrentState() != OutlineSlidesPanel.SLIDES_MODE) {
      return;
    }
    
    // draw focus if it is in valid index range.
    if (this.anchorIndex != -1) {
      if (isValidIndex(this.focusIndex)) {
        SlideThumbnail view = getSlideView((ShowModel)context.getPageList().get(this.focusIndex));
        if (view == null)
          return;
        
        int listSize = context.getPageList().size();
        int boundY = 0;
       
        
        // For the last slide, scrolling is skipped only if the thumbnail is fully visible; for any
        // other slide, isOnScreen is enough.
        if (this.anchorIndex == listSize -1 ) {
          if ((context.getDisplayMode() == 0) || 
              (context.getDisplayMode() == 4)) {
            if ((isFullyVisible(view))) {
              return;
            }
          }
        } else {
          if ((context.getDisplayMode() == 0) || 
              (context.getDisplayMode() == 4)) {
            if (isOnScreen(view))
              return;
          }
        }
        // The target is half the vertical margin above the thumbnail, clamped to the bar's largest
        // value. Example: top 500 with margin 16 gives 492; a maximum of 1000 and a visible amount
        // of 600 clamp that to 400.
        boundY = view.getBounds().y - verticalMargin / 2;         
        int maxRange = container.getVerticalBar().getMaximum() - container.getVerticalBar().getVisibleAmount();
        if (boundY <= maxRange) {
          container.getVerticalBar().setValue(boundY);
        } else {
          container.getVerticalBar().setValue(maxRange); 
        }
      }           
    }
  }
  
  /**
   * Works like scrollToFocus but without the mode, layout and state checks, and it uses the
   * fully-visible test for every slide. In other display modes it always scrolls.
   */
  protected void scrollToSelected() {        
    // draw focus if it is in valid index range.
    if (this.anchorIndex != -1) {
      if (isValidIndex(this.focusIndex)) {
        SlideThumbnail view = getSlideView((ShowModel)context.getPageList().get(this.focusIndex));
        if (view == null)
          return;
        
        int boundY = 0;
        if ((context.getDisplayMode() == 0) || 
            (context.getDisplayMode() == 4))
          if ((isFullyVisible(view)))
            return;
        boundY = view.getBounds().y - verticalMargin / 2;         
        
        int maxRange = container.getVerticalBar().getMaximum() - container.getVerticalBar().getVisibleAmount();
        
        if (boundY <= maxRange) {
          container.getVerticalBar().setValue(boundY);
        } else {
          container.getVerticalBar().setValue(maxRange); 
        }
      }
    }
  }

  /**
   * Gets a thumbnail on the specified point
   * @param point the specified point to find
   * @return an object managing a thumbnail view, 
   * null if no thumbnail found
   */
  @Override
  public SlideThumbnail getSlideViewAt(Point point) {
    if (context.getPageList() == null)
      return null;
    // Copying keeps the caller's point from being shifted into layout coordinates.
    Point p = new Point(point.x, point.y);
    SlideThumbnail view = null;
    p.x += scrollX;
    p.y += scrollY;
    SlideThumbnail slideView = null;
    Rectangle region = null;

    Rectangle bounds = new Rectangle(0, 0, 0, 0);
    int count = context.getPageList().size();
    for (int i = 0; i < count; i++) {
      slideView = getSlideView((ShowModel)context.getPageList().get(i));
      if (slideView != null) {
        region = slideView.getBounds();
        // The hit area reaches 26 pixels to the left to include the number gutter, and the first
        // match wins.
        bounds.x = region.x - 26;
        bounds.y = region.y;
        bounds.width = region.width + 26;
        bounds.height = region.height;
        if (bounds.contains(p.x, p.y)) {
          view = slideView;
          break;
        }
        slideView = null;
        region = null;
      }
    }
    
    region = null;
    return view;
  }

  /**
   * Gets a thumbnail index on the specified point
   * @param point the specified point to find
   * @return the thumbnail index, -1 if the point lies above the first thumbnail
   */
  @Override
  public int getIndexAt(Point point) {    
    Point p = new Point(point.x, point.y);
    // A point that matches no area maps to the last index of the current map.
    int index = slideViews.size() - 1;
    int cx = p.x + scrollX;
    int cy = p.y + scrollY;
    // The band above the first thumbnail, spanning the full column width and verticalGap high,
    // returns -1.
    Rectangle bounds = new Rectangle(0, 0, horizontalMargin2 + 26 + thumbWidth + horizontalMargin2, verticalGap);
    
    if (bounds.contains(cx, cy)) {
      return -1;
    }
    
    Rectangle slideBounds = null;
    Rectangle region = new Rectangle(0, 0, 0, 0);
    ArrayList list = context.getPageList();
    int size = list.size();
   
    // Each slide claims its thumbnail plus gutter, a strip at x 0 to 10 on its rows, a strip right
    // of the thumbnail, and the gap band below it. A click between two thumbnails therefore
    // resolves to the upper one.
    for (int i = 0; i < size; i++) {
      slideBounds = getSlideView((ShowModel)list.get(i)).getBounds();
      // check whether thumbnail has clicked or not
      region.x = slideBounds.x - 26;
      region.y = slideBounds.y;
      region.width = slideBounds.width + 26;
      region.height = slideBounds.height;
      
      if (region.contains(cx, cy)) {
        index = i;
        break;
      }
      
      // check whether top-left RULER has clicked or not
      bounds.x = 0;
      bounds.y = region.y;
      bounds.width = horizontalMargin2;
      bounds.height = thumbHeight;
      if (bounds.contains(cx, cy)) {
        index = i;
        break;
      }
     
      // check whether top-right RULER has clicked or not      
      bounds.x = region.x + region.width;
      bounds.y = region.y;
      bounds.width = horizontalMargin2;
      bounds.height = thumbHeight;
      if (bounds.contains(cx, cy)) {
        index = i;
        break;
      }
      
      // check whether bottom RULER has clicked or not      
      bounds.x = 0;
      bounds.y = region.y + thumbHeight;
      bounds.width = horizontalMargin2 + 26 + thumbWidth + horizontalMargin2;
      bounds.height = verticalGap;
      
      if (bounds.contains(cx, cy)) {
        index = i;
        break;
      }
      slideBounds = null;
    }   
    
    return index;
  }
  
  @Override
  public SlideThumbnail getSlideView(ShowModel slide) {
    // Locked slides are looked up only in auxViews and other slides only in slideViewMap,
    // whichever map slideViews points at.
    if (slide.isLocked()) {
      if (auxViews.get(slide) == null) {
        return null;
      }
      return (SlideThumbnail) auxViews.get(slide);
    }
    
    if (slideViewMap.get(slide) == null) {
      return null;
    }
    return (SlideThumbnail) slideViewMap.get(slide);

  }
  
  @Override
  public int getVisibleRowCount() {
    int defVaule = 1;
    int rowHeight = thumbHeight + verticalGap;
    // Example: a height of 500 with 90-pixel thumbnails gives 500 / 106 = 4 rows. The result is
    // never less than 1.
    int rowCount = getSize().height / rowHeight;
    if (rowCount > defVaule) {
      return rowCount;
    }
    return defVaule;
  }
  
  /**
   * Resize events do nothing here.
   */
  @Override
  public void componentResized(ComponentEvent e) {
  }

  @Override
  public void componentMoved(ComponentEvent e) {
  }

  @Override
  public void componentShown(ComponentEvent e) {
  }

  @Override
  public void componentHidden(ComponentEvent e) {
  }
  
  /**
   * Updates zoom to extents of container
   */
  public void updateZoom() {
    int slidesZoom = 0;

    // Example: a fit of 25 maps to 100 and a fit of 5 maps to 21. A fit of 3 has no key and falls
    // back to 50, and a fit above the largest key becomes 100.
    int actualZoom = computeFitZoom();

    Integer slidesZoomInteger = (Integer)zoomFactors.get(new Integer(actualZoom));
    if (slidesZoomInteger == null) {
      ShowLog.warn("Can't find userZoomFactor at slides : actualZoom " + actualZoom);
      if (actualZoom > ((Integer)zoomLevels.get(zoomLevels.size()-1)).intValue()) {
        slidesZoom = 100;
      }
      else {
        slidesZoom = 50;
      }
    } else {
      slidesZoom = slidesZoomInteger.intValue();
    }

    // Key 0 maps to 0, which leaves the zoom unchanged.
    if (slidesZoom == 0) {
      return;
    } else if (slidesZoom > 100) {
      slidesZoom = 100;
    } else if (slidesZoom < 20) {
      slidesZoom = 20;      
    }
    
    // The view should be updated when the value of 'slidesZoom' is changed.
    int preZoom = zoomPercent;
    int preVersion = displayZoom;
    setZoom(slidesZoom);

    // With the same zoom and size, the previous percent is restored and only scroll and selection
    // are refreshed.
    if (preVersion == displayZoom && lastSize != null && lastSize.equals(getSize())) {
      setZoom(preZoom);
      scrollToFocus();
      onSelectionRequest();
      
    } else if (preVersion == displayZoom && lastSize != null && !lastSize.equals(getSize())) {
      // With the same zoom but a new size, modes 0 and 4 restore the old percent and recompute
      // bars and scroll.
      if ((getContext().getDisplayMode() == 0) ||
          (getContext().getDisplayMode() == 4)) {
        setZoom(preZoom);
        refreshSelectionScroll();
      } 
      
      scrollToFocus();
      onSelectionRequest();
    } else {
      // The zoom changed, so the new value goes to the note handler when this panel is the
      // document view and to onZoomChanged otherwise. On the first call lastSize is null, so this
      // branch always runs.
      if (context.getDocumentView() == this) 
        context.getNoteHandler().setValue(slidesZoom);
      else
        onZoomChanged(slidesZoom);
    } 
    lastSize = getSize();
  }
  
  public void zoomTo(int zoom) {
    setZoom(zoom);
    // The context is told the width needed at this zoom, scroll bar included, and the selection
    // task runs later on the event thread.
    context.setViewState(getWidthAtZoom(zoom) + ShowViewerUtils.getScrollBarWidth());
    SwingUtilities.invokeLater(new SlideSelectTask(this, zoom));
  }
  
  /**
   * Called when the document is changed.
   */
  @Override
  public void onDocumentChanged() {
    // The panel returns to the normal map before reloading, then applies the fit zoom.
    slideViews = slideViewMap;
    loadSlideViews();
    applyDefaultZoom(); 
  }
    
  protected void clearAuxViews() {
    Enumeration e = auxViews.keys();
    while (e.hasMoreElements()) {
      // removeSlideView picks the map by each slide's current lock state.
      removeSlideView((ShowModel)e.nextElement());
    }
  }
  
  /**
   * Resets the view
   */
  @Override
  public void reset() {
    super.reset();    
    clearAuxViews();    
  }
  
  protected void refreshSelectionScroll() {
    // The bars are updated even when there are no thumbnails, but scrolling and repainting need at
    // least one.
    container.updateScrollBars();
    if (slideViews.size() <= 0) {
      return;
    }
    scrollToSelected();
    repaint();
  }
  
  private void applyDefaultZoom() {
    // The zoom is applied only in modes 0 and 4, with layout enabled, in slides mode; the slide
    // state is updated in every case.
    boolean isNormal = (context.getDisplayMode() == 0) 
                       || (context.getDisplayMode() == 4);
    
    if (isNormal && !context.isLayoutEnabled()) {
      isNormal = false;
    }
    if (isNormal && context.getCurrentState() != OutlineSlidesPanel.SLIDES_MODE) {
      isNormal = false;
    }
    
    if (isNormal) {      
      int slidesZoom = 0;
      int actualZoom = computeFitZoom();

      Integer z = (Integer) zoomFactors.get(new Integer(actualZoom));
      if (z == null) {
        if (actualZoom > ((Integer)zoomLevels.get(zoomLevels.size()-1)).intValue()) {
          slidesZoom = 100;
        }
        else {
          slidesZoom = 50;
        }
        // On a table miss, the context is also told the width needed at the fallback zoom.
        context.setViewState(getWidthAtZoom(slidesZoom) + ShowViewerUtils.getScrollBarWidth());
      } else {
        slidesZoom = z.intValue();
      }
      setZoom(slidesZoom);
      relayout();
      context.getNoteHandler().setValue(slidesZoom);
      scrollToFocus();
      repaint();
    }
    
    context.setSlideState(context.getCurrentState());
  }

  /**
   * Computes the zoom at which a thumbnail fits into the visible area.
   */
  protected int computeFitZoom() {
    Dimension viewportRect = new Dimension(0, 0);
    
    // Both the panel size and the margins are converted at zoom 100 before subtracting. The
    // margins total 46 across (two 10-pixel margins and the gutter) and 32 down (two gaps).
    viewportRect.width =
        UnitConverter.twipsToZoomedPixels(100, this.getSize().width)
            - UnitConverter.twipsToZoomedPixels(100, horizontalMargin2 * 2 + 26);
    viewportRect.height =
        UnitConverter.twipsToZoomedPixels(100, this.getSize().height)
            - UnitConverter.twipsToZoomedPixels(100, verticalGap * 2);

    Dimension slideRect = new Dimension(0, 0);
    // The slide size is taken at quarter scale, from page setup or from the size for index 0 when
    // there is no document.
    if (this.getShowDocument() == null) {      
      slideRect.width = (int) (ShowViewerUtils.getSizeForIndex(0)[0] * 0.25f);
      slideRect.height = (int) (ShowViewerUtils.getSizeForIndex(0)[1] * 0.25f);
    } else {
      slideRect.width = (int) (this.getShowDocument().getPageSetup().getSlideSize().width * 0.25f);
      slideRect.height = (int) (this.getShowDocument().getPageSetup().getSlideSize().height * 0.25f);
    }

    // These give the percent of the quarter-size slide that fits in each direction. The smaller
    // one is scaled by 0.25 and rounded into a table key; for example, ranges of 100 and 80 give
    // 20.
    double xrange = (double) viewportRect.width / slideRect.width * 100.0;
    double yrange = (double) viewportRect.height / slideRect.height * 100.0;

    double perhapsSufficientZoom = Math.min(xrange, yrange) * 0.25;
    int actualZoom = (int) Math.rint(perhapsSufficientZoom);
    // A viewport smaller than the margins gives a negative value, which becomes 0, and the table
    // maps key 0 to zoom 0.
    if (perhapsSufficientZoom < 0) {
      actualZoom = 0;
    }
    
    return actualZoom;
  }

  public int getWidthAtZoom(int targetZoom) {
    // zoomPercent is switched temporarily to read the thumbnail width, then switched back, and 46
    // is added for the margins and gutter.
    int tmpZoom = zoomPercent;
    setZoom(targetZoom);
    int w = getThumbnailSize().width;
    int totalWidth = w
        + horizontalMargin2 * 2
        + 26;
    setZoom(tmpZoom);
    return totalWidth;
  }
  
  
  @Override
  public int getRowHeight() {
    // This row pitch is also the container's unit increment for the vertical bar.
    return verticalGap + thumbHeight;
  }
  
  @Override
  public void onFilterEvent(FilterEvent e) {
    // Views are rebuilt only while auxViews is empty.
    if (auxViews.size() == 0) {
      loadSlideViews();
      relayout();
    }
  }
}
