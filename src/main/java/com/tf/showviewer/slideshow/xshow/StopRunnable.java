/*
 * Queued by FocusStopListener to stop the launcher's show on the event thread.
 */
package com.tf.showviewer.slideshow.xshow;

class StopRunnable implements Runnable
{

	final FocusStopListener owner;

	StopRunnable(final FocusStopListener focusStopListener)
	{
		owner = focusStopListener;
	}

	public void run()
	{
		owner.launcher.stopShow();
	}
}
