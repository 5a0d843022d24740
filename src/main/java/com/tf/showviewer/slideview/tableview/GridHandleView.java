package com.tf.showviewer.slideview.tableview;

import com.tf.drawing.BaseHandleView;
import com.tf.drawing.Renderer;

/** 
 * A handle view which repesents the grid of table.
 */
public class GridHandleView extends BaseHandleView {
	
	/**
	 * @param owner  the owner render
	 */
	public GridHandleView(Renderer owner) {
		super(owner);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public float getHandleSize() {
		// Handle size is in the same units as the other table handle views.
		return 6;
	}
}
