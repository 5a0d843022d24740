/*
 * Plays the slide show of the application resolved from the event through ShowActions; init
 * appends SlideCountCondition and FilterCondition to the inherited stateNames list, creating the
 * list when it is null.
 */
package com.tf.showviewer.action.slideshow;

import com.tf.showviewer.ShowActions;
import com.tf.showviewer.action.ShowAction;

import java.awt.event.ActionEvent;

public class SVSlideShowAction extends ShowAction {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void actionPerformed(ActionEvent ev) {
		ShowActions.playSlideShow(findApplication(ev));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void init() {
		// state
		if (stateNames == null) {
			stateNames = new java.util.ArrayList();
		}
		stateNames.add("SlideCountCondition");
		stateNames.add("FilterCondition");
	}
}
