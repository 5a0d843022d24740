/*
 * Toggles the UI container of the application resolved from the event through
 * ShowActions.toggleUiContainer; init adds FilterCondition to the inherited stateNames list,
 * creating it first when null.
 */
package com.tf.showviewer.action.view;

import com.tf.showviewer.ShowActions;
import com.tf.showviewer.action.ShowAction;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class SVStatusbarAction extends ShowAction {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void init() {
		if (stateNames == null) {
			stateNames = new ArrayList();
		}
		stateNames.add("FilterCondition");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void actionPerformed(ActionEvent arg0) {
		ShowActions.toggleUiContainer(this.findApplication(arg0));
	}
}
