package com.tf.showviewer.documentview;

import com.tf.drawing.IShapeViewFactory;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.slideview.SlideViewBase;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * DocumentView
 *
 */
public interface DocumentView {
	
	public Presentation getShowDocument();

	public void onDocumentChanged();
	public int getZoom();
	public int getZoomPercent();
	public void setZoom(int zoomPercent);
	/**
	 * Each toDevice method pairs with a toLogical method that converts the other way.
	 */
	public Rectangle toViewRect(Rectangle rect);
	public Rectangle2D toDeviceRect(Rectangle2D rect);
	public Dimension scaleSize(Dimension dim);
	public int toViewLength(int value);
	public double toViewCoord(double value);
	public int toModelLength(int value);
	public float toLogicalUnits(float value);
	public Rectangle scaleRect(Rectangle rect);
	/**
	 * DocumentView2 returns 96 here, the same dpi its zoom ratio uses.
	 */
	public int getResolution();
	
	/**
	 * Returns the shape view factory of the slide view.
	 * @param sv
	 */
	public IShapeViewFactory getShapeViewFactoryOf(SlideViewBase sv);

	/**
	 * Returns the number of pages (slides) of the shown document.
	 */
	public int getPageCount();

	/**
	 * Returns the number (1-based) of the page shown or selected in this view.
	 */
	public int getPageNumber();
}
