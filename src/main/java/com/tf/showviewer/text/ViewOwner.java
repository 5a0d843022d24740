package com.tf.showviewer.text;

/**
 * A TextComponentListener implementation which is owned by a text component.
 */
public class ViewOwner extends EditorBase implements TextComponentListener {

	final TextContainer2 owner;

	public ViewOwner(TextContainer2 owner) {
		super();
		// The owner is fixed when the object is built.
		this.owner = owner;
	}
}
