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
	 * This "slides" restore shows the outline view.
	 */
	public void actionPerformed(ActionEvent ae) {
		IShowApplication app = findApplication(ae);
		ShowActions.showOutlineView(app);
	}
}
