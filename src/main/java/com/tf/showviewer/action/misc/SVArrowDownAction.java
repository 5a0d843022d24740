/*
 * Delegates to ShowActions.nextPage for the application found from the triggering event. No state
 * is kept here, so each invocation is independent.
 */
package com.tf.showviewer.action.misc;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ShowActions;

import java.awt.event.ActionEvent;

/**
 * Down Arrow action
 */
public class SVArrowDownAction extends ShowAction {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void actionPerformed(ActionEvent ae) {
		IShowApplication app = findApplication(ae);
		ShowActions.nextPage(app);
	}
}
