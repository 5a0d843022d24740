package com.tf.showviewer.mediasupport;

import java.util.TimerTask;

/**
 * Timer task that only raises a flag when it fires; callers poll isTimedOut().
 */
public class TimeoutTask extends TimerTask
{
	boolean expired = false;

	@Override
	public void run()
	{
		expired = true;
	}

	public boolean isTimedOut()
	{
		return expired;
	}
}
