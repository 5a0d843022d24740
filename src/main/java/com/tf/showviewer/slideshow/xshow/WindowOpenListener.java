package com.tf.showviewer.slideshow.xshow;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

/**
 * Requests focus for the show screen when the window is opened.
 */
class WindowOpenListener extends WindowAdapter
{

	final SlideShowWindow window;

	WindowOpenListener(final SlideShowWindow slideShowWindow)
	{
		window = slideShowWindow;
	}

	/**
	 * Focus is requested later on the event queue, after the open event has finished being
	 * handled.
	 */
	@Override
	public void windowOpened(WindowEvent ev)
	{
		SwingUtilities.invokeLater(new FocusRequestRunnable(this));
	}
}
