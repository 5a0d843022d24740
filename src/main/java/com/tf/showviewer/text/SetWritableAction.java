package com.tf.showviewer.text;

import java.awt.event.ActionEvent;

/**
 * An action for allow edit.
 */
class SetWritableAction extends TextAction {

	/**
	 * Creates a new action.
	 */
	SetWritableAction() {
		super("set-writable");
	}

	/**
	 * The operation to perform when this action is invoked.
	 * 
	 * @param e
	 *            The action event
	 */
	public void actionPerformed(ActionEvent e) {
		// Does nothing when the event yields no text container.
		LineContext tc = getTextComponent(e);
		if (tc != null) {
			tc.setEditable(true);
		}
	}
}
