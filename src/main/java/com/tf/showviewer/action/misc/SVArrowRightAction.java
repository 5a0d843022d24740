/*
 * Delegates to ShowActions.sorterNext for the application found from the triggering event. No
 * state is kept here, so each key press is handled independently.
 */
package com.tf.showviewer.action.misc;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ShowActions;

import java.awt.event.ActionEvent;

/**
 * Right Arrow action
 */
public class SVArrowRightAction extends ShowAction {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void actionPerformed(ActionEvent ae) {
		IShowApplication app = findApplication(ae);
		ShowActions.sorterNext(app);
	}
}
