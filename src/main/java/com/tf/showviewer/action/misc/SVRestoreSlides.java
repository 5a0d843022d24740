/*
 * Delegates to ShowActions.showNormalView for the application found from the triggering event. No
 * state is kept, so repeated invocations give the same result.
 */
package com.tf.showviewer.action.misc;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ShowActions;

import java.awt.event.ActionEvent;

/**
 * Restore Slides Action
 */
public class SVRestoreSlides extends ShowAction {
	
	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent ae) {
		IShowApplication app = findApplication(ae);
		ShowActions.showNormalView(app);
	}
}
