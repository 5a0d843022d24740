package com.tf.showviewer.action;

import javax.swing.Action;
import javax.swing.ActionMap;

/**
 * {@code ActionMap} keyed by integer action ids.
 * @see javax.swing.ActionMap
 */
public class ShowActionMap extends ActionMap {

	/**
	 * Returns null when no action has been put for the id, as ActionMap.get does.
	 */
	public Action getAction(int actionID) {
		// Integer keys with equal values are equal, so a fresh box still finds the entry stored by
		// putAction.
		return get(new Integer(actionID));
	}

	/**
	 * A later put with the same id replaces the earlier action.
	 */
	public void putAction(int actionID, Action action) {
		put(new Integer(actionID), action);
	}

}
