/*
 * Asks ShowActions to select the secondary pane of the application resolved from the event; init
 * appends SlideCountCondition and FilterCondition to the inherited stateNames list, creating it
 * when null.
 */
package com.tf.showviewer.action.view;

import com.tf.showviewer.ShowActions;
import com.tf.showviewer.action.ShowAction;

import java.awt.event.ActionEvent;

public class SVSlideSorterAction extends ShowAction {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void init() {
		if (stateNames == null) {
			stateNames = new java.util.ArrayList();
		}
		stateNames.add("SlideCountCondition");
		stateNames.add("FilterCondition");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void actionPerformed(ActionEvent evt) {
		ShowActions.selectSecondaryPane(findApplication(evt));
	}
}
