/*
 * Delegates to ShowActions.switchToPreviousWindow, starting from the application found from the
 * triggering event. This action keeps no state of its own at all.
 */
package com.tf.showviewer.action.misc;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ShowActions;

import java.awt.event.ActionEvent;

/**
 * Previous Window action
 */
public class SVPreviousWindowAction extends ShowAction {

	/** {@inheritDoc} */
	public void actionPerformed(ActionEvent ae) {
		IShowApplication app = findApplication(ae);
		ShowActions.switchToPreviousWindow(app);
	}
}
