/*
 * Opens the zoom dialog for the application resolved from the event; init appends
 * InputNoteCondition and FilterCondition to the inherited stateNames list, creating it when null.
 */
package com.tf.showviewer.action.view;

import com.tf.showviewer.ShowActions;
import com.tf.showviewer.action.ShowAction;

import java.awt.event.ActionEvent;

public class SVZoomAction extends ShowAction{
	
	@Override
	protected void init() {
		if (stateNames == null) {
			stateNames = new java.util.ArrayList();
		}
		
		stateNames.add("InputNoteCondition");
		stateNames.add("FilterCondition");
	}

	public void actionPerformed(ActionEvent arg0) {
		ShowActions.showZoomDialog(this.findApplication(arg0));
	}
}
