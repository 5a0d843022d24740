package com.tf.showviewer.action.misc;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.ui.WindowMenuItem;

import java.awt.event.ActionEvent;

/**
 * Brings the window of an application to the front.
 */
public class SVWindowToFrontAction extends ShowAction {
	/**
	 * This is the target window, fixed at construction rather than looked up from the event; it is
	 * null after release().
	 */
	private IShowApplication application;

	/**
	 * Constructor
	 * 
	 * @param application
	 *            the application
	 */
	public SVWindowToFrontAction(IShowApplication application) {
		this.application = application;
	}

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();
		// Only window-menu items trigger the action; events from any other source are ignored.
		if (source instanceof WindowMenuItem) {
			WindowMenuItem item = (WindowMenuItem) source;
			if (ShowApplicationManager.isWindowFocused(application)) { // already in front: keep the item selected
				item.setSelected(true);
			} else {
				// Calling this after release() passes a null application.
				ShowApplicationManager.bringToFront(application);
			}
		}
	}

	/**
	 * Returns the application.
	 * 
	 * @return the application
	 */
	public IShowApplication getApplication() {
		return application;
	}

	/**
	 * Clear this action.
	 * 
	 * NOTE: In setting this property to null, we are explicitly relieving the
	 * resources associated with this property.
	 */
	public void release() {
		// Drops the reference so a closed application is not kept alive by its menu action.
		application = null;
	}
}
