/*
 * Runs on the event thread after the show window opens and moves keyboard focus to the player's
 * screen, when both the player and its screen exist.
 */
package com.tf.showviewer.slideshow.xshow;

import javax.swing.JComponent;

class FocusRequestRunnable implements Runnable
{
	final WindowOpenListener owner;

	FocusRequestRunnable(final WindowOpenListener windowOpenListener)
	{
		owner = windowOpenListener;
	}

	public void run()
	{
		if (SlideShowWindow.getBridge(owner.window) != null)
		{
			JComponent screen = SlideShowWindow.getBridge(owner.window).getScreen();
			if (screen != null)
			{
				screen.requestFocus();
			}
		}
	}
}
