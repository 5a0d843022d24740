package com.tf.showviewer.doc;

import java.util.EventListener;

/**
 * This interface listens to events from the show document model.
 */
public interface ShowEventListener extends EventListener {

	/**
	 * When an event occurs, the event information can be used to decide if things should refresh.
	 * 
	 *  @param info the change information.
	 */
	public abstract void onShowEvent(ShapeChangeEvent info);
}
