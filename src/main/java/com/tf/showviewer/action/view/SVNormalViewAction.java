/*
 * Switches the application resolved from the event to its first page through
 * ShowActions.showFirstPage; init appends only FilterCondition to the inherited stateNames list,
 * creating the list first when it is null.
 */
package com.tf.showviewer.action.view;

import com.tf.showviewer.ShowActions;
import com.tf.showviewer.action.ShowAction;

import java.awt.event.ActionEvent;

public class SVNormalViewAction extends ShowAction {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void init() {
		if (stateNames == null) {
			stateNames = new java.util.ArrayList();
		}

		stateNames.add("FilterCondition");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void actionPerformed(ActionEvent evt) {
		ShowActions.showFirstPage(findApplication(evt));
	}
}
