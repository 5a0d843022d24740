/*
 * Receives ShowTaskEvent notices when a task starts, updates or finishes.
 */
package com.tf.showviewer.action;

public interface ShowTaskListener {

	public void taskStarted(ShowTaskEvent ev);

	public void taskFinished(ShowTaskEvent ev);

	public void taskUpdated(ShowTaskEvent ev);

}// end interface
