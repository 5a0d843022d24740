package com.tf.showviewer.filter.xml;

import java.awt.geom.Rectangle2D;

import com.tf.drawing.EffectFormat;
import com.tf.drawing.ColorValue;
import com.tf.drawing.FillFormat;
import com.tf.drawing.FillStyle;
import com.tf.drawing.Shape2;

/**
 * Per-shape parse state: the shape, its bounds, its order, its styles, its lock flag and its crop
 * values.
 */
class ShapeInfo {

	/** Shape instance, this is main entity. **/
	Shape2 shape;

	/** Logical bounds. **/
	Rectangle2D.Double bounds;

	/** order of shape. **/
	int index;

	/**
	 * The handler that owns this info; it is fixed at construction.
	 */
	final PresentationHandler2 owner;

	FillFormat fill;
	FillStyle line;
	EffectFormat effect;

	// for locking effect of shape
	boolean locked;

	// crop values.
	int left;
	/**
	 * Crop values are ints that default to zero; nothing here checks their range.
	 */
	int top;
	int right;
	int bottom;

	/**
	 * New info starts unlocked, with null bounds and styles and zero crops until they are set.
	 */
	public ShapeInfo(PresentationHandler2 handler, Shape2 shape) {
		owner = handler;
		locked = false;
		setShape(shape);
	}

	/**
	 * Gets shape instance.
	 * 
	 * @return shape instance.
	 */
	public Shape2 getShape() {
		return shape;
	}

	/**
	 * Sets shape instance.
	 * 
	 * @param shape - target shape instance.
	 */
	public void setShape(Shape2 shape) {
		// Replaces the shape reference only; bounds, styles and crops set earlier stay as they
		// are.
		this.shape = shape;
	}

	/**
	 * Gets logical bounds.
	 * 
	 * @return bounds - logical bounds.
	 */
	public Rectangle2D.Double getChildBounds() {
		return bounds;
	}

	/**
	 * Sets logical bounds.
	 * 
	 * @param bounds - logical bounds.
	 */
	public void setChildBounds(Rectangle2D.Double bounds) {
		// Keeps the given rectangle itself, so changes made to it later show through getBounds.
		this.bounds = bounds;
	}

	/**
	 * Gets association shape order.
	 * 
	 * @return the order shape order.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Set association shape order.
	 * 
	 * @param index - the order shape order.
	 */
	public void setIndex(int index) {
		// No range check is made; the caller gives the order.
		this.index = index;
	}

	/**
	 * Gets the left crop.
	 * 
	 * @return left - crop factor.
	 */
	public int getStartShape() {
		return left;
	}

	/**
	 * Sets the left crop.
	 * 
	 * @param left - crop factor.
	 */
	public void setStartShapeIndex(int left) {
		this.left = left;
	}

	/**
	 * Gets the top crop.
	 * 
	 * @return the top crop factor.
	 */
	public int getStartSite() {
		return top;
	}

	/**
	 * Sets the top crop.
	 * 
	 * @param top - the top crop factor.
	 */
	public void setStartSite(int top) {
		this.top = top;
	}

	/**
	 * Gets the right crop.
	 * 
	 * @return the right crop factor.
	 */
	public int getEndShape() {
		return right;
	}

	/**
	 * Sets the right crop.
	 * 
	 * @param right - the right crop factor.
	 */
	public void setEndShapeIndex(int right) {
		this.right = right;
	}

	/**
	 * Gets the bottom crop.
	 * 
	 * @return the bottom crop factor.
	 */
	public int getEndSite() {
		return bottom;
	}

	/**
	 * Sets the bottom crop.
	 * 
	 * @param bottom - the bottom crop factor.
	 */
	public void setEndSite(int bottom) {
		this.bottom = bottom;
	}

	/**
	 * Gets fill style of shape.
	 * 
	 * @return fill style.
	 */
	public FillFormat getFill() {
		return fill;
	}

	/**
	 * Sets fill style.
	 * 
	 * @param fill - fill style.
	 */
	public void setFill(FillFormat fill) {
		// May be null. Null is also the value until it is set.
		this.fill = fill;
	}

	/**
	 * Sets a solid fill of the colour (a fill read for a group, which its children may take).
	 */
	public void setFill(ColorValue color) {
		FillFormat solid = new FillFormat();
		solid.setFilled(true);
		solid.setColor(color);
		setFill(solid);
	}

	/**
	 * Gets line style.
	 * 
	 * @return line style.
	 */
	public FillStyle getLine() {
		return line;
	}

	/**
	 * Sets line style.
	 * 
	 * @param line - line style.
	 */
	public void setLine(FillStyle line) {
		this.line = line;
	}

	/**
	 * Gets effect style.
	 * 
	 * @return effect style.
	 */
	public EffectFormat getEffect() {
		return effect;
	}

	/**
	 * Sets effect style.
	 * 
	 * @param effect - effect style.
	 */
	public void setEffect(EffectFormat effect) {
		this.effect = effect;
	}

	/**
	 * Returns lock and unlock state of shape.
	 * 
	 * @return if true is locked shape otherwise false.
	 */
	public boolean isGroupFill() {
		return locked;
	}

	/**
	 * Sets lock and unlock state of shape.
	 * 
	 * @param locked - makes locked.
	 */
	public void setGroupFill(boolean locked) {
		// Only stores the flag; whatever honors the lock reads it through isLocked.
		this.locked = locked;
	}

}
