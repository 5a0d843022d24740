package com.tf.showviewer.filter.xml;

import java.util.ArrayList;

/**
 * Pairs of shape and textbody of parsing context.
 */
class ShapeListPair {

	/**
	 * Shapes of the parse context; kept side by side with paragraphs.
	 */
	ArrayList shapes;

	/**
	 * Text bodies for the shapes in the shapes list.
	 */
	ArrayList paragraphs;

	final PresentationHandler2 owner;

	/**
	 * 
	 * @param handler - the owning handler.
	 */
	ShapeListPair(PresentationHandler2 handler) {
		// Both lists start empty, so clear works before any set call.
		owner = handler;
		shapes = new ArrayList();
		paragraphs = new ArrayList();
	}

	/**
	 * Gets the shapes of parsing context.
	 * 
	 * @return Shapes of parsing context.
	 */
	public ArrayList getShapes() {
		return shapes;
	}

	/**
	 * Sets shape list.
	 * 
	 * @param shapes - context shapes.
	 */
	
	public void setShapes(ArrayList shapes) {
		// Stores the given list itself and does not copy it. A null list would make clear throw.
		this.shapes = shapes;
	}

	/**
	 * Gets text body list of each shape.
	 * 
	 * @return text bodies.
	 */
	
	public ArrayList getParagraphs() {
		return paragraphs;
	}

	/**
	 * Sets text body list of each shape.
	 * 
	 * @param paragraphs - text bodies.
	 */
	public void setParagraphs(ArrayList paragraphs) {
		// Stores the given list itself and does not copy it. A null list would make clear throw.
		this.paragraphs = paragraphs;
	}

	/**
	 * Clear shapes and text bodies.
	 */
	public void clear() {
		// Empties both lists in place, so anyone holding these lists sees them empty too.
		paragraphs.clear();
		shapes.clear();
	}
}
