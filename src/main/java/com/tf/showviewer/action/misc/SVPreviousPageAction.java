/*
 * Delegates to ShowActions.gotoPreviousSlide for the application found from the triggering event.
 * No state is kept here, so each invocation is independent.
 */
package com.tf.showviewer.action.misc;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ShowActions;

import java.awt.event.ActionEvent;

/**
 * Previous Page action
 */
public class SVPreviousPageAction extends ShowAction {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void actionPerformed(ActionEvent ae) {
		IShowApplication app = findApplication(ae);
		ShowActions.gotoPreviousSlide(app);
	}

}
