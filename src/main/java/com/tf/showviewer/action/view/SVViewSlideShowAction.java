/*
 * Plays the slide show of the application resolved from the event and registers the same
 * SlideCountCondition and FilterCondition names as SVSlideShowAction, creating stateNames when
 * null.
 */
package com.tf.showviewer.action.view;

import com.tf.showviewer.ShowActions;
import com.tf.showviewer.action.ShowAction;

import java.awt.event.ActionEvent;

public class SVViewSlideShowAction extends ShowAction {

	public void actionPerformed(ActionEvent arg0) {
		ShowActions.playSlideShow(findApplication(arg0));
	}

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
