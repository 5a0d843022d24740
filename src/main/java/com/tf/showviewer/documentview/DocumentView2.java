package com.tf.showviewer.documentview;

import com.tf.drawing.IShapeViewFactory;
import com.tf.drawing.util.GeometryUtils;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.slideview.SlideViewBase;
import com.tf.showviewer.text.TabExpander;
import com.tf.showviewer.ui.SVSZoomComboBox;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.util.ShowViewerUtils;
import com.tf.showviewer.util.UnitConverter;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Collections;
import java.util.LinkedList;

import javax.swing.JPanel;

/**
 * DocumentView
 * 
 */
public abstract class DocumentView2 extends JPanel implements DocumentView, PageSizeProvider, TabExpander {

	/** host of this view */
	protected ShowViewContext host;
	
	/** selected index */
	protected int selectedIndex;
  
	/** zoom percent. */
	protected int zoomPercent;
	
	/** True if this view is waiting */
	protected boolean waiting;
	
	/**
	 * @param host
	 */
	public DocumentView2(ShowViewContext host) {
    this.host = host;
  }
	
	/**
	 * Returns host.
	 */
	public ShowViewContext getHost() { return host; }
	

	/**
	 * Get Showdocument
	 * @return Showdocument
	 */
	public Presentation getShowDocument() {
  	// Null when the application has no document controller; otherwise the controller's current
  	// document.
  	if(host.getApplication().getDocumentController() == null)
  		return null;
  	else
  		return host.getApplication().getDocumentController().getDocument();
	}

  /**
   * @return selected index. 
   */
  public int getSelectedIndex() {
  	return selectedIndex;
  }

  /**
   * get zoom percent.
   * @return zoom percent.
   */
  public int getZoomPercent() {
    return zoomPercent;
  }
  
  protected Dimension getPageSize() { 
  	Dimension nogDim = null;
  	Dimension ret = null;
  	// With no document, the size for index 0 from ShowViewerUtils is used.
  	if(getShowDocument() == null) {
  		int[] size =ShowViewerUtils.getSizeForIndex(0);
  		nogDim = new Dimension(size[0], size[1]);
  		ret = toDeviceDimension(nogDim);
  	} else {
  		ret = toDeviceDimension(getShowDocument().getPageSetup().getSize());
  	}
  	return ret;
  }
  
  public Rectangle toDeviceRect(Rectangle rect) {
  	return GeometryUtils.createRectangle(toDeviceUnits(rect.x),
    										toDeviceUnits(rect.y),
    										toDeviceUnits(rect.width),
    										toDeviceUnits(rect.height));
  }
  
  public Rectangle2D toDeviceRect(Rectangle2D rect) {
  	return GeometryUtils.createRectangle2D(toDeviceUnits(rect.getX()),
    										toDeviceUnits(rect.getY()),
    										toDeviceUnits(rect.getWidth()),
    										toDeviceUnits(rect.getHeight()));
  }
  
  public Dimension toDeviceDimension(Dimension dim) {
  	return new Dimension(
  			toDeviceUnits(dim.width),
  			toDeviceUnits(dim.height));
  }
  
  public int toDeviceUnits(int value) {
  	// At 100% zoom the ratio is 96/72, about 1.333; at 150% it is exactly 2.0.
  	double ratio = (zoomPercent/100.d) * 96d / 72d;
  	return (int) Math.round(UnitConverter.convertDouble(value, 2, 4) * ratio);
  }
  
  public double toDeviceUnits(double value) {
  	double ratio = (zoomPercent/100.d) * 96d / 72d;
  	return UnitConverter.convertDouble(value, 2, 4) * ratio;
  }
  
  public int toLogicalUnits(int value) {
  	double ratio = (zoomPercent/100.d) * 96d / 72d;
  	// Divides by the ratio before converting back, so zoomPercent must be nonzero. The result is
  	// rounded to the nearest int.
  	return (int) Math.round(UnitConverter.convertDouble(value / ratio, 4, 2));
  }
  
  public float toLogicalUnits(float value) {
  	float ratio = (zoomPercent/100f) * 96f / 72f;
  	return UnitConverter.convertFloat(value / ratio, 4, 2);
  }
  
  public Rectangle toLogicalRect(Rectangle rect) {
  	int left, top, right, bottom;
  	left = toLogicalUnits(rect.x);
  	top = toLogicalUnits(rect.y);
  	// The edges are converted rather than the width and height, so the rounded size matches the
  	// rounded edges. Math.abs keeps the size non-negative.
  	right = toLogicalUnits(rect.x + rect.width);
  	bottom = toLogicalUnits(rect.y + rect.height);
  	return new Rectangle(left, top,
  			Math.abs(right-left), Math.abs(bottom-top));
  }
  
  public int toTwipsFromPixels(int value) {
  	// The multiplication is done in long so large values do not overflow int. For example, 3 gives
  	// 3 * 7200 / 1440 = 15.
  	return UnitConverter.roundedQuotient(value * 72L * 100L, 1440d);
  }
  
  public int toTwipsFromMillimeters(int value) {
  	// 10 gives 10 * 1440 / 7200 = 2.
  	return UnitConverter.roundedQuotient(value * 1440L, 72d * 100L);
  }
  
  public int toHundredthsFromTwips(int value) {
  	// 1440 gives 100.
  	return UnitConverter.roundedQuotient(value * 100L, 1440d);
  }
  
  public int toTwipsFromHundredths(int value) {
  	// 100 gives 1440.
  	return UnitConverter.roundedQuotient(value * 1440L, 100d);
  }
  
  public int toHundredthsFromTwipsMm(int value) {
  	// 1440 gives 254.
  	return UnitConverter.roundedQuotient(value * 254L, 1440d);
  }
  
  public int toTwipsFromHundredthsMm(int value) {
  	// 254 gives 1440.
  	return UnitConverter.roundedQuotient(value * 1440L, 254d);
  }
    
  /////////////////////////////////////////////////////////////////////
  ////  View type checker methods
  /////////////////////////////////////////////////////////////////////
  
  public boolean isSlideView() { return false; }
  public boolean isOutlineView() { return false; }
  public boolean isNotesView() { return false; }
  public boolean isSorterView() { return false; }
  public boolean isMasterView() { return false; }
  public boolean isHandoutView() { return false; }
  
  /**
   * Subclasses returning true must also implement WaitableView, since selectNext, selectPrevious
   * and getZoomValues cast this to it.
   */
  public boolean isWaitableView() { return false; }
	
  public boolean isPrintView() { return false; }
	
  public abstract Dimension getPreferredSize();
  
  public abstract void setZoomPercent(int zoomPercent);
  
  /**
   * select next index.
   */
  public void selectNext() {
    // Only the host's current document view reacts.
    if (host.getDocumentView() != this) {
      return;
    }
    
    LinkedList zoomValues = getZoomValues();
    
    // The current index is added if missing so that indexOf finds it. The list is then sorted
    // again to keep it ordered.
    if (!zoomValues.contains(new Integer(getSelectedIndex()))) {
      zoomValues.add(new Integer(getSelectedIndex()));
    }
    
    Collections.sort(zoomValues);
    int index = zoomValues.indexOf(new Integer(getSelectedIndex())) + 1;
    
    if (isWaitableView()) {
      WaitableView view = (WaitableView) this;
      
      // Nothing happens when the current index is already the largest value. Stepping onto the
      // waiting index activates this view instead of passing the value to the note handler.
      if (index < zoomValues.size()) {
      	int next = ((Integer) zoomValues.get(index)).intValue();
      	if(next == view.getWaitingIndex()) {
      		host.setActiveView(this);
      	} else {
        	host.getNoteHandler().setValue(next);
      	}
      }
    } else if (isOutlineView() || isNotesView() || isSorterView()) {
      // For outline, notes and sorter views the next value goes straight to the note handler.
      // Other views do nothing.
      if (index < zoomValues.size()) {
        int next = ((Integer) zoomValues.get(index)).intValue();
        host.getNoteHandler().setValue(next);
      }
    }
  }
  
  /**
   * select previous index.
   */
  public void selectPrevious() {
    if (host.getDocumentView() != this) {
      return;
    }
    
    LinkedList zoomValues = getZoomValues();
    
    if (!zoomValues.contains(new Integer(getSelectedIndex()))) {
      zoomValues.add(new Integer(getSelectedIndex()));
    }
    
    Collections.sort(zoomValues);
    
    int index = zoomValues.indexOf(new Integer(getSelectedIndex())) - 1;
    if (isWaitableView()) {
      WaitableView view = (WaitableView) this;
      // Nothing happens when the current index is already the smallest value.
      if (index >= 0) {
      	int next = ((Integer) zoomValues.get(index)).intValue();
      	if(next == view.getWaitingIndex()) {
      		host.setActiveView(this);
      	} else {
        	host.getNoteHandler().setValue(next);
      	}
      }
    } else if (isOutlineView() || isNotesView() || isSorterView()) {
      if (index >= 0) {
        int next = ((Integer) zoomValues.get(index)).intValue();
        host.getNoteHandler().setValue(next);
      }
    }
  }
  
  /**
   * Returns the sorted zoom values that apply to this view.
   */
  private LinkedList getZoomValues() {
    LinkedList zoomValues = new LinkedList();
    
    if (isWaitableView()) {
      WaitableView view = (WaitableView) this;
      
      for (int index = 0; index < SVSZoomComboBox.aZoom.length; ++index) {
        // Entries must be decimal integer strings, or Integer.parseInt throws
        // NumberFormatException.
        int value = Integer.parseInt(SVSZoomComboBox.aZoom[index]);
        zoomValues.add(new Integer(value));
      }
      
      for (int index = 0; index < SVSZoomComboBox.bZoom.length; ++index) {
        int value = Integer.parseInt(SVSZoomComboBox.bZoom[index]);
        zoomValues.add(new Integer(value));
      }
      
      int waitValue = view.getWaitingIndex();
        
      // -1 means there is no waiting index and is not added. A waiting index already in the list
      // is not added twice.
      if (waitValue != -1 && !zoomValues.contains(new Integer(waitValue))) {
        zoomValues.add(new Integer(waitValue));
      }
    } else if (isOutlineView() || isNotesView() || isSorterView()) {
      
      
      // Outline, notes and sorter views use only bZoom. Any other view gets an empty list.
      for (int index = 0; index < SVSZoomComboBox.bZoom.length; ++index) {
        int value = Integer.parseInt(SVSZoomComboBox.bZoom[index]);
        zoomValues.add(new Integer(value));
      }
    }
    
    Collections.sort(zoomValues);
    return zoomValues;
  }

  /**
   * get page width.
   */
  public abstract int getPageWidth();
  
  /**
   * get page height.
   */
  public abstract int getPageHeight();
  
  /**
   * get view width.
   */
  public abstract int getViewWidth();
  
  /**
   * get view height.
   */
  public abstract int getViewHeight();

  public abstract void onActivate();
  public abstract void onDeactivate();

  /**
   * Set waiting attribute.
   */
  public void setWaiting(boolean b) {
    waiting = b;
  }
  
  /**
   * Returns if this is in waiting.
   */
  public boolean isWaiting() {
    return waiting;
  }
  
  public void setCursor(Cursor cursor){
    // While waiting, every requested cursor is replaced by ShowViewerUtils.textCursor.
    if(this.isWaiting()){
      cursor = ShowViewerUtils.textCursor;      
    }
    
    super.setCursor(cursor);
  }
  
  public abstract void invalidateLayout();

  public void refresh() {
  }
  
  public int getDefaultDpi() {
    return 96;
  }

  public float pointsToPixels(float points) {
    // 72 points give 96 pixels, matching getDefaultDpi.
    return 96.0F * points / 72F;
  }
    
	/**
   * Returns the shape view factory for the given slide view.
   * @param slideView
   */
  public ShapeViewFactory getShapeViewFactoryOf(SlideViewBase slideView){
  	return getHost().getApplication().getShapeViewFactoryOf(slideView);
  }

}
