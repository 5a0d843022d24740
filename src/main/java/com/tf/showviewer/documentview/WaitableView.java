package com.tf.showviewer.documentview;

/**
 * Waitable View
 */
public interface WaitableView {

	/**
	 * Set waiting attribute.
	 */
	public void setWaiting(boolean b);
	
	/**
	 * Returns if this is in waiting.
	 */
	public boolean isWaiting();
	
	/**
	 * Returns the waiting index, or -1 if there is none.
	 */
	public int getWaitingIndex();
}
