/*
 * Places a SlideSorterPanel, created in createView and registered in the viewer's component map,
 * beside a vertical bar, a horizontal bar and a navigator. It keeps the bars' ranges in step with
 * the panel's size and preferred size. The container is its own layout manager: layoutContainer
 * carves out the right and bottom strips, and the other layout callbacks do nothing or return a
 * fixed size. activate pushes the viewer's display mode into the panel before refreshing it and
 * scrolling to the focused slide.
 */
package com.tf.showviewer.documentview.slides;

import com.tf.showviewer.ui.ComponentRegistry;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.documentview.sorter.SorterPanel;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Container holding the slide sorter together with its scroll bars.
 */
public class SlideSorterContainer extends SorterPanel {
 
  public SlideSorterContainer(ShowViewContext viewer) {
    super(viewer);    
  }

  @Override
  protected void createView() {
    // The panel is built with this container so it can call back into updateScrollBars and reach
    // the bars.
    view = new SlideSorterPanel(this, viewer);
    viewer.getComponentMap().put(ComponentRegistry.slidesKey, view);
  }
  
  @Override
  protected void createScrollBars() {
    super.createScrollBars();
  }
  
  /**
   * Sets the view mode of the slide sorter.
   * @param mode the display mode.
   */
  public void setViewMode(int mode) {
    ((SlideSorterPanel)view).setViewMode(mode);
  }
  
  @Override
  public void activate() {
    ((SlideSorterPanel)view).setViewMode(viewer.getDisplayMode());
    view.refresh();
    view.scrollToFocus();    
  }
    
  @Override
  public void updateScrollBars() {
    Dimension viewSize = view.getSize();
    Rectangle visible = new Rectangle(0, 0, view.getWidth(), view.getHeight());
    // The union with the preferred size makes the range cover the whole laid-out column even when
    // the view is smaller. Both rectangles start at 0, so visible.x and visible.y stay 0.
    visible.add(new Rectangle(0, 0, view.getPreferredSize().width, view.getPreferredSize().height));
    // The horizontal extent is the width of the view.
    int extent = viewSize.width;
    int maxX = visible.width + visible.x;
    // Pull scroll x in to match extent if necessary.
    int scrollX =
      Math.max(visible.x, Math.min(maxX - extent, horizontalBar.getValue()));

    // Example: with a view 300 wide and a preferred width of 400, maxX is 400, and a bar value of
    // 250 is pulled back to 100 so the thumb never runs past the end.
    horizontalBar.setValues(scrollX, extent, visible.x, maxX);

    // An arrow step moves one thumbnail row, and a page step moves as many rows as fit in the
    // view.
    verticalBar.setUnitIncrement(view.getRowHeight());
    verticalBar.setBlockIncrement(view.getRowHeight() * view.getVisibleRowCount());

    extent = viewSize.height;
    int maxY = visible.height + visible.y;

    // Pull scroll y in to match extent if necessary.
    int scrollY =
      Math.max(visible.y, Math.min(maxY - extent, verticalBar.getValue()));

    verticalBar.setValues(scrollY, extent, visible.y, maxY);
  }
  
  @Override
  public void adjustmentValueChanged(AdjustmentEvent e) {
    super.adjustmentValueChanged(e);
  }
  
  /*
   * Registers this container on the vertical bar unless one is already registered.
   */
  public void addScrollListener() {
    // The check matches any SlideSorterContainer, not only this one, so a different container that
    // is already listening also prevents registration.
    boolean contain = false;    
    AdjustmentListener listeners[] = verticalBar.getAdjustmentListeners();
    for (int i = 0; i < listeners.length; i++) { 
      if (listeners[i] instanceof SlideSorterContainer) {
        contain = true;
        break;
      }
    }
        
    if (!contain) {
      verticalBar.addAdjustmentListener(this);
    }
  }
  
  /*
   * Removes all listeners from the vertical bar.
   */
  public void removeScrollListener() {
    // Listeners other than this container are dropped as well.
    AdjustmentListener listeners[] = verticalBar.getAdjustmentListeners();
    for (int i = 0; i < listeners.length; i++) {
      verticalBar.removeAdjustmentListener(listeners[i]);
    }
  }
  
  @Override
  public void layoutContainer(Container parent) {
    Dimension d = parent.getSize();
    int width = ShowViewerUtils.getScrollBarWidth();
    int height = ShowViewerUtils.getScrollBarWidth();
    
    // Example with a 16-pixel bar on a 500 by 400 parent: the view gets 484 by 384 and the
    // vertical bar sits at x 484. The navigator takes x 0 to 64 of the bottom strip, and the
    // horizontal bar takes the remaining 436 pixels.
    view.setBounds(0, 0, d.width - width, d.height - height);
    verticalBar.setVisible(true);
    verticalBar.setBounds(d.width - width, 0, width, d.height - height);
    horizontalBar.setBounds(width * 4, d.height - height, d.width - width * 4, height);
    navigator.setBounds(0, d.height - height, width * 4, height);
  }
  
  @Override
  public void addLayoutComponent(String name, Component comp) {

  }
  
  @Override
  public Dimension minimumLayoutSize(Container parent) {
    // The reported size is fixed and ignores the panel's preferred size.
    return new Dimension(10, 10);
  }

  @Override
  public Dimension preferredLayoutSize(Container parent) {
    return new Dimension(10, 10);
  }
  
  @Override
  public void removeLayoutComponent(Component comp) {

  }
  
  public int getWidthForZoom(int zoom) {
    if (view instanceof SlideSorterPanel) {
      // One scroll bar width is added for the vertical bar on the right. The method returns 0 when
      // view is not a SlideSorterPanel.
      return ((SlideSorterPanel)view).getWidthAtZoom(zoom) + ShowViewerUtils.getScrollBarWidth();
    } else {
      return 0;
    }
  }
  
  public SlideSorterPanel getSlideSorter() {
    return (SlideSorterPanel) view;
  }
}
