/*
 * One instance per launcher: it listens to the player for scene changes and, for one-slide shows,
 * to the screen for focus loss, stopping the show in either case.
 */
package com.tf.showviewer.slideshow.xshow;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Stops the show when the scene index becomes negative or the screen loses focus.
 */
class FocusStopListener extends FocusAdapter implements ChangeListener
{
	
	final SlideShowLauncher launcher;
	
	FocusStopListener(final SlideShowLauncher slideShowLauncher)
	{
		launcher = slideShowLauncher;
	}

	public void stateChanged(ChangeEvent ev)
	{
		// A negative scene index is taken as the end of the show. The stop is queued on the event
		// thread instead of running inside the player's callback.
		if (SlideShowLauncher.getWindow(launcher).getCurrentSceneIndex() < 0)
		{
			SwingUtilities.invokeLater(new StopRunnable(this));
		}
	}

	@Override
	public void focusLost(FocusEvent ev)
	{
		launcher.stopShow();
	}
}
