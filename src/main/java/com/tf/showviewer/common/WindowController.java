package com.tf.showviewer.common;

/**
 * An interface is used for handling Window Size.
 */
public interface WindowController {

	/** Normal State */
	public final int STATE_NORMAL	  = 0;
	
	/** Iconified State */
	public final int STATE_MINIMIZED  = 1;
	
	/** Maximized State */
	public final int STATE_MAXIMIZED  = 2;
	
	/** Hidden State */
	public final int STATE_HIDDEN	  = 3;
	
	/** Id of boolean to check Change of State */
	public final boolean FLAG_DISABLED = false;
	

/**
     * Brings this application frame to the front or makes it visible.
     */	
	public void toFront();
	
/**
     * Minimize window
     */	
	public void minimize();
	
/**
     * Restore window
     */	
	public void restore();
	
/**
     * set the window to maximize.
     * @param state
     */
	public void setMaximized(boolean state);

}
