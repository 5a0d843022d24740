/*
 * Delegates to ShowActions.switchToNextWindow, starting from the application found from the
 * triggering event. This action keeps no state of its own.
 */
package com.tf.showviewer.action.misc;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ShowActions;

import java.awt.event.ActionEvent;

/**
 * Next Window action
 */
public class SVNextWindowAction extends ShowAction {

	/** {@inheritDoc} */
	public void actionPerformed(ActionEvent ae) {
		IShowApplication app = findApplication(ae);
		ShowActions.switchToNextWindow(app);
	}
}
