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

	public void invalidateLayout();
	public int getSelectedIndex();
	public int getZoomPercent();
	public void setZoomPercent(int zoomPercent);
	/**
	 * Each toDevice method pairs with a toLogical method that converts the other way.
	 */
	public Rectangle toDeviceRect(Rectangle rect);
	public Rectangle2D toDeviceRect(Rectangle2D rect);
	public Dimension toDeviceDimension(Dimension dim);
	public int toDeviceUnits(int value);
	public double toDeviceUnits(double value);
	public int toLogicalUnits(int value);
	public float toLogicalUnits(float value);
	public Rectangle toLogicalRect(Rectangle rect);
	/**
	 * DocumentView2 returns 96 here, the same dpi its zoom ratio uses.
	 */
	public int getDefaultDpi();
	
	/**
	 * Returns the shape view factory of the slide view.
	 * @param sv
	 */
	public ShapeViewFactory getShapeViewFactoryOf(SlideViewBase sv);
}
