package com.tf.showviewer.text.view;


import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;

/**
 * Row view; a leaf element is shown by a single label view.
 */
public class RowContainerView extends BidiView {

	/**
	 * Creates a row view for the given element.
	 * 
	 * @param elem
	 *            element for the view.
	 */
	public RowContainerView(Element elem) {
		super(elem);
	}

	/**
	 * Fetches the index of a view responsible for a given position.
	 * 
	 * @param offset
	 *            the position
	 * 
	 * @return the index of the view responsible for a given document position.
	 */
	@Override
	protected int getViewIndexAtPosition(int offset) {

		Element elem = getElement();

		// A leaf row holds only the single label view made in loadChildren, so every offset maps
		// to index 0.
		if (elem.isLeaf()) {
			return 0;
		}
		
		return super.getViewIndexAtPosition(offset);
	}

	/**
	 * Loads the children; a leaf element gets a single label view.
	 */
	@Override
	protected void loadChildren(final ViewFactory f) {

		Element elem = getElement();

		if (elem.isLeaf()) {
			BaseView view = new LabelView(elem);
			addView(view);
		} else {
			super.loadChildren(f);
		}
	}

	/**
	 * Gets the attributes for the row.
	 * 
	 * @return the attribute set
	 */
	@Override
	public AttributeSet getAttributes() {
		BaseView p = getParentView();
		return (p != null) ? p.getAttributes() : null;
	}

	/**
	 * Returns the widest run of children between forced breaks.
	 * 
	 * @param axis
	 *            axis to get Values.
	 * @return the preferred span
	 */
	@Override
	public float getPreferredSpan(int axis) {
		float pref = 0.0f;
		float maxPref = 0.0f;
		int n = getViewCount();
		for (int i = 0; i < n; i++) {
			BaseView v = getView(i);
			pref += v.getPreferredSpan(axis);

			// A child whose break weight is 3000 or more ends a run, and its own span counts
			// toward the run it ends. Spans 10, 20 (forced), 5 give a result of max(30, 5) = 30.
			if (v.getBreakWeight(axis, 0.0f, (float) Short.MAX_VALUE) >= 3000) {
				maxPref = Math.max(maxPref, pref);
				pref = 0;
			}
		}
		pref = Math.max(maxPref, pref);
		return pref;
	}

	@Override
	public float getPreferredSpan(int axis, int length) {
		// The length is ignored, so this always returns the span of the whole row.
		return getPreferredSpan(axis);
	}

	/**
	 * Returns the longest run of children that cannot be broken.
	 * 
	 * @param axis
	 *            axis to get Values.
	 * @return the minimum span
	 */
	@Override
	public float getMinimumSpan(int axis) {
		float min = 0.0f;
		float maxMin = 0.0f;
		boolean forcedBreakMet = false;
		int n = getViewCount();
		
		for (int i = 0; i < n; i++) {
			BaseView v = getView(i);

			// Consecutive children with break weight 0 add their preferred spans into one run. The
			// run closes at the first child with a nonzero weight that follows. Spans 8 and 12
			// (both weight 0), then 4, give 20.
			if (v.getBreakWeight(axis, 0.0f, (float) Short.MAX_VALUE) == 0) {
				min += v.getPreferredSpan(axis);
				forcedBreakMet = true;
			}
			else if (forcedBreakMet == true) {
				maxMin = Math.max(min, maxMin);
				forcedBreakMet = false;
				min = 0;
			}
		}
		min = Math.max(maxMin, min);
		return min;
	}

	/**
	 * Lets the view visit this row, then handles the change as usual.
	 * 
	 * @param view
	 *            the view
	 * @param e
	 *            the DocumentEvent
	 * @param a
	 *            the Shape to match to view
	 * @param sf
	 *            the ViewFactory for this change
	 */
	@Override
	protected void forwardUpdateToView(BaseView view, DocumentEvent e, Shape a, ViewFactory sf) {
		// The view visits this row before the usual change handling runs.
		view.setParent(this);
		super.forwardUpdateToView(view, e, a, sf);
	}

	/**
	 * The row draws nothing itself and reports no hits, no inside test and no view at a point.
	 */
	@Override
	public void paint(Graphics bg, Shape s) {
	}


	@Override
	protected boolean isBefore(int x, int y, Rectangle r) {
		return false;
	}

	@Override
	protected boolean isAfter(int x, int y, Rectangle r) {
		return false;
	}

	@Override
	protected BaseView getViewAtPoint(int x, int y, Rectangle r) {
		return null;
	}

	@Override
	protected void allocateChild(int index, Rectangle alloc) {
	}

}
