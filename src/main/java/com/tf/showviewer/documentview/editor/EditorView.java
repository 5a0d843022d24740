package com.tf.showviewer.documentview.editor;

import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeDrawer;

/**
 * A drawing view of the editor that hands out the drawers of its shapes
 * (MediaManager places a playing media over the shape's drawer).
 */
public interface EditorView {

	/**
	 * Gives the drawer of a shape.
	 */
	public interface DrawerProvider {
		public ShapeDrawer getDrawer(Shape2 shape);
	}

	/**
	 * Returns the provider of the drawers of this view's shapes.
	 */
	public DrawerProvider getDrawerProvider();
}
