package com.tf.showviewer.doc.anim;

/**
 * A placeholder element that holds an external content object.
 * 
 */
public class CustomElement extends DocElement {
	/** Constructor. 
	 * 
	 * @param name
	 */
	public CustomElement(String name) {
		super(name);
	}

	/**
	 * Gets custom content
	 * 
	 * @return Object
	 */
	public Object getCustomContent() {
		// Reads the same field as getContent, so the two accessors always agree.
		return this.content;
	}

	/**
	 * Sets custom content
	 * 
	 * @param content
	 */
	public void setCustomContent(Object content) {
		// Overwrites the inherited content field; clone copies it through cloneValue, which clones
		// it only if it is Cloneable.
		this.content = content;
	}

	/**
	 * Sets a colour as the content (a clrVal element holds its colour this way).
	 */
	public void setColor(Object color) {
		setCustomContent(color);
	}
}
