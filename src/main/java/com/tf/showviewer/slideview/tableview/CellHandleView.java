package com.tf.showviewer.slideview.tableview;

import com.tf.drawing.ArrayShapeList;
import com.tf.drawing.BaseCellHandleView;
import com.tf.drawing.GroupRenderer;
import com.tf.drawing.GroupShape;
import com.tf.drawing.Renderer;

/** 
 * A handle view which repesents the selected cells.
 */
public class CellHandleView extends BaseCellHandleView {
	
	/**
	 * @param owner  the owner render
	 */
	public CellHandleView(Renderer owner) {
		super(owner);
	}
	
	/**
	 * Returns whether any of children of the specified renderer is active.
	 *  
	 * @param r  the group renderer
	 * @return  whether any of children of the specified renderer is active
	 */
	private static boolean containsSelected(GroupRenderer r) {
		
		// Walks the group's shapes in list order and recurses into nested groups.
		ArrayShapeList list = ((GroupShape)r.getShape()).getShapes();
		for (int i=0; i < list.size(); ++i) {
			Renderer rnd = r.getChildView(list.get(i));
			if (rnd instanceof GroupRenderer) {
				if (containsSelected((GroupRenderer)rnd)) {
					return true;
				}
			} else if (rnd.getHandleController() != null
					&& rnd.getHandleController().isActive()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected boolean isActive() {
		// The cell handle is active when any nested child shape is selected.
		return containsSelected((GroupRenderer)getRenderer());
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void updateState() {
		refresh();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public float getHandleSize() {
		return 6;
	}
}
