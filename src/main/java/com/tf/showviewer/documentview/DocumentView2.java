/*
 * Base Swing panel for views that show a presentation at a zoom. It maps model lengths to device
 * pixels and back, steps the zoom through a sorted list of preset values, and answers page count
 * and page number from the document reached through its ShowViewContext. The length conversions
 * convert with UnitConverter(value, 2, 4) and then multiply by zoomPercent/100 times 96/72, and
 * the inverse conversions undo these steps in reverse order, so zoomPercent is the state they
 * share. Subclasses supply the preferred size, setZoom and the offsets; the TabExpander methods
 * forward to these conversions.
 */
package com.tf.showviewer.documentview;

import com.tf.drawing.IShapeViewFactory;
import com.tf.drawing.util.GeometryUtils;
import com.tf.showviewer.IShowApplication;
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
public abstract class DocumentView2 extends JPanel implements DocumentView, DocumentViewModel, TabExpander {

	/** host of this view */
	protected ShowViewContext context;
	
	/** zoom percent. */
	protected int zoomPercent;

	/** zoom the view shows its contents at; views that show thumbnails keep a quarter of the zoom here. */
	protected int displayZoom;
	
	/** True if this view is waiting */
	protected boolean waiting;
	
	/**
	 * @param host
	 */
	public DocumentView2(ShowViewContext host) {
    this.context = host;
  }
	
	/**
	 * Returns host.
	 */
	public ShowViewContext getContext() { return context; }
	

	/**
	 * Get Showdocument
	 * @return Showdocument
	 */
	public Presentation getShowDocument() {
  	// A missing document controller yields null, which getPageSize, getPageCount and getPageNumber
  	// each check before using the document.
  	if(context.getApplication().getDocumentController() == null)
  		return null;
  	else
  		return context.getApplication().getDocumentController().getDocument();
	}

  /**
   * @return zoom percent. 
   */
  public int getZoom() {
  	return zoomPercent;
  }

  /**
   * get zoom percent.
   * @return zoom percent.
   */
  public int getZoomPercent() {
    return zoomPercent;
  }
  
  protected Dimension getPageSize() { 
  	Dimension defaultSize = null;
  	Dimension ret = null;
  	// Without a document, it falls back to the size that ShowViewerUtils gives for index 0, scaled
  	// like a real page.
  	if(getShowDocument() == null) {
  		int[] size =ShowViewerUtils.getSizeForIndex(0);
  		defaultSize = new Dimension(size[0], size[1]);
  		ret = scaleSize(defaultSize);
  	} else {
  		ret = scaleSize(getShowDocument().getPageSetup().getSize());
  	}
  	return ret;
  }
  
  public Rectangle toViewRect(Rectangle rect) {
  	return GeometryUtils.createRectangle(toViewLength(rect.x),
    										toViewLength(rect.y),
    										toViewLength(rect.width),
    										toViewLength(rect.height));
  }
  
  public Rectangle2D toDeviceRect(Rectangle2D rect) {
  	return GeometryUtils.createRectangle2D(toViewCoord(rect.getX()),
    										toViewCoord(rect.getY()),
    										toViewCoord(rect.getWidth()),
    										toViewCoord(rect.getHeight()));
  }
  
  /**
   * Scales a model size to device pixels at the zoom the view shows its contents at (a quarter
   * of the zoom in the thumbnail views).
   */
  public Dimension getPointSize(Dimension dim) {
  	// Reads displayZoom rather than zoomPercent; at displayZoom 75 the ratio is 0.75 * 96 / 72 =
  	// 1.0, so the converted size is only rounded.
  	double ratio = (displayZoom/100.d) * 96d / 72d;
  	return new Dimension((int) Math.round(UnitConverter.convertDouble(dim.width, 2, 4) * ratio),
  			(int) Math.round(UnitConverter.convertDouble(dim.height, 2, 4) * ratio));
  }
  
  public Dimension scaleSize(Dimension dim) {
  	return new Dimension(
  			toViewLength(dim.width),
  			toViewLength(dim.height));
  }
  
  public int toViewLength(int value) {
  	// At zoomPercent 150 the ratio is 1.5 * 96 / 72 = 2.0, so a converted length of 10 becomes 20
  	// pixels.
  	double ratio = (zoomPercent/100.d) * 96d / 72d;
  	return (int) Math.round(UnitConverter.convertDouble(value, 2, 4) * ratio);
  }
  
  public double toViewCoord(double value) {
  	double ratio = (zoomPercent/100.d) * 96d / 72d;
  	return UnitConverter.convertDouble(value, 2, 4) * ratio;
  }
  
  public int toModelLength(int value) {
  	double ratio = (zoomPercent/100.d) * 96d / 72d;
  	// Inverse of toViewLength: divides by the same ratio first, then converts from unit 4 back to
  	// unit 2; zoomPercent must be nonzero or the ratio is zero.
  	return (int) Math.round(UnitConverter.convertDouble(value / ratio, 4, 2));
  }
  
  public float toLogicalUnits(float value) {
  	float ratio = (zoomPercent/100f) * 96f / 72f;
  	return UnitConverter.convertFloat(value / ratio, 4, 2);
  }
  
  public Rectangle scaleRect(Rectangle rect) {
  	// Each edge is converted separately and the size is taken from the difference, so the width
  	// and height round consistently with the edges, and abs keeps them positive if the input width
  	// or height is negative.
  	int left, top, right, bottom;
  	left = toModelLength(rect.x);
  	top = toModelLength(rect.y);
  	right = toModelLength(rect.x + rect.width);
  	bottom = toModelLength(rect.y + rect.height);
  	return new Rectangle(left, top,
  			Math.abs(right-left), Math.abs(bottom-top));
  }
  
  public int toTwipsFromPixels(int value) {
  	// Uses long arithmetic so the product cannot overflow int before dividing; the factor is 7200
  	// / 1440, so 3 becomes 15.
  	return UnitConverter.roundedQuotient(value * 72L * 100L, 1440d);
  }
  
  public int toTwipsFromMillimeters(int value) {
  	return UnitConverter.roundedQuotient(value * 1440L, 72d * 100L);
  }
  
  public int toHundredthsFromTwips(int value) {
  	return UnitConverter.roundedQuotient(value * 100L, 1440d);
  }
  
  /**
   * The factor is 1440 / 100, so 5 becomes 72.
   */
  public int toTwipsFromHundredths(int value) {
  	return UnitConverter.roundedQuotient(value * 1440L, 100d);
  }
  
  public int toHundredthsFromTwipsMm(int value) {
  	return UnitConverter.roundedQuotient(value * 254L, 1440d);
  }
  
  public int toTwipsFromHundredthsMm(int value) {
  	return UnitConverter.roundedQuotient(value * 1440L, 254d);
  }
    
  /////////////////////////////////////////////////////////////////////
  ////  View type checker methods
  /////////////////////////////////////////////////////////////////////
  
  public boolean isSlideView() { return false; }
  /**
   * These flags return false here; zoomIn, zoomOut and getZoomValues read the outline, notes and
   * sorter flags to decide whether those views step through the zoom list.
   */
  public boolean isOutlineView() { return false; }
  public boolean isNotesView() { return false; }
  public boolean isSorterView() { return false; }
  public boolean isMasterView() { return false; }
  public boolean isHandoutView() { return false; }
  
  /**
   * Subclasses returning true must also implement ZoomableDocumentView, since zoomIn, zoomOut
   * and getZoomValues cast this to it.
   */
  public boolean supportsFitZoom() { return this instanceof ZoomableDocumentView; }
	
  public boolean isPrintView() { return false; }
	
  public abstract Dimension getPreferredSize();
  
  public abstract void setZoom(int zoomPercent);
  
  /**
   * select next index.
   */
  public void zoomIn() {
    // Only the view that the context reports as its current document view reacts; for any other
    // view the call does nothing.
    if (context.getDocumentView() != this) {
      return;
    }
    
    LinkedList zoomValues = getZoomValues();
    
    // The current zoom is added when it is not a preset, so indexOf can find it; with presets 50,
    // 75, 100 and zoom 80, the sorted list is 50, 75, 80, 100 and the next index picks 100.
    if (!zoomValues.contains(new Integer(getZoom()))) {
      zoomValues.add(new Integer(getZoom()));
    }
    
    Collections.sort(zoomValues);
    int index = zoomValues.indexOf(new Integer(getZoom())) + 1;
    
    if (supportsFitZoom()) {
      ZoomableDocumentView view = (ZoomableDocumentView) this;
      
      if (index < zoomValues.size()) {
      	int next = ((Integer) zoomValues.get(index)).intValue();
      	// Reaching the fit zoom goes through context.setActiveView instead of setting a number
      	// through the note handler.
      	if(next == view.getFitZoom()) {
      		context.setActiveView(this);
      	} else {
        	context.getNoteHandler().setValue(next);
      	}
      }
    } else if (isOutlineView() || isNotesView() || isSorterView()) {
      if (index < zoomValues.size()) {
        int next = ((Integer) zoomValues.get(index)).intValue();
        context.getNoteHandler().setValue(next);
      }
    }
  }
  
  /**
   * select previous index.
   */
  public void zoomOut() {
    if (context.getDocumentView() != this) {
      return;
    }
    
    LinkedList zoomValues = getZoomValues();
    
    if (!zoomValues.contains(new Integer(getZoom()))) {
      zoomValues.add(new Integer(getZoom()));
    }
    
    Collections.sort(zoomValues);
    
    // When the current zoom is already the smallest value, the index is -1 and nothing changes.
    int index = zoomValues.indexOf(new Integer(getZoom())) - 1;
    if (supportsFitZoom()) {
      ZoomableDocumentView view = (ZoomableDocumentView) this;
      if (index >= 0) {
      	int next = ((Integer) zoomValues.get(index)).intValue();
      	if(next == view.getFitZoom()) {
      		context.setActiveView(this);
      	} else {
        	context.getNoteHandler().setValue(next);
      	}
      }
    } else if (isOutlineView() || isNotesView() || isSorterView()) {
      if (index >= 0) {
        int next = ((Integer) zoomValues.get(index)).intValue();
        context.getNoteHandler().setValue(next);
      }
    }
  }
  
  /**
   * Returns the sorted zoom values that apply to this view.
   */
  private LinkedList getZoomValues() {
    LinkedList zoomValues = new LinkedList();
    
    if (supportsFitZoom()) {
      ZoomableDocumentView view = (ZoomableDocumentView) this;
      
      for (int index = 0; index < SVSZoomComboBox.aZoom.length; ++index) {
        // Preset entries are strings, so a non-numeric entry would throw NumberFormatException
        // here.
        int value = Integer.parseInt(SVSZoomComboBox.aZoom[index]);
        zoomValues.add(new Integer(value));
      }
      
      for (int index = 0; index < SVSZoomComboBox.bZoom.length; ++index) {
        int value = Integer.parseInt(SVSZoomComboBox.bZoom[index]);
        zoomValues.add(new Integer(value));
      }
      
      int waitValue = view.getFitZoom();
        
      // A fit zoom of -1 is left out, and it is added only once even if it equals a preset.
      if (waitValue != -1 && !zoomValues.contains(new Integer(waitValue))) {
        zoomValues.add(new Integer(waitValue));
      }
    } else if (isOutlineView() || isNotesView() || isSorterView()) {
      
      
      // Outline, notes and sorter views step only through the bZoom presets; any other view gets
      // an empty list.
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
  public abstract int getOffsetX();
  
  /**
   * get page height.
   */
  public abstract int getOffsetY();
  
  /**
   * get view width.
   */
  public abstract int getScrollX();
  
  /**
   * get view height.
   */
  public abstract int getScrollY();

  public void onActivate() { }
  public void onDeactivate() { }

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
    // While the view is waiting, any requested cursor is replaced by ShowViewerUtils.textCursor;
    // setWaiting does not change the cursor itself, so the swap only shows on the next setCursor
    // call.
    if(this.isWaiting()){
      cursor = ShowViewerUtils.textCursor;      
    }
    
    super.setCursor(cursor);
  }
  
  public void onDocumentChanged() { }

  public void refresh() {
  }
  
  public int getResolution() {
    // This fixed 96 is the same factor used in the 96 / 72 zoom ratios above.
    return 96;
  }

  public float pointsToPixels(float points) {
    // Converts at 96 pixels per 72 points, so 72 points give 96 pixels.
    return 96.0F * points / 72F;
  }
    
	/**
   * Returns the shape view factory for the given slide view.
   * @param slideView
   */
  public IShapeViewFactory getShapeViewFactoryOf(SlideViewBase slideView){
  	return getContext().getApplication().getShapeViewFactoryOf(slideView);
  }

  public IShowApplication getApplication() {
    return context.getApplication();
  }

  /**
   * Returns the number of slides of the document.
   */
  public int getPageCount() {
    return getShowDocument() == null ? 0 : getShowDocument().getSlideCount();
  }

  /**
   * Returns the number (1-based) of the selected slide, or 0 when none is selected.
   */
  public int getPageNumber() {
    if (getShowDocument() == null || context.getDocument() == null) {
      return 0;
    }
    // The selected slide comes from the context, and its zero-based index in the document gets one
    // added.
    return getShowDocument().indexOfShape(context.getDocument()) + 1;
  }

  /**
   * Applies a new zoom to the view.
   */
  public void onZoomChanged(int newValue) {
    setZoom(newValue);
  }

  /**
   * Rebuilds the views of the slides.
   */
  public void reloadViews() {
  }

  /**
   * Returns the size of one page at the current zoom.
   */
  protected Dimension getThumbnailSize() {
    // Thumbnails use the full page size at the current zoom unless a subclass overrides this.
    return getPageSize();
  }

  public boolean isScrollable() { return false; }
  public boolean isZoomable() { return false; }
  public boolean isMultiSelectable() { return false; }

  /**
   * Releases the resources of this view; subclasses add their own.
   */
  public void release() {
  }

  public void dispose() {
    release();
  }

  public void reset() {
  }

  public void onClose() {
  }

  /////////////////////////////////////////////////////////////////////
  ////  TabExpander
  /////////////////////////////////////////////////////////////////////

  public int getDpi() {
    return getResolution();
  }

  public int getTabWidth(int width) {
    // A tab width in view pixels is converted back to model length through toModelLength.
    return unscale(width);
  }

  public int scale(int value) {
    return toViewLength(value);
  }

  public int unscale(int value) {
    return toModelLength(value);
  }

  public int toDevice(int value) {
    return toViewLength(value);
  }

  public float toLogical(float value) {
    return toLogicalUnits(value);
  }

  public double toView(double value) {
    return toViewCoord(value);
  }

  public float toModel(float value) {
    // toModel and toLogical both map to toLogicalUnits, so they give identical results.
    return toLogicalUnits(value);
  }

}
