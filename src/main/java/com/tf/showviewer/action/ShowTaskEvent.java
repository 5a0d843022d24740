/*
 * Wraps an IShowTask as the event source; the constructor's parameter type keeps getTask's cast
 * valid.
 */
package com.tf.showviewer.action;

import java.util.EventObject;

public class ShowTaskEvent extends EventObject {

	public ShowTaskEvent(IShowTask source) {
		super(source);
	}


	public IShowTask getTask() {
		return (IShowTask) super.getSource();
	}
}
