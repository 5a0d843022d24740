package com.tf.showviewer.text;

/**
 * A TextComponentListener implementation which is owned by a text component.
 */
public class ViewOwner extends EditorBase implements TextComponentListener {

	final BasicTextUI owner;

	public ViewOwner(BasicTextUI owner) {
		super();
		// The owner is fixed when the object is built.
		this.owner = owner;
	}
}
