package com.tf.showviewer.filter.xml;

import java.util.ArrayList;

import com.tf.showviewer.util.UnitConverter;

/**
 * Context for group shape's children list.
 */
class ChildListState {

	/** ArrayList of child items. **/
	private ArrayList items;

	/** coordinate scale for group child. **/
	private int scale;

	/**
	 * The handler that owns this state; it is fixed at construction.
	 */
	final PresentationHandler2 owner;

	/**
	 * Starts with an empty item list, so getItems never returns null unless setItems is given
	 * null.
	 */
	ChildListState(PresentationHandler2 handler) {
		owner = handler;
		items = new ArrayList();
	}

	/**
	 * Gets child items.
	 * 
	 * @return ArrayList of child items.
	 */
	public ArrayList getItems() {
		return items;
	}

	/**
	 * Sets child items.
	 * 
	 * @param items - ArrayList of child items.
	 */
	public void setItems(ArrayList items) {
		// Stores the given list itself and does not copy it, so the caller and this state share
		// changes.
		this.items = items;
	}

	/**
	 * Gets scale factor of child group shapes.
	 * 
	 * @return the scale factor of child group shapes.
	 */
	public int getScale() {
		return scale;
	}

	/**
	 * Set scale factor of child group shapes, the value is converted before it is stored.
	 * 
	 * @param scale is scale factor of child group shapes.
	 */
	public void setScale(int scale) {
		// The stored scale is the converted value, not the argument, and the double result is
		// truncated to an int.
		this.scale = (int) UnitConverter.convertDouble(scale, 3, 2);
	}

}
