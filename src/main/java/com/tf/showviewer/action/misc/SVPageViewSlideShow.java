/*
 * Delegates to ShowActions.playSlideShowWithOption with the flag set to true, for the application
 * found from the triggering event. No state is kept here.
 */
package com.tf.showviewer.action.misc;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ShowActions;

import java.awt.event.ActionEvent;

/**
 * Slide Show action
 */
public class SVPageViewSlideShow extends ShowAction {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void actionPerformed(ActionEvent ae) {
		IShowApplication app = findApplication(ae);
		ShowActions.playSlideShowWithOption(app, true);
	}
}
