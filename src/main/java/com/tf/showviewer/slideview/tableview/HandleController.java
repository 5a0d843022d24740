/*
 * Gives a table renderer two handle layers, the cell-selection handles and then the grid handles,
 * and hit-tests them for the first code that isn't -1, or -1 if none is hit.
 */
package com.tf.showviewer.slideview.tableview;

import com.tf.drawing.Handle;
import com.tf.drawing.HandleControllerBase;
import com.tf.drawing.Renderer;

import java.awt.Point;

/** 
 * A handle controller for table views.
 */
public class HandleController extends HandleControllerBase {

	/**
	 * @param owner  the owner render
	 */
	public HandleController(Renderer owner) {
		super(owner);
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected void createHandles() {
		handles.add(new CellHandleView(renderer));
		handles.add(new GridHandleView(renderer));
	}
	
	/**
	 * {@inheritDoc}
	 */
	public int hitHandle(Point p) {
		int hitCode;
		Handle handle;
		
		// Walking backwards means the grid view, added second in createHandles, wins where both
		// views report a hit.
		for (int i = handles.size() - 1; i >= 0; --i) {
			handle = (Handle) handles.get(i);
			if ((hitCode = handle.hitTest(p)) != -1) {
				return hitCode;
			}
		}
		return -1;
	}
}
